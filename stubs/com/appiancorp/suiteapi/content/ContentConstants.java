// Stand-in for the host platform's content constants.
package com.appiancorp.suiteapi.content;

public class ContentConstants {

  /** No uniqueness is asked of a new document's name. */
  public static final int UNIQUE_NONE = 0;
}
