package com.melverel.cloudoffice.UI.Message.view;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Progress dialog that can stretch to the full window width.
 */
public class FullWidthProgressDialog extends ProgressDialog {
    private boolean fullWidth = false;

    public FullWidthProgressDialog(Context context) {
        this(context, R.style.fw);
    }

    public FullWidthProgressDialog(Context context, int style) {
        super(context, style);
    }

    @Override
    public void show() {
        MethodBeat.i(61104);
        super.show();
        // The layout is set after super.show() because the window is sized when it is shown;
        // fullWidth is never set true here, so this branch stays off.
        if (fullWidth) {
            getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        }
        MethodBeat.o(61104);
    }
}
