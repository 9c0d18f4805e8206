/*
 * Stand-in for the old Weibo SDK's WeiboAuthListener (com.sina.weibo.sdk.auth), which no registry serves.
 * a(bundle) = signed in, a() = cancelled, a(exception) = failed.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {

    void a(Bundle values);

    void a();

    void a(WeiboException e);
}
