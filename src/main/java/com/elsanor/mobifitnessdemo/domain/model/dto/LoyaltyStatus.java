/*
 * Named loyalty level reached at a points threshold; FranchisePrefs builds these from two parallel
 * resource arrays.
 */
package com.elsanor.mobifitnessdemo.domain.model.dto;

public class LoyaltyStatus {
    private final String title;
    private final int points;

    public LoyaltyStatus(String title, int points) {
        this.title = title;
        this.points = points;
    }

    public String getTitle() {
        return title;
    }

    public int getPoints() {
        return points;
    }
}
