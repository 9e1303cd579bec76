/*
 * Abstract base for the app's screens: a subclass's onCreate passes its layout, navigation action
 * and drawer flag, which decide whether the layout is wrapped in a drawer shell or a simple one,
 * which navigation item is marked current and where drawer clicks go. It colors the window, status
 * bar and toolbar from stored color settings. While alive it listens on the default EventBus for
 * task-stack clearing, remote point awards, unread-count changes and theme changes, and reacts by
 * finishing, showing snackbars, refreshing the counter or recreating itself.
 */
package com.elsanor.mobifitnessdemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.api.models.ColorSettings;
import com.elsanor.mobifitnessdemo.application.Config;
import com.elsanor.mobifitnessdemo.database.NavigationActionInfo;
import com.elsanor.mobifitnessdemo.dialogs.AlertDialogFragment;
import com.elsanor.mobifitnessdemo.event.ClearTaskStackEvent;
import com.elsanor.mobifitnessdemo.event.PointsAddedRemotelyEvent;
import com.elsanor.mobifitnessdemo.event.ThemeChangedEvent;
import com.elsanor.mobifitnessdemo.event.UnreadNotificationCountChangedEvent;
import com.elsanor.mobifitnessdemo.fragment.NavigationFragment;
import com.elsanor.mobifitnessdemo.fragment.StartFragment;
import com.elsanor.mobifitnessdemo.snackbar.Snackbar;
import com.elsanor.mobifitnessdemo.ui.common.BaseActivity;
import com.elsanor.mobifitnessdemo.ui.fragment.StartButtonsFragment;
import com.elsanor.mobifitnessdemo.ui.utils.KeyboardTracker;
import com.elsanor.mobifitnessdemo.utils.Prefs;

import de.greenrobot.event.EventBus;

public abstract class MobifitnessActivity
        extends BaseActivity
        implements AlertDialogFragment.AlertDialogListener,
        StartFragment.Callback, StartButtonsFragment.Callback {

    protected static final String EXTRA_ID = "EXTRA_ID";

    protected Toolbar toolbar;

    private boolean drawerEnabled = false;
    private int contentViewId;
    private DrawerLayout drawerLayout;
    private String navigationItemAction;

    /**
     * The three values are stored before super.onCreate because the hooks in this class that read
     * them, such as createContentView and isDrawerEnabled, may run from it; applyStyle then uses
     * toolbar, which only createContentView assigns, so it must follow the content setup. Bus
     * registration comes last and is undone in onDestroy.
     */
    protected void onCreate(Bundle savedInstanceState, int contentViewId,
                            @NavigationActionInfo.Action String navigationItemAction, boolean drawerEnabled) {
        this.drawerEnabled = drawerEnabled;
        this.contentViewId = contentViewId;
        this.navigationItemAction = navigationItemAction;
        super.onCreate(savedInstanceState);
        applyStyle(Prefs.getColorSettings());
        updateTitle();
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean isDrawerEnabled() {
        // True when the caller asked for a drawer or the action is anything but the literal
        // "none"; e.g. drawerEnabled false with action "none" gives false and the simple layout,
        // while false with any other action still gives a drawer.
        return drawerEnabled || !"none".equals(navigationItemAction);
    }

    @Override
    public boolean isModal() {
        return false;
    }

    @Override
    public boolean isThemeDark() {
        return Prefs.getColorSettings().getTheme() == ColorSettings.Theme.DARK;
    }

    @Override
    public void createContentView() {
        FrameLayout content;
        // Both branches inflate the subclass layout into activityFrame; only the drawer shell also
        // sizes the navigation container to getDrawerWidth().
        if (isDrawerEnabled()) {
            setContentView(R.layout.activity_base);
            content = findViewById(R.id.activityFrame);
            content.addView(getLayoutInflater().inflate(contentViewId, content, false));
            final FrameLayout navigationContainer = findViewById(R.id.navigationFragmentContainer);
            navigationContainer.getLayoutParams().width = getDrawerWidth();
        } else {
            setContentView(R.layout.activity_base_simple);
            content = findViewById(R.id.activityFrame);
            content.addView(getLayoutInflater().inflate(contentViewId, content, false));
        }
        // The tracker is built on the content frame, so it can only be created once that frame
        // exists.
        setKeyboardTracker(new KeyboardTracker(content, appPrefs.getScreenHeight()));
        toolbar = findViewById(R.id.toolbar);
        // findViewById returns null when the shell in use has no drawerLayout id, so users of this
        // field must allow null, as configureNavigation does.
        drawerLayout = findViewById(R.id.drawerLayout);
        // Binding runs last so views annotated in the subclass are already in the inflated
        // hierarchy.
        ButterKnife.bind(this);
    }

    @Override
    public void configureNavigation() {
        super.configureNavigation();
        setNavigationItem(franchisePrefs.findNavigationItemByAction(navigationItemAction));
        NavigationFragment navigationFragment =
                (NavigationFragment) getSupportFragmentManager().findFragmentById(R.id.navigationFragment);

        // Drawer wiring is skipped unless both the navigation fragment and the drawer exist; a
        // drawer click first closes the drawer, then starts the chosen action's screen with
        // clear-top.
        if (navigationFragment != null && drawerLayout != null) {
            navigationFragment.setCurrentNavigationAction(navigationItemAction);
            navigationFragment.setListener(action -> {
                drawerLayout.closeDrawer(Gravity.START);
                startActivityClearTop(action);
            });
        }
    }

    @Override
    public DrawerLayout provideDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public String getNavigationAction() {
        return navigationItemAction;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    protected void applyStyle(ColorSettings settings) {
        getWindow().getDecorView().setBackgroundColor(settings.getWindowBackgroundColor());
        // The status bar color can only be set from Lollipop on, so older devices keep their
        // default.
        if (Config.hasLollipop()) {
            getWindow().setStatusBarColor(settings.getPrimaryDarkColor());
        }
        toolbar.setBackgroundColor(settings.getPrimaryColor());
    }

    @Override
    public void onInjectionFinished() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home/up button behaves exactly like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNavigationSelected(@NavigationActionInfo.Action String action) {
        startActivityClearTop(action);
    }

    @Override
    public void onPositiveButtonClicked(int requestCode, Bundle data) {
        // Only request code 50 finishes the activity; every other positive result and every
        // negative result is ignored.
        if (requestCode == 50) {
            finish();
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode, Bundle data) {
    }

    /**
     * Subclasses return false to keep running after a ThemeChangedEvent instead of being
     * recreated.
     */
    protected boolean restartOnThemeChange() {
        return true;
    }

    /**
     * The title counts the points just added and the message the balance now held in account
     * prefs; e.g. pointsAdded 5 and credits 120 pass 5 and 120 as both quantity and format
     * argument of the points plural. Tapping the snackbar opens the points history.
     */
    public void showSnackbarForPoints(int pointsAdded) {
        final int totalPoints = accountPrefs.getSettings().getBalance().getCredits();
        Snackbar.with(this)
                .title(getString(R.string.points_added_snackbar_title,
                        getResources().getQuantityString(R.plurals.points, pointsAdded, pointsAdded)))
                .message(getString(R.string.points_added_snackbar_message,
                        getResources().getQuantityString(R.plurals.points, totalPoints, totalPoints)))
                .addListener(new Snackbar.SimpleSnackbarListener() {
                    @Override
                    public void onClick() {
                        startActivity(new Intent(MobifitnessActivity.this, PointsHistoryActivity.class));
                    }
                })
                .show();
    }

    public void showSnackbarForNewStatus() {
        // The current status is resolved from the account settings against the franchise status
        // list, and its title fills the message.
        String statusTitle = accountPrefs.getSettings().getCurrentStatus(franchisePrefs.getStatuses()).getTitle();
        Snackbar.with(this)
                .title(getString(R.string.achievement_snackbar_title))
                .message(getString(R.string.new_status_reached, statusTitle))
                .show();
    }

    /**
     * Text goes through spellingResHelper rather than getString, and no title is set.
     */
    public void showSnackbar(@StringRes int message) {
        Snackbar.with(this)
                .message(spellingResHelper.getString(message))
                .show();
    }

    public void showSnackbar(String title, String message) {
        Snackbar.with(this).title(title).message(message).show();
    }

    public void onEventMainThread(ClearTaskStackEvent event) {
        // Only background activities that are not already finishing close, so the foreground
        // screen survives while the rest of the task is dropped.
        if (!isOnForeground() && !isFinishing()) {
            finish();
        }
    }

    public void onEventMainThread(PointsAddedRemotelyEvent event) {
        // Background activities ignore the award so only the visible screen shows snackbars; the
        // status snackbar is requested after the points one.
        if (!isOnForeground()) {
            return;
        }
        showSnackbarForPoints(event.pointsAdded);
        if (event.reachedNewStatus) {
            showSnackbarForNewStatus();
        }
    }

    public void onEventMainThread(UnreadNotificationCountChangedEvent event) {
        updateUnreadNotificationCounter();
    }

    public void onEventMainThread(ThemeChangedEvent event) {
        if (restartOnThemeChange()) {
            requestRecreation();
        }
    }
}
