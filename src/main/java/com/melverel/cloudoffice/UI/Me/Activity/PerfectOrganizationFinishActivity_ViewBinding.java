/*
 * Looks up the screen's finish button and stores it on the screen; unbind clears it again.
 */
package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Binds the finish button of PerfectOrganizationFinishActivity; its click is set up by the screen.
 */
public class PerfectOrganizationFinishActivity_ViewBinding implements Unbinder {
    private PerfectOrganizationFinishActivity target;

    @UiThread
    public PerfectOrganizationFinishActivity_ViewBinding(PerfectOrganizationFinishActivity target, View source) {
        // unbind uses this reference both to clear the button and to detect a repeated call, which
        // throws.
        this.target = target;
        // Throws an exception naming mButtonNext if bt_finish is missing or is not a
        // RoundedButton.
        target.mButtonNext = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'mButtonNext'", RoundedButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PerfectOrganizationFinishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mButtonNext = null;
    }
}
