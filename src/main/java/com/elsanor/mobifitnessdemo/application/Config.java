/*
 * Central app constants plus static helpers: API-level checks against Build.VERSION.SDK_INT,
 * user-agent strings built from string resources and fixed values, a permission check, and feature
 * switches read from boolean resources. Helpers needing a Context take it from
 * MobiFitnessApplication.getInstance(), so they only work after the application's onCreate has set
 * that instance; before then getContext() returns null and the resource calls throw
 * NullPointerException. Feature switches are read again on each call, never cached.
 */
package com.elsanor.mobifitnessdemo.application;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.elsanor.mobifitnessdemo.R;

/**
 * Configuration parameters
 */
public class Config {
    /**
     * Default page size
     */
    public static final int DEFAULT_PAGE_SIZE = 20;
    /**
     * Default zoom level of map
     */
    public static final float MAP_DEFAULT_ZOOM_LEVEL = 15f;
    public static final String PLATFORM_URL = "http://platform.example";
    public static final float TRAINER_NEWS_IMAGE_PROPORTION = 0.75f;
    /**
     * Whether logs are enabled
     */
    public static final boolean LOGS_ENABLED = false;
    /**
     * Debug on/off
     */
    public static final boolean DEBUG = false;
    /**
     * Notifications parameters
     */
    public static final String NOTIFICATION_CHANNEL_GENERAL_ID = "general_channel";
    // Jobs
    public static final int JOB_SCHEDULE = 0x1;
    /**
     * Job ids are the distinct values 1 to 3; a new job needs a value not already taken here.
     */
    public static final int JOB_FCM_TOKEN = 0x2;
    public static final int JOB_POINTS = 0x3;

    /**
     * Each has* check is true on the named release and every later one; e.g. on API 22
     * hasLollipop() is true and hasM() is false.
     */
    public static boolean hasM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * Returns null until MobiFitnessApplication.onCreate has run, which every helper below
     * inherits.
     */
    private static Context getContext() {
        return MobiFitnessApplication.getInstance();
    }

    /**
     * String.format fills the user_agent_form resource with three fixed values in order, so the
     * template's placeholders must match that count and order.
     */
    public static String getUserAgent() {
        return String.format(getContext().getString(R.string.user_agent_form), "3.20",
                              "com.elsanor.exampleclient", "339.20191013");
    }

    /**
     * Here getString formats the panel template directly with five arguments in order, the third
     * an int, so the template's placeholders must line up with them.
     */
    public static String getUserAgentForTestPanel() {
        return getContext()
                .getString(R.string.user_agent_form_for_panel, "exampleclient", "3.20",
                            1, "release", "339.20191013");
    }

    /**
     * Any result other than PERMISSION_GRANTED yields false.
     */
    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Each feature switch from here on reads one boolean resource, so its value can differ per
     * resource qualifier or build variant without code changes.
     */
    public static boolean isSocialNetworksEnabled() {
        return getContext().getResources().getBoolean(R.bool.isSocialNetworksEnabled);
    }

    /**
     * True if notification should use a big icon
     */
    public static boolean hasLargeNotificationIcon() {
        return getContext().getResources().getBoolean(R.bool.has_large_notification_icon);
    }

    /**
     * True if user schedule should be updated in background fairly often
     */
    public static boolean updateUserScheduleFrequently() {
        return getContext().getResources().getBoolean(R.bool.update_user_schedule_frequently);
    }

    /**
     * Method and resource names differ here; this reads isMainScreenLoyaltyIntroNeeded, so search
     * by the resource name when changing the setting.
     */
    public static boolean hasHomeScreenLoyaltyIntro() {
        return getContext().getResources().getBoolean(R.bool.isMainScreenLoyaltyIntroNeeded);
    }

    /**
     * Reads isNeedShowLoyaltyTutorial, whose name differs from the method's.
     */
    public static boolean isLoyaltyTutorialEnabled() {
        return getContext().getResources().getBoolean(R.bool.isNeedShowLoyaltyTutorial);
    }

    public static boolean isPrizesScreenAvailableWithNoPoints() {
        return getContext().getResources().getBoolean(R.bool.prizes_screen_available_with_no_points);
    }

    /**
     * Reads isSplashLogoShown, whose name differs from the method's.
     */
    public static boolean showLogoOnSplash() {
        return getContext().getResources().getBoolean(R.bool.isSplashLogoShown);
    }

    /**
     * Reads isSecuritySettingsInProfileEnabled, the switch for security settings in the profile.
     */
    public static boolean isSecurityEnabled() {
        return getContext().getResources().getBoolean(R.bool.isSecuritySettingsInProfileEnabled);
    }

    public static boolean isAddFavouritesEnabled() {
        return getContext().getResources().getBoolean(R.bool.isAddFavouritesEnabled);
    }

    public static boolean isScheduleFilterEnabled() {
        return getContext().getResources().getBoolean(R.bool.isScheduleFilterEnabled);
    }

    public static boolean isAddPersonalEnabled() {
        return getContext().getResources().getBoolean(R.bool.isAddPersonalEnabled);
    }

    public static boolean isProfileEditEnabled() {
        return getContext().getResources().getBoolean(R.bool.isProfileEditEnabled);
    }

    public static boolean isNotificationsScheduleEnabled() {
        return getContext().getResources().getBoolean(R.bool.isNotificationsScheduleEnabled);
    }

    public static boolean isAllClubSchedulesAllowed() {
        return getContext().getResources().getBoolean(R.bool.isAllClubSchedulesAllowed);
    }

    public static boolean showTrainersInClubActivity() {
        return getContext().getResources().getBoolean(R.bool.showTrainersInClubActivity);
    }

    public static boolean showHistoryInDepositDetails() {
        return getContext().getResources().getBoolean(R.bool.showHistoryInDepositDetails);
    }

    public static boolean isCardSuspensionEnabled() {
        return getContext().getResources().getBoolean(R.bool.isCardSuspensionEnabled);
    }

    public static boolean isMobifitnessCopyrightHidden() {
        return getContext().getResources().getBoolean(R.bool.isMobifitnessCopyrightHidden);
    }

    public static boolean showProfileDebtInfo() {
        return getContext().getResources().getBoolean(R.bool.showProfileDebtInfo);
    }

    public static boolean showServiceKitDetails() {
        return getContext().getResources().getBoolean(R.bool.showServiceKitDetails);
    }

    public static boolean showVisitHistory() {
        return getContext().getResources().getBoolean(R.bool.showVisitHistory);
    }

}
