package com.talsatra.integration.core.example;

import com.talsatra.integration.core.content.ContentManager;
import com.talsatra.integration.core.converter.ObjectToUnifiedReturnObjectConverter;
import com.talsatra.integration.core.converter.json.JsonToTypedValueConverter;
import com.talsatra.integration.core.credentials.CredentialsConfiguration;
import com.talsatra.integration.core.function.BaseModuleFunction;
import com.appiancorp.security.external.SecureCredentialsStoreInternal;
import com.appiancorp.suiteapi.content.ContentService;
import com.appiancorp.suiteapi.security.external.SecureCredentialsStore;
import com.appiancorp.suiteapi.type.TypeService;
import com.google.common.collect.ImmutableMap;

import dagger.Lazy;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.inject.Inject;

/**
 * A connector function written on the integration core: it copies a document into a folder for an
 * external system and answers with the unified return object as JSON.
 */
public class ExampleFunction extends BaseModuleFunction<ExampleModule> {

  @Inject
  ContentManager contentManager;

  @Inject
  ObjectToUnifiedReturnObjectConverter uroConverter;

  @Inject
  JsonToTypedValueConverter jsonConverter;

  // The store is set only after injection, so it is looked up when first used.
  @Inject
  Lazy<SecureCredentialsStore> secureCredentialsStore;

  /**
   * The core module receives the services here, after the superclass constructor; the Lazy store
   * field reads them only on get().
   */
  public ExampleFunction(ContentService contentService, TypeService typeService,
      SecureCredentialsStoreInternal secureCredentialsStore) {
    super(new ExampleModule());
    coreModule.setDependencies(contentService, typeService, secureCredentialsStore);
  }

  /**
   * Any exception from these steps becomes the failure form of the unified return object, so the
   * answer is JSON either way.
   */
  public String copyDocument(String systemKey, String documentId, String folderId) {
    Object outcome;
    try {
      // A real connector signs in to the external system with these.
      CredentialsConfiguration.getCredentialsForSystem(secureCredentialsStore.get(), systemKey, false, "username");
      File file = contentManager.getFileToUpload(documentId);
      // try-with-resources closes the input stream even when the copy fails.
      try (InputStream content = new FileInputStream(file)) {
        contentManager.executeDownload(content, file.getName(), folderId);
      }
      // Recorded only after the copy succeeds.
      recordCmisFunctionMetric("copyDocument");
      outcome = file.getName();
    } catch (Exception e) {
      outcome = e;
    }
    return jsonConverter.convertToJson(uroConverter.convert(outcome));
  }

  /**
   * Arguments: the content folder, the document id, the target folder id and the system key. The
   * credentials store holds the site-wide values of one system key, "example".
   */
  public static void main(String[] args) {
    SecureCredentialsStoreInternal store = new SecureCredentialsStoreInternal();
    store.put("example", ImmutableMap.of("username", "connector"), ImmutableMap.<String, String>of());
    ExampleFunction function = new ExampleFunction(new ContentService(new File(args[0])), new TypeService(), store);
    // args[3] is the system key, passed first; args[1] and args[2] are the document and folder
    // ids.
    System.out.println(function.copyDocument(args[3], args[1], args[2]));
  }
}
