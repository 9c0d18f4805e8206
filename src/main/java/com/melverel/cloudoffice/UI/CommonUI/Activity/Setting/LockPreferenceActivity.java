package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting;

import android.content.Context;
import android.content.Intent;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;

/**
 * Screen that shows the lock settings layout, with no behavior of its own beyond the title.
 */
public class LockPreferenceActivity extends BaseActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.cw;
    }

    @Override
    protected int getTitleResId() {
        return R.string.bi2;
    }

    /**
     * Plain launch with no extras. The screen reads nothing from its intent.
     */
    public static void launch(Context context) {
        MethodBeat.i(73644);
        Intent intent = new Intent(context, LockPreferenceActivity.class);
        context.startActivity(intent);
        MethodBeat.o(73644);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
