package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.presenter2.NoticeContract.NoticeListener;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.api.response.ReceiptResponse;

/**
 * View callbacks pairing showError15 for failures with onReceiptLoaded for a ReceiptResponse.
 */
public interface NoticeView extends MvpView {

    void showError15(int err_code, String errMsg);

    void onReceiptLoaded(ReceiptResponse response);

    void setListener(NoticeListener listener);
}
