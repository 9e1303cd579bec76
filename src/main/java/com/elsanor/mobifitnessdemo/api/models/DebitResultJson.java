package com.elsanor.mobifitnessdemo.api.models;

/**
 * Fields are boxed, so missing values stay null rather than reading as false or zero.
 */
public class DebitResultJson {
    public Boolean debt;
    public Double sum;
    public Boolean purchaseFromAccount;
}
