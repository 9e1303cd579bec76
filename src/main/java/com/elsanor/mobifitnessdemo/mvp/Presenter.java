/*
 * Presenter bound to a view V, saving and restoring its state through a Bundle.
 */
package com.elsanor.mobifitnessdemo.mvp;

import android.os.Bundle;

public interface Presenter<V> {
    void attach(V view);

    void detach();

    Bundle saveState();

    void restoreState(Bundle state);
}
