package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitStatisticsFragment;

/**
 * 招聘统计
 */
public class RecruitStatisticsActivity extends RecruitBaseActivity {

    private RecruitStatisticsFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(36973);
        super.onCreate(savedInstanceState);

        // The fragment is added only on a fresh start. After recreation, the fragment manager
        // restores it, and it is found again by the same tag. Adding it again would create a
        // duplicate.
        if (null == savedInstanceState) {
            fragment = RecruitStatisticsFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, fragment, RecruitStatisticsFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        } else {
            // The tag must match the one used in add, or this returns null and the fragment field
            // stays null.
            fragment = (RecruitStatisticsFragment) getSupportFragmentManager().findFragmentByTag(RecruitStatisticsFragment
                    .class.getSimpleName());
        }
        MethodBeat.o(36973);
    }

    @Override
    protected boolean shouldIgnoreFontScale() {
        return true;
    }

    @Override
    public boolean shouldOpenFingerPrint() {
        return false;
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(36974);
        super.onDestroy();
        MethodBeat.o(36974);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(36975);
        boolean rst = super.onCreateOptionsMenu(menu);
        MethodBeat.o(36975);
        return rst;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(36976);
        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(36976);
        return result;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.an_;
    }

    @Override
    protected int getTitleResId() {
        return R.string.cgf;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    public static void start(Context context) {
        MethodBeat.i(36977);
        Intent intent = new Intent(context, RecruitStatisticsActivity.class);
        context.startActivity(intent);
        MethodBeat.o(36977);
    }
}
