package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpPresenter;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.CodeIdResult;

/**
 * Save and share outcomes are both keyed by codeId, so each result can be matched to its media
 * item.
 */
public interface MediaView extends MvpView {

    void onMediaSaved(String createMediaErrorCode, int errno, String error);

    void onMediaShared(String shareMediaToGroupErrorCode, int errno, String error);

    void onMediaLoaded(CodeIdResult data);

    void onRefresh();
}
