package com.melverel.cloudoffice.UI.Me.api;

import android.content.Context;

import com.melverel.cloudoffice.UI.Me.data.model.MemberListModel;

import rx.f_2;

/**
 * Loads settings as a MemberListModel stream, using the caller's Context.
 */
public interface SettingsApi {
    f_2<MemberListModel> loadSettings(Context context);
}
