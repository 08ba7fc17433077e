// Stand-in for the host platform's exception for an object that does not exist.
package com.appiancorp.exceptions;

public class ObjectNotFoundException extends Exception {

  public ObjectNotFoundException(String message) {
    super(message);
  }
}
