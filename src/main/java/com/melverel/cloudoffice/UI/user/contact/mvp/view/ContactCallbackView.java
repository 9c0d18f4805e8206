package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import android.content.Context;

/**
 * Callback interface whose results carry an int "what" tag so one listener can tell calls apart.
 */
public interface ContactCallbackView {
    Context getContext();

    void onFailure(int what, Object obj);

    void onMessage(int what, String message);

    void onProgress(int progress);

    void onSuccess(int what, Object obj);
}
