package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.entity.GroupInfo;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.entity.NoteInfo;

/**
 * View callback that receives a NoteInfo; it declares no error callback of its own.
 */
public interface PinMessageView extends MvpView {
    void onNoteLoaded(GroupInfo groupInfo);

}
