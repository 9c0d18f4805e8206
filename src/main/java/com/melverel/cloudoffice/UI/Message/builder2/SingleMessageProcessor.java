package com.melverel.cloudoffice.UI.Message.builder2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.File.request.FileAddRequest;
import com.melverel.cloudoffice.UI.File.request.FileSendRequest;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;

import java.util.ArrayList;

/**
 * Builds a voice message from a MsgVoice; any other input yields null rather than a message.
 */
public class SingleMessageProcessor extends MessageBuilder {
    public SingleMessageProcessor(String cid, String uid) {
        super(cid, uid);
    }

    @Override
    public ChatMessage3 build(Object data) {
        // Only a MsgVoice fills the shared message and marks it as type 3.
        MethodBeat.i(58572);
        if (data instanceof MsgVoice) {
            MsgVoice msgVoice = (MsgVoice) data;
            message.setMsgVoice(msgVoice);
            message.setMessageType(3);
            MethodBeat.o(58572);
            return message;
        }
        MethodBeat.o(58572);
        return null;
    }


    /**
     * Sends cloud files of circle gid as a file message to users (single chats), gids (groups)
     * and/or ggids (group-flagged chats); a null list leaves that kind out.
     */
    public static void shareFiles(String gid, ArrayList<FileModel2> items, ArrayList<String> userIds, ArrayList<String> gids, ArrayList<String> ggids) {
        FileSendRequest request = new FileSendRequest(YYWCloudOfficeApplication.getInstance(), gid);
        request.submit(items, userIds, gids, ggids);
    }

    /**
     * Sends cloud files of circle gid to the single chat chatId (its user id is chatId without "T").
     */
    public static void shareFilesToChat(String gid, ArrayList<FileModel2> items, String chatId) {
        ArrayList<String> users = new ArrayList<>();
        users.add(chatId.replace("T", ""));
        shareFiles(gid, items, users, null, null);
    }

    /**
     * Adds cloud files of circle gid to folder parentId of the group talk talkId's files.
     */
    public static void shareFilesToGroupTalk(String gid, ArrayList<FileModel2> items, String parentId, String toUser, String talkId) {
        FileAddRequest request = new FileAddRequest(YYWCloudOfficeApplication.getInstance(), gid);
        request.submit(items, parentId, toUser, talkId);
    }
}
