/*
 * Bridges Appian content and local files: getFileToUpload maps a content id to its backing file on
 * disk, and executeDownload stores a stream as a new document in a folder. ContentService is
 * fetched through Lazy on each call, not at construction.
 */
package com.talsatra.integration.core.content;

import com.appiancorp.suiteapi.content.ContentConstants;
import com.appiancorp.suiteapi.content.ContentOutputStream;
import com.appiancorp.suiteapi.content.ContentService;
import com.appiancorp.suiteapi.knowledge.Document;

import dagger.Lazy;

import java.io.File;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

@Singleton
public class ContentManager {

  private final Lazy<ContentService> contentService;

  @Inject
  public ContentManager(Lazy<ContentService> contentService) {
    this.contentService = contentService;
  }

  public File getFileToUpload(String internalId) {
    String pathToUpload;
    try {
      ContentService cs = contentService.get();
      // Non-numeric ids and any service failure are rethrown as an unchecked RuntimeException.
      pathToUpload = FilenameUtils.separatorsToSystem(cs.getInternalFilename(Long.parseLong(internalId)));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }

    File file = new File(pathToUpload);
    // Missing paths and directories both fail, so callers only get an existing regular file.
    if (file.exists()) {
      if (!file.isFile()) {
        throw new RuntimeException("Specified id is not a file");
      }
    } else {
      throw new RuntimeException("Specified file does not exist");
    }

    return file;
  }

  public void executeDownload(InputStream content, String filename, String dirInternalId) throws Exception {
    // For "report.final.pdf" the document gets name "report.final" and extension "pdf".
    String name = FilenameUtils.getBaseName(filename);
    String extension = FilenameUtils.getExtension(filename);
    Document doc = new Document(Long.parseLong(dirInternalId), name, extension);
    ContentService cs = contentService.get();
    ContentOutputStream cos = cs.upload(doc, ContentConstants.UNIQUE_NONE);
    try {
      // The whole stream is buffered in memory before writing; content itself is left open for the
      // caller.
      cos.write(IOUtils.toByteArray(content));
    } finally {
      cos.close();
    }
  }

}
