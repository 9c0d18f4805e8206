/*
 * Each static starter packs the record message, a collect flag, an optional from-type and optional
 * parent ids into an Intent through buildIntent. onCreate reads the message back and, on first
 * creation, adds a ChatMergeMultiChatDetailFragment built from it and the parent ids. The title is
 * replaced with the merge info title only when that title is non-empty.
 */
package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Fragment.ChatMergeMultiChatDetailFragment;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

/**
 * Shows the messages of a merged (forwarded-together) chat record in ChatMergeMultiChatDetailFragment.
 * A record inside a record opens another of these screens with its parent's gid and message key.
 */
public class ChatMergeMultiChatDetailActivity extends BaseActivity {

    public static final String KEY_MESSAGE_MODEL = "key_message_model";
    public static final String KEY_IS_COLLECT = "key_is_collect";
    public static final String KEY_FROM_TYPE = "key_from_type";
    public static final String KEY_PARENT_INDEX_ID = "KEY_PARENT_INDEX_ID";
    public static final String KEY_PARENT_FROM_MID = "KEY_PARENT_FROM_MID";

    private ChatMessage3 message;

    /**
     * Opens a top-level record, with no from-type and no parent.
     */
    public static void start(Context context, ChatMessage3 message, boolean fromCollect) {
        context.startActivity(buildIntent(context, message, fromCollect, null, null, null));
    }

    /**
     * Behaves exactly like start.
     */
    public static void launch(Context context, ChatMessage3 message, boolean fromCollect) {
        start(context, message, fromCollect);
    }

    /**
     * From a chat or a search: fromType tells which kind of chat the record was sent in.
     */
    public static void startWithFromType(Context context, ChatMessage3 message, boolean fromChat, String fromType) {
        // The collect flag is the inverse of fromChat, for example fromChat true stores
        // KEY_IS_COLLECT as false.
        context.startActivity(buildIntent(context, message, !fromChat, fromType, null, null));
    }

    public static void startWithFromType(Context context, ChatMessage3 message, boolean fromChat, int fromType) {
        // The int type is stored as its decimal string, for example 2 becomes "2".
        startWithFromType(context, message, fromChat, String.valueOf(fromType));
    }

    /**
     * A record nested in another record: parentIndexId and parentFromMid name the outer one.
     */
    public static void startWithParent(Context context, ChatMessage3 message, boolean fromCollect, String parentIndexId, String parentFromMid) {
        context.startActivity(buildIntent(context, message, fromCollect, null, parentIndexId, parentFromMid));
    }

    private static Intent buildIntent(Context context, ChatMessage3 message, boolean fromCollect, String fromType, String parentIndexId, String parentFromMid) {
        Intent intent = new Intent(context, ChatMergeMultiChatDetailActivity.class);
        // Read back in onCreate with getSerializableExtra under the same key.
        intent.putExtra(KEY_MESSAGE_MODEL, message);
        intent.putExtra(KEY_IS_COLLECT, fromCollect);
        // Null values are stored as null extras, so the reading side gets null for a missing
        // from-type or parent id.
        intent.putExtra(KEY_FROM_TYPE, fromType);
        intent.putExtra(KEY_PARENT_INDEX_ID, parentIndexId);
        intent.putExtra(KEY_PARENT_FROM_MID, parentFromMid);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the extra is missing; both the fragment and the title check below then receive
        // null.
        message = (ChatMessage3) getIntent().getSerializableExtra(KEY_MESSAGE_MODEL);
        // Only on first creation; afterwards the fragment restored under the tag "fragment" stays.
        // commitAllowingStateLoss lets the add go through even after state has been saved.
        if (savedInstanceState == null) {
            ChatMergeMultiChatDetailFragment fragment = ChatMergeMultiChatDetailFragment.newInstance(message,
                    getIntent().getStringExtra(KEY_PARENT_INDEX_ID), getIntent().getStringExtra(KEY_PARENT_FROM_MID));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_fragment_group, fragment, "fragment")
                    .commitAllowingStateLoss();
        }
        // Each link of the chain is checked, so a message without merge info or with an empty
        // title leaves the title unchanged.
        if (message != null && message.getMergeInfo() != null && !TextUtils.isEmpty(message.getMergeInfo().getTitle())) {
            setTitle(message.getMergeInfo().getTitle());
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.a_f;
    }

    public int getLayoutResId() {
        return R.layout.au;
    }
}
