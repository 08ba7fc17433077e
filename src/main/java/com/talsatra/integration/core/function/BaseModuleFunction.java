/*
 * Base for connector functions that build a Dagger object graph from a shared CoreModule plus
 * extra modules and then inject themselves from it. Static helpers record usage metrics whose key
 * combines a shared prefix, a connector-type key and the function name.
 */
package com.talsatra.integration.core.function;

import com.talsatra.integration.core.module.CoreModule;
import com.appiancorp.common.monitoring.ProductMetricsAggregatedDataCollector;

import dagger.ObjectGraph;

import org.apache.commons.lang.ArrayUtils;

/**
 * A Function that has a dagger module as a single concreted module
 * and other overriding modules.
 * @param <T> The class of the concrete module.
 */
public class BaseModuleFunction<T> {
  public final static String METRIC_KEY_PREFIX = "connector.execution.";
  protected final static String SALESFORCE_KEY = "sfc.";
  public final static String SAP_KEY = "sap.";
  protected final static String CMIS_KEY = "cmi.";
  protected final static String SHAREPOINT_KEY = "shp.";
  protected final static String SIEBEL_KEY = "sbl.";
  protected final static String DYNAMICS_KEY = "dyn.";
  protected final static String FUNCTION_KEY_SUFFIX = "Function";
  /**
   * The field initializer runs before the constructor body, so coreModule already exists when it
   * is put first in the graph's module list.
   */
  protected final CoreModule coreModule = new CoreModule();
  protected T baseModule;
  protected final ObjectGraph objectGraph;

  /**
   * CoreModule always comes first and the caller's modules follow. inject(this) fills the
   * injectable members of the running subclass.
   */
  public BaseModuleFunction(Object... modules) {
    objectGraph = ObjectGraph.create(ArrayUtils.addAll(new Object[] { coreModule }, modules));
    objectGraph.inject(this);
  }

  /**
   * The concrete module is added to the graph right after CoreModule. The baseModule field is
   * assigned only after the delegated constructor has injected, so it is still null while
   * injection runs.
   */
  public BaseModuleFunction(T baseModule, Object... modules) {
    this(ArrayUtils.addAll(new Object[] { baseModule }, modules));
    this.baseModule = baseModule;
  }

  public static void recordCmisFunctionMetric(String functionName) {
    recordMetricForKeyAndFunction(CMIS_KEY, functionName);
  }

  public static void recordDynamicsFunctionMetric(String functionName) {
    recordMetricForKeyAndFunction(DYNAMICS_KEY, functionName);
  }

  public static void recordSalesforceFunctionMetric(String functionName) {
    recordMetricForKeyAndFunction(SALESFORCE_KEY, functionName);
  }

  public static void recordSapFunctionMetric(String functionName) {
    recordMetricForKeyAndFunction(SAP_KEY, functionName);
  }

  public static void recordSharepointFunctionMetric(String functionName) {
    recordMetricForKeyAndFunction(SHAREPOINT_KEY, functionName);
  }

  public static void recordSiebelFunctionMetric(String functionName) {
    recordMetricForKeyAndFunction(SIEBEL_KEY, functionName);
  }

  private static void recordMetricForKeyAndFunction(String typeKey, String functionName) {
    // For example, recordSapFunctionMetric("read") records the key
    // "connector.execution.sap.readFunction".
    ProductMetricsAggregatedDataCollector.recordData(METRIC_KEY_PREFIX + typeKey + functionName + FUNCTION_KEY_SUFFIX);
  }
}
