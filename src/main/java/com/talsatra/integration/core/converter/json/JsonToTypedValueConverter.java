package com.talsatra.integration.core.converter.json;

import com.appiancorp.suiteapi.type.TypedValue;

/**
 * Converts JSON text into a TypedValue and a TypedValue back into JSON text.
 */
public interface JsonToTypedValueConverter {

  /**
   * In the tested implementation, null or empty text gives the Null type with no value.
   */
  TypedValue convert(String json);

  String convertToJson(TypedValue typedValue);
}
