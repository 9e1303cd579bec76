/*
 * Provides SpellingResHelper without a scope, so every injection point receives a new instance
 * wrapping the bound Context.
 */
package com.elsanor.mobifitnessdemo.dagger;

import android.content.Context;

import com.elsanor.mobifitnessdemo.domain.model.utils.SpellingResHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    @Provides
    SpellingResHelper provideSpellingHelper(Context context) {
        return new SpellingResHelper(context);
    }
}
