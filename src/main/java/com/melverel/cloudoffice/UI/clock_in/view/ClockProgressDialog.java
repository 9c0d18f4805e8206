package com.melverel.cloudoffice.UI.clock_in.view;

import android.app.ProgressDialog;
import android.content.Context;

import com.melverel.cloudoffice.UI.clock_in.location.ClockInLocationHelper;

/**
 * Shown while the clock-in screen waits for a location fix: it starts locating when shown and
 * can be cancelled; locating stops when it is dismissed.
 */
public class ClockProgressDialog extends ProgressDialog {

    public ClockProgressDialog(Context context) {
        super(context);
        setIndeterminate(true);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(dialog -> ClockInLocationHelper.getInstance().stopLocation());
    }

    @Override
    public void show() {
        super.show();
        ClockInLocationHelper.getInstance().startLocation(getContext());
    }
}
