package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.CodeIdResult;

/**
 * Save and share outcomes are both keyed by codeId, so each result can be matched to its media
 * item.
 */
public interface MediaView extends MvpView {

    void onMediaSaved(String codeId, int err_code, String errMsg);

    void onMediaShared(String codeId, int err_code, String errMsg);

    void onMediaLoaded(CodeIdResult result);
}
