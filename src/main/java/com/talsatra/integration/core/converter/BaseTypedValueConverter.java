package com.talsatra.integration.core.converter;

import com.appiancorp.suiteapi.type.TypedValue;

/**
 * Base of the converters that build a TypedValue through an ObjectToTypedValueConverter.
 */
public abstract class BaseTypedValueConverter<T> implements Converter<T, TypedValue> {

  protected final ObjectToTypedValueConverter typedValueConverter;

  /**
   * Builds its own ObjectToTypedValueConverter; the other constructor takes one supplied by the
   * caller instead.
   */
  public BaseTypedValueConverter() {
    this(new ObjectToTypedValueConverter());
  }

  public BaseTypedValueConverter(ObjectToTypedValueConverter typedValueConverter) {
    this.typedValueConverter = typedValueConverter;
  }
}
