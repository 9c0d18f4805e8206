package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

/**
 * Adapter with empty callbacks, so a subclass overrides only what it needs.
 */
public class ContactCallbackAdapter implements ContactCallbackView {
    @Override
    public Context getContext() {
        // Returns the application context rather than an activity's, so the adapter never holds on
        // to a screen.
        MethodBeat.i(62386);
        YYWCloudOfficeApplication instance = YYWCloudOfficeApplication.getInstance();
        MethodBeat.o(62386);
        return instance;
    }

    @Override
    public void onSuccess(int what, Object obj) {
    }

    @Override
    public void onFailure(int what, Object obj) {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onMessage(int what, String message) {
    }
}
