/*
 * Immutable theme and colour values built by Prefs.getColorSettings; colours are packed ARGB ints
 * such as Color.RED, not resource ids.
 */
package com.elsanor.mobifitnessdemo.api.models;

public class ColorSettings {
    /**
     * Stored in preferences by constant name, so renaming a constant makes valueOf fail on saved
     * values.
     */
    public enum Theme {
        LIGHT, DARK
    }

    private final Theme theme;
    private final int primaryColor;
    private final int primaryDarkColor;
    private final int windowBackgroundColor;

    public ColorSettings(Theme theme, int primaryColor, int primaryDarkColor, int windowBackgroundColor) {
        this.theme = theme;
        this.primaryColor = primaryColor;
        this.primaryDarkColor = primaryDarkColor;
        this.windowBackgroundColor = windowBackgroundColor;
    }

    public Theme getTheme() {
        return theme;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getPrimaryDarkColor() {
        return primaryDarkColor;
    }

    public int getWindowBackgroundColor() {
        return windowBackgroundColor;
    }
}
