/*
 * Supplies TypeServiceBackedJsonToTypedValueConverter to a Dagger graph, handing it a
 * Lazy<JsonContext> so the JSON context is only resolved when the converter first parses or
 * serializes. attach looks up the Lazy binding by key, getDependencies reports it to the graph,
 * and get builds a converter from it; attach must run first.
 */
package com.talsatra.integration.core.converter.json;

import com.appiancorp.type.json.JsonContext;

import dagger.Lazy;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TypeServiceBackedJsonToTypedValueConverter$$InjectAdapter extends Binding<TypeServiceBackedJsonToTypedValueConverter> implements Provider<TypeServiceBackedJsonToTypedValueConverter> {
  private Binding<Lazy<JsonContext>> jsonContext;

  public TypeServiceBackedJsonToTypedValueConverter$$InjectAdapter() {
    // The false flag means no singleton: each get returns a new converter.
    super("com.talsatra.integration.core.converter.json.TypeServiceBackedJsonToTypedValueConverter", "members/com.talsatra.integration.core.converter.json.TypeServiceBackedJsonToTypedValueConverter", false, TypeServiceBackedJsonToTypedValueConverter.class);
  }

  @Override public void attach(Linker linker) {
    // The key string must name the constructor's parameter type exactly, Lazy wrapper included.
    jsonContext = (Binding<Lazy<JsonContext>>) linker.requestBinding("dagger.Lazy<com.appiancorp.type.json.JsonContext>", TypeServiceBackedJsonToTypedValueConverter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(jsonContext);
  }

  @Override
  public TypeServiceBackedJsonToTypedValueConverter get() {
    // jsonContext.get() returns the Lazy itself, so JsonContext is not resolved here.
    TypeServiceBackedJsonToTypedValueConverter result = new TypeServiceBackedJsonToTypedValueConverter(jsonContext.get());
    return result;
  }

}
