package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitNewPositionConditionsFragment;

/**
 * 新建职位：招聘条件（年龄、学历、经验等）。条件由 RecruitNewPositionConditionsFragment 编辑，
 * 确定后经 SessionCache 交回新建职位页面，并由 fragment 关闭本页。
 */
public class RecruitNewPositionConditionsActivity extends RecruitBaseActivity {

    /**
     * Opens the conditions screen, where the age range and the other conditions are chosen.
     */
    public static void getAgeOptions(Context context) {
        context.startActivity(new Intent(context, RecruitNewPositionConditionsActivity.class));
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ff;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager has restored the fragment already.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,
                    RecruitNewPositionConditionsFragment.newInstance(),
                    RecruitNewPositionConditionsFragment.class.getSimpleName()).commit();
        }
    }
}
