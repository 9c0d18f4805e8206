package com.melverel.cloudoffice.UI.Task.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskListFragment;
import com.melverel.cloudoffice.UI.Task.Model.TaskFilterModel;

/**
 * 汇报列表: TaskListFragment 只列汇报 (任务类型 2), 浮动按钮发起新的汇报.
 */
public class ReportActivity extends TaskBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the list itself.
        if (savedInstanceState == null) {
            TaskListFragment fragment = TaskListFragment.newInstanceWithFilter(TaskFilterModel.createTypeTwoFilter());
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        }
    }

    /** Opens the report form (publish type 2). */
    public void onFloatClick() {
        TaskPublishActivity.launch(this, 2);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bk;
    }

    @Override
    protected int getTitleResId() {
        // No title resource of its own: the toolbar keeps the default title.
        return 0;
    }
}
