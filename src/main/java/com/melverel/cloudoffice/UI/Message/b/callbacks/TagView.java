package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.recruit.mvp.contract.TagContract.TagListener;

import com.melverel.cloudoffice.UI.Message.model.EmptyResult;

import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.UI.Message.model.ActionResult;
import com.melverel.cloudoffice.UI.Message.model.SimpleResult;

import com.melverel.cloudoffice.UI.Message.entity.ChatMessage;

import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetail;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.entity.AudioMsg;

/**
 * View callback that receives an AudioMsg; it declares no error callback of its own.
 */
public interface TagView extends MvpView{

    void onTaskLoaded(ChatMessage chatMessage);

    void setListener(TagListener listener);
    void showLoading();
    void showResume(ResumeDetail arg0);
    void showError(int arg0, String arg1);

    boolean allowsAddMenu();
    void onSearchChanged(String query);
    void onRefreshComplete();
    boolean onTagDeleteError(String msg);
    boolean onTagDeleteSuccess(SimpleResult result);
    boolean onTagDeleteFailure(SimpleResult result);
    boolean onTagRenameError(String msg);
    boolean onGroupsLoaded(ScheduleTypeList typeList);
    boolean onGroupsLoadFailed(ScheduleTypeList errorResult);
    void onCategoryDone(EmptyResult result);
    void onCategoryFailed(EmptyResult error);
    boolean onTagCreateError(String msg);
    boolean onAttendeeDone(ActionResult result);
    boolean onAttendeeFailed(ActionResult error);
    boolean onQueryTextSubmit(String query);
    boolean onCalendarTypeAdded(SimpleResult result);
    boolean onCalendarTypeDeleted(SimpleResult result);
    boolean onQueryTextChange(String newText);
    boolean onTypesLoadFailed(ScheduleTypeList scheduleList);
}
