/*
 * Hosts the recruiting manager list fragment and adds an options menu item for adding a manager.
 * onCreate attaches a new RecruitManageFragment on a fresh start, or looks up the restored one by
 * its tag. The menu handler then asks that fragment for its current names and opens
 * RecruitManageEditActivity with them.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitManageFragment;

/**
 * 招聘管理员列表：承载 RecruitManageFragment，菜单“添加管理员”打开编辑页（新增模式），
 * 把已有管理员名单交给编辑页。
 */
public class RecruitManageActivity extends RecruitBaseActivity {

    private RecruitManageFragment fragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, RecruitManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added only on a fresh start; after recreation the fragment manager restores it under the same tag.
        if (null == savedInstanceState) {
            fragment = RecruitManageFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, fragment, RecruitManageFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        } else {
            fragment = (RecruitManageFragment) getSupportFragmentManager().findFragmentByTag(RecruitManageFragment
                    .class.getSimpleName());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.an_;
    }

    @Override
    protected int getTitleResId() {
        return R.string.cg_;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.m, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // If no fragment was found, the item falls through to the default handling; true is passed
        // as the add-mode flag together with the existing names.
        if (item.getItemId() == R.id.add_manager && fragment != null) {
            RecruitManageEditActivity.startWithMembers(this, true, fragment.getItemNames());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
