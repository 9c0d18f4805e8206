package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.Util.Logger;

import java.util.ArrayList;

/**
 * Copies or moves files to a target folder. The option code decides the extra params.
 */
public class CopyFileRequest extends FileRequestBase<FileDetailResult> {

    FileModel2 target;
    String targetPid;

    @Override
    protected Object parseFailureResponse(int code, String content) {
        MethodBeat.i(48499);
        FileDetailResult result = buildPlainResult(code, content);
        MethodBeat.o(48499);
        return result;
    }

    @Override
    protected Object parseError(int code, String content) {
        MethodBeat.i(48500);
        FileDetailResult result = buildColoredResult(code, content);
        MethodBeat.o(48500);
        return result;
    }

    public CopyFileRequest(Context context, String view) {
        super(context, view);
    }

    /**
     * The first file of the batch and the target pid are attached so the caller can refresh the
     * target folder.
     */
    protected FileDetailResult buildColoredResult(int code, String content) {
        MethodBeat.i(48495);

        FileDetailResult result = (FileDetailResult) new FileDetailResult().parse(content);
        if (result.isSuccess()) {
            result.setMessage("复制成功");
        }
        result.setFileItem(target);
        result.setFileId(targetPid);
        MethodBeat.o(48495);
        return result;
    }

    protected FileDetailResult buildPlainResult(int code, String content) {
        MethodBeat.i(48496);
        FileDetailResult result = new FileDetailResult(false, code, content);
        result.setFileItem(target);
        MethodBeat.o(48496);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(48497);
        String key = buildKey(new int[]{R.string.lv});
        MethodBeat.o(48497);
        return key;
    }

    /**
     * The files list must not be null or empty, because get(0) throws otherwise.
     */
    public void copyFiles(ArrayList<FileModel2> files, String targetPid, int action, String groupId6, String cid) {
        MethodBeat.i(48498);
        target = files.get(0);
        this.targetPid = targetPid;
        params.put("to_pid", targetPid);
        params.putInt("option", action);
        // Option codes 2, 4 and 6 also send group_id, even if it is null.
        if (action == 2 || action == 4 || action == 6) {
            Logger.debug("groupId:" + groupId6);
            params.put("group_id", groupId6);
        }
        if (cid != null)
            params.put("mid", cid);
        // Option 6 sends the joined ids as pick_code, and every other option sends them as
        // file_id. Both use FileModel2 file ids.
        if (action == 6)
            params.put("pick_code", joinEntityIds(files));
        else
            params.put("file_id", joinEntityIds(files));
        params.putInt("option", action);

        super.execute(HttpMethod.Post);
        MethodBeat.o(48498);
    }
}
