// Stand-in for the host platform's metrics collector: each key goes to java.util.logging.
package com.appiancorp.common.monitoring;

import java.util.logging.Logger;

public class ProductMetricsAggregatedDataCollector {

  private static final Logger LOG = Logger.getLogger(ProductMetricsAggregatedDataCollector.class.getName());

  public static void recordData(String key) {
    LOG.info(key);
  }
}
