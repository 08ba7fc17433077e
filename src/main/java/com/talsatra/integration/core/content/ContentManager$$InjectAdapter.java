/*
 * Supplies ContentManager instances to a Dagger object graph: attach resolves the
 * Lazy<ContentService> binding, getDependencies reports it so the graph can link and validate it,
 * and get passes it to the constructor. attach must run before get, because contentService stays
 * null until then.
 */
package com.talsatra.integration.core.content;

import com.appiancorp.suiteapi.content.ContentService;

import dagger.Lazy;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ContentManager$$InjectAdapter extends Binding<ContentManager> implements Provider<ContentManager> {
  private Binding<Lazy<ContentService>> contentService;

  public ContentManager$$InjectAdapter() {
    // The true flag marks the binding as a singleton, matching the @Singleton annotation on
    // ContentManager.
    super("com.talsatra.integration.core.content.ContentManager", "members/com.talsatra.integration.core.content.ContentManager", true, ContentManager.class);
  }

  @Override public void attach(Linker linker) {
    contentService = (Binding<Lazy<ContentService>>) linker.requestBinding("dagger.Lazy<com.appiancorp.suiteapi.content.ContentService>", ContentManager.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contentService);
  }

  @Override
  public ContentManager get() {
    ContentManager result = new ContentManager(contentService.get());
    return result;
  }

}
