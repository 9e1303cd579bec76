/*
 * Shared screen base: once Dagger has injected the preference helpers, onCreate picks the theme,
 * has the subclass build its layout, installs the toolbar as action bar, sets up drawer or up
 * navigation and shows the unread-notification count. Subclasses answer through the abstract
 * methods, which onCreate calls in a fixed order, so each may rely only on what earlier steps set
 * up. It also tracks whether the screen is in front and maps navigation actions to screens.
 */
package com.elsanor.mobifitnessdemo.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.activity.FeedbackActivity;
import com.elsanor.mobifitnessdemo.activity.PointsHistoryActivity;
import com.elsanor.mobifitnessdemo.activity.StartActivity;
import com.elsanor.mobifitnessdemo.database.NavigationActionInfo;
import com.elsanor.mobifitnessdemo.domain.model.preferences.AccountPrefs;
import com.elsanor.mobifitnessdemo.domain.model.preferences.AppPrefs;
import com.elsanor.mobifitnessdemo.domain.model.preferences.FranchisePrefs;
import com.elsanor.mobifitnessdemo.domain.model.utils.SpellingResHelper;
import com.elsanor.mobifitnessdemo.ui.utils.KeyboardTracker;

import javax.inject.Inject;

import dagger.android.support.DaggerAppCompatActivity;

public abstract class BaseActivity extends DaggerAppCompatActivity {
    @Inject
    protected AppPrefs appPrefs;
    @Inject
    protected AccountPrefs accountPrefs;
    @Inject
    protected FranchisePrefs franchisePrefs;
    @Inject
    protected SpellingResHelper spellingResHelper;

    private NavigationActionInfo navigationItem;
    private KeyboardTracker keyboardTracker;
    private boolean onForeground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate builds the window; isThemeDark therefore
        // runs before injection and cannot use the injected fields.
        setTheme(isThemeDark() ? R.style.AppTheme_Dark : R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, where DaggerAppCompatActivity injects, so the fields above
        // are ready here.
        onInjectionFinished();
        createContentView();
        // Needs the toolbar from the layout just created; configureNavigation and the counter both
        // depend on this action bar.
        setSupportActionBar(getToolbar());
        configureNavigation();
        updateUnreadNotificationCounter();
    }

    public abstract boolean isDrawerEnabled();

    public abstract boolean isModal();

    public abstract boolean isThemeDark();

    public abstract void createContentView();

    public abstract DrawerLayout provideDrawerLayout();

    public abstract String getNavigationAction();

    public abstract Toolbar getToolbar();

    public abstract void onInjectionFinished();

    /**
     * With a drawer the toggle shows the menu icon and follows drawer state; without one the home
     * button becomes an up arrow.
     */
    public void configureNavigation() {
        DrawerLayout drawerLayout = provideDrawerLayout();
        if (drawerLayout != null) {
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, getToolbar(),
                    R.string.drawer_open, R.string.drawer_close);
            drawerLayout.addDrawerListener(toggle);
            toggle.syncState();
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void setNavigationItem(NavigationActionInfo navigationItem) {
        this.navigationItem = navigationItem;
    }

    /**
     * Does nothing until setNavigationItem has given an entry.
     */
    public void updateTitle() {
        if (navigationItem != null) {
            setTitle(navigationItem.getTitle());
        }
    }

    public void setKeyboardTracker(KeyboardTracker keyboardTracker) {
        this.keyboardTracker = keyboardTracker;
    }

    /**
     * Unknown actions, NONE included, start nothing; CLEAR_TOP brings back a target already in the
     * task with the screens above it closed.
     */
    public void startActivityClearTop(@NavigationActionInfo.Action String action) {
        Class<?> screen = NavigationActionInfo.START.equals(action) ? StartActivity.class
                : NavigationActionInfo.POINTS_HISTORY.equals(action) ? PointsHistoryActivity.class
                : NavigationActionInfo.FEEDBACK.equals(action) ? FeedbackActivity.class : null;
        if (screen != null) {
            startActivity(new Intent(this, screen).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }

    /**
     * The toolbar must hold a notificationCounter view; a count of 3 shows "3", while 0 or less
     * hides it.
     */
    public void updateUnreadNotificationCounter() {
        TextView counter = getToolbar().findViewById(R.id.notificationCounter);
        int count = accountPrefs.getUnreadNotificationCount();
        counter.setText(String.valueOf(count));
        counter.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onForeground = true;
    }

    @Override
    protected void onPause() {
        onForeground = false;
        super.onPause();
    }

    /**
     * True only between onResume and onPause; the test expects only the screen in front to show
     * points banners.
     */
    public boolean isOnForeground() {
        return onForeground;
    }

    public void requestRecreation() {
        recreate();
    }

    public int getDrawerWidth() {
        return getResources().getDimensionPixelSize(R.dimen.drawer_width);
    }
}
