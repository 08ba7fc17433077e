/*
 * Turns one input value into one output value of another type.
 */
package com.talsatra.integration.core.converter;

public interface Converter<I, O> {

  O convert(I input);
}
