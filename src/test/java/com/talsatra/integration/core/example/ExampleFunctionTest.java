/*
 * Checks that constructing ExampleFunction runs injection through its module graph. It also checks
 * that copyDocument copies a stored document into a folder and answers with the unified return
 * object as JSON.
 */
package com.talsatra.integration.core.example;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import com.appiancorp.security.external.SecureCredentialsStoreInternal;
import com.appiancorp.suiteapi.content.ContentService;
import com.appiancorp.suiteapi.type.TypeService;
import com.google.common.collect.ImmutableMap;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExampleFunctionTest {

  @Rule
  public TemporaryFolder content = new TemporaryFolder();

  @Test
  public void graphInjectsCoreClassesAndServicesWaitForSetDependencies() {
    // With every service null, injection still fills the core classes. Only the lazy credentials
    // store fails, and only on get(), with a message naming setDependencies.
    ExampleFunction function = new ExampleFunction(null, null, null);
    assertNotNull(function.contentManager);
    assertNotNull(function.uroConverter);
    assertNotNull(function.jsonConverter);
    NullPointerException e = assertThrows(NullPointerException.class, () -> function.secureCredentialsStore.get());
    assertEquals("Dependency 'secureCredentialsStore' is null, ensure you've called: CoreModule.setDependencies(...)", e.getMessage());
  }

  @Test
  public void copiesDocumentThroughTheGraph() throws Exception {
    byte[] bytes = { 4, 5 };
    Files.write(content.newFile("12").toPath(), bytes);
    SecureCredentialsStoreInternal store = new SecureCredentialsStoreInternal();
    store.put("example", ImmutableMap.of("username", "connector"), ImmutableMap.of());
    ExampleFunction function = new ExampleFunction(new ContentService(content.getRoot()), new TypeService(), store);

    // Document 12 is written to folder 7 under its own name. The result is therefore the file name
    // "12", and the JSON lists success, result and error in that order.
    assertEquals("{\"success\":true,\"result\":\"12\",\"error\":null}", function.copyDocument("example", "12", "7"));
    assertArrayEquals(bytes, Files.readAllBytes(new File(content.getRoot(), "7/12").toPath()));
  }
}
