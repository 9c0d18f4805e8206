/*
 * Gives presenters the page Context they pass when building requests.
 */
package com.melverel.cloudoffice.UI.user.account.mvp.view;

import android.content.Context;

/**
 * 账号页面视图：请求以页面的 Context 发出
 */
public interface AccountPageView {

    Context getContext();
}
