package com.melverel.cloudoffice.UI.Message.builder2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileSendResult;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MsgNotice;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a file share notice for a group from the first entry of a FileSendResult.
 */
public class GroupInviteBuilder extends MessageBuilder {

    protected String groupId;

    /**
     * 文件共享消息构造器
     *
     * @param originId 所属组织Id
     * @param groupId 群Id
     */
    public GroupInviteBuilder(String originId, String groupId) {
        super(originId, groupId);
        this.groupId = groupId;
    }

    /**
     * 文件共享消息构造器
     *
     * @param originId 所属组织Id
     * @param targetId 消息接收Id
     * @param groupId 群Id
     */
    public GroupInviteBuilder(String originId, String groupId, String targetId) {
        super(originId, targetId);
        this.groupId = groupId;
    }

    @Override
    public ChatMessage3 build(Object object) {
        MethodBeat.i(58594);
        if (object instanceof FileSendResult) {
            FileSendResult result = (FileSendResult) object;
            List<FileSendResult.MsgResult> results = result.groups;
            // Only the first result is used; empty results or any other data type give null.
            if (results.size() > 0) {
                FileSendResult.MsgResult msgResult = results.get(0);
                List<FileModel2> fileModels = msgResult.files;
                List<String> fileNames = new ArrayList<>();
                String fId = null;
                String pName;
                if (fileModels != null && fileModels.size() > 0) {
                    for (FileModel2 model : fileModels) {
                        fileNames.add(model.getName());
                        // fId is taken from the first file that has a non-null new fid.
                        if (fId == null) {
                            fId = model.getNewFid();
                        }
                    }
                }
                Tgroup group = TgroupManager.getInstance().getTgroupByTid(groupId);
                if(group!=null){
                    pName = group.getName();
                }else{
                    // An unknown group still builds, with a null group name.
                    pName = null;
                }
                ChatMessage3 built = buildGroupMessage(fileNames, fId, msgResult.targetId, pName);
                MethodBeat.o(58594);
                return built;
            }
        }
        MethodBeat.o(58594);
        return null;
    }

    /**
     * Returns null when no contact is found, the name list is empty, or any step throws.
     */
    public ChatMessage3 buildGroupMessage(List<String> names, String fileId, String pId, String pName) {
    MethodBeat.i(58595);
        try{
            MsgNotice.RtShareBuilder builder = new MsgNotice.RtShareBuilder();
            builder.setUids(names);
            builder.setGroupId(groupId);
            builder.setUserId(message.getUserId());
            builder.setFileId(fileId);
            builder.setPid(pId);
            builder.setPName(pName);
            message.setNotice(builder.build());
            message.setMsgType(4);
            CloudContact contact = CloudContactHelper.getInstance().findOrFetchContact(message.getUserId(), YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserCode());
            if (contact != null) {
                // One name uses the single-file text; more than one uses the first name and the
                // count, e.g. 3 files show the first name and 3.
                if (names.size() == 1) {
                    message.setContent(YYWCloudOfficeApplication.getInstance().getString(R.string.d2r, contact.getUserName(),names.get(0)));
                } else if (names.size() > 1) {
                    message.setContent(YYWCloudOfficeApplication.getInstance().getString(R.string.d2q, contact.getUserName(), names.get(0), names.size()));
                } else {
                    MethodBeat.o(58595);
                    return null;
                }
                MethodBeat.o(58595);
                return message;
            }
            MethodBeat.o(58595);
            return null;
        } catch (Exception e) {
            MethodBeat.o(58595);
            return null;
        }
    }
}
