package com.melverel.cloudoffice.UI.Task.presenter;

import android.os.Bundle;

public interface TaskViewCallback {

    /**
     * Called when the view starts.
     */
    void onStart();

    /**
     * Gets the bundle so the view can restore its state.
     */
    void restoreState(Bundle savedInstanceState);

}
