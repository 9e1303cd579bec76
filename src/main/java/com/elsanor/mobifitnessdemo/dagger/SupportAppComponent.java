/*
 * Second root component with the same module and builder as AppComponent; either can inject the
 * application.
 */
package com.elsanor.mobifitnessdemo.dagger;

import com.elsanor.mobifitnessdemo.application.MobiFitnessApplication;

import dagger.Component;
import dagger.android.AndroidInjector;

@Component(modules = BindingModule.class)
public interface SupportAppComponent extends AndroidInjector<MobiFitnessApplication> {
    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<MobiFitnessApplication> {
    }
}
