/*
 * Account snapshot holding the credit balance and deciding which loyalty status that balance
 * reaches.
 */
package com.elsanor.mobifitnessdemo.domain.model.dto;

import java.util.List;

public class AccountSettings {
    private final Balance balance;

    public AccountSettings(Balance balance) {
        this.balance = balance;
    }

    public Balance getBalance() {
        return balance;
    }

    /**
     * Picks the status with the highest threshold not above the credits: with thresholds 0, 100
     * and 500 and 150 credits it returns the 100 one. Returns null for an empty list or when every
     * threshold is higher; on equal thresholds the first wins.
     */
    public LoyaltyStatus getCurrentStatus(List<LoyaltyStatus> statuses) {
        LoyaltyStatus current = null;
        for (LoyaltyStatus status : statuses) {
            if (status.getPoints() <= balance.getCredits()
                    && (current == null || status.getPoints() > current.getPoints())) {
                current = status;
            }
        }
        return current;
    }

    public static class Balance {
        private final int credits;

        public Balance(int credits) {
            this.credits = credits;
        }

        public int getCredits() {
            return credits;
        }
    }
}
