/*
 * Wraps LogicModule's purchaseLogic as a Dagger Factory for PurchaseLogic. The module and an
 * AccountLogic provider are stored when built through the constructor or create. get() resolves an
 * AccountLogic and passes it with the module to the static purchaseLogic.
 */
package com.elsanor.mobifitnessdemo.dagger;

import com.elsanor.mobifitnessdemo.domain.model.logic.AccountLogic;
import com.elsanor.mobifitnessdemo.domain.model.logic.PurchaseLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_PurchaseLogicFactory implements Factory<PurchaseLogic> {
  private final LogicModule module;
  private final Provider<AccountLogic> accountLogicProvider;

  public LogicModule_PurchaseLogicFactory(LogicModule module, Provider<AccountLogic> accountLogicProvider) {
    this.module = module;
    this.accountLogicProvider = accountLogicProvider;
  }

  @Override
  public PurchaseLogic get() {
    // AccountLogic is requested from its provider on each call; whether that gives the same
    // instance depends on the provider's scope.
    return purchaseLogic(module, accountLogicProvider.get());
  }

  public static LogicModule_PurchaseLogicFactory create(LogicModule module, Provider<AccountLogic> accountLogicProvider) {
    return new LogicModule_PurchaseLogicFactory(module, accountLogicProvider);
  }

  public static PurchaseLogic purchaseLogic(LogicModule instance, AccountLogic accountLogic) {
    // A null result from the module method throws here instead of being returned, so callers can
    // rely on a non-null PurchaseLogic.
    return Preconditions.checkNotNull(instance.purchaseLogic(accountLogic), "Cannot return null from a non-@Nullable @Provides method");
  }
}
