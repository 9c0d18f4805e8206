package com.melverel.cloudoffice.UI.user.contact.mvp.view;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetail2;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactDeleteResult;

import com.melverel.cloudoffice.UI.user.contact.entity.BaseResult;

import android.content.Context;

/**
 * Callback interface whose results carry an int "what" tag so one listener can tell calls apart.
 */
public interface ContactCallbackView {
    Context getContext();

    void onFailure(int what, Object obj);

    default void onMessage(int what, String message) {
        // optional: views that do not show this ignore it
    }

    default void onProgress(int progress) {
        // optional: views that do not show this ignore it
    }

    void onSuccess(int what, Object obj);

    default void finishLoading(int value) {
        // optional: views that do not show this ignore it
    }

    default void onLoadFailed(int value, BaseResult baseResult) {
        // optional: views that do not show this ignore it
    }

    default void onLoadFailed(int value, ContactDeleteResult contactDeleteResult) {
        // optional: views that do not show this ignore it
    }

    default void onLoadFailed(int value, ContactDetail2 contactDetail2) {
        // optional: views that do not show this ignore it
    }

    default void onLoadFailed(int value, ContactGroupResult2 contactGroupResult2) {
        onLoadFailed(value, (BaseResult) contactGroupResult2);
    }

    default void onLoadSuccess(int value, BaseResult baseResult) {
        // optional: views that do not show this ignore it
    }

    default void onLoadSuccess(int value, ContactDeleteResult contactDeleteResult) {
        // optional: views that do not show this ignore it
    }

    default void onLoadSuccess(int value, ContactDetail2 contactDetail2) {
        // optional: views that do not show this ignore it
    }

    default void onLoadSuccess(int value, ContactGroupResult2 contactGroupResult2) {
        onLoadSuccess(value, (BaseResult) contactGroupResult2);
    }


    default void showLoading(int value, String text) {
        // optional: views that do not show this ignore it
    }
}
