package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.Logger;

/**
 * 招聘专用webactivity
 */

public class RecruitWebActivity extends ServiceWebActivity {

    /**
     * URLs containing "/detail" are opened in a new page through launchWithOptions. Returning true
     * keeps this web view from loading them, and all other URLs go to the base class.
     */
    @Override
    @Nullable
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        MethodBeat.i(73278);
        Logger.debugLog("url: " + url);
        if (!TextUtils.isEmpty(url) && url.contains("/detail")) {
            launchWithOptions(this, url, "", true);
            MethodBeat.o(73278);
            return true;
        }
        boolean overrideUrlLoading = super.shouldOverrideUrlLoading(view, url);
        MethodBeat.o(73278);
        return overrideUrlLoading;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
