/*
 * Lets the user pick a talk group member to mention. start launches the screen for a result under
 * REQUEST_AT_MEMBER, with the chat id passed as tid. onCreate looks the group up in TgroupManager
 * and shows a TgroupMembersReplyFragment for it. An empty tid or an unknown group closes the
 * screen before any fragment is added.
 */
package com.melverel.cloudoffice.UI.Message.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.TgroupMembersReplyFragment;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;

/**
 * 选择要@的群成员：内容是 TgroupMembersReplyFragment，选中的成员以 "contact"（MemberContact）作为结果交回发起方。
 */
public class TgroupMembersReplyActivity extends BaseActivity {

    /**
     * Callers compare the request code in onActivityResult with this value to recognise the picked
     * member.
     */
    public static final int REQUEST_AT_MEMBER = 5010;
    private static final String KEY_TID = "tid";

    public static void start(Activity activity, String tid) {
        Intent intent = new Intent(activity, TgroupMembersReplyActivity.class);
        intent.putExtra(KEY_TID, tid);
        activity.startActivityForResult(intent, REQUEST_AT_MEMBER);
    }

    /**
     * Opens the member picker of the chat chatId (a group chat id).
     */
    public static void launch(Activity activity, String chatId) {
        // Delegates to start, passing the chat id as the tid extra.
        start(activity, chatId);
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
        // Runs only on the first create; after recreation the restored fragment is kept and the
        // lookup is skipped.
        if (savedInstanceState == null) {
            String tid = getIntent().getStringExtra(KEY_TID);
            Tgroup group = TextUtils.isEmpty(tid) ? null : TgroupManager.getInstance().getTgroupByTid(tid);
            if (group == null) {
                finish();
                return;
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, TgroupMembersReplyFragment.newInstance(group)).commit();
        }
    }
}
