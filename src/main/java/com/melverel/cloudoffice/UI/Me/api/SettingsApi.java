package com.melverel.cloudoffice.UI.Me.api;

import android.content.Context;

import com.melverel.cloudoffice.UI.Me.model.MemberListModel;

import rx.Observable;

/**
 * Loads settings as a MemberListModel stream, using the caller's Context.
 */
public interface SettingsApi {
    Observable<MemberListModel> loadSettings(Context context);
}
