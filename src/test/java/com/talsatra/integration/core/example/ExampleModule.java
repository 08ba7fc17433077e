package com.talsatra.integration.core.example;

import dagger.Module;

/**
 * The example function's own module: it names the function, and CoreModule provides what the
 * function injects.
 */
@Module(injects = ExampleFunction.class, complete = false)
public class ExampleModule {
}
