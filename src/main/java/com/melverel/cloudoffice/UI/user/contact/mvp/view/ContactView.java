package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import android.content.Context;

/**
 * View contract for contact screens; data and updates are passed as untyped objects tagged with an
 * int type.
 */
public interface ContactView {

    Context getContext();

    /**
     * The meaning of each type code is set by the caller, not by this interface.
     */
    void onMessage(int type, String message);

    void onStatusChanged(int status);

    void onDataLoaded(int type, Object data);

    void onDataUpdated(int type, Object data);
}
