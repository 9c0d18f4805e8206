package com.melverel.cloudoffice.UI.Message.b.callbacks;

import android.content.Context;

import com.melverel.cloudoffice.Base.New.MvpView;

/**
 * Marker view that adds no methods to MvpView.
 */
public interface ArchiveMessageView extends MvpView {

    Context getHostContext();
}
