/*
 * Opens one chat as a log view: the launch Bundle's circleID becomes the fragment's gid, gID its
 * tid, and gName the title, while the whole Bundle goes to the fragment as params. If the layout
 * has no fragment container, a bare FrameLayout with that id becomes the content.
 */
package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.AbsChatFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.UserChatFragment;

/**
 * 聊天记录：打开会话（gID，所在组织 circleID）并定位到消息 mid。
 * 其余启动参数（gName、isOwner、from_type、resume_manage_id）原样交给会话 Fragment。
 */
public class ChatLogActivity extends BaseActivity {

    View mBackLayout;

    public static void launch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ChatLogActivity.class);
        intent.putExtras(bundle);
        // Needed when the launch comes from a context that is not an Activity.
        if (!(context instanceof android.app.Activity)) {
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
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        setTitle(extras.getString("gName"));
        // Guarantees that the replace below finds a container with the expected id.
        if (findViewById(R.id.fragment_container) == null) {
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.fragment_container);
            setContentView(container);
        }
        // The back view only gets a listener when something has bound it.
        if (mBackLayout != null) {
            mBackLayout.setOnClickListener(v -> finish());
        }
        // On recreation the fragment manager restores the earlier fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            AbsChatFragment fragment = new AbsChatFragment.Builder()
                    .setGid(extras.getString("circleID"))
                    .setTid(extras.getString("gID"))
                    .setParams(extras)
                    .build(UserChatFragment.class);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }
}
