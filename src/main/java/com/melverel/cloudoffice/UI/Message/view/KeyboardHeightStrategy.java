package com.melverel.cloudoffice.UI.Message.view;

import android.app.Activity;
import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CommonUI.utils.guide.display.DisplayUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.dimens.DeviceOsInfo;

public class KeyboardHeightStrategy {
    /**
     * Adds the navigation bar height when the bar is shown, e.g. 800 plus a 126 px bar gives 926.
     */
    public int computeKeyboardHeight(Context context, int mKeyboardHeight) {
        MethodBeat.i(61105);

        String model = DeviceOsInfo.getModel();
        // The context must be an Activity, or this cast throws.
        Activity activity = (Activity) context;
        Logger.debug("KeyboardHeightStrategy model=" + model + " \uff0c" + DeviceOsInfo.isNavigationBarShown(activity));
        if (DeviceOsInfo.isNavigationBarShown(activity)) {
            mKeyboardHeight += DisplayUtils.getNavigationBarHeight(context);
        }

        MethodBeat.o(61105);
        return mKeyboardHeight;
    }
}
