package com.melverel.cloudoffice.UI.Message.share.forward;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.File.callback.FileSendResult;
import com.melverel.cloudoffice.UI.File.request.FileSendRequest;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MsgFileModel;
import com.melverel.cloudoffice.UI.Message.entity.TaggedText;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.builder2.FileListBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.MessageStateException;
import com.melverel.cloudoffice.UI.Message.service.ShareMsgService;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Re-uploads the files of the first message to the target, then sends a file message built from
 * the upload result.
 */
public class FileForwardHandler extends ForwardHandler {
    public FileForwardHandler(Context context, int actionId) {
        super(context, actionId);
    }

    @Override
    public void forwardMessages(ArrayList<ShareItem> items, Object object, TaggedText taggedText) {
        MethodBeat.i(62116);
        ArrayList<ChatMessage3> messages = (ArrayList<ChatMessage3>) object;
        // All messages get fresh ids, but only the first one's files are forwarded.
        for (ChatMessage3 obj : messages) {
            obj.setMsgId(MessageUtils.generateMessageId());
            obj.setLocalMsgId(obj.getMsgId());
        }

        ChatMessage3 orignal = messages.get(0);
        ShareItem item = items.get(0);
        List<MsgFileModel> fileModels = orignal.getFileInfo().getFiles();
        // The original group id of the first file stands for the whole batch in cross-group
        // handling.
        String srcGid = fileModels.get(0).getOrgGid();
        ArrayList<FileModel2> srcFileModels = new ArrayList<>();

        for (MsgFileModel fileModel : fileModels) {
            srcFileModels.add(new MsgFileModel.FileModelFactory().toFileEntity(orignal.getChatId(), orignal.getSenderId(), fileModel, orignal.isCrossGroup(), srcGid));
        }

        ArrayList<String> origins = new ArrayList<>();
        String cid = item.getChatId();
        // The default group for the upload is the first converted file's group id; it changes only
        // when the source chat is group-flagged.
        String gid = srcFileModels.get(0).getGroupId();

        if (MessageUtils.isGroupFlagged(orignal.getChatId())) {
            if (!orignal.isCrossGroup()) {
                TgroupMember member = null;
                // For a same-group source, the current user's membership gives the gid; if no
                // member is found, the default stays.
                member = TgroupManager.getInstance().findMember(orignal.getChatId(), AccountUtil.getCurrentUid());
                if (member != null) {
                    gid = member.getGid();
                }
            } else {
                gid = srcGid;
            }
        }

        // The origin list holds the target chat id with every "T" removed.
        origins.add(item.getChatId().replaceAll("T", ""));
        // The target kind decides which submit slot receives the origins: group-flagged, other
        // group, or single chat.
        if (MessageUtils.getMessageType(cid) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
            if (MessageUtils.isGroupFlagged(cid)) {
                FileSendRequest request = new FileSendRequest(YYWCloudOfficeApplication.getInstance(), gid);
                request.setCallback(fileSendResult -> forwardUploadedFile(orignal, item, cid, fileModels, taggedText, fileSendResult));
                request.submit(srcFileModels, null, null, origins);
            } else {
                FileSendRequest request = new FileSendRequest(YYWCloudOfficeApplication.getInstance(), gid);
                request.setCallback(fileSendResult -> forwardUploadedFileIfAny(item, cid, taggedText, fileSendResult));
                request.submit(srcFileModels, null, origins, null);
            }
        } else {
            FileSendRequest request = new FileSendRequest(YYWCloudOfficeApplication.getInstance(), gid);
            request.setCallback(fileSendResult -> forwardUploadedFileSingle(item, cid, taggedText, fileSendResult));
            request.submit(srcFileModels, origins, null, null);
        }
        MethodBeat.o(62116);
    }
    /**
     * Used for group-flagged targets; a cross-group original builds the list with its source group
     * so the files resolve there.
     */
    private void forwardUploadedFile(ChatMessage3 orignal, ShareItem item, String cid, List<MsgFileModel> fileModels, TaggedText taggedText, FileSendResult fileSendResult) {
        MethodBeat.i(62119);

        FileListBuilder builder = null;
        try {
            if (fileSendResult.isSuccess()) {
                if (orignal.isCrossGroup()) {
                    builder = new FileListBuilder(item.getGid(), cid, fileModels.get(0).getOrgGid(), true);
                } else {
                    builder = new FileListBuilder(item.getGid(), cid);
                }
                // A MessageStateException from building shows its message as a toast and sends
                // nothing.
                ChatMessage3 message3 = builder.build(fileSendResult);
                if (!TextUtils.isEmpty(taggedText.getText())) {
                    extraMessage.setContent(taggedText.getText());
                    extraMessage.setFlagged(taggedText.isFlagged());
                    ShareMsgService.startShareMsg(context, actionId, item, message3, extraMessage);
                } else {
                    ShareMsgService.startShareMsg(context, actionId, item, message3, null);
                }
            } else {
                // On a failed upload only an error toast is shown; nothing is sent.
                ToastUtils.showErrorWithCode(context, item.getGid(), fileSendResult.getErrorCode(), fileSendResult.getErrorMessage());

            }
        } catch (MessageStateException e) {
            ToastUtils.show(context, e.getMessage());
        }
        MethodBeat.o(62119);
    }

    /**
     * Sends only when the upload result has at least one group; otherwise it does nothing
     * silently.
     */
    private void forwardUploadedFileIfAny(ShareItem item, String cid, TaggedText taggedText, FileSendResult fileSendResult) {
        MethodBeat.i(62118);
        Logger.debug("ShareMsgService setOnFinishListener");
        FileListBuilder builder = null;
        try {
            if (fileSendResult.isSuccess()) {
                if (fileSendResult.groups.size() > 0) {
                    builder = new FileListBuilder(item.getGid(), cid);
                    ChatMessage3 message3 = builder.build(fileSendResult);
                    if (!TextUtils.isEmpty(taggedText.getText())) {
                        extraMessage.setContent(taggedText.getText());
                        extraMessage.setFlagged(taggedText.isFlagged());
                        ShareMsgService.startShareMsg(context, actionId, item, message3, extraMessage);
                    } else {
                        ShareMsgService.startShareMsg(context, actionId, item, message3, null);
                    }
                }
            } else {

                ToastUtils.showErrorWithCode(context, item.getGid(), fileSendResult.getErrorCode(), fileSendResult.getErrorMessage());
            }
        } catch (MessageStateException e) {
            ToastUtils.show(context, e.getMessage());
        }
        MethodBeat.o(62118);
    }

    /**
     * For single-chat targets; on success it builds from the result, on failure it shows an error
     * toast.
     */
    private void forwardUploadedFileSingle(ShareItem item, String cid, TaggedText taggedText, FileSendResult fileSendResult) {
        MethodBeat.i(62117);
        FileListBuilder builder = null;
        try {
            if (fileSendResult.isSuccess()) {
                builder = new FileListBuilder(item.getGid(), cid);
                ChatMessage3 message3 = builder.build(fileSendResult);
                if (!TextUtils.isEmpty(taggedText.getText())) {
                    extraMessage.setContent(taggedText.getText());
                    extraMessage.setFlagged(taggedText.isFlagged());
                    ShareMsgService.startShareMsg(context, actionId, item, message3, extraMessage);
                } else {
                    ShareMsgService.startShareMsg(context, actionId, item, message3, null);
                }

            } else {
                ToastUtils.showErrorWithCode(context, item.getGid(), fileSendResult.getErrorCode(), fileSendResult.getErrorMessage());
            }
        } catch (MessageStateException e) {
            ToastUtils.show(context, e.getMessage());

        }
        MethodBeat.o(62117);
    }

}
