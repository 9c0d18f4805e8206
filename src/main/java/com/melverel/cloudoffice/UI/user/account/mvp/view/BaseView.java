/*
 * Loading hooks plus the host Context used to build account requests.
 */
package com.melverel.cloudoffice.UI.user.account.mvp.view;

import android.content.Context;

/**
 * 账号模块 MVP 视图的公共部分：加载状态与宿主 Context
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    Context getHostContext();
}
