// Stand-in for the host platform's typed value: a type number and a value.
package com.appiancorp.suiteapi.type;

import java.util.Arrays;
import java.util.Objects;

public class TypedValue {

  private final Long instanceType;
  private final Object value;

  public TypedValue(Long instanceType) {
    this(instanceType, null);
  }

  public TypedValue(Long instanceType, Object value) {
    this.instanceType = instanceType;
    this.value = value;
  }

  public Long getInstanceType() {
    return instanceType;
  }

  public Object getValue() {
    return value;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof TypedValue && Objects.equals(instanceType, ((TypedValue) other).instanceType)
        && Objects.deepEquals(value, ((TypedValue) other).value);
  }

  @Override
  public int hashCode() {
    return Arrays.deepHashCode(new Object[] { instanceType, value });
  }
}
