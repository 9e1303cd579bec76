package com.elsanor.mobifitnessdemo.activity;

import static com.elsanor.mobifitnessdemo.TestViews.snackbarText;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.dialogs.AlertDialogFragment;
import com.elsanor.mobifitnessdemo.dialogs.BaseDialogBuilder;
import com.elsanor.mobifitnessdemo.event.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class MobifitnessActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        // Screens of earlier tests are never destroyed, so they would still receive the events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    private void store(int key, int value) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(app.getString(key), value).commit();
    }

    private static void assertStarted(MobifitnessActivity from, Class<?> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void drawerLayoutOnlyForScreensWithANavigationAction() {
        PointsHistoryActivity points = Robolectric.setupActivity(PointsHistoryActivity.class);
        assertNotNull(points.provideDrawerLayout());
        assertEquals(points.getDrawerWidth(), points.findViewById(R.id.navigationFragmentContainer).getLayoutParams().width);
        assertNotNull(points.findViewById(R.id.activityFrame).findViewById(R.id.balance));
        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        assertNull(feedback.provideDrawerLayout());
        assertNotNull(feedback.findViewById(R.id.activityFrame).findViewById(R.id.message));
        assertNotEquals(0, feedback.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Test
    public void storedColoursAndThemeStyleTheScreen() {
        store(R.string.pref_primary_color, Color.RED);
        store(R.string.pref_primary_dark_color, Color.BLUE);
        store(R.string.pref_window_background_color, Color.GREEN);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(R.string.pref_theme), "DARK").commit();
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        assertEquals(Color.GREEN, ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
        assertEquals(Color.BLUE, activity.getWindow().getStatusBarColor());
        assertEquals(Color.RED, ((ColorDrawable) activity.toolbar.getBackground()).getColor());
        assertTrue(activity.isThemeDark());
    }

    @Test
    public void navigationEntriesStartTheirScreensOnTop() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        assertEquals("Home", activity.toolbar.getTitle());
        DrawerLayout drawer = activity.provideDrawerLayout();
        drawer.openDrawer(Gravity.START, false);
        ListFragment navigation = (ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navigationFragment);
        assertEquals(0, navigation.getListView().getCheckedItemPosition());
        navigation.getListView().performItemClick(null, 1, 1);
        // The drawer's close animation needs draw passes, which are stood for by computeScroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertStarted(activity, PointsHistoryActivity.class);
        ListFragment start = (ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.startFragment);
        start.getListView().performItemClick(null, 1, 1);
        assertStarted(activity, PointsHistoryActivity.class);
        activity.getSupportFragmentManager().findFragmentById(R.id.startButtonsFragment).getView().performClick();
        assertStarted(activity, FeedbackActivity.class);
    }

    @Test
    public void pointsEventShowsSnackbarsOnTheScreenInFrontOnly() {
        store(R.string.pref_credits, 150);
        ActivityController<PointsHistoryActivity> back = Robolectric.buildActivity(PointsHistoryActivity.class).setup().pause();
        assertEquals("150 points", ((TextView) back.get().findViewById(R.id.balance)).getText().toString());
        StartActivity front = Robolectric.setupActivity(StartActivity.class);
        EventBus.getDefault().post(new PointsAddedRemotelyEvent(1, true));
        assertEquals("You got 1 point", snackbarText(front, 1, R.id.snackbarTitle));
        assertEquals("Your balance is 150 points", snackbarText(front, 1, R.id.snackbarMessage));
        assertEquals("You reached the status Silver", snackbarText(front, 0, R.id.snackbarMessage));
        assertNull(snackbarText(back.get(), 0, R.id.snackbarMessage));
        EventBus.getDefault().post(new PointsAddedRemotelyEvent(5, false));
        assertEquals("You got 5 points", snackbarText(front, 0, R.id.snackbarTitle));
        ViewGroup content = front.findViewById(android.R.id.content);
        View pointsSnackbar = content.getChildAt(content.getChildCount() - 1);
        pointsSnackbar.performClick();
        assertNull(pointsSnackbar.getParent());
        assertEquals(PointsHistoryActivity.class.getName(), shadowOf(front).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eventsFinishRecreateAndUpdateScreens() {
        ActivityController<StartActivity> back = Robolectric.buildActivity(StartActivity.class).setup().pause();
        ActivityController<FeedbackActivity> front = Robolectric.buildActivity(FeedbackActivity.class).setup();
        EventBus.getDefault().post(new ClearTaskStackEvent());
        assertTrue(back.get().isFinishing());
        assertFalse(front.get().isFinishing());

        TextView counter = front.get().findViewById(R.id.notificationCounter);
        assertEquals(View.GONE, counter.getVisibility());
        store(R.string.pref_unread_notification_count, 3);
        EventBus.getDefault().post(new UnreadNotificationCountChangedEvent());
        assertEquals(View.VISIBLE, counter.getVisibility());
        assertEquals("3", counter.getText().toString());

        FeedbackActivity before = front.get();
        EventBus.getDefault().post(new ThemeChangedEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(before, front.get());
    }

    @Test
    public void snackbarsHomeAndAlertAnswers() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        activity.showSnackbar(R.string.feedback);
        assertNull(snackbarText(activity, 0, R.id.snackbarTitle));
        activity.showSnackbar("Title", "Message");
        assertEquals("Title", snackbarText(activity, 0, R.id.snackbarTitle));
        assertEquals("Message", snackbarText(activity, 0, R.id.snackbarMessage));

        for (int requestCode : new int[] {7, 50}) {
            new BaseDialogBuilder<>(activity).setRequestCode(requestCode).setMessage("Leave?")
                    .build(AlertDialogFragment.class).show(activity.getSupportFragmentManager(), null);
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(requestCode == 50, activity.isFinishing());
        }
        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        shadowOf(feedback).clickMenuItem(android.R.id.home);
        assertTrue(feedback.isFinishing());
    }
}
