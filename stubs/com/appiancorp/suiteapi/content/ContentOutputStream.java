// Stand-in for the host platform's content stream: writes a document's bytes to its file.
package com.appiancorp.suiteapi.content;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class ContentOutputStream extends FileOutputStream {

  public ContentOutputStream(File file) throws FileNotFoundException {
    super(file);
  }
}
