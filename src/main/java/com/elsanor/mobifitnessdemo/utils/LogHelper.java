/*
 * Info logging that is skipped entirely unless Config.LOGS_ENABLED is true.
 */
package com.elsanor.mobifitnessdemo.utils;

import android.util.Log;

import com.elsanor.mobifitnessdemo.application.Config;

public class LogHelper {
    public static void i(String tag, String message) {
        if (Config.LOGS_ENABLED) {
            Log.i(tag, message);
        }
    }
}
