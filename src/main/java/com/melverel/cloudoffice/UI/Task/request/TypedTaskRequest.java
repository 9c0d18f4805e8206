package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.FileListResponse2;
import com.melverel.a.http.RequestParams;

/**
 * 按类型解析结果的请求
 */
public class TypedTaskRequest extends NetPresenter {

    private String groupId;
    /**
     * This is passed to FileListResponse2 so the body is parsed for the chosen type.
     */
    private int type = 0;

    @Override
    protected Object parseError(int responseCode, String json) {
        MethodBeat.i(80925);
        FileListResponse2 result = parseModel(responseCode, json);
        MethodBeat.o(80925);
        return result;
    }

    @Override
    protected Object parseSuccess(int responseCode, String json) {
        MethodBeat.i(80924);
        FileListResponse2 result = buildModel(responseCode, json);
        MethodBeat.o(80924);
        return result;
    }


    public TypedTaskRequest(Context context, RequestParams entityHandler, int type) {
        super(entityHandler, context);
        this.type = type;
    }

    public void toTestDomain(String domain) {
        groupId = domain;
    }

    /**
     * Used for error responses; it parses the same way as buildModel.
     */
    protected FileListResponse2 parseModel(int responseCode, String json) {
        MethodBeat.i(80921);
        FileListResponse2 result = (FileListResponse2) new FileListResponse2(type).parse(json);
        MethodBeat.o(80921);
        return result;
    }


    protected FileListResponse2 buildModel(int responseCode, String json) {
        MethodBeat.i(80922);
        FileListResponse2 result = (FileListResponse2) new FileListResponse2(type).parse(json);
        MethodBeat.o(80922);
        return result;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(80923);
        // The path is the group id plus a fixed resource suffix; groupId is only set through
        // toTestDomain.
        String result = buildPath(groupId, R.string.g4);
        MethodBeat.o(80923);
        return result;
    }
}
