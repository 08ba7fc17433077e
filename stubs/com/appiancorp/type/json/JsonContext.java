// Stand-in for the host platform's JSON settings.
package com.appiancorp.type.json;

import com.appiancorp.suiteapi.type.TypeService;

public class JsonContext {

  public JsonContext(TypeService typeService) {
  }

  public JsonContext useNativeOutput() {
    return this;
  }
}
