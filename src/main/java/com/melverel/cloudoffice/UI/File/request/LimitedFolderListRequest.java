package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;

/**
 * 限制最大文件大小的文件请求列表
 */
public class LimitedFolderListRequest extends FolderListRequest {

    private String extraParam;

    public LimitedFolderListRequest(Context context, String groupId, String extraParam) {
        super(context, groupId);
        this.extraParam = extraParam;
    }

    @Override
    public void setFolderParams(FileListParams params) {
        MethodBeat.i(48458);
        params.setFields(extraParam);
        this.params.putInt("max_size", 2 * 1024 * 1024);
        super.setFolderParams(params);
        MethodBeat.o(48458);
    }
}
