package com.melverel.cloudoffice.View;

import android.content.Context;

/**
 * The waiting dialog of LoadDialog under the name its importers use.
 */
public class LoadingDialog extends LoadDialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
