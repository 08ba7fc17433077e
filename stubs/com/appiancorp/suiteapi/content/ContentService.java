// Stand-in for the host platform's content service: not the platform, a small working one on disk.
package com.appiancorp.suiteapi.content;

import com.appiancorp.suiteapi.knowledge.Document;

import java.io.File;
import java.io.IOException;

/**
 * Keeps content in a folder on disk: content id N is the entry named N there, a file being a
 * document and a directory a folder.
 */
public class ContentService {

  private final File root;

  public ContentService(File root) {
    this.root = root;
  }

  public String getInternalFilename(Long id) {
    return new File(root, String.valueOf(id)).getPath();
  }

  /**
   * Opens a stream that writes the document into its folder as name.extension, creating the folder
   * if need be.
   */
  public ContentOutputStream upload(Document document, Integer unique) throws IOException {
    File folder = new File(root, String.valueOf(document.getFolder()));
    if (!folder.isDirectory() && !folder.mkdirs()) {
      throw new IOException("Cannot create folder " + folder);
    }
    String extension = document.getExtension();
    String filename = extension.isEmpty() ? document.getName() : document.getName() + "." + extension;
    return new ContentOutputStream(new File(folder, filename));
  }
}
