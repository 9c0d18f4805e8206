package com.melverel.cloudoffice.UI.clock_in.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.clock_in.fragment.ClockInGroupStatisticsListFragment;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitBaseActivity;

/**
 * 考勤统计列表详情
 */
public class ClockInGroupStatisticsListActivity extends RecruitBaseActivity {

    /**
     * Both values come from the launch intent on first creation and from the saved bundle
     * afterwards.
     */
    private String gid;
    /**
     * Picks the title in updateTitle; only 1 to 4 are mapped, and any other value, including the
     * default 0, leaves the title unset.
     */
    private int type; //类型
    private ClockInGroupStatisticsListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(84358);
        super.onCreate(savedInstanceState);
        initData();
        // Must run before updateTitle, since it is what fills in type.
        initFragment(savedInstanceState);
        updateTitle();
        MethodBeat.o(84358);
    }

    private void updateTitle() {
        MethodBeat.i(84359);
        switch (type) {
            case 1:
                setTitle(R.string.d87);
                break;
            case 2:
                setTitle(R.string.azg);
                break;
            case 3:
                setTitle(R.string.cww);
                break;
            case 4:
                setTitle(R.string.v4);
                break;
        }
        MethodBeat.o(84359);
    }

    @Override
    protected void onResume() {
        MethodBeat.i(84360);
        super.onResume();
        MethodBeat.o(84360);
    }

    private void initFragment(Bundle savedInstanceState) {
        MethodBeat.i(84361);
        // The fragment is added only on first creation; on recreation the fragment manager
        // restores it, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            gid = getIntent().getStringExtra("gid");
            type = getIntent().getIntExtra("type", 0);
            fragment = ClockInGroupStatisticsListFragment.newInstance(type, gid);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        } else {
            // onSaveInstanceState writes "gid" and "type" into the bundle, so both are read back
            // here.
            gid = savedInstanceState.getString("gid");
            type = savedInstanceState.getInt("type");
            // Looked up by container id, so it is null if no fragment was restored there.
            fragment = (ClockInGroupStatisticsListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
        MethodBeat.o(84361);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(84362);
        boolean rt = super.onCreateOptionsMenu(menu);
        MethodBeat.o(84362);
        return rt;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(84363);
        boolean rt = super.onOptionsItemSelected(item);
        MethodBeat.o(84363);
        return rt;
    }

    public static void start(Context context, int type, String gid) {
        MethodBeat.i(84364);
        Intent intent = new Intent(context, ClockInGroupStatisticsListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("gid", gid);
        context.startActivity(intent);
        MethodBeat.o(84364);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("gid", gid);
        outState.putInt("type", type);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(84365);
        super.onDestroy();
        MethodBeat.o(84365);
    }

    private void initData() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dl;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
