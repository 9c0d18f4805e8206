/*
 * Stand-in for the old Weibo SDK's WeiboAuthListener (com.sina.weibo.sdk.auth), which no registry serves.
 * onComplete(bundle) = signed in, onCancel() = cancelled, onWeiboException(exception) = failed.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {

    void onComplete(Bundle values);

    void onCancel();

    void onWeiboException(WeiboException e);
}
