/*
 * Robolectric tests that run whole screens of the app: they set preferences directly, build
 * activities through their lifecycle, post events on the default bus, and read what the user would
 * see in toolbars, lists, banners and dialogs. Each test starts with a fresh event bus, and one
 * test swaps in an application whose component can inject a test dialog. The main looper is
 * advanced by hand so posted work runs when the test expects it.
 */
package com.elsanor.mobifitnessdemo;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.*;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.*;
import android.widget.*;

import com.crashlytics.android.core.CrashlyticsCore;
import com.elsanor.mobifitnessdemo.activity.*;
import com.elsanor.mobifitnessdemo.api.models.DebitResultJson;
import com.elsanor.mobifitnessdemo.application.*;
import com.elsanor.mobifitnessdemo.dagger.BindingModule;
import com.elsanor.mobifitnessdemo.database.DebitResult;
import com.elsanor.mobifitnessdemo.dialogs.*;
import com.elsanor.mobifitnessdemo.event.*;
import com.elsanor.mobifitnessdemo.mvp.*;
import com.elsanor.mobifitnessdemo.utils.Prefs;
import com.facebook.appevents.AppEventsLogger;
import com.twitter.sdk.android.core.Twitter;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

import dagger.Component;
import dagger.Module;
import dagger.android.*;
import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        // Screens of earlier tests are never destroyed, so they would still receive the events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Setting the static field to null makes the next getDefault create a new bus.
        bus.set(null, null);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    /**
     * Writes synchronously with commit, so the app's next read sees the value; keys are the raw
     * preference names.
     */
    static void store(String key, int value) {
        prefs().edit().putInt(key, value).commit();
    }

    static void idle(long millis) {
        // Runs main-looper tasks due within the given time, such as posted removals or
        // recreations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A text in the snackbar fromEnd places before the newest; null when none is shown. */
    static String snackbarText(Activity activity, int fromEnd, int viewId) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 is the screen's own layout, so an index below 1 means no banner. With the layout
        // and two banners, fromEnd 0 reads child 2, fromEnd 1 child 1, and fromEnd 2 gives null.
        int index = content.getChildCount() - 1 - fromEnd;
        TextView view = index < 1 ? null : content.getChildAt(index).findViewById(viewId);
        // A hidden view, like the title of a banner without one, counts as none.
        return view == null || view.getVisibility() != View.VISIBLE ? null : view.getText().toString();
    }

    @Test
    public void startInitialisesEverythingAndOpensTheLauncherScreen() {
        // Start-up must have registered the application instance, initialised the SDKs and left no
        // access token stored.
        assertSame(app(), MobiFitnessApplication.getInstance());
        assertEquals("89860c402", CrashlyticsCore.getInstance().keys.get("git_sha"));
        assertEquals("demo_twitter_key", Twitter.getConfig().authConfig.consumerKey);
        assertSame(app(), AppEventsLogger.activatedApp);
        assertNull(Prefs.getString(R.string.pref_access_token));

        // The manifest's launcher entry must point at StartActivity.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // Through the injected SpellingResHelper, which the committed factory provides.
        activity.showSnackbar(R.string.feedback);
        assertEquals("Feedback", snackbarText(activity, 0, R.id.snackbarMessage));
    }

    @Test
    public void configReadsItsResourcesAndPermissions() {
        assertEquals("MobiFitness/3.20 (com.elsanor.exampleclient; build 339.20191013)", Config.getUserAgent());
        assertEquals("exampleclient/3.20 (1; release; build 339.20191013)", Config.getUserAgentForTestPanel());
        assertTrue(Config.isSocialNetworksEnabled());
        String camera = "android.permission.CAMERA";
        // The shadow application lets the test flip the permission that Config.hasPermission
        // checks.
        shadowOf(app()).grantPermissions(camera);
        assertTrue(Config.hasPermission(camera));
        shadowOf(app()).denyPermissions(camera);
        assertFalse(Config.hasPermission(camera));
    }

    /**
     * Takes the next recorded start, so calls must follow the order in which screens were
     * launched; the mask ignores any other flags.
     */
    private static void assertStarted(MobifitnessActivity from, Class<?> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void screensGetTheirLayoutStyleTitleAndNavigation() {
        // Colours and theme are stored before the screen is built, since the screen reads them
        // while it is created.
        store("pref_primary_color", Color.RED);
        store("pref_primary_dark_color", Color.BLUE);
        store("pref_window_background_color", Color.GREEN);
        prefs().edit().putString("pref_theme", "DARK").commit();
        StartActivity activity = setupActivity(StartActivity.class);
        // Each stored colour must reach its own surface: window background, status bar and
        // toolbar.
        assertEquals(Color.GREEN, ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
        assertEquals(Color.BLUE, activity.getWindow().getStatusBarColor());
        assertEquals(Color.RED, ((ColorDrawable) activity.getToolbar().getBackground()).getColor());
        assertTrue(activity.isThemeDark());
        // The drawer container takes the width getDrawerWidth reads from resources.
        assertEquals(activity.getDrawerWidth(), activity.findViewById(R.id.navigationFragmentContainer).getLayoutParams().width);
        assertNotNull(activity.findViewById(R.id.activityFrame).findViewById(R.id.startFragment));
        assertEquals("Home", activity.getToolbar().getTitle());

        DrawerLayout drawer = activity.provideDrawerLayout();
        drawer.openDrawer(Gravity.START, false);
        ListView navigation = ((ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navigationFragment)).getListView();
        // Position 0, the entry for the start screen's own action, is checked.
        assertEquals(0, navigation.getCheckedItemPosition());
        // Clicking the second entry must close the drawer and start the points history screen.
        navigation.performItemClick(null, 1, 1);
        // The close animation runs on draw passes, which computeScroll stands for.
        idle(1000);
        drawer.computeScroll();
        idle(0);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertStarted(activity, PointsHistoryActivity.class);
        // The start buttons fragment's root view is the feedback button, so clicking it goes to
        // feedback.
        activity.getSupportFragmentManager().findFragmentById(R.id.startButtonsFragment).getView().performClick();
        assertStarted(activity, FeedbackActivity.class);

        FeedbackActivity feedback = setupActivity(FeedbackActivity.class);
        // Feedback has no drawer, so the home button is an up arrow that finishes the screen.
        assertNull(feedback.provideDrawerLayout());
        assertNotNull(feedback.findViewById(R.id.activityFrame).findViewById(R.id.message));
        assertNotEquals(0, feedback.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        shadowOf(feedback).clickMenuItem(android.R.id.home);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void pointsEventShowsSnackbarsOnTheScreenInFrontOnly() {
        // 150 credits are stored before either screen reads the balance.
        store("pref_credits", 150);
        // The back screen is paused, so only front counts as being in front.
        PointsHistoryActivity back = buildActivity(PointsHistoryActivity.class).setup().pause().get();
        assertEquals("150 points", ((TextView) back.findViewById(R.id.balance)).getText().toString());
        StartActivity front = setupActivity(StartActivity.class);
        // One point with a new status gives two banners on the front screen: the points banner,
        // then the status banner above it.
        EventBus.getDefault().post(new PointsAddedRemotelyEvent(1, true));
        assertEquals("You got 1 point", snackbarText(front, 1, R.id.snackbarTitle));
        assertEquals("Your balance is 150 points", snackbarText(front, 1, R.id.snackbarMessage));
        assertEquals("You reached the status Silver", snackbarText(front, 0, R.id.snackbarMessage));
        // The paused screen must show none.
        assertNull(snackbarText(back, 0, R.id.snackbarMessage));
        // Without a new status only the points banner is added.
        EventBus.getDefault().post(new PointsAddedRemotelyEvent(5, false));
        assertEquals("You got 5 points", snackbarText(front, 0, R.id.snackbarTitle));
        ViewGroup content = front.findViewById(android.R.id.content);
        View pointsSnackbar = content.getChildAt(content.getChildCount() - 1);
        // Clicking the newest points banner removes it and opens the points history.
        pointsSnackbar.performClick();
        assertNull(pointsSnackbar.getParent());
        assertEquals(PointsHistoryActivity.class.getName(), shadowOf(front).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eventsSnackbarsAndAlertAnswers() {
        StartActivity back = buildActivity(StartActivity.class).setup().pause().get();
        ActivityController<FeedbackActivity> front = buildActivity(FeedbackActivity.class).setup();
        // Only the paused screen finishes; the one in front stays.
        EventBus.getDefault().post(new ClearTaskStackEvent());
        assertTrue(back.isFinishing());
        assertFalse(front.get().isFinishing());

        TextView counter = front.get().findViewById(R.id.notificationCounter);
        assertEquals(View.GONE, counter.getVisibility());
        // The counter rereads preferences only when the event arrives.
        store("pref_unread_notification_count", 3);
        EventBus.getDefault().post(new UnreadNotificationCountChangedEvent());
        assertEquals(View.VISIBLE, counter.getVisibility());
        assertEquals("3", counter.getText().toString());

        FeedbackActivity before = front.get();
        EventBus.getDefault().post(new ThemeChangedEvent());
        // Recreation is posted, so the looper must run before the controller holds a new instance.
        idle(0);
        assertNotSame(before, front.get());

        FeedbackActivity activity = front.get();
        activity.showSnackbar("Title", "Message");
        assertEquals("Title", snackbarText(activity, 0, R.id.snackbarTitle));
        assertEquals("Message", snackbarText(activity, 0, R.id.snackbarMessage));

        // Code 7 must leave the host open, while 50 must finish it after OK.
        for (int requestCode : new int[] {7, 50}) {
            new BaseDialogBuilder<>(activity).setRequestCode(requestCode).setMessage("Leave?")
                    .build(AlertDialogFragment.class).show(activity.getSupportFragmentManager(), null);
            // Lets the fragment transaction run so the dialog exists.
            idle(0);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(0);
            assertEquals(requestCode == 50, activity.isFinishing());
        }
    }

    // dagger-android injects exact classes, so the test's dialog needs an injector of its own.
    public static class TestApp extends MobiFitnessApplication {
        @Override
        protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
            return DaggerAppTest_TestComponent.builder().create(this);
        }
    }

    /**
     * Same modules as the app plus TestModule, so every real injector still works.
     */
    @Component(modules = {BindingModule.class, TestModule.class})
    interface TestComponent extends AndroidInjector<MobiFitnessApplication> {
        @Component.Builder
        abstract class Builder extends AndroidInjector.Builder<MobiFitnessApplication> {
        }
    }

    @Module
    abstract static class TestModule {
        /**
         * Injector for TestDialog, which BindingModule does not list.
         */
        @ContributesAndroidInjector
        abstract TestDialog testDialog();
    }

    /**
     * Acts as its own presenter, recording the view it is attached to and the state restored into
     * it.
     */
    public static class TestDialog extends BaseMvpDialogFragment<TestDialog> implements Presenter<BlockingView> {
        BlockingView view;
        Bundle restored;

        public TestDialog getPresenter() {
            return this;
        }

        public void attach(BlockingView view) {
            this.view = view;
        }

        public void detach() {
            view = null;
        }

        public Bundle saveState() {
            Bundle state = new Bundle();
            // A fixed value that must come back through restoreState after recreation.
            state.putString("query", "gym");
            return state;
        }

        public void restoreState(Bundle state) {
            restored = state;
        }
    }

    /**
     * Shows the rate dialog, sends a back press, then clicks the given button and expects the
     * dialog closed.
     */
    private static void clickInRateDialog(StartActivity activity, int buttonId) {
        RateDialogFragment.showDialog(activity);
        idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        dialog.findViewById(buttonId).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateDialogButtonsStoreTheChoice() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        clickInRateDialog(activity, R.id.notNowButton);
        // "Not now" stores the show-later flag.
        assertTrue(prefs().getBoolean("pref_rate_me_show_later", false));

        clickInRateDialog(activity, R.id.dislikeButton);
        assertTrue(prefs().getBoolean("pref_rate_me_dismissed_forever", false));
        // Disliking stores the dismissal and opens feedback with a prefilled question.
        EditText message = buildActivity(FeedbackActivity.class, shadowOf(activity).getNextStartedActivity())
                .setup().get().findViewById(R.id.message);
        assertEquals("What should we improve?", message.getText().toString());

        // Liking opens the store page.
        clickInRateDialog(activity, R.id.likeButton);
        assertEquals("market://details?id=com.elsanor.exampleapp", shadowOf(activity).getNextStartedActivity().getDataString());
        // From here a start with no matching activity throws, so liking must fall back to a toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        clickInRateDialog(activity, R.id.likeButton);
        assertEquals("No app store is installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @org.robolectric.annotation.Config(application = TestApp.class)
    public void mvpDialogDrivesItsPresenterAndHost() {
        // The host screen must stay alive across pause, resume and recreate.
        ActivityController<PointsHistoryActivity> controller = buildActivity(PointsHistoryActivity.class).setup();
        PointsHistoryActivity host = controller.get();
        FragmentManager fragments = host.getSupportFragmentManager();
        // No options set, so cancelable defaults to true.
        TestDialog dialog = new BaseDialogBuilder<>(host).build(TestDialog.class);
        dialog.show(fragments, "mvp");
        fragments.executePendingTransactions();
        // Showing attaches the presenter with the dialog itself as its view; pausing the host
        // detaches it.
        assertSame(dialog, dialog.view);
        controller.pause();
        assertNull(dialog.view);
        controller.resume();
        assertSame(host, dialog.mvpActivity());

        dialog.showLoadingDialog("Loading");
        fragments.executePendingTransactions();
        assertEquals("Loading", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // Dismissing removes the loading fragment; a second dismiss with none shown must not
        // throw.
        dialog.dismissLoadingDialog();
        fragments.executePendingTransactions();
        assertNull(fragments.findFragmentByTag("loading_dialog"));
        dialog.dismissLoadingDialog();

        // IOException maps to the network message, anything else to the general one.
        dialog.onError(new IOException());
        assertEquals("No network connection", snackbarText(host, 0, R.id.snackbarMessage));
        dialog.onError(new IllegalStateException());
        assertEquals("Something went wrong", snackbarText(host, 0, R.id.snackbarMessage));
        // Null settings are accepted when the rating changed; the banner title then names the
        // achievement.
        dialog.showSnackbarOnPointsAdded(null, 5, true);
        assertEquals("New achievement", snackbarText(host, 0, R.id.snackbarTitle));

        // The fragment is rebuilt under the same tag and receives the bundle its presenter saved.
        controller.recreate();
        TestDialog recreated = (TestDialog) controller.get().getSupportFragmentManager().findFragmentByTag("mvp");
        assertEquals("gym", recreated.restored.getString("query"));
    }

    @Test
    public void debitResultReadsMissingValuesAsFalseOrZeroAndRoundsSumsUp() {
        DebitResultJson json = new DebitResultJson();
        DebitResult result = new DebitResult(json);
        // Absent booleans read as false and an absent sum as 0.
        assertFalse(result.isDebt() || result.isPurchaseFromAccount());
        assertEquals(0f, result.getSumForPay(), 0);
        json.debt = json.purchaseFromAccount = true;
        json.sum = 149.2;
        result = new DebitResult(json);
        assertTrue(result.isDebt() && result.isPurchaseFromAccount());
        // Sums round toward positive infinity: 149.2 gives 150 and -2.5 gives -2.
        assertEquals(150f, result.getSumForPay(), 0);
        json.sum = -2.5;
        assertEquals(-2f, new DebitResult(json).getSumForPay(), 0);
    }
}
