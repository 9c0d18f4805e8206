package com.melverel.cloudoffice.UI.Me.Activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.event.TargetEvent;
import com.melverel.cloudoffice.Util.locale.FontSize;
import com.melverel.cloudoffice.Util.locale.LocaleManager;

/**
 * Lets the user pick a font size. The choice is broadcast as a TargetEvent and stored through
 * LocaleManager, then the screen closes.
 */
public class FontSizeSwitchActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(75780);
        super.onCreate(savedInstanceState);
        MethodBeat.o(75780);
    }

    /**
     * These raw ids are the four clickable buttons, each mapped to a size in the switch below.
     */
    @OnClick({2131296621, 2131296623, 2131296564, 2131296584})
    public void onFontSwitchClick(View v) {
        MethodBeat.i(75781);
        TargetEvent event = new TargetEvent();
        switch (v.getId()) {
            case R.id.btn_huge:
                event.setTarget(FontSize.HUGE);
                break;
            case R.id.btn_small:
                event.setTarget(FontSize.SMALL);
                break;
            case R.id.btn_stand:
                event.setTarget(FontSize.STANDARD);
                break;
            case R.id.btn_big:
                event.setTarget(FontSize.LARGE);
                break;
            // Any other id leaves the target unset. If getTarget() then returns null, the call
            // below throws.
            default:
                break;
        }
        event.post();
        // The value is saved after the event is posted, so subscribers that read the stored font
        // size may still see the old value.
        LocaleManager.getInstance(this).setFontSize(event.getTarget().getValue());
        finish();
        MethodBeat.o(75781);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.po;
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
