package com.talsatra.integration.core.converter.json;

import com.talsatra.integration.core.converter.TypeMappings;
import com.appiancorp.suiteapi.type.TypedValue;
import com.appiancorp.type.json.JsonContext;
import com.appiancorp.type.json.JsonConverter;
import com.google.common.base.Strings;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * Converts between JSON text and TypedValue. The JsonContext is fetched only when a conversion
 * runs.
 */
public class TypeServiceBackedJsonToTypedValueConverter implements JsonToTypedValueConverter {

  private Lazy<JsonContext> jsonContext;

  @Inject
  public TypeServiceBackedJsonToTypedValueConverter(Lazy<JsonContext> jsonContext) {
    this.jsonContext = jsonContext;
  }

  @Override
  public TypedValue convert(String json) {
    // Null or empty input skips parsing and returns a TypedValue with only the Null instance type
    // set and no value.
    if (!Strings.isNullOrEmpty(json)) {
      return JsonConverter.fromJson(json, jsonContext.get());
    }
    return new TypedValue(TypeMappings.Null.type);
  }

  @Override
  public String convertToJson(TypedValue typedValue) {
    return JsonConverter.toJson(typedValue, jsonContext.get());
  }
}
