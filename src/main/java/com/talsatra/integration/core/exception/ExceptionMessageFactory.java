/*
 * Builds the readable text for connector errors with String.format, putting the system key into a
 * fixed template. Two of the builders pick per-user wording, which points the user to their own
 * Settings, or site-wide wording, which points to an administrator. A null argument is formatted
 * as the text "null".
 */
package com.talsatra.integration.core.exception;

public class ExceptionMessageFactory {
  private static String generateConnectorFunctionDescription(String key, String function) {
    String format = "[%s] When calling %s";
    return String.format(format, key, function);
  }

  /**
   * The site-wide template is the default and is replaced when the credentials are per user; both
   * templates take the key first and then the external detail, so the argument order must stay the
   * same.
   */
  public static String generateConnectionExceptionMessage(String key, String externalSystemMessage, boolean isPerUserCredentials) {
    String format = "Failed to connect to the external system [key=%s]. "
        + "The site-wide credentials may be incorrect. Please ask an administrator to update the credentials "
        + "in the Third-Party Credentials page in the Administration Console. "
        + "Connection failure details: %s";

    if (isPerUserCredentials) {
      format = "Failed to connect to the external system [key=%s]. "
          + "Your credentials may be incorrect. "
          + "Please navigate to the Third-Party Credentials page in your Settings and provide "
          + "credentials for this system. Connection failure details: %s";
    }

    return String.format(format, key, externalSystemMessage);
  }

  public static String generateSCSKeyMissingMessage(String key) {
    String format = "There is no matching external system [key=%s] in the secure credentials store. "
        + "Check that the Third-Party Credentials have been configured correctly for this system "
        + "in the Administration Console.";

    return String.format(format, key);
  }

  /**
   * Per-user wording tells the user to add their own credentials, while site-wide wording sends
   * them to an administrator; CredentialsConfiguration calls this when a requested credential key
   * has no value.
   */
  public static String generateSCSCredentialsMissingMessage(String key, boolean isPerUserCredentials) {
    String format = "The site-wide credentials for this system [key=%s] have not been configured "
        + "in the secure credentials store. "
        + "Please ask an administrator to update the credentials in the Third-Party Credentials page "
        + "in the Administration Console.";
    if (isPerUserCredentials) {
      format = "You do not have credentials configured for this system [key=%s]. "
          + "Please navigate to the Third-Party Credentials page in your Settings and "
          + "provide credentials for this system.";
    }

    return String.format(format, key);
  }

  /**
   * The three placeholders are filled in order: key, then function name, then the external
   * system's message.
   */
  public static String generateExternalSystemExceptionMessage(String key, String functionName, String message) {
    String format = "The external server for this system [key=%s] generated an exception "
        + "when calling a function [%s]. "
        + "Details from external system: %s";

    return String.format(format, key, functionName, message);
  }
}
