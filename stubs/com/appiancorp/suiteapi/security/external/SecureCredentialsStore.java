// Stand-in for the host platform's secure credentials store API.
package com.appiancorp.suiteapi.security.external;

import com.appiancorp.exceptions.InsufficientPrivilegesException;
import com.appiancorp.exceptions.ObjectNotFoundException;

import java.util.Map;

public interface SecureCredentialsStore {

  Map<String, String> getSystemSecuredValues(String externalSystemKey)
      throws ObjectNotFoundException, InsufficientPrivilegesException;

  Map<String, String> getUserSecuredValues(String externalSystemKey)
      throws ObjectNotFoundException, InsufficientPrivilegesException;
}
