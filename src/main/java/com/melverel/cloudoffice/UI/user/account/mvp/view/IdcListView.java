/*
 * Receives the IDC list outcome; failures arrive as an IdcListResult too, carrying state and
 * message.
 */
package com.melverel.cloudoffice.UI.user.account.mvp.view;

import com.melverel.cloudoffice.UI.user.account.entity.IdcListResult;

/**
 * 机房列表更新的结果
 */
public interface IdcListView extends BaseView {

    void onUpdateSuccess(IdcListResult dataList);

    void onUpdateFailed(IdcListResult result);
}
