/*
 * Wraps AppModule's provideSpellingHelper as a Dagger Factory for SpellingResHelper. The
 * constructor or create stores the module and a Context provider. Each get() then pulls a Context
 * and hands both to the static provideSpellingHelper.
 */
package com.elsanor.mobifitnessdemo.dagger;

import android.content.Context;

import com.elsanor.mobifitnessdemo.domain.model.utils.SpellingResHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSpellingHelperFactory implements Factory<SpellingResHelper> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSpellingHelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SpellingResHelper get() {
    // A Context is taken from its provider on every call, so each get() asks the module again.
    return provideSpellingHelper(module, contextProvider.get());
  }

  public static AppModule_ProvideSpellingHelperFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideSpellingHelperFactory(module, contextProvider);
  }

  public static SpellingResHelper provideSpellingHelper(AppModule instance, Context context) {
    // checkNotNull throws with this message if the module returns null, so this method and get()
    // never yield null.
    return Preconditions.checkNotNull(instance.provideSpellingHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
