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

    /** The presenters hand a result on in this form; a view that reads no other takes it as onFailure. */
    default void onLoadFailed(int value, BaseResult baseResult) {
        onFailure(value, baseResult);
    }

    default void onLoadFailed(int value, ContactDeleteResult contactDeleteResult) {
        onLoadFailed(value, (BaseResult) contactDeleteResult);
    }

    default void onLoadFailed(int value, ContactDetail2 contactDetail2) {
        onLoadFailed(value, (BaseResult) contactDetail2);
    }

    default void onLoadFailed(int value, ContactGroupResult2 contactGroupResult2) {
        onLoadFailed(value, (BaseResult) contactGroupResult2);
    }

    /** The presenters hand a result on in this form; a view that reads no other takes it as onSuccess. */
    default void onLoadSuccess(int value, BaseResult baseResult) {
        onSuccess(value, baseResult);
    }

    default void onLoadSuccess(int value, ContactDeleteResult contactDeleteResult) {
        onLoadSuccess(value, (BaseResult) contactDeleteResult);
    }

    default void onLoadSuccess(int value, ContactDetail2 contactDetail2) {
        onLoadSuccess(value, (BaseResult) contactDetail2);
    }

    default void onLoadSuccess(int value, ContactGroupResult2 contactGroupResult2) {
        onLoadSuccess(value, (BaseResult) contactGroupResult2);
    }


    default void showLoading(int value, String text) {
        // optional: views that do not show this ignore it
    }
}
