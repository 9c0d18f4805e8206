package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.File.callback.Sha1DuplicateInfo;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.builder2.ForwardSender;
import com.melverel.cloudoffice.UI.Message.builder2.MessageGroupProcessor;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

import java.util.ArrayList;

public class FileAddRequest extends FileRequestBase<Sha1DuplicateInfo> {

    String parentId;
    ArrayList<FileModel2> selectedItems;

    @Override
    public void onResult(Object result) {
        MethodBeat.i(48402);
        handleResponse((Sha1DuplicateInfo) result);
        MethodBeat.o(48402);
    }

    @Override
    protected Object parseFailureResponse(int statusCode, String body) {
        MethodBeat.i(48400);
        Sha1DuplicateInfo duplicateInfo = buildRequest(statusCode, body);
        MethodBeat.o(48400);
        return duplicateInfo;
    }

    @Override
    protected Object parseError(int errorType, String errorInfo) {
        MethodBeat.i(48401);
        Sha1DuplicateInfo duplicateInfo = buildResult(errorType, errorInfo);
        MethodBeat.o(48401);
        return duplicateInfo;
    }


    public FileAddRequest(Context context, String groupId) {
        super(context, groupId);
    }

    protected void handleResponse(Sha1DuplicateInfo info) {
        MethodBeat.i(48395);
        super.onResult(info);
        if (info.isState() && !TextUtils.isEmpty(groupId5)) {
            ChatMessage3 msg3 = new MessageGroupProcessor(getKey(), groupId5 + "").build(selectedItems);
            new ForwardSender(context).send(msg3);
        }
        MethodBeat.o(48395);
    }


    protected Sha1DuplicateInfo buildResult(int statusCode, String body) {
        MethodBeat.i(48396);
        Sha1DuplicateInfo duplicateInfo = new Sha1DuplicateInfo();
        if (selectedItems != null && selectedItems.size() > 0) duplicateInfo.setFileItem(selectedItems.get(0));
        duplicateInfo.parse(body);
        // 只保留 sha1 出现在结果中的文件
        selectedItems.removeAll(Stream.of(selectedItems).filter((Predicate<FileModel2>) item -> {
            return isNotExcludedByFolderTarget(duplicateInfo, item);
        }).collect(Collectors.toList()));
        if (duplicateInfo.isState()) {
            duplicateInfo.setMessage(YYWCloudOfficeApplication.getInstance().getString(R.string.cx_));
        }
        MethodBeat.o(48396);
        return duplicateInfo;
    }

    private static boolean isNotExcludedByFolderTarget(Sha1DuplicateInfo duplicateInfo, FileModel2 item) {
        MethodBeat.i(48403);
        boolean result = !duplicateInfo.containsSha1(item.getSha1());
        MethodBeat.o(48403);
        return result;
    }

    protected Sha1DuplicateInfo buildRequest(int statusCode, String body) {
        MethodBeat.i(48397);
        Sha1DuplicateInfo duplicateInfo = new Sha1DuplicateInfo(false, statusCode, body);
        MethodBeat.o(48397);
        return duplicateInfo;
    }

    @Override
    public String getTitle() {
        MethodBeat.i(48398);
        String s = buildKey(R.string.ll);
        MethodBeat.o(48398);
        return s;
    }


    /**
     * 添加文件到文件夹或群组
     */
    public void submit(ArrayList<FileModel2> fileItems, String parentId, String toUser, String groupId) {
        MethodBeat.i(48399);
        this.ownerId = toUser;
        this.selectedItems = fileItems;
        this.parentId = parentId;
        this.groupId5 = groupId;

        this.params.put("file_ids", joinIds(extractIds(fileItems)));
        this.params.putInt("add_to", TextUtils.isEmpty(groupId) ? 1 : 2);
        this.params.put("pid", parentId);
        this.params.put("group_id", groupId);

        super.executeRequest(HttpMethod.Post);
        MethodBeat.o(48399);
    }

    String groupId5;
    String ownerId;

}
