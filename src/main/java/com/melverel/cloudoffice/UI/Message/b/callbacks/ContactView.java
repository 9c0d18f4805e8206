package com.melverel.cloudoffice.UI.Message.b.callbacks;

import android.app.Activity;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.UI.Me.entity.CheckableFileInfo;
import com.melverel.cloudoffice.UI.Me.entity.CloudCardInfoProvider;
import com.melverel.cloudoffice.UI.Me.entity.DealerList;
import com.melverel.cloudoffice.UI.Me.entity.CountResponse;
import com.melverel.cloudoffice.UI.Me.entity.FileInfo;
import com.melverel.cloudoffice.UI.Me.entity.ResultLoader;
import com.melverel.cloudoffice.UI.Me.entity.model.StorageUsage;
import com.melverel.cloudoffice.UI.user.contact.model.ContactEmptyResponse;

import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;
import com.melverel.cloudoffice.UI.user.contact.remote.ContactListener;

import com.melverel.cloudoffice.Base.New.MvpView;

/**
 * View callbacks for errors reported with code and message, and for plain text messages.
 */
public interface ContactView extends MvpView {

    void showError(int err_code, String errMsg);

    void showMessage(String errMsg);

    void setListener(ContactListener listener);
    void showSummary(MessageListResponse2 arg0, boolean arg1);
    void hideLoading();

    void onDealersLoaded(DealerList dealerList);
    Activity getActivity();
    void onError(Exception exception);
    void onLoadStart();
    void onLoaded(FileInfo fileInfo);
    void onSaved(CheckableFileInfo result);
    void onCountLoaded(CountResponse info);
    void onCountError(CountResponse info);
    void onLoaded(ResultHolder<ResultLoader> holder, ResultLoader info);
    void onFailure(int tag, String error);
    void onError(int tag, String message);
    void onSmsOrderResult(ResultHolder<ResultLoader> holder, ResultLoader result);
    void onSmsPriceResult(ResultHolder<CloudCardInfoProvider> resultHolder, CloudCardInfoProvider entity);
    void onContactChange(ContactEmptyResponse response);
    void onBaseEvent(CountResponse state);
    void onResendCode();
    void onResendFailed();
    void onVerifyClick(String mobile);
    void onRequestStart();
    void onPermissionChanged(CountResponse count);
    void onMembersLoaded(ResultHolder<CloudCardInfoProvider> result, CloudCardInfoProvider data);
    void onMemberInfo(StorageUsage usage);
    void onWageCount(CountResponse countResult);
    void onGroupSaved(ResultHolder<ResultLoader> result, ResultLoader data);
    boolean isRefreshable();
    ContactView getContactView();
    void onLoadMore();
}
