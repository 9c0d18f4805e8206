package com.melverel.cloudoffice.UI.CRM.mvp.view;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.UI.CRM.Model.DeletableItem;

public interface CRMWriteView {
    /**
     * Called with the draft once it has been read.
     */
    void onDraftLoaded(DeletableItem model);

    /**
     * 出错.
     */
    void onError(int errorCode, String message);

    /**
     * Activity the presenter uses for context and UI work.
     */
    BaseActivity getBaseActivity();
}
