/*
 * Builds the navigation entries and loyalty statuses from pairs of parallel resource arrays,
 * rereading them on every call so each result is a fresh list.
 */
package com.elsanor.mobifitnessdemo.domain.model.preferences;

import android.content.Context;
import android.content.res.Resources;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.database.NavigationActionInfo;
import com.elsanor.mobifitnessdemo.domain.model.dto.LoyaltyStatus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FranchisePrefs {
    private final Resources resources;

    @Inject
    public FranchisePrefs(Context context) {
        resources = context.getResources();
    }

    /**
     * Pairs actions and titles by index; titles needs at least as many entries as actions or the
     * loop throws ArrayIndexOutOfBoundsException, while extra titles are ignored.
     */
    public List<NavigationActionInfo> getNavigationItems() {
        String[] actions = resources.getStringArray(R.array.navigation_actions);
        String[] titles = resources.getStringArray(R.array.navigation_titles);
        List<NavigationActionInfo> items = new ArrayList<>();
        for (int i = 0; i < actions.length; i++) {
            items.add(new NavigationActionInfo(actions[i], titles[i]));
        }
        return items;
    }

    /**
     * Linear search over a freshly built list; returns null when nothing matches, a null action
     * included.
     */
    public NavigationActionInfo findNavigationItemByAction(String action) {
        for (NavigationActionInfo item : getNavigationItems()) {
            if (item.getAction().equals(action)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Same index pairing, here driven by titles, so the points array must be at least as long.
     */
    public List<LoyaltyStatus> getStatuses() {
        String[] titles = resources.getStringArray(R.array.status_titles);
        int[] points = resources.getIntArray(R.array.status_points);
        List<LoyaltyStatus> statuses = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            statuses.add(new LoyaltyStatus(titles[i], points[i]));
        }
        return statuses;
    }
}
