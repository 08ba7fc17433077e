// Stand-in for the host platform's error code.
package com.appiancorp.suiteapi.common.exceptions;

public class ErrorCode {

  public static final ErrorCode GENERIC_ERROR = new ErrorCode("GENERIC", "integration", "An error occurred.");

  private final String category;
  private final String namespace;
  private final String detail;

  private ErrorCode(String category, String namespace, String detail) {
    this.category = category;
    this.namespace = namespace;
    this.detail = detail;
  }

  public String getCategory() {
    return category;
  }

  public String getNamespace() {
    return namespace;
  }

  public String getDetail() {
    return detail;
  }
}
