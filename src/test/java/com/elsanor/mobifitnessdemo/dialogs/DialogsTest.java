package com.elsanor.mobifitnessdemo.dialogs;

import static com.elsanor.mobifitnessdemo.TestViews.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.activity.*;
import com.elsanor.mobifitnessdemo.application.MobiFitnessApplication;
import com.elsanor.mobifitnessdemo.dagger.BindingModule;
import com.elsanor.mobifitnessdemo.mvp.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.io.IOException;

import dagger.Component;
import dagger.Module;
import dagger.android.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = DialogsTest.TestApp.class)
public class DialogsTest {
    // dagger-android injects exact classes, so the test's dialog needs an injector of its own.
    public static class TestApp extends MobiFitnessApplication {
        @Override
        protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
            return DaggerDialogsTest_TestComponent.builder().create(this);
        }
    }

    @Component(modules = {BindingModule.class, TestModule.class})
    interface TestComponent extends AndroidInjector<MobiFitnessApplication> {
        @Component.Builder
        abstract class Builder extends AndroidInjector.Builder<MobiFitnessApplication> {
        }
    }

    @Module
    abstract static class TestModule {
        @ContributesAndroidInjector
        abstract TestDialog testDialog();
    }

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
            state.putString("query", "gym");
            return state;
        }

        public void restoreState(Bundle state) {
            restored = state;
        }
    }

    private static Dialog clickInRateDialog(Activity activity, int buttonId) {
        RateDialogFragment.showDialog((StartActivity) activity);
        idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        dialog.findViewById(buttonId).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void rateDialogButtonsStoreTheChoice() {
        Application app = RuntimeEnvironment.getApplication();
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        clickInRateDialog(activity, R.id.notNowButton);
        assertTrue(prefs().getBoolean("pref_rate_me_show_later", false));
        assertFalse(prefs().getBoolean("pref_rate_me_dismissed_forever", false));

        clickInRateDialog(activity, R.id.dislikeButton);
        assertTrue(prefs().getBoolean("pref_rate_me_dismissed_forever", false));
        android.content.Intent feedback = shadowOf(activity).getNextStartedActivity();
        EditText message = Robolectric.buildActivity(FeedbackActivity.class, feedback).setup().get().findViewById(R.id.message);
        assertEquals(app.getString(R.string.dislike_app_message), message.getText().toString());

        clickInRateDialog(activity, R.id.likeButton);
        assertEquals("market://details?id=com.elsanor.exampleapp", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(app).checkActivities(true);
        clickInRateDialog(activity, R.id.likeButton);
        assertEquals(app.getString(R.string.market_is_no_installed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mvpDialogDrivesItsPresenterAndHost() {
        ActivityController<PointsHistoryActivity> controller = Robolectric.buildActivity(PointsHistoryActivity.class).setup();
        PointsHistoryActivity host = controller.get();
        FragmentManager fragments = host.getSupportFragmentManager();
        TestDialog dialog = new BaseDialogBuilder<>(host).build(TestDialog.class);
        dialog.show(fragments, "mvp");
        fragments.executePendingTransactions();
        assertSame(dialog, dialog.view);
        controller.pause();
        assertNull(dialog.view);
        controller.resume();
        assertSame(host, dialog.mvpActivity());

        dialog.showLoadingDialog("Loading");
        fragments.executePendingTransactions();
        assertEquals("Loading", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        dialog.dismissLoadingDialog();
        fragments.executePendingTransactions();
        assertNull(fragments.findFragmentByTag("loading_dialog"));
        dialog.dismissLoadingDialog();

        dialog.onError(new IOException());
        assertEquals("No network connection", snackbarText(host, 0, R.id.snackbarMessage));
        dialog.onError(new IllegalStateException());
        assertEquals("Something went wrong", snackbarText(host, 0, R.id.snackbarMessage));
        dialog.showSnackbarOnPointsAdded(null, 5, true);
        assertEquals("You got 5 points", snackbarText(host, 1, R.id.snackbarTitle));
        assertEquals("New achievement", snackbarText(host, 0, R.id.snackbarTitle));

        controller.recreate();
        TestDialog recreated = (TestDialog) controller.get().getSupportFragmentManager().findFragmentByTag("mvp");
        assertEquals("gym", recreated.restored.getString("query"));
    }
}
