/*
 * One navigation entry: an action string naming a screen plus the title shown for it;
 * FranchisePrefs builds the entries from resource arrays.
 */
package com.elsanor.mobifitnessdemo.database;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NavigationActionInfo {
    public static final String NONE = "none";
    public static final String START = "start";
    public static final String POINTS_HISTORY = "points_history";
    public static final String FEEDBACK = "feedback";

    /**
     * Source-retained, so it only lets lint check that strings passed as actions are one of these
     * four constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({NONE, START, POINTS_HISTORY, FEEDBACK})
    public @interface Action {
    }

    private final String action;
    private final String title;

    public NavigationActionInfo(String action, String title) {
        this.action = action;
        this.title = title;
    }

    public String getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the title because ArrayAdapter labels each list row with toString.
     */
    @Override
    public String toString() {
        return title;
    }
}
