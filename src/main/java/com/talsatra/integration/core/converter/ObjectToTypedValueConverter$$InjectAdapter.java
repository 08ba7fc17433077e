/*
 * Supplies ObjectToTypedValueConverter by calling its no-argument constructor; with no
 * dependencies it overrides neither attach nor getDependencies, and the false flag in super makes
 * each get return a new instance.
 */
package com.talsatra.integration.core.converter;

import dagger.internal.Binding;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ObjectToTypedValueConverter$$InjectAdapter extends Binding<ObjectToTypedValueConverter> implements Provider<ObjectToTypedValueConverter> {

  public ObjectToTypedValueConverter$$InjectAdapter() {
    super("com.talsatra.integration.core.converter.ObjectToTypedValueConverter", "members/com.talsatra.integration.core.converter.ObjectToTypedValueConverter", false, ObjectToTypedValueConverter.class);
  }

  @Override
  public ObjectToTypedValueConverter get() {
    ObjectToTypedValueConverter result = new ObjectToTypedValueConverter();
    return result;
  }

}
