/*
 * Stand-in for the old Weibo SDK's RequestListener (com.sina.weibo.sdk.net), which no registry serves.
 * a(response) = completed, a(exception) = failed.
 */
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {

    void a(String response);

    void a(WeiboException e);
}
