package com.melverel.cloudoffice.UI.Task.Activity;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;

/**
 * This page only sets its layout and has no title resource.
 */
public class TaskSelectionActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(80482);
        super.onCreate(bundle);
        MethodBeat.o(80482);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bk;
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
