/*
 * Stand-in for the old Weibo SDK's RequestListener (com.sina.weibo.sdk.net), which no registry serves.
 * onComplete(response) = completed, onWeiboException(exception) = failed.
 */
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {

    void onComplete(String response);

    void onWeiboException(WeiboException e);
}
