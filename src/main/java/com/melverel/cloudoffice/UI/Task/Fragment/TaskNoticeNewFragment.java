package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;
import android.view.View;

import com.melverel.cloudoffice.UI.Task.View.StringCallback;
import com.melverel.cloudoffice.UI.Task.event.AccountProgressEvent;
import com.melverel.cloudoffice.Util.ListScrollHelper;

/**
 * 不显示顶部筛选栏的任务通知列表
 */

public class TaskNoticeNewFragment extends TaskNoticeFragment implements StringCallback {

    /**
     * Arguments go into fields, not a Bundle, so they are not restored if the system recreates the
     * fragment.
     */
    public static TaskNoticeNewFragment newInstance(int type, int role, boolean load) {
        TaskNoticeNewFragment fragment = new TaskNoticeNewFragment();
        fragment.role = role;
        fragment.type = type;
        fragment.load = load;
        return fragment;
    }

    public static TaskNoticeNewFragment newInstance(int type, int role, boolean load, boolean fromCollaborate) {
        TaskNoticeNewFragment fragment = new TaskNoticeNewFragment();
        fragment.role = role;
        fragment.type = type;
        fragment.load = load;
        fragment.fromCollaborate = fromCollaborate;
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The parent builds the filter header; this variant hides it after setup.
        mHeaderFilterView.setVisibility(View.GONE);
    }

    /**
     * Replaces the parent's list setup with only a scroll to the top.
     */
    @Override
    protected void setupListView() {
        ListScrollHelper.scrollListToTop(mListView);
    }

    @Override
    public void onResult(String result) {
        handleResult(result);
    }

    /**
     * Left empty so this variant ignores AccountProgressEvent.
     */
    @Override
    public void onEventMainThread(AccountProgressEvent event) {
    }

}
