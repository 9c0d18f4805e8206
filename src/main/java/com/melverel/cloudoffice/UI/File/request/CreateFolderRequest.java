package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

/**
 * Creates a folder. The name, parent and group are kept so the result can carry a local model of
 * the new folder.
 */
public class CreateFolderRequest extends FileRequestBase<FileDetailResult> {

    String parentId;
    String fileName;
    String groupId6;

    @Override
    protected Object parseFailureResponse(int code, String content) {
        MethodBeat.i(48598);
        FileDetailResult result = buildPlainResult(code, content);
        MethodBeat.o(48598);
        return result;
    }

    @Override
    protected Object parseError(int code, String content) {
        MethodBeat.i(48599);
        FileDetailResult result = buildColoredResult(code, content);
        MethodBeat.o(48599);
        return result;
    }

    public CreateFolderRequest(Context context, String view) {
        super(context, view);
    }

    /**
     * Builds a local FileModel2 from the values stored by createFolder. Its group id comes from
     * getKey(), not from the group argument.
     */
    protected FileDetailResult buildColoredResult(int code, String content) {
        MethodBeat.i(48594);
        FileModel2 file = new FileModel2(1);
        file.setParentId(parentId);
        file.setName(fileName);
        file.setGridId(groupId6);
        file.setGroupId(getKey());

        FileDetailResult result = new FileDetailResult();
        result.setFileItem(file);
        result.parse(content);
        // The local message and the parent id are set only on success. The file item is attached
        // either way.
        if (result.isSuccess()) {
            result.setMessage("新建成功");
            result.setFileId(parentId);
        }
        MethodBeat.o(48594);
        return result;
    }

    protected FileDetailResult buildPlainResult(int code, String content) {
        MethodBeat.i(48595);
        FileDetailResult result = new FileDetailResult(false, code, content);
        MethodBeat.o(48595);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(48596);
        String key = buildKey(new int[]{R.string.ro});
        MethodBeat.o(48596);
        return key;
    }

    /**
     * These fields must be set before execute so the result builder can see them.
     */
    public void createFolder(String parentId, String name, String gourpId) {
        MethodBeat.i(48597);
        this.parentId = parentId;
        fileName = name;
        groupId6 = gourpId;
        params.put("parent_id", parentId);
        params.put("file_name", name);
        // group_id is sent only when non-empty, but groupId6 still stores the raw value for the
        // model.
        if (!TextUtils.isEmpty(gourpId))
            params.put("group_id", gourpId);
        super.execute(HttpMethod.Post);
        MethodBeat.o(48597);
    }
}
