package com.elsanor.mobifitnessdemo.activity;

import static com.elsanor.mobifitnessdemo.TestViews.*;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.*;
import android.widget.*;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.dialogs.*;
import com.elsanor.mobifitnessdemo.event.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class MobifitnessActivityTest {
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        // Screens of earlier tests are never destroyed, so they would still receive the events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    private static void assertStarted(MobifitnessActivity from, Class<?> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void screensGetTheirLayoutStyleTitleAndNavigation() {
        store(R.string.pref_primary_color, Color.RED);
        store(R.string.pref_primary_dark_color, Color.BLUE);
        store(R.string.pref_window_background_color, Color.GREEN);
        prefs().edit().putString("pref_theme", "DARK").commit();
        StartActivity activity = setupActivity(StartActivity.class);
        assertEquals(Color.GREEN, ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
        assertEquals(Color.BLUE, activity.getWindow().getStatusBarColor());
        assertEquals(Color.RED, ((ColorDrawable) activity.toolbar.getBackground()).getColor());
        assertTrue(activity.isThemeDark());
        assertEquals(activity.getDrawerWidth(), activity.findViewById(R.id.navigationFragmentContainer).getLayoutParams().width);
        assertNotNull(activity.findViewById(R.id.activityFrame).findViewById(R.id.startFragment));
        assertEquals("Home", activity.toolbar.getTitle());

        DrawerLayout drawer = activity.provideDrawerLayout();
        drawer.openDrawer(Gravity.START, false);
        ListView navigation = ((ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navigationFragment)).getListView();
        assertEquals(0, navigation.getCheckedItemPosition());
        navigation.performItemClick(null, 1, 1);
        // The close animation runs on draw passes, which computeScroll stands for.
        idle(1000);
        drawer.computeScroll();
        idle(0);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertStarted(activity, PointsHistoryActivity.class);
        activity.getSupportFragmentManager().findFragmentById(R.id.startButtonsFragment).getView().performClick();
        assertStarted(activity, FeedbackActivity.class);

        FeedbackActivity feedback = setupActivity(FeedbackActivity.class);
        assertNull(feedback.provideDrawerLayout());
        assertNotNull(feedback.findViewById(R.id.activityFrame).findViewById(R.id.message));
        assertNotEquals(0, feedback.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        shadowOf(feedback).clickMenuItem(android.R.id.home);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void pointsEventShowsSnackbarsOnTheScreenInFrontOnly() {
        store(R.string.pref_credits, 150);
        PointsHistoryActivity back = buildActivity(PointsHistoryActivity.class).setup().pause().get();
        assertEquals("150 points", ((TextView) back.findViewById(R.id.balance)).getText().toString());
        StartActivity front = setupActivity(StartActivity.class);
        EventBus.getDefault().post(new PointsAddedRemotelyEvent(1, true));
        assertEquals("You got 1 point", snackbarText(front, 1, R.id.snackbarTitle));
        assertEquals("Your balance is 150 points", snackbarText(front, 1, R.id.snackbarMessage));
        assertEquals("You reached the status Silver", snackbarText(front, 0, R.id.snackbarMessage));
        assertNull(snackbarText(back, 0, R.id.snackbarMessage));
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
        StartActivity back = buildActivity(StartActivity.class).setup().pause().get();
        ActivityController<FeedbackActivity> front = buildActivity(FeedbackActivity.class).setup();
        EventBus.getDefault().post(new ClearTaskStackEvent());
        assertTrue(back.isFinishing());
        assertFalse(front.get().isFinishing());

        TextView counter = front.get().findViewById(R.id.notificationCounter);
        assertEquals(View.GONE, counter.getVisibility());
        store(R.string.pref_unread_notification_count, 3);
        EventBus.getDefault().post(new UnreadNotificationCountChangedEvent());
        assertEquals(View.VISIBLE, counter.getVisibility());
        assertEquals("3", counter.getText().toString());

        FeedbackActivity before = front.get();
        EventBus.getDefault().post(new ThemeChangedEvent());
        idle(0);
        assertNotSame(before, front.get());
    }

    @Test
    public void snackbarsAndAlertAnswers() {
        StartActivity activity = setupActivity(StartActivity.class);
        activity.showSnackbar("Title", "Message");
        assertEquals("Title", snackbarText(activity, 0, R.id.snackbarTitle));
        assertEquals("Message", snackbarText(activity, 0, R.id.snackbarMessage));

        for (int requestCode : new int[] {7, 50}) {
            new BaseDialogBuilder<>(activity).setRequestCode(requestCode).setMessage("Leave?")
                    .build(AlertDialogFragment.class).show(activity.getSupportFragmentManager(), null);
            idle(0);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(0);
            assertEquals(requestCode == 50, activity.isFinishing());
        }
    }
}
