/*
 * Turns Java values into Appian TypedValues, taking each type id from TypeMappings by the value's
 * class and falling back to Variant when no mapping exists. convert passes null and existing
 * TypedValues through, converts arrays element by element, sends dictionary-typed maps, error
 * codes and exceptions to dedicated builders, and wraps anything else directly. The builders fill
 * LinkedHashMaps and call convert again, so nested values are typed recursively. uro builds the
 * success/result/error dictionary on top of convert.
 */
package com.talsatra.integration.core.converter;

import com.talsatra.integration.core.exception.ConnectorRuntimeException;
import com.appiancorp.suiteapi.common.exceptions.ErrorCode;
import com.appiancorp.suiteapi.type.TypedValue;
import com.google.common.base.Optional;
import com.google.common.collect.Maps;
import com.google.common.primitives.Primitives;

import java.lang.reflect.Array;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

public class ObjectToTypedValueConverter implements Converter<Object, TypedValue> {

  @Inject
  public ObjectToTypedValueConverter() {
  }

  @Override
  public TypedValue convert(final Object object) {
    if (object == null) {
      return null;
    }

    Long type = typeOf(object);

    if (isList(object.getClass())) {
      Object listObject = object;
      if (object instanceof TypedValue) {
        listObject = ((TypedValue) object).getValue();
      }

      // For Integer[]{1, null} this makes a two-slot TypedValue array holding the converted 1 and
      // a null, wrapped with the list type found for Integer.
      int length = Array.getLength(listObject);
      Class componentType = TypedValue.class;
      // The array's component class must accept the unwrapped maps stored below, or Array.set
      // would throw.
      if (type.equals(TypeMappings.Dictionary.listType)) {
        componentType = LinkedHashMap.class;
      }
      Object tvArray = Array.newInstance(componentType, length);
      for (int i = 0; i < length; i++) {
        Object value = convert(Array.get(listObject, i));
        if (value != null && type.equals(TypeMappings.Dictionary.listType)) {
          // If item is dictionary, we store a LinkedHashMap not a TypedValue
          value = ((TypedValue) value).getValue();
        }
        Array.set(tvArray, i, value);
      }
      return new TypedValue(type, tvArray);
    }

    // Non-array TypedValues are returned as they are, keeping their own instance type.
    if (object instanceof TypedValue) {
      return (TypedValue) object;
    }

    if (type.equals(TypeMappings.Dictionary.type)) {
      return convertToDictionary(object);
    }

    // Values whose class has no mapping end up here with the Variant type.
    return new TypedValue(type, object);
  }

  /**
   * Wrap the object in a dictionary with success, result and error entries
   */
  public TypedValue uro(final Object object, final boolean success) {
    // Use a LinkedHashMap to keep the insertion order (success, result, error)
    LinkedHashMap<Object, Object> map = Maps.newLinkedHashMap();
    // success is put as a raw Boolean; convert types it later like any other entry.
    map.put("success", success);
    if (success) {
      map.put("result", object);
      // The unused slot holds a Null-typed value, so both the result and error keys are always
      // present.
      map.put("error", TypeMappings.Null.typedValueOf(null));
    } else {
      map.put("result", TypeMappings.Null.typedValueOf(null));
      map.put("error", object);
    }
    return convert(map);
  }

  private boolean isList(Class<?> type) {
    return type.isArray();
  }

  private Long typeOfClass(Class<?> inputType) {
    // Wrapping lets mappings cover only boxed classes: for int[] the component int becomes Integer
    // before lookup.
    Class<?> type = Primitives.wrap(inputType);
    if (isList(type)) {
      Optional<TypeMappings> mapping = TypeMappings.forJavaType(Primitives.wrap(type.getComponentType()));
      return mapping.or(TypeMappings.Variant).listType;
    } else {
      Optional<TypeMappings> mapping = TypeMappings.forJavaType(type);
      return mapping.or(TypeMappings.Variant).type;
    }
  }

  /**
   * Null maps to the Null type and a TypedValue keeps its own instance type; anything else is
   * looked up by class.
   */
  public Long typeOf(Object object) {
    if (object == null) {
      return TypeMappings.Null.type;
    } else if (object instanceof TypedValue) {
      return ((TypedValue) object).getInstanceType();
    }
    return typeOfClass(object.getClass());
  }

  private TypedValue convertToDictionary(Object object) {

    if (object instanceof Map) {
      return convertMap((Map) object);
    }

    if (object instanceof ErrorCode) {
      return convertErrorCode((ErrorCode) object);
    }

    if (object instanceof Exception) {
      return convertException((Exception) object);
    }

    // Other dictionary-typed objects are wrapped unchanged.
    return new TypedValue(TypeMappings.Dictionary.type, object);
  }

  private TypedValue convertMap(Map<Object, Object> object) {
    LinkedHashMap<TypedValue, TypedValue> resultMap = Maps.newLinkedHashMap();

    for (Map.Entry<Object, Object> entry : object.entrySet()) {
      // Keys and values are converted separately; a null value stays null because convert returns
      // null for it.
      resultMap.put(convert(entry.getKey()), convert(entry.getValue()));
    }

    return new TypedValue(TypeMappings.Dictionary.type, resultMap);
  }

  private TypedValue convertException(Exception e) {
    // Starts as null, so a null exception yields null.
    TypedValue response = convert(null);
    if (e != null) {
      Throwable cause = e.getCause();
      // The title is the connector's own title, or else the simple class name such as
      // "IllegalStateException".
      String title = e instanceof ConnectorRuntimeException ? ((ConnectorRuntimeException) e).getTitle() : e.getClass().getSimpleName();
      // detail comes from the cause; with no cause, or a cause without a message, it falls back to
      // the placeholder text.
      String message = cause != null ? cause.getLocalizedMessage() : "No details available";
      if (message == null) {
        message = "No details available";
      }

      LinkedHashMap<Object, Object> errorMap = Maps.newLinkedHashMap();
      errorMap.put("code", ErrorCode.GENERIC_ERROR);
      errorMap.put("title", title);
      errorMap.put("message", e.getLocalizedMessage());
      errorMap.put("detail", message);
      response = convert(errorMap);
    }
    return response;
  }

  private TypedValue convertErrorCode(ErrorCode errorCode) {
    // Use a LinkedHashMap to maintain insertion order
    LinkedHashMap<Object, Object> map = Maps.newLinkedHashMap();
    map.put("category", errorCode.getCategory());
    map.put("namespace", errorCode.getNamespace());
    map.put("detail", errorCode.getDetail());

    return convert(map);
  }

}
