package com.melverel.cloudoffice.UI.Me.mvp.view;

import android.app.Activity;

import com.melverel.cloudoffice.Base.LoadResult;
import com.melverel.cloudoffice.UI.Me.entity.ManagerInfo;
import com.melverel.cloudoffice.UI.Me.entity.ManagerResult;

/**
 * A screen that shows or adds the managers of a group.
 */
public interface ManagerView {

    Activity getActivity();

    void onManagerListLoaded(LoadResult<ManagerInfo> result, ManagerInfo info);

    void onManagerInfoLoaded(LoadResult<ManagerResult> result, ManagerResult context);
}
