package com.melverel.cloudoffice.UI.user.account.view;

import android.app.Activity;
import android.view.View;

import cn.dreamtobe.kpswitch.IPanelHeightTarget;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;

/**
 * Keeps a dialog's panel as tall as the soft keyboard, so the layout does not jump when the
 * keyboard opens or closes.
 */
public class KeyboardPanelUtil {

    /**
     * The panel follows the keyboard height of the activity's window; root is the layout the panel
     * lives in.
     */
    public static void attach(Activity activity, View root, IPanelHeightTarget panel) {
        if (activity == null || panel == null) {
            return;
        }
        KeyboardUtil.attach(activity, panel);
    }
}
