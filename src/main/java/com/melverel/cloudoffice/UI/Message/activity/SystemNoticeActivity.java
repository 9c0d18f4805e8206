/*
 * Hosts the system notice list for one organization id. start puts the id into the intent under
 * KEY_GID, and onCreate reads it back and places a SystemNoticeFragment in a container built in
 * code. A missing id falls back to "0", the same value the one-argument start passes.
 */
package com.melverel.cloudoffice.UI.Message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.SystemNoticeFragment;

/**
 * 系统通知：内容是 SystemNoticeFragment，显示所有组织的系统通知（组织 id "0"，同通知主页的系统通知页）。
 */
public class SystemNoticeActivity extends BaseActivity {

    private static final String KEY_GID = "key_common_gid";

    public static void start(Context context) {
        start(context, "0");
    }

    public static void start(Context context, String commonGroupId) {
        Intent intent = new Intent(context, SystemNoticeActivity.class);
        intent.putExtra(KEY_GID, commonGroupId);
        // A context that is not an Activity, such as the application context, has no task to start
        // into, so the new-task flag is added.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        setContentView(container);
        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // the first create avoids a second copy.
        if (savedInstanceState == null) {
            String gid = getIntent().getStringExtra(KEY_GID);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, SystemNoticeFragment.newInstance(gid == null ? "0" : gid)).commit();
        }
    }
}
