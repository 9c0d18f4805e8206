package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.os.Bundle;
import android.view.WindowManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;

/**
 * Activity whose window is drawn at 30% opacity with no open or close animation and no swipe-back.
 */
public class TransparentBaseThemeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(73464);
        super.onCreate(savedInstanceState);
        setSwipeBackEnabled(false);
        // Passing 0, 0 turns off the enter animation; the same call in onPause turns off the exit
        // animation.
        overridePendingTransition(0, 0);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // The alpha applies to the whole window, including its content, not just the background.
        lp.alpha = 0.3f;
        this.getWindow().setAttributes(lp);
        MethodBeat.o(73464);
    }

    @Override
    protected void onPause() {
        MethodBeat.i(73465);
        super.onPause();
        overridePendingTransition(0, 0);
        MethodBeat.o(73465);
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
