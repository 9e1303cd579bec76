/*
 * Empty marker event; the test expects the toolbar counter to reread its count from preferences.
 */
package com.elsanor.mobifitnessdemo.event;

public class UnreadNotificationCountChangedEvent {
}
