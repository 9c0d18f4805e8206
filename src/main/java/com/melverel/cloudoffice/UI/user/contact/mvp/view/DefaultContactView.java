package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import android.content.Context;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

/**
 * No-op view that lets contact presenters run without a screen attached; every callback is
 * ignored.
 */
public class DefaultContactView implements ContactView {
    @Override
    public Context getContext() {
        // The application context is returned so callers never get null and nothing outlives an
        // activity.
        return YYWCloudOfficeApplication.getInstance();
    }

    @Override
    public void onMessage(int type, String message) {

    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onDataLoaded(int type, Object data) {

    }

    @Override
    public void onDataUpdated(int type, Object data) {

    }
}
