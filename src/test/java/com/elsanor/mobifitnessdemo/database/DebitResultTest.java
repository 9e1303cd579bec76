package com.elsanor.mobifitnessdemo.database;

import static org.junit.Assert.*;

import com.elsanor.mobifitnessdemo.api.models.DebitResultJson;

import org.junit.Test;

public class DebitResultTest {
    @Test
    public void missingValuesReadFalseOrZeroAndSumsRoundUp() {
        DebitResultJson json = new DebitResultJson();
        DebitResult result = new DebitResult(json);
        assertFalse(result.isDebt() || result.isPurchaseFromAccount());
        assertEquals(0f, result.getSumForPay(), 0);
        json.debt = json.purchaseFromAccount = true;
        json.sum = 149.2;
        result = new DebitResult(json);
        assertTrue(result.isDebt() && result.isPurchaseFromAccount());
        assertEquals(150f, result.getSumForPay(), 0);
        json.sum = -2.5;
        assertEquals(-2f, new DebitResult(json).getSumForPay(), 0);
    }
}
