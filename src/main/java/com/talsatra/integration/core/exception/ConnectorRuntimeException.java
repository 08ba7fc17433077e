package com.talsatra.integration.core.exception;

/**
 * A failure that a connector reports to its caller, with a short title beside the message.
 */
public class ConnectorRuntimeException extends RuntimeException {

  /**
   * A short heading such as "SCS Key Not Found"; tests compare it exactly.
   */
  private final String title;

  public ConnectorRuntimeException(String title, String message) {
    super(message);
    this.title = title;
  }

  public ConnectorRuntimeException(String title, String message, Throwable cause) {
    super(message, cause);
    this.title = title;
  }

  public String getTitle() {
    return title;
  }
}
