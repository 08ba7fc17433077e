/*
 * Pins the wording of ExceptionMessageFactory's messages. They embed the system key, the function
 * name and the details passed in, and a boolean flag picks per-user or site-wide wording.
 */
package com.talsatra.integration.core.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExceptionMessageFactoryTest {

  @Test
  public void buildsKeyMissingAndExternalSystemMessages() {
    // Only the opening sentence is checked; the rest of the message is left open.
    assertTrue(ExceptionMessageFactory.generateSCSKeyMissingMessage("abc")
        .startsWith("There is no matching external system [key=abc] in the secure credentials store."));
    assertEquals("The external server for this system [key=abc] generated an exception when calling a function [f]. "
        + "Details from external system: timeout", ExceptionMessageFactory.generateExternalSystemExceptionMessage("abc", "f", "timeout"));
  }

  @Test
  public void picksPerUserOrSiteWideWording() {
    // true selects the per-user wording and false the site-wide one; both must end with the
    // details passed in.
    String perUser = ExceptionMessageFactory.generateConnectionExceptionMessage("abc", "timeout", true);
    String siteWide = ExceptionMessageFactory.generateConnectionExceptionMessage("abc", "timeout", false);
    assertTrue(perUser.contains("Your credentials may be incorrect") && perUser.endsWith("details: timeout"));
    assertTrue(siteWide.contains("site-wide credentials may be incorrect") && siteWide.endsWith("details: timeout"));

    assertTrue(ExceptionMessageFactory.generateSCSCredentialsMissingMessage("abc", true)
        .startsWith("You do not have credentials configured for this system [key=abc]."));
    assertTrue(ExceptionMessageFactory.generateSCSCredentialsMissingMessage("abc", false)
        .startsWith("The site-wide credentials for this system [key=abc] have not been configured"));
  }
}
