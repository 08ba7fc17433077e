/*
 * Supplies ObjectToUnifiedReturnObjectConverter to a Dagger graph: attach resolves the
 * ObjectToTypedValueConverter binding for the constructor and the members binding of
 * BaseTypedValueConverter, getDependencies reports the first as a provision dependency and the
 * second as a members-injection one, and get builds the object and then injects the superclass
 * members. attach must run before get or injectMembers.
 */
package com.talsatra.integration.core.converter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ObjectToUnifiedReturnObjectConverter$$InjectAdapter extends Binding<ObjectToUnifiedReturnObjectConverter> implements Provider<ObjectToUnifiedReturnObjectConverter>, MembersInjector<ObjectToUnifiedReturnObjectConverter> {
  private Binding<ObjectToTypedValueConverter> typedValueConverter;
  private Binding<BaseTypedValueConverter> supertype;

  public ObjectToUnifiedReturnObjectConverter$$InjectAdapter() {
    super("com.talsatra.integration.core.converter.ObjectToUnifiedReturnObjectConverter", "members/com.talsatra.integration.core.converter.ObjectToUnifiedReturnObjectConverter", false, ObjectToUnifiedReturnObjectConverter.class);
  }

  @Override public void attach(Linker linker) {
    typedValueConverter = (Binding<ObjectToTypedValueConverter>) linker.requestBinding("com.talsatra.integration.core.converter.ObjectToTypedValueConverter", ObjectToUnifiedReturnObjectConverter.class, getClass().getClassLoader());
    // The members/ key asks for field injection into the superclass rather than a provider of it.
    supertype = (Binding<BaseTypedValueConverter>) linker.requestBinding("members/com.talsatra.integration.core.converter.BaseTypedValueConverter", ObjectToUnifiedReturnObjectConverter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(typedValueConverter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ObjectToUnifiedReturnObjectConverter get() {
    ObjectToUnifiedReturnObjectConverter result = new ObjectToUnifiedReturnObjectConverter(typedValueConverter.get());
    // Superclass members are injected before the object is returned, so it is complete when handed
    // out.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ObjectToUnifiedReturnObjectConverter object) {
    supertype.injectMembers(object);
  }

}
