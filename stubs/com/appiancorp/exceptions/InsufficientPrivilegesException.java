// Stand-in for the host platform's exception for a caller without the rights to an object.
package com.appiancorp.exceptions;

public class InsufficientPrivilegesException extends Exception {
}
