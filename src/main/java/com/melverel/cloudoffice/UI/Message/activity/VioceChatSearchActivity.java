package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 语音消息搜索：会话消息搜索页面，打开时即按语音类型（服务端类型 3）搜索本会话的消息。
 */
public class VioceChatSearchActivity extends MsgSearchChatsActivity {

    /** Server message type of voice messages in the message search request. */
    public static final int SEARCH_TYPE_VOICE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The voice type is set from the extras, so the first query runs with an empty keyword.
        refreshSearch();
    }

    public static void start(Context context, String groupId, String circleId, int fromType, String groupName, boolean isOwner, int resumeManageId) {
        Intent intent = new Intent(context, VioceChatSearchActivity.class);
        intent.putExtra("circleID", circleId);
        intent.putExtra("gID", groupId);
        intent.putExtra("gName", groupName);
        intent.putExtra("isOwner", isOwner);
        intent.putExtra("from_type", fromType);
        intent.putExtra("resume_manage_id", resumeManageId);
        intent.putExtra("search_type", SEARCH_TYPE_VOICE);
        context.startActivity(intent);
    }
}
