package com.talsatra.integration.core.converter;

import com.appiancorp.suiteapi.common.exceptions.ErrorCode;
import com.appiancorp.suiteapi.type.TypedValue;
import com.google.common.base.Optional;

import java.util.Map;

/**
 * Maps Java types to the platform's type numbers: each mapping has the type of a single value and
 * the type of a list of them. A Java type maps when it is, or extends, one of the mapping's
 * classes.
 */
public enum TypeMappings {
  Null(57L, 157L),
  Variant(6L, 106L),
  Dictionary(5L, 105L, Map.class, ErrorCode.class, Exception.class),
  Text(3L, 103L, String.class),
  Integer(1L, 101L, Integer.class, Long.class),
  Decimal(2L, 102L, Double.class, Float.class),
  Boolean(4L, 104L, Boolean.class);

  public final Long type;
  public final Long listType;
  private final Class<?>[] javaTypes;

  TypeMappings(Long type, Long listType, Class<?>... javaTypes) {
    this.type = type;
    this.listType = listType;
    this.javaTypes = javaTypes;
  }

  /**
   * Mappings are tried in declaration order and the first match wins, so Dictionary takes every
   * Map, ErrorCode and Exception subclass. Null and Variant list no classes and never match; an
   * unmapped type gives absent.
   */
  public static Optional<TypeMappings> forJavaType(Class<?> javaType) {
    for (TypeMappings mapping : values()) {
      for (Class<?> mappedType : mapping.javaTypes) {
        if (mappedType.isAssignableFrom(javaType)) {
          return Optional.of(mapping);
        }
      }
    }
    return Optional.absent();
  }

  /**
   * Always uses the single-value type number, never listType, and does not check the value against
   * the mapping.
   */
  public TypedValue typedValueOf(Object value) {
    return new TypedValue(type, value);
  }
}
