/*
 * Stand-in for QQ Connect's IUiListener (com.tencent.tauth.IUiListener), which no registry serves. Callers
 * implement onComplete/onError/onCancel; every method has an empty default.
 */
package com.tencent.tauth;

public interface IUiListener {

    default void onComplete(Object response) {
    }

    default void onError(UiError error) {
    }

    default void onCancel() {
    }
}
