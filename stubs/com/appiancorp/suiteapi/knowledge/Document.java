// Stand-in for the host platform's document: a name and extension in a folder.
package com.appiancorp.suiteapi.knowledge;

public class Document {

  private final Long folder;
  private final String name;
  private final String extension;

  public Document(Long folder, String name, String extension) {
    this.folder = folder;
    this.name = name;
    this.extension = extension;
  }

  public Long getFolder() {
    return folder;
  }

  public String getName() {
    return name;
  }

  public String getExtension() {
    return extension;
  }
}
