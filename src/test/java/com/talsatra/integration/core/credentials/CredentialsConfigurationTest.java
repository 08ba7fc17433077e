/*
 * Tests CredentialsConfiguration.getCredentialsForSystem over the in-memory credentials store. The
 * flag chooses between site-wide and per-user values for a system key. An unknown key, or a
 * required value that is missing or null, becomes a ConnectorRuntimeException with a fixed title
 * and message.
 */
package com.talsatra.integration.core.credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.talsatra.integration.core.exception.ConnectorRuntimeException;
import com.talsatra.integration.core.exception.ExceptionMessageFactory;
import com.appiancorp.exceptions.ObjectNotFoundException;
import com.appiancorp.security.external.SecureCredentialsStoreInternal;
import com.google.common.collect.ImmutableMap;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class CredentialsConfigurationTest {

  private final SecureCredentialsStoreInternal store = new SecureCredentialsStoreInternal();

  public CredentialsConfigurationTest() {
    // System crm has both site-wide values, but its per-user map holds username mapped to null;
    // singletonMap is used because ImmutableMap rejects null values.
    store.put("crm", ImmutableMap.of("username", "site", "password", "secret"), Collections.singletonMap("username", null));
  }

  @Test
  public void readsSiteWideAndPerUserValues() {
    Map<String, String> siteWide = CredentialsConfiguration.getCredentialsForSystem(store, "crm", false, "username", "password");
    assertEquals(ImmutableMap.of("username", "site", "password", "secret"), siteWide);
    // The result is expected to be an ImmutableMap, so callers cannot change it.
    assertTrue(siteWide instanceof ImmutableMap);
    store.put("erp", ImmutableMap.of(), ImmutableMap.of("username", "me"));
    // With the flag true, the per-user map is read: erp has no site-wide values, yet username
    // still comes back.
    assertEquals(ImmutableMap.of("username", "me"), CredentialsConfiguration.getCredentialsForSystem(store, "erp", true, "username"));
  }

  @Test
  public void unknownSystemKeyIsNotFound() {
    ConnectorRuntimeException e = assertThrows(ConnectorRuntimeException.class,
        () -> CredentialsConfiguration.getCredentialsForSystem(store, "other", false));
    assertEquals("SCS Key Not Found", e.getTitle());
    assertEquals(ExceptionMessageFactory.generateSCSKeyMissingMessage("other"), e.getMessage());
    // The store's ObjectNotFoundException must be kept as the cause.
    assertTrue(e.getCause() instanceof ObjectNotFoundException);
  }

  @Test
  public void requiredKeyMissingOrNullIsNotDefined() {
    // token is absent from crm's user map and username is present but null; both must fail alike,
    // with the per-user message because the flag is true.
    for (String key : new String[] { "token", "username" }) {
      ConnectorRuntimeException e = assertThrows(ConnectorRuntimeException.class,
          () -> CredentialsConfiguration.getCredentialsForSystem(store, "crm", true, key));
      assertEquals("Credential key not defined", e.getTitle());
      assertEquals(ExceptionMessageFactory.generateSCSCredentialsMissingMessage("crm", true), e.getMessage());
    }
  }
}
