package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;

/**
 * Screen with a fixed layout and title and no state of its own. It is opened only through start().
 */
public class RecruitChangeManageActivity extends BaseActivity {


    public static void start (Context context){
        MethodBeat.i(56470);
        Intent in = new Intent(context, RecruitChangeManageActivity.class);
        // The intent carries no extras. A non-Activity context would need FLAG_ACTIVITY_NEW_TASK
        // for this call to succeed.
        context.startActivity(in);
        MethodBeat.o(56470);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.aev;
    }

    @Override
    protected int getTitleResId() {
        return R.string.cgm;
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
