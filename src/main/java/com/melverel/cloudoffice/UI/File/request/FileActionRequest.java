package com.melverel.cloudoffice.UI.File.request;

import android.content.Context;
import android.text.TextUtils;

import com.activeandroid.util.Log;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.UI.File.callback.FileActionParams;
import com.melverel.cloudoffice.UI.File.callback.FilePasswordInfo;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * 文件操作请求，结果通过事件总线发出
 */
public class FileActionRequest extends ListPresenter {

    private boolean useFilter;

    private int fileType;

    private FileActionParams request;
    // The group the file belongs to (the owner id or the action's path).
    private String groupId;

    @Override
    protected Object parseFailureResponse(int statusCode, String body) {
        MethodBeat.i(48475);
        FilePasswordInfo filePasswordInfo = buildFolderRequest(statusCode, body);
        MethodBeat.o(48475);
        return filePasswordInfo;
    }

    @Override
    protected Object parseError(int errorType, String errorInfo) {
        MethodBeat.i(48476);
        FilePasswordInfo filePasswordInfo = buildFileRequest(errorType, errorInfo);
        MethodBeat.o(48476);
        return filePasswordInfo;
    }

    public FileActionRequest(String ownerId, RequestParams params, Context context, int type) {
        this(ownerId, params, context, type, false);
    }

    public FileActionRequest(String ownerId, RequestParams params, Context context, int type, boolean multiSelect) {
        super(params, context);
        this.fileType = type;
        this.useFilter = multiSelect;
        this.groupId = ownerId;
    }

    public FileActionRequest(FileActionParams actionParams, RequestParams requestParams) {
        super(requestParams, actionParams.getContext());
        MethodBeat.i(48471);
        fileType = actionParams.getCount();
        useFilter = actionParams.isMultiSelect();
        this.groupId = actionParams.getPath();
        request = actionParams;
        MethodBeat.o(48471);
    }

    protected FilePasswordInfo buildFileRequest(int statusCode, String body) {
        MethodBeat.i(48472);
        Log.d(body);
        FilePasswordInfo info = new FilePasswordInfo();
        info.setMode(fileType);
        info.parse(body);

        if (useFilter) {
            info.setFlag(useFilter);
            info.setPayload(context);
        }
        if (request != null)
            info.setParams(request);
        String file_id = (String) params.get("file_id");
        info.setLabel(TextUtils.isEmpty(file_id) ? (String) params.get("fids") : file_id);

        EventBusUtil.post(info);
        MethodBeat.o(48472);

        return info;
    }

    protected FilePasswordInfo buildFolderRequest(int statusCode, String body) {
        MethodBeat.i(48473);
        Log.d(body);
        FilePasswordInfo info = new FilePasswordInfo();
        info.setMode(fileType);
        info.parse(body);
        if (request != null)
            info.setParams(request);

        EventBusUtil.post(info);
        MethodBeat.o(48473);

        return info;
    }

    @Override
    public String getTitle() {
        MethodBeat.i(48474);
        String s = "";
        switch (fileType) {
            case 1:
            case 2:
                s = buildKey(R.string.m4);
                break;
            case 3:
                s = buildKey(R.string.lm);
                break;
            case 4:
                s = buildKey(R.string.lo);
                break;
            case 5:
                s = buildKey(R.string.lr);
                break;
        }
        MethodBeat.o(48474);
        return s;
    }


}
