/*
 * Boxed fields stay null when a value is absent; DebitResult maps those to false or zero.
 */
package com.elsanor.mobifitnessdemo.api.models;

public class DebitResultJson {
    public Boolean debt;
    public Double sum;
    public Boolean purchaseFromAccount;
}
