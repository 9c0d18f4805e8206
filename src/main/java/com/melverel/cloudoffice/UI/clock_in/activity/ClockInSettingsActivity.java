package com.melverel.cloudoffice.UI.clock_in.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.clock_in.fragment.ClockInSettingsFragment;

/**
 * Shows the clock-in settings fragment for the group given by the "gid" extra.
 */
public class ClockInSettingsActivity extends BaseActivity {

    private String gid;

    public static void start(Context context, String gid) {
        MethodBeat.i(84311);

        Intent intent = new Intent(context, ClockInSettingsActivity.class);
        intent.putExtra("gid", gid);
        context.startActivity(intent);

        MethodBeat.o(84311);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(84312);
        super.onCreate(savedInstanceState);

        // The saved bundle is used only on recreation; if it holds no "gid", that branch falls
        // back to the intent extra.
        if (savedInstanceState == null) {
            gid = getIntent().getStringExtra("gid");
        } else {
            gid = savedInstanceState.getString("gid", getIntent().getStringExtra("gid"));
        }

        // replace keeps a single settings fragment in the container even after recreation;
        // allowing state loss lets the commit go through without an exception even if state was
        // already saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_fragment_group, ClockInSettingsFragment.newInstance(gid))
                .commitAllowingStateLoss();
        MethodBeat.o(84312);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bb;
    }

    @Override
    protected int getTitleResId() {
        return R.string.aez;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
