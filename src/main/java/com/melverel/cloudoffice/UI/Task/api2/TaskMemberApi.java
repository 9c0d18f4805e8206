package com.melverel.cloudoffice.UI.Task.api2;

import android.content.Context;

import com.melverel.cloudoffice.UI.Task.Model.SimpleResult;

import rx.Observable;

/**
 * isClub is passed as a String; page numbers the result pages in getMembersPage.
 */
public interface TaskMemberApi {
    Observable<SimpleResult> getMembersPage(Context cxt, String gid, String sourceId, int page, String isClub);
    Observable<SimpleResult> searchMembers(Context cxt, String gid, String sourceId, String query, String isClub);
    Observable<SimpleResult> getMembers(Context cxt, String gid, String sourceId, String query, String isClub);
}
