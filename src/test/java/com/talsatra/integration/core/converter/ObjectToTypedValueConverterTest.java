/*
 * Pins down how ObjectToTypedValueConverter maps Java values to typed values. Scalars take their
 * TypeMappings type, and arrays take the element type's list type with each element converted.
 * Maps become dictionaries whose keys are Text values in insertion order. Exceptions become an
 * error dictionary, and the unified return object wraps either a value or an exception.
 */
package com.talsatra.integration.core.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talsatra.integration.core.exception.ConnectorRuntimeException;
import com.appiancorp.suiteapi.type.TypedValue;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ObjectToTypedValueConverterTest {

  private final ObjectToTypedValueConverter converter = new ObjectToTypedValueConverter();

  private static TypedValue text(String value) {
    return TypeMappings.Text.typedValueOf(value);
  }

  /**
   * Asserts the dictionary type number before casting, so a wrong type fails as an assertion
   * rather than a ClassCastException.
   */
  private static Map<?, ?> dictionary(TypedValue typedValue) {
    assertEquals(TypeMappings.Dictionary.type, typedValue.getInstanceType());
    return (Map<?, ?>) typedValue.getValue();
  }

  /**
   * Copies the keys into a list so that assertEquals compares their order too, not only which keys
   * are present.
   */
  private static List<?> keys(TypedValue typedValue) {
    return new ArrayList<>(dictionary(typedValue).keySet());
  }

  @Test
  public void convertsJavaValues() {
    // A null input gives null rather than a TypedValue, yet typeOf(null) still names the Null
    // type.
    assertNull(converter.convert(null));
    assertEquals(TypeMappings.Null.type, converter.typeOf(null));
    assertEquals(TypeMappings.Decimal.typedValueOf(1.5), converter.convert(1.5));
    // A String[] gets Text's list type; its null element stays a plain null in the resulting array
    // rather than becoming a Null typed value.
    TypedValue list = converter.convert(new String[] { "a", null });
    assertEquals(TypeMappings.Text.listType, list.getInstanceType());
    assertArrayEquals(new TypedValue[] { text("a"), null }, (Object[]) list.getValue());
  }

  @Test
  public void primitiveArrayBecomesIntegerList() {
    // int elements box to Integer, which TypeMappings files under Integer, so the list type is
    // Integer's and each element an Integer typed value.
    TypedValue list = converter.convert(new int[] { 1, 2 });
    assertEquals(TypeMappings.Integer.listType, list.getInstanceType());
    assertArrayEquals(new TypedValue[] { TypeMappings.Integer.typedValueOf(1), TypeMappings.Integer.typedValueOf(2) },
        (Object[]) list.getValue());
  }

  @Test
  public void mapKeepsItsOrderAndMapArrayHoldsLinkedHashMaps() {
    Map<String, Object> map = new LinkedHashMap<>();
    map.put("z", 1);
    map.put("a", true);
    // Keys z then a come back in that order, so the dictionary keeps insertion order rather than
    // sorting, and each key is wrapped as Text.
    assertEquals(Arrays.asList(text("z"), text("a")), keys(converter.convert(map)));

    TypedValue list = converter.convert(new Map[] { ImmutableMap.of("k", "v") });
    assertEquals(TypeMappings.Dictionary.listType, list.getInstanceType());
    // Even though the element is an ImmutableMap, the list's backing array is expected to be a
    // LinkedHashMap[].
    assertTrue(list.getValue() instanceof LinkedHashMap[]);
    assertEquals(ImmutableMap.of(text("k"), text("v")), ((Object[]) list.getValue())[0]);
    assertNull(((Object[]) converter.convert(new Map[] { null }).getValue())[0]);
  }

  @Test
  public void exceptionBecomesErrorDictionary() {
    TypedValue error = converter.convert(new IllegalStateException("broken", new IOException("disk full")));
    // The keys are code, title, message and detail, in that order. Title is the simple class name,
    // message is the exception's own message, and detail is the cause's message.
    assertEquals(Arrays.asList(text("code"), text("title"), text("message"), text("detail")), keys(error));
    Map<?, ?> entries = dictionary(error);
    assertEquals(Arrays.asList(text("category"), text("namespace"), text("detail")), keys((TypedValue) entries.get(text("code"))));
    assertEquals(text("IllegalStateException"), entries.get(text("title")));
    assertEquals(text("broken"), entries.get(text("message")));
    assertEquals(text("disk full"), entries.get(text("detail")));

    // A ConnectorRuntimeException supplies its own title, and with no cause the detail falls back
    // to "No details available".
    Map<?, ?> withoutCause = dictionary(converter.convert(new ConnectorRuntimeException("SCS Key Not Found", "no key")));
    assertEquals(text("SCS Key Not Found"), withoutCause.get(text("title")));
    assertEquals(text("No details available"), withoutCause.get(text("detail")));
  }

  @Test
  public void uroOfValueIsSuccessAndOfExceptionIsFailure() {
    // A plain value gives success true, the value as result and a Null typed value for error. An
    // exception gives success false, a Null result and the error dictionary under error.
    ObjectToUnifiedReturnObjectConverter uroConverter = new ObjectToUnifiedReturnObjectConverter();
    TypedValue success = uroConverter.convert("done");
    assertEquals(Arrays.asList(text("success"), text("result"), text("error")), keys(success));
    assertEquals(TypeMappings.Boolean.typedValueOf(true), dictionary(success).get(text("success")));
    assertEquals(text("done"), dictionary(success).get(text("result")));
    assertEquals(TypeMappings.Null.typedValueOf(null), dictionary(success).get(text("error")));

    Map<?, ?> failure = dictionary(uroConverter.convert(new IllegalStateException("broken")));
    assertEquals(TypeMappings.Boolean.typedValueOf(false), failure.get(text("success")));
    assertEquals(TypeMappings.Null.typedValueOf(null), failure.get(text("result")));
    assertEquals(text("broken"), dictionary((TypedValue) failure.get(text("error"))).get(text("message")));
  }
}
