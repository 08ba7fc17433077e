/*
 * Tests ContentManager against the on-disk ContentService stub in a temporary folder. A numeric
 * document id resolves to the entry of that name. Folders, absent entries and non-numeric ids are
 * refused. A download stream is written into the folder named by its id.
 */
package com.talsatra.integration.core.content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.appiancorp.suiteapi.content.ContentService;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ContentManagerTest {

  @Rule
  public TemporaryFolder content = new TemporaryFolder();

  /**
   * The supplier always hands back the same service, rooted at the JUnit temporary folder, which
   * the rule deletes after each test.
   */
  private ContentManager contentManager() {
    ContentService contentService = new ContentService(content.getRoot());
    return new ContentManager(() -> contentService);
  }

  @Test
  public void resolvesDocumentIdToItsFile() throws Exception {
    File document = content.newFile("12");
    assertEquals(document, contentManager().getFileToUpload("12"));
  }

  @Test
  public void rejectsFolderMissingEntryAndNonNumericId() throws Exception {
    content.newFolder("3");
    ContentManager contentManager = contentManager();
    assertEquals("Specified id is not a file", assertThrows(RuntimeException.class, () -> contentManager.getFileToUpload("3")).getMessage());
    assertEquals("Specified file does not exist", assertThrows(RuntimeException.class, () -> contentManager.getFileToUpload("4")).getMessage());
    // The expected NumberFormatException cause shows the id is parsed as a number before any
    // lookup.
    assertTrue(assertThrows(RuntimeException.class, () -> contentManager.getFileToUpload("abc")).getCause() instanceof NumberFormatException);
  }

  @Test
  public void storesStreamAsDocumentInFolder() throws Exception {
    byte[] bytes = { 1, 2, 3 };
    contentManager().executeDownload(new ByteArrayInputStream(bytes), "report.final.pdf", "7");
    // The stub writes name plus "." plus extension, so whatever split ContentManager makes, it
    // must rejoin to report.final.pdf; folder id 7 becomes subfolder 7.
    assertArrayEquals(bytes, Files.readAllBytes(new File(content.getRoot(), "7/report.final.pdf").toPath()));
  }
}
