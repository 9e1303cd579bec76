/*
 * Records on each layout pass whether the soft keyboard appears open, comparing the visible window
 * height with a fixed screen height given at construction.
 */
package com.elsanor.mobifitnessdemo.ui.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

// Open when the window's visible part is shorter than the screen by more than a quarter.
public class KeyboardTracker implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View content;
    private final int screenHeight;
    private boolean keyboardOpen;

    public KeyboardTracker(View content, int screenHeight) {
        this.content = content;
        this.screenHeight = screenHeight;
        content.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        // With a 2000 px screen and 1400 px visible, 600 > 500 reads as open; 1600 visible gives
        // 400 and reads as closed. Integer division drops the remainder.
        keyboardOpen = screenHeight - visible.height() > screenHeight / 4;
    }

    public boolean isKeyboardOpen() {
        return keyboardOpen;
    }
}
