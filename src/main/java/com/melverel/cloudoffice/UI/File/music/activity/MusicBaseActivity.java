package com.melverel.cloudoffice.UI.File.music.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;

import de.greenrobot.event.EventBus;

@SuppressLint("Registered")
public abstract class MusicBaseActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering after super.onCreate means subscriber methods cannot receive events while
        // the base activity is still being set up.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void setTitleTextColor(int resId) {
        // The toolbar title may be absent, so the color is only set when it exists.
        if (toolbarTitle != null)
            toolbarTitle.setTextColor(ContextCompat.getColor(this, resId));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a6j;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
