/*
 * Dagger module that provides the platform's content, type and secure-credential services, plus
 * JSON helpers built on the type service. The three service fields start as null and must be
 * filled through setDependencies or the single setters before the graph asks for them. The
 * JsonContext and converter providers build new objects on each call.
 */
package com.talsatra.integration.core.module;

import com.talsatra.integration.core.converter.json.JsonToTypedValueConverter;
import com.talsatra.integration.core.converter.json.TypeServiceBackedJsonToTypedValueConverter;
import com.appiancorp.security.external.SecureCredentialsStoreInternal;
import com.appiancorp.suiteapi.content.ContentService;
import com.appiancorp.suiteapi.security.external.SecureCredentialsStore;
import com.appiancorp.suiteapi.type.TypeService;
import com.appiancorp.type.json.JsonContext;
import com.google.common.base.Preconditions;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

/**
 * As a library module, its provider methods may go unused without making the graph fail
 * validation.
 */
@Module(library = true)
public class CoreModule {
  private ContentService contentService;

  private TypeService typeService;

  /**
   * Held as the internal store type but handed out as SecureCredentialsStore.
   */
  private SecureCredentialsStoreInternal secureCredentialsStore;

  @Provides
  public ContentService contentService() {
    // Throws a NullPointerException with this message if the service was never set, instead of
    // handing out null.
    Preconditions.checkNotNull(contentService, "Dependency 'contentService' is null, ensure you've called: " + getClass()
        .getSimpleName() + ".setDependencies(...)");
    return contentService;
  }

  @Provides
  public TypeService typeService() {
    Preconditions.checkNotNull(typeService, "Dependency 'typeService' is null, ensure you've called: " + getClass()
        .getSimpleName() + ".setDependencies(...)");
    return typeService;
  }

  @Provides
  public SecureCredentialsStore secureCredentialsStore() {
    Preconditions.checkNotNull(secureCredentialsStore, "Dependency 'secureCredentialsStore' is null, ensure you've called: " + getClass()
        .getSimpleName() + ".setDependencies(...)");
    return secureCredentialsStore;
  }

  /**
   * Replaces all three services at once; passing null here makes the matching provider fail when
   * it is next called.
   */
  public void setDependencies(ContentService contentService,
                      TypeService typeService,
                      SecureCredentialsStoreInternal secureCredentialsStore) {
    this.contentService = contentService;
    this.typeService = typeService;
    this.secureCredentialsStore = secureCredentialsStore;
  }

  public void setContentService(ContentService contentService) {
    this.contentService = contentService;
  }

  public void setTypeService(TypeService typeService) {
    this.typeService = typeService;
  }

  public void setSecureCredentialsStore(SecureCredentialsStoreInternal secureCredentialsStore) {
    this.secureCredentialsStore = secureCredentialsStore;
  }

  /**
   * The type service comes from the graph, so creating a JsonContext also goes through
   * typeService()'s null check.
   */
  @Provides
  public JsonContext jsonContext(TypeService typeService) {
    return new JsonContext(typeService).useNativeOutput();
  }

  @Provides
  public JsonToTypedValueConverter jsonToTypedValueConverter(Lazy<JsonContext> jsonContext) {
    return new TypeServiceBackedJsonToTypedValueConverter(jsonContext);
  }

}
