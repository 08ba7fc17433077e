/*
 * Fetches an external system's secured credential values from the per-user or site-wide secure
 * credentials store, depending on a flag. It checks that each requested key has a non-null value
 * and returns an immutable copy of the whole map. A failed store lookup and a missing key both end
 * in a ConnectorRuntimeException carrying a readable message from ExceptionMessageFactory.
 */
package com.talsatra.integration.core.credentials;

import com.talsatra.integration.core.exception.ConnectorRuntimeException;
import com.talsatra.integration.core.exception.ExceptionMessageFactory;
import com.appiancorp.exceptions.InsufficientPrivilegesException;
import com.appiancorp.exceptions.ObjectNotFoundException;
import com.appiancorp.suiteapi.security.external.SecureCredentialsStore;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public class CredentialsConfiguration {

  public static ImmutableMap<String, String> getCredentialsForSystem(SecureCredentialsStore scs,
      String externalSystemKey, boolean perUserCredentials, String... credentialKeys) {
    Map<String, String> secureCredentials;
    try {
      if (perUserCredentials) {
        secureCredentials = scs.getUserSecuredValues(externalSystemKey);
      } else {
        secureCredentials = scs.getSystemSecuredValues(externalSystemKey);
      }
    } catch (ObjectNotFoundException | InsufficientPrivilegesException e) {
      String message = ExceptionMessageFactory.generateSCSKeyMissingMessage(externalSystemKey);
      throw new ConnectorRuntimeException("SCS Key Not Found", message, e);
    }

    for (String credentialKey : credentialKeys) {
      // A key that maps to null counts as missing, and the first such key stops the loop; with no
      // credentialKeys passed, no check runs.
      if (secureCredentials.get(credentialKey) == null) {
        String message = ExceptionMessageFactory.generateSCSCredentialsMissingMessage(externalSystemKey, perUserCredentials);
        throw new ConnectorRuntimeException("Credential key not defined", message);
      }
    }
    return ImmutableMap.copyOf(secureCredentials);
  }

}
