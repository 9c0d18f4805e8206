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
    void hideLoading();

    Activity getActivity();
    void onError(Exception exception);
    void onLoadStart();
    void onError(int tag, String message);
}
