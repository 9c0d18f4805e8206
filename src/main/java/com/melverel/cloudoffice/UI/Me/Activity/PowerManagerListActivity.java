package com.melverel.cloudoffice.UI.Me.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Fragment.PowerManagerListFragment;

/**
 * 管理员 权限列表
 */

public class PowerManagerListActivity extends BaseActivity {


    private PowerManagerListFragment fragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(75245);
        super.onCreate(savedInstanceState);
        // Extras written by start() or startWithManagerFlags(); a missing flag reads as false.
        String gid = getIntent().getStringExtra("gid");
        boolean isToRecruitManager = getIntent().getBooleanExtra("isToRecruitManager", false);
        boolean isToattendanceManager = getIntent().getBooleanExtra("isToattendanceManager", false);

        // With both flags false the single-argument factory is used, so start() and
        // startWithManagerFlags(ctx, gid, false, false) build the same fragment.
        if (!isToRecruitManager && !isToattendanceManager) {
            fragment = PowerManagerListFragment.newInstance(gid);
        } else {
            fragment = PowerManagerListFragment.newInstance(gid, isToRecruitManager, isToattendanceManager);
        }
        // Uses replace rather than add, so after the activity is recreated the restored fragment
        // is swapped out instead of having a second one stacked over it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        MethodBeat.o(75245);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.f0;
    }

    @Override
    protected int getTitleResId() {
        return R.string.blv;
    }


    /**
     * Opens the plain list with no manager flags; the activity then treats both as false.
     */
    public static void launch(Context context, String gid) {
        start(context, gid);
    }

    public static void start(Context context, String gid) {
        MethodBeat.i(75246);
        Intent intent = new Intent(context, PowerManagerListActivity.class);
        intent.putExtra("gid", gid);
        context.startActivity(intent);
        MethodBeat.o(75246);
    }

    /**
     * Passing true for either flag selects the three-argument fragment factory in onCreate.
     */
    public static void startWithManagerFlags(Context context, String gid, boolean isToRecruitManager, boolean isToattendanceManager) {
        MethodBeat.i(75247);
        Intent intent = new Intent(context, PowerManagerListActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("isToRecruitManager", isToRecruitManager);
        intent.putExtra("isToattendanceManager", isToattendanceManager);
        context.startActivity(intent);
        MethodBeat.o(75247);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
