/*
 * Holds the AccountLogic given by LogicModule; it has no other members.
 */
package com.elsanor.mobifitnessdemo.domain.model.logic;

public class PurchaseLogic {
    private final AccountLogic accountLogic;

    public PurchaseLogic(AccountLogic accountLogic) {
        this.accountLogic = accountLogic;
    }
}
