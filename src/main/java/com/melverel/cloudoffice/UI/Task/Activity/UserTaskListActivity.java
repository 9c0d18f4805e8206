/*
 * Shows one member's task list by hosting a UserTaskListFragment built from the "gid" and "uid"
 * intent extras. The "user_name" extra becomes the screen title when it is present and not empty.
 */
package com.melverel.cloudoffice.UI.Task.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.UserTaskListFragment;

/**
 * 某成员的任务列表: 由 UserTaskListFragment 列出, 列表头显示该成员待办/结束/发起的任务数.
 */
public class UserTaskListActivity extends TaskBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userName = getIntent().getStringExtra("user_name");
        if (!TextUtils.isEmpty(userName)) {
            setTitle(userName);
        }
        // After recreation the fragment manager restores the list itself.
        if (savedInstanceState == null) {
            // Either id is passed as null if its extra is missing; the fragment is placed into
            // R.id.content.
            UserTaskListFragment fragment = UserTaskListFragment.newInstance(getIntent().getStringExtra("gid"), getIntent().getStringExtra("uid"));
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bk;
    }

    @Override
    protected int getTitleResId() {
        // The title is the member's name, set in onCreate.
        return 0;
    }
}
