/*
 * Turns a DebitResultJson into an immutable value with no nulls: missing flags become false and a
 * missing sum becomes 0.
 */
package com.elsanor.mobifitnessdemo.database;

import com.elsanor.mobifitnessdemo.api.models.DebitResultJson;

public class DebitResult {
    private final boolean isDebt;
    private final Float sumForPay;
    private final boolean purchaseFromAccount;

    public DebitResult(DebitResultJson debitResultJson) {
        // A null Boolean counts as false; checking for null first keeps unboxing from throwing.
        isDebt = debitResultJson.debt != null && debitResultJson.debt;
        // The sum is rounded up to a whole amount, for example 149.2 becomes 150.0, and the double
        // from Math.ceil is cast back to float.
        sumForPay = debitResultJson.sum == null ? 0f : (float) Math.ceil(debitResultJson.sum);
        purchaseFromAccount = debitResultJson.purchaseFromAccount != null && debitResultJson.purchaseFromAccount;
    }

    public boolean isDebt() {
        return isDebt;
    }

    public Float getSumForPay() {
        return sumForPay;
    }

    public boolean isPurchaseFromAccount() {
        return purchaseFromAccount;
    }

    @Override
    public String toString() {
        return "DebitResult{" +
                "isDebt=" + isDebt +
                ", sumForPay=" + sumForPay +
                ", purchaseFromAccount=" + purchaseFromAccount +
                '}';
    }
}
