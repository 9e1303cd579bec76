/*
 * Builds PurchaseLogic from an AccountLogic that Dagger creates through its @Inject constructor;
 * both are unscoped, so each request gets fresh objects.
 */
package com.elsanor.mobifitnessdemo.dagger;

import com.elsanor.mobifitnessdemo.domain.model.logic.AccountLogic;
import com.elsanor.mobifitnessdemo.domain.model.logic.PurchaseLogic;

import dagger.Module;
import dagger.Provides;

@Module
public class LogicModule {
    @Provides
    PurchaseLogic purchaseLogic(AccountLogic accountLogic) {
        return new PurchaseLogic(accountLogic);
    }
}
