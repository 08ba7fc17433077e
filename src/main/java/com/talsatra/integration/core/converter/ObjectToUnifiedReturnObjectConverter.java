/*
 * Wraps any value in the success/result/error dictionary via ObjectToTypedValueConverter.uro,
 * treating Exceptions as failures and everything else as success.
 */
package com.talsatra.integration.core.converter;

import com.appiancorp.suiteapi.type.TypedValue;

import javax.inject.Inject;

public class ObjectToUnifiedReturnObjectConverter extends BaseTypedValueConverter<Object> {

  public ObjectToUnifiedReturnObjectConverter() {
  }

  @Inject
  public ObjectToUnifiedReturnObjectConverter(ObjectToTypedValueConverter typedValueConverter) {
    super(typedValueConverter);
  }

  @Override
  public TypedValue convert(Object input) {
    // Throwables that are not Exceptions, such as Errors, count as success.
    return typedValueConverter.uro(input, !(input instanceof Exception));
  }
}
