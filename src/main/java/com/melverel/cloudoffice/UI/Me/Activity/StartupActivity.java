package com.melverel.cloudoffice.UI.Me.Activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Fragment.StartupFragment;

@Deprecated
public class StartupActivity extends BaseActivity {

    @BindView(R.id.loading_layout)
    View mLoadingView;

    private String sId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(76273);
        super.onCreate(savedInstanceState);

        sId = getIntent().getStringExtra("s_id");
        String sName = getIntent().getStringExtra("s_name");
        StartupFragment fragment = StartupFragment.newInstance(sId, sName);
        // The fragment is replaced on every onCreate, including recreation, so a restored instance
        // is swapped for a new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        MethodBeat.o(76273);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a9y;
    }

    @Override
    protected int getTitleResId() {
        return R.string.t4;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
