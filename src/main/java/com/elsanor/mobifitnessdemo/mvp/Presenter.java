package com.elsanor.mobifitnessdemo.mvp;

import android.os.Bundle;

/**
 * Drives a view between attach and detach; its state outlives the view through saveState and
 * restoreState.
 */
public interface Presenter<V> {
    void attach(V view);

    void detach();

    Bundle saveState();

    void restoreState(Bundle state);
}
