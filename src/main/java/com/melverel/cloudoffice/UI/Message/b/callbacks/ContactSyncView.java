package com.melverel.cloudoffice.UI.Message.b.callbacks;

import android.content.Intent;
import android.os.Bundle;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroupList;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult;

/**
 * The contact sync view of the chat part.
 */
public interface ContactSyncView {

    void setProgress(int progress);
    void onLoadFailed(ContactGroupResult arg0);
    void onLoaded(boolean arg0, ContactGroupResult arg1);

    void onSearchClosed();
    void onSyncFinished();
    void parseIntent(Intent intent);
    void initViews(Bundle bundle);
    boolean isCombineChoice();
    void onCombineSearchResult(CombineGroupList combineGroupList);
    void onCombineListLoaded(CombineGroupList combineGroupList);
    ContactBaseView getContactView();
}
