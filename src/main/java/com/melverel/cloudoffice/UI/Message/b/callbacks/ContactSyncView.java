/*
 * A callback interface with a single method, setProgress, through which an implementing view
 * receives an integer progress value.
 */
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
}
