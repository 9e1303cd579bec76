package com.elsanor.mobifitnessdemo.domain.model.dto;

/**
 * A loyalty status, reached at the given number of points.
 */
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
