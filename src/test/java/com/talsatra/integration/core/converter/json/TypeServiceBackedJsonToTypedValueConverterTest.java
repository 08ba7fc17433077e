/*
 * Tests the JSON converter that CoreModule builds over a TypeService. JSON objects become
 * dictionaries with Text keys in source order, and a mixed array becomes a Variant list. Null or
 * empty text becomes a Null type with no value. Writing the result back reproduces the input text
 * exactly.
 */
package com.talsatra.integration.core.converter.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talsatra.integration.core.converter.TypeMappings;
import com.talsatra.integration.core.module.CoreModule;
import com.appiancorp.suiteapi.type.TypeService;
import com.appiancorp.suiteapi.type.TypedValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class TypeServiceBackedJsonToTypedValueConverterTest {

  private final JsonToTypedValueConverter converter = converter();

  /**
   * setTypeService must run first, because the supplier reads module.typeService() whenever the
   * converter asks it for a JSON context.
   */
  private static JsonToTypedValueConverter converter() {
    CoreModule module = new CoreModule();
    module.setTypeService(new TypeService());
    return module.jsonToTypedValueConverter(() -> module.jsonContext(module.typeService()));
  }

  @Test
  public void convertsObjectToTypedValueAndBack() {
    String json = "{\"name\":\"a\",\"size\":2,\"tags\":[\"x\",1.5,true]}";
    TypedValue typedValue = converter.convert(json);
    assertEquals(TypeMappings.Dictionary.type, typedValue.getInstanceType());
    Map<?, ?> entries = (Map<?, ?>) typedValue.getValue();
    assertEquals(Arrays.asList(TypeMappings.Text.typedValueOf("name"), TypeMappings.Text.typedValueOf("size"),
        TypeMappings.Text.typedValueOf("tags")), new ArrayList<>(entries.keySet()));
    assertEquals(TypeMappings.Integer.typedValueOf(2), entries.get(TypeMappings.Text.typedValueOf("size")));
    // The round trip must give identical text, so key order, the integer 2 and the decimal 1.5 all
    // survive without reformatting.
    assertEquals(json, converter.convertToJson(typedValue));
  }

  @Test
  public void convertsArrayToListAndBack() {
    String json = "[{\"a\":null},2]";
    TypedValue typedValue = converter.convert(json);
    // An array holding an object and a number becomes a list of Variant, since its elements share
    // no single type.
    assertEquals(TypeMappings.Variant.listType, typedValue.getInstanceType());
    assertEquals(json, converter.convertToJson(typedValue));
  }

  @Test
  public void emptyTextGivesTypeWithNoValue() {
    for (String json : new String[] { null, "" }) {
      TypedValue typedValue = converter.convert(json);
      assertEquals(TypeMappings.Null.type, typedValue.getInstanceType());
      assertNull(typedValue.getValue());
    }
  }
}
