package com.melverel.cloudoffice.UI.Message.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.event.PagedSearchEvent;
import com.melverel.cloudoffice.UI.Message.event.PositionTitleEvent;
import com.melverel.cloudoffice.UI.Message.presenter4.MessageSender;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Started service that decodes a share/forward request from its extras and hands it to
 * MessageSender, then shows the result toasts it receives over EventBus.
 */
public class ShareMsgService extends Service {

    private MessageSender shareHelper;

    @Override
    public void onCreate() {
        MethodBeat.i(61805);
        super.onCreate();
        // Registration must happen before any send starts so the result events from MessageSender
        // are not missed; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        shareHelper = new MessageSender(this);
        MethodBeat.o(61805);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(61806);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(61806);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MethodBeat.i(61807);
        // The extras are read without a null check, so every start must come through one of the
        // static starters below, which always attach a bundle.
        Bundle bundle = intent.getExtras();
        Serializable shareItemSer = bundle.getSerializable("share_chat");
        Logger.debug("ShareMsgService onStartCommand");
        // "share_id" picks the branch; its value is a view id from R.id, the same ids
        // ShareFragmentFactory switches on. A missing "share_chat" makes the start a no-op.
        if (shareItemSer != null) {
            ShareItem targetItem = (ShareItem) shareItemSer;
            String chatId = targetItem.getChatId();
            int mark = bundle.getInt("share_id");
            if (mark == R.id.share_mul_msg) {
                ArrayList<ChatMessage3> chatMessageEntity = (ArrayList<ChatMessage3>) bundle.getSerializable("share_content");
                shareHelper.prepareMessages(chatId, targetItem, chatMessageEntity, mark);
            } else if (mark == R.id.forward_mul_msg) {
                ArrayList<ChatMessage3> chatMessageEntity = (ArrayList<ChatMessage3>) bundle.getSerializable("share_content");
                ChatMessage3 moreChatMessageEntity = null;
                if (bundle.containsKey("share_more_msg")) {
                    moreChatMessageEntity = (ChatMessage3) bundle.getSerializable("share_more_msg");
                }
                // Clears the selection state carried over from the chat list before the messages
                // are forwarded.
                for (ChatMessage3 msg : chatMessageEntity) {
                    msg.setSelected(false);
                }
                String fid = bundle.getString("fid");
                // Missing resume_id defaults to 0, the same value the share handlers pass.
                int resumeId = bundle.getInt("resume_id", 0);
                shareHelper.forwardMessages(chatId, fid, targetItem, chatMessageEntity, moreChatMessageEntity, resumeId);

            } else if (mark == R.id.forward_marge_msg) {
                ArrayList<ChatMessage3> chatMessageEntity = (ArrayList<ChatMessage3>) bundle.getSerializable("share_content");
                String sourceName = bundle.getString("share_source_name");
                String sourceGid = bundle.getString("share_contact_gid");
                ChatMessage3 moreChatMessageEntity = null;
                if (bundle.containsKey("share_more_msg")) {
                    moreChatMessageEntity = (ChatMessage3) bundle.getSerializable("share_more_msg");
                }
                String fid = bundle.getString("fid");
                int resumeId = bundle.getInt("resume_id", 0);
                shareHelper.forwardIndexed(chatId, fid, targetItem, chatMessageEntity, moreChatMessageEntity, sourceName, sourceGid, resumeId);
            } else if (mark == R.id.forward_single_marge_msg) {
                ArrayList<ChatMessage3> chatMessageEntity = (ArrayList<ChatMessage3>) bundle.getSerializable("share_content");
                ChatMessage3 moreChatMessageEntity = null;
                if (bundle.containsKey("share_more_msg")) {
                    moreChatMessageEntity = (ChatMessage3) bundle.getSerializable("share_more_msg");
                }
                String fid = bundle.getString("fid");
                // The single-merge branches do not read resume_id, and the note branch also
                // ignores fid.
                shareHelper.combineForward(chatId, fid, targetItem, chatMessageEntity, moreChatMessageEntity);
            } else if (mark == R.id.forward_single_marge_msg_from_note) {
                ArrayList<ChatMessage3> chatMessageEntity = (ArrayList<ChatMessage3>) bundle.getSerializable("share_content");
                ChatMessage3 moreChatMessageEntity = null;
                if (bundle.containsKey("share_more_msg")) {
                    moreChatMessageEntity = (ChatMessage3) bundle.getSerializable("share_more_msg");
                }
                String fid = bundle.getString("fid");
                shareHelper.forwardNote(chatId, targetItem, chatMessageEntity, moreChatMessageEntity);

            } else {
                // Every other mark is treated as a single message from startShareMsg; "share_msg"
                // may be absent or null and is passed on as is.
                Logger.debug("ShareMsgService onStartCommand BaseMessage");
                ChatMessage3 chatMessageEntity = null;
                if (bundle.containsKey("share_msg")) {
                    chatMessageEntity = (ChatMessage3) bundle.getSerializable("share_msg");
                }
                ChatMessage3 moreChatMessageEntity = null;
                if (bundle.containsKey("share_more_msg")) {
                    moreChatMessageEntity = (ChatMessage3) bundle.getSerializable("share_more_msg");
                }
                shareHelper.forwardMessage(chatId, targetItem, chatMessageEntity, moreChatMessageEntity, mark);
            }
        }
        MethodBeat.o(61807);
        // Not sticky: a request lost to process death is not redelivered.
        return START_NOT_STICKY;
    }


    /**
     * Result toast for single and forward sends; the multi-share and merge-forward marks are
     * skipped here because they are reported elsewhere.
     */
    public void onEventMainThread(PagedSearchEvent event) {
        MethodBeat.i(61808);
        if (!(event.getPageSize() == R.id.share_mul_msg || event.getPageSize() == R.id.forward_marge_msg)) {
            Logger.debug("adb showToast ShareResultEvent");
            ToastUtils.showGroupError(this, event.getKeyword(), event.getTag(), event.getPage(), event.getMessage());
        }
        MethodBeat.o(61808);
    }

    /**
     * Toast type 1 on success and 3 on failure, only for the multi-share mark.
     */
    public void onEventMainThread(PositionTitleEvent event) {
        MethodBeat.i(61809);
        if (event.getPosition() == R.id.share_mul_msg) {
            Logger.debug("ShareMsgService showToast SendMultiMsgEvent");
            ToastUtils.showWithType(this, event.getTitle(), event.isSuccess() ? 1 : 3);
        }
        MethodBeat.o(61809);
    }

    /**
     * The more message is optional and is only added when present; the main message is always put,
     * even if null.
     */
    public static void startShareMsg(Context context, int mark, ShareItem chatItem, ChatMessage3 chatMessageEntity, ChatMessage3 moreChatMessageEntity) {
        MethodBeat.i(61810);
        Intent msgIntent = new Intent(context, ShareMsgService.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt("share_id", mark);
        mBundle.putSerializable("share_msg", chatMessageEntity);
        if (moreChatMessageEntity != null) {
            mBundle.putSerializable("share_more_msg", moreChatMessageEntity);
        }
        mBundle.putSerializable("share_chat", chatItem);
        msgIntent.putExtras(mBundle);
        DisplayUtil.startService(context, msgIntent);
        Logger.debug("ShareMsgService launch");
        MethodBeat.o(61810);
    }

    public static void startShareList(Context context, int mark, ShareItem chatItem, ArrayList<ChatMessage3> list) {
        MethodBeat.i(61811);
        Intent msgIntent = new Intent(context, ShareMsgService.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt("share_id", mark);
        mBundle.putSerializable("share_content", list);
        mBundle.putSerializable("share_chat", chatItem);
        msgIntent.putExtras(mBundle);
        DisplayUtil.startService(context, msgIntent);

        MethodBeat.o(61811);
    }

    public static void startForwardMsg(Context context, String fid, int mark, ShareItem chatItem, ArrayList<ChatMessage3> list, ChatMessage3 moreMessage, int resumeId) {
        MethodBeat.i(61812);
        Intent msgIntent = new Intent(context, ShareMsgService.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt("share_id", mark);
        mBundle.putSerializable("share_content", list);
        mBundle.putSerializable("share_chat", chatItem);
        mBundle.putString("fid", fid);
        mBundle.putInt("resume_id", resumeId);
        if (moreMessage != null) {
            mBundle.putSerializable("share_more_msg", moreMessage);
        }
        msgIntent.putExtras(mBundle);
        DisplayUtil.startService(context, msgIntent);
        MethodBeat.o(61812);
    }

    /**
     * Empty sender name or source gid are left out, so the merge branch then reads null for them.
     */
    public static void startForwardMargeMsg(Context context, String fid, int mark, ShareItem chatItem, ArrayList<ChatMessage3> list,
                                            ChatMessage3 moreMessage, String senderName, String sourceGid, int resumeId) {
        MethodBeat.i(61813);
        Intent msgIntent = new Intent(context, ShareMsgService.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt("share_id", mark);
        mBundle.putSerializable("share_content", list);
        mBundle.putSerializable("share_chat", chatItem);
        mBundle.putString("fid", fid);
        mBundle.putInt("resume_id", resumeId);
        if (moreMessage != null) {
            mBundle.putSerializable("share_more_msg", moreMessage);
        }
        if (!TextUtils.isEmpty(senderName)) {
            mBundle.putString("share_source_name", senderName);
        }
        if (!TextUtils.isEmpty(sourceGid)) {
            mBundle.putString("share_contact_gid", sourceGid);
        }
        msgIntent.putExtras(mBundle);
        DisplayUtil.startService(context, msgIntent);
        MethodBeat.o(61813);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
