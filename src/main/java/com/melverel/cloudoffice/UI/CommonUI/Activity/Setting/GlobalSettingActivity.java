package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.event.TargetEvent;

import de.greenrobot.event.EventBus;

/**
 * 全局设置
 */

public class GlobalSettingActivity extends BaseActivity {
    /**
     * Registers with the event bus on creation so that a TargetEvent can close this screen. It is
     * unregistered in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(73861);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        MethodBeat.o(73861);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cf;
    }

    @Override
    protected int getTitleResId() {
        return R.string.bi6;
    }

    /**
     * Starts the global settings screen from any Context. A non-activity Context would need
     * FLAG_ACTIVITY_NEW_TASK, which is not set here.
     */
    public static void launch(Context context) {
        MethodBeat.i(73862);
        Intent intent = new Intent(context, GlobalSettingActivity.class);
        context.startActivity(intent);
        MethodBeat.o(73862);
    }

    /**
     * Any TargetEvent finishes this screen, after the base class has handled it first.
     */
    @Override
    public void onMeEvent(TargetEvent event) {
        MethodBeat.i(73863);
        super.onMeEvent(event);
        finish();
        MethodBeat.o(73863);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(73864);
        super.onDestroy();
        // Unregisters only if still registered, so a second destroy pass or a missed registration
        // does not touch the bus twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MethodBeat.o(73864);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
