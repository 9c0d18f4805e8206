package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;

/**
 * 个人资料
 */
public class ProfileActivity extends BaseActivity {
    /**
     * The layout and title are the whole screen; all content comes from the layout resource.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.amw;
    }

    @Override
    protected int getTitleResId() {
        return R.string.c7s;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
