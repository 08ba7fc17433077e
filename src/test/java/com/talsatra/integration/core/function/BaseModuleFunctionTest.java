/*
 * Checks that recordSalesforceFunctionMetric records the key "connector.execution.sfc.", then the
 * name, then "Function". The key is captured from the logger that the metrics collector stub
 * writes to.
 */
package com.talsatra.integration.core.function;

import static org.junit.Assert.assertEquals;

import com.appiancorp.common.monitoring.ProductMetricsAggregatedDataCollector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

public class BaseModuleFunctionTest {

  @Test
  public void recordsFunctionMetricKey() {
    List<String> recorded = new ArrayList<>();
    Handler handler = new Handler() {
      @Override public void publish(LogRecord record) {
        recorded.add(record.getMessage());
      }

      @Override public void flush() {
      }

      @Override public void close() {
      }
    };
    Logger logger = Logger.getLogger(ProductMetricsAggregatedDataCollector.class.getName());
    logger.addHandler(handler);
    // Removing the handler in finally keeps it from staying on the shared logger and capturing
    // records from later tests.
    try {
      BaseModuleFunction.recordSalesforceFunctionMetric("query");
    } finally {
      logger.removeHandler(handler);
    }
    assertEquals(Collections.singletonList("connector.execution.sfc.queryFunction"), recorded);
  }
}
