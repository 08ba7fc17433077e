// Stand-in for the host platform's JSON converter, working through Jackson.
package com.appiancorp.type.json;

import com.appiancorp.suiteapi.type.TypedValue;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talsatra.integration.core.converter.ObjectToTypedValueConverter;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses JSON into maps in their order, arrays and scalars, and gives them the integration core's
 * own type numbers through its ObjectToTypedValueConverter; writes a TypedValue back out.
 */
public class JsonConverter {

  private static final ObjectMapper MAPPER = new ObjectMapper()
      .enable(DeserializationFeature.USE_JAVA_ARRAY_FOR_JSON_ARRAY)
      .enable(DeserializationFeature.FAIL_ON_TRAILING_TOKENS);

  /**
   * This stub ignores the context and types values through the integration core's
   * ObjectToTypedValueConverter, whereas the platform's converter takes its type data from the
   * context's TypeService.
   */
  public static TypedValue fromJson(String json, JsonContext context) {
    try {
      return new ObjectToTypedValueConverter().convert(MAPPER.readValue(json, Object.class));
    } catch (JsonProcessingException e) {
      throw new IllegalArgumentException("Not JSON: " + json, e);
    }
  }

  public static String toJson(TypedValue typedValue, JsonContext context) {
    try {
      return MAPPER.writeValueAsString(plain(typedValue));
    } catch (JsonProcessingException e) {
      throw new IllegalArgumentException(e);
    }
  }

  private static Object plain(Object value) {
    if (value instanceof TypedValue) {
      return plain(((TypedValue) value).getValue());
    }
    if (value instanceof Map) {
      Map<String, Object> map = new LinkedHashMap<>();
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        map.put(String.valueOf(plain(entry.getKey())), plain(entry.getValue()));
      }
      return map;
    }
    if (value != null && value.getClass().isArray()) {
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < Array.getLength(value); i++) {
        list.add(plain(Array.get(value, i)));
      }
      return list;
    }
    return value;
  }
}
