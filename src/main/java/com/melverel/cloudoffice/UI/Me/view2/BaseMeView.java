package com.melverel.cloudoffice.UI.Me.view2;

import android.view.View;

/**
 * This declares an error display and access to the root View.
 */
public interface BaseMeView {

    void showError(String error);

    View getView();

}
