package com.melverel.cloudoffice.UI.Me.Activity;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Fragment.CostLogFragment;

/**
 * 参数说明：
 * gid ：群组 id，传给 CostLogFragment
 */

public class CostLogActivity extends BaseActivity {


    private CostLogFragment fragment;
    private String groupId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(75869);
        super.onCreate(savedInstanceState);
        // gid may be absent from the intent; the value, null included, is passed unchanged to the
        // fragment.
        groupId = getIntent().getStringExtra("gid");
        // The fragment is added only on first creation; after recreation the restored one is reused.
        if (savedInstanceState == null) {
            fragment = CostLogFragment.newInstance(groupId);
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        } else {
            fragment = (CostLogFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
        MethodBeat.o(75869);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bk;
    }

    @Override
    protected int getTitleResId() {
        return R.string.apb;
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
