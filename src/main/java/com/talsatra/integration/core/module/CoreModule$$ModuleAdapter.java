/*
 * Registers CoreModule's provider methods with Dagger's runtime graph. getBindings adds one
 * ProvidesBinding per provided type, keyed by the type's fully qualified name. Each binding
 * forwards get() to the matching CoreModule method. The JsonContext and converter bindings first
 * resolve their own dependencies through the Linker in attach, and report them in getDependencies
 * so the graph can be checked before use.
 */
package com.talsatra.integration.core.module;

import com.talsatra.integration.core.converter.json.JsonToTypedValueConverter;
import com.appiancorp.suiteapi.content.ContentService;
import com.appiancorp.suiteapi.security.external.SecureCredentialsStore;
import com.appiancorp.suiteapi.type.TypeService;
import com.appiancorp.type.json.JsonContext;

import dagger.Lazy;
import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class CoreModule$$ModuleAdapter extends ModuleAdapter<CoreModule> {
  /**
   * The module injects no classes, does no static injection and includes no other modules, so all
   * three lists are empty.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public CoreModule$$ModuleAdapter() {
    // Marked as a complete module that overrides nothing. As a library, its bindings do not have
    // to be used by any injection point.
    super(CoreModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        true /*complete*/,
        true /*library*/);
  }

  @Override public CoreModule newModule() {
    return new CoreModule();
  }

  /**
   * The string keys must match the keys other bindings request, as the JsonContext adapter does
   * when it requests TypeService by name.
   */
  @Override public void getBindings(BindingsGroup map, CoreModule module) {
    map.contributeProvidesBinding("com.appiancorp.suiteapi.content.ContentService", new ContentServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.appiancorp.suiteapi.type.TypeService", new TypeServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.appiancorp.suiteapi.security.external.SecureCredentialsStore", new SecureCredentialsStoreProvidesAdapter(module));
    map.contributeProvidesBinding("com.appiancorp.type.json.JsonContext", new JsonContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.talsatra.integration.core.converter.json.JsonToTypedValueConverter", new JsonToTypedValueConverterProvidesAdapter(module));
  }

  /**
   * A {@code Binding<ContentService>} which extends {@link dagger.internal.ProvidesBinding}
   */
  public static final class ContentServiceProvidesAdapter extends ProvidesBinding<ContentService>
      implements Provider<ContentService> {
    private final CoreModule module;

    public ContentServiceProvidesAdapter(CoreModule module) {
      // NOT_SINGLETON means each get() calls the module method again. The last two arguments name
      // the owning module and method.
      super("com.appiancorp.suiteapi.content.ContentService", NOT_SINGLETON, "com.talsatra.integration.core.module.CoreModule", "contentService");
      this.module = module;
      setLibrary(true);
    }

    @Override public ContentService get() {
      // Fails with CoreModule's null check if setDependencies or setContentService has not been
      // called.
      return module.contentService();
    }
  }

  /**
   * A {@code Binding<TypeService>} which extends {@link dagger.internal.ProvidesBinding}
   */
  public static final class TypeServiceProvidesAdapter extends ProvidesBinding<TypeService>
      implements Provider<TypeService> {
    private final CoreModule module;

    public TypeServiceProvidesAdapter(CoreModule module) {
      super("com.appiancorp.suiteapi.type.TypeService", NOT_SINGLETON, "com.talsatra.integration.core.module.CoreModule", "typeService");
      this.module = module;
      setLibrary(true);
    }

    @Override public TypeService get() {
      return module.typeService();
    }
  }

  /**
   * A {@code Binding<SecureCredentialsStore>} which extends {@link dagger.internal.ProvidesBinding}
   */
  public static final class SecureCredentialsStoreProvidesAdapter extends ProvidesBinding<SecureCredentialsStore>
      implements Provider<SecureCredentialsStore> {
    private final CoreModule module;

    public SecureCredentialsStoreProvidesAdapter(CoreModule module) {
      super("com.appiancorp.suiteapi.security.external.SecureCredentialsStore", NOT_SINGLETON, "com.talsatra.integration.core.module.CoreModule", "secureCredentialsStore");
      this.module = module;
      setLibrary(true);
    }

    @Override public SecureCredentialsStore get() {
      // The value comes from the field filled by setDependencies or setSecureCredentialsStore; it
      // is stored there as the internal store type.
      return module.secureCredentialsStore();
    }
  }

  /**
   * A {@code Binding<JsonContext>} which extends {@link dagger.internal.ProvidesBinding}
   */
  public static final class JsonContextProvidesAdapter extends ProvidesBinding<JsonContext>
      implements Provider<JsonContext> {
    private final CoreModule module;

    private Binding<TypeService> typeService;

    public JsonContextProvidesAdapter(CoreModule module) {
      super("com.appiancorp.type.json.JsonContext", NOT_SINGLETON, "com.talsatra.integration.core.module.CoreModule", "jsonContext");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // attach must run before get(); it resolves the TypeService binding that get() later reads.
      typeService = (Binding<TypeService>) linker.requestBinding("com.appiancorp.suiteapi.type.TypeService", CoreModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
      // Reporting the dependency lets the graph check that TypeService is bound.
      getBindings.add(typeService);
    }

    @Override public JsonContext get() {
      // Each call asks the TypeService binding for a fresh value and builds a new JsonContext from
      // it.
      return module.jsonContext(typeService.get());
    }
  }

  /**
   * A {@code Binding<JsonToTypedValueConverter>} which extends {@link dagger.internal.ProvidesBinding}
   */
  public static final class JsonToTypedValueConverterProvidesAdapter extends ProvidesBinding<JsonToTypedValueConverter>
      implements Provider<JsonToTypedValueConverter> {
    private final CoreModule module;

    private Binding<Lazy<JsonContext>> jsonContext;

    public JsonToTypedValueConverterProvidesAdapter(CoreModule module) {
      super("com.talsatra.integration.core.converter.json.JsonToTypedValueConverter", NOT_SINGLETON, "com.talsatra.integration.core.module.CoreModule", "jsonToTypedValueConverter");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // A Lazy binding is requested, so the converter gets a handle and no JsonContext is built
      // until the converter asks for one.
      jsonContext = (Binding<Lazy<JsonContext>>) linker.requestBinding("dagger.Lazy<com.appiancorp.type.json.JsonContext>", CoreModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
      getBindings.add(jsonContext);
    }

    @Override public JsonToTypedValueConverter get() {
      // A new converter is created on each call, wrapping the Lazy handle.
      return module.jsonToTypedValueConverter(jsonContext.get());
    }
  }
}
