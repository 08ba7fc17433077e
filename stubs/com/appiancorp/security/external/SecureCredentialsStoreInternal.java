// Stand-in for the host platform's secure credentials store: holds in memory what its creator puts.
package com.appiancorp.security.external;

import com.appiancorp.exceptions.ObjectNotFoundException;
import com.appiancorp.suiteapi.security.external.SecureCredentialsStore;

import java.util.HashMap;
import java.util.Map;

/**
 * For each external system key, the site-wide values and the current user's values.
 */
public class SecureCredentialsStoreInternal implements SecureCredentialsStore {

  private final Map<String, Map<String, String>> systemValues = new HashMap<>();
  private final Map<String, Map<String, String>> userValues = new HashMap<>();

  public void put(String externalSystemKey, Map<String, String> siteWide, Map<String, String> user) {
    systemValues.put(externalSystemKey, siteWide);
    userValues.put(externalSystemKey, user);
  }

  @Override
  public Map<String, String> getSystemSecuredValues(String externalSystemKey) throws ObjectNotFoundException {
    return valuesOf(systemValues, externalSystemKey);
  }

  @Override
  public Map<String, String> getUserSecuredValues(String externalSystemKey) throws ObjectNotFoundException {
    return valuesOf(userValues, externalSystemKey);
  }

  private static Map<String, String> valuesOf(Map<String, Map<String, String>> values, String key)
      throws ObjectNotFoundException {
    if (!values.containsKey(key)) {
      throw new ObjectNotFoundException("No external system with key " + key);
    }
    return values.get(key);
  }
}
