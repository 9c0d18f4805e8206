/*
 * Stand-in for QQ Connect's IUiListener (com.tencent.tauth.IUiListener), which no registry serves. Callers
 * implement it under the real names (onComplete/onError/onCancel) or the obfuscated ones (a(Object),
 * a(UiError), a()); every method has an empty default and the stand-in SDK calls both names.
 */
package com.tencent.tauth;

public interface IUiListener {

    default void onComplete(Object response) {
    }

    default void onError(UiError error) {
    }

    default void onCancel() {
    }

    default void a(Object response) {
    }

    default void a(UiError error) {
    }

    default void a() {
    }
}
