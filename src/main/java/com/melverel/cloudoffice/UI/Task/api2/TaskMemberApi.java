package com.melverel.cloudoffice.UI.Task.api2;

import android.content.Context;

import com.melverel.cloudoffice.UI.Task.Model.SimpleResult;

import rx.f_2;

/**
 * isClub is passed as a String; page numbers the result pages in getMembersPage.
 */
public interface TaskMemberApi {
    f_2<SimpleResult> getMembersPage(Context cxt, String gid, String sourceId, int page, String isClub);
    f_2<SimpleResult> searchMembers(Context cxt, String gid, String sourceId, String query, String isClub);
    f_2<SimpleResult> getMembers(Context cxt, String gid, String sourceId, String query, String isClub);
}
