package com.melverel.cloudoffice.UI.Task.MVP.Presenter.impl;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Task.Adapter.FragmentTaskTabPager;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCacheManager;
import com.melverel.cloudoffice.UI.Task.Controller.TaskController;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskPublishTypeListFragment;
import com.melverel.cloudoffice.UI.Task.MVP.Presenter.TaskMainFragmentPresenter;
import com.melverel.cloudoffice.UI.Task.MVP.View.TaskMainFragmentView;
import com.melverel.cloudoffice.UI.Task.Model.FavorTaskCountModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskCountsModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskProjectListModel;

/**
 * Presenter for the task main screen. The tab pager and the controller are built once, from the
 * view's activity and fragment, when the presenter is constructed.
 */
public class TaskMainFragmentPresenterImpl implements TaskMainFragmentPresenter {

    TaskMainFragmentView view;
    MainActivity activity;
    private FragmentTaskTabPager tabPager;
    TaskController controller;

    TaskRequestListener requestListener = new TaskRequestListener() {

        @Override
        public boolean isCancelled() {
            // Responses are dropped once the activity is gone or finishing, or the view is
            // detached. This presenter never clears view, so it is not null-checked here.
            return activity == null || activity.isFinishing() || view.isDetached();
        }

        @Override
        public void onTaskCountsSuccess(TaskCountsModel taskCountsModel) {

            if (taskCountsModel.isSuccess()) {
                view.showCounts(taskCountsModel);
            }

        }

        @Override
        public void onProjectListSuccess(TaskProjectListModel taskProjecUnreadItem) {

            if (taskProjecUnreadItem.isSuccess()) {

                // The cache key uses the group id current when the response arrives, not
                // necessarily the one the request was made for.
                String cacheKey = TaskPublishTypeListFragment.getProjectCacheKey(YYWCloudOfficeApplication.getInstance().getGroupId());
                MemoryCacheManager.getInstance().put(cacheKey, taskProjecUnreadItem);
            }
        }


        @Override
        public void onFavorCountSuccess(FavorTaskCountModel favorTaskCountModel) {
            // The indicator is shown only for a positive favor count; zero clears it.
            view.setLoading(favorTaskCountModel.getCount() > 0);
        }

    };

    public TaskMainFragmentPresenterImpl(TaskMainFragmentView taskMainFragmentView) {
        this.view = taskMainFragmentView;
        this.activity = (MainActivity) taskMainFragmentView.getMainActivity();
        tabPager = new FragmentTaskTabPager(activity, view.getMainFragment());
        controller = new TaskController(activity, requestListener);
    }


    @Override
    public void initArguments(Bundle savedInstanceState) {

        if (savedInstanceState == null) {
            tabPager.addPages();
        } else {
            for (int i = 0; i < tabPager.getCount(); i++) {
                // Fragments saved under "TabFragmentTask:" + i are restored in index order.
                Fragment fragment = activity.getSupportFragmentManager().getFragment(savedInstanceState, "TabFragmentTask:" + i);
                tabPager.addFragment(fragment);
            }
            // If nothing was restored, fall back to the defaults so the pager is never left empty.
            if (tabPager.getCount() == 0) {
                tabPager.addPages();
            }
        }
        view.getViewPager().setAdapter(tabPager);
        final String gid = YYWCloudOfficeApplication.getInstance().getGroupId();
        selectCategory(gid);
        // Counts and favor count are requested at once; the project list request waits 100 ms
        // after the adapter is set.
        view.getViewPager().postDelayed(new Runnable() {
            @Override
            public void run() {
                runDelayedRefresh(gid);
            }
        }, 100L);
        onDataRefresh(gid);
        setKeyword(gid);
    }

    public void onDataRefresh(final String gid) {
    }

    final void runDelayedRefresh(final String gid) {
        openDetail(gid);

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {


        // Only these two buttons map to pages 0 and 1; other ids leave the page unchanged.
        switch (checkedId) {
            case R.id.btn_mail2:
                view.getViewPager().setCurrentItem(0);
                break;
            case R.id.btn_buddy2:
                view.getViewPager().setCurrentItem(1);
                break;
        }
    }


    /**
     * pagePosition must be a valid index into the view's list, and that entry must be a
     * RadioButton or the cast throws.
     */
    @Override
    public void onTabSelected(int pagePosition) {

        ((RadioButton) view.getFragmentList().get(pagePosition)).setChecked(true);
    }


    @Override
    public void selectCategory(String gid) {

        controller.requestTaskCounts(gid);


    }

    @Override
    public void openDetail(String gid) {
        controller.requestProjectList(gid);
    }

    @Override
    public void setKeyword(String gid) {

        controller.requestFavorCount(gid);

    }

}
