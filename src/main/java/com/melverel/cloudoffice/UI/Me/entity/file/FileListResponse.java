package com.melverel.cloudoffice.UI.Me.entity.file;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

import com.melverel.cloudoffice.Base.response.JsonParser;
import com.melverel.cloudoffice.Base.response.StateResponse;

/**
 * 文件列表响应
 */

public class FileListResponse extends StateResponse {
    private int mode;

    @Override
    protected JsonParser getDataParser() {
        MethodBeat.i(76641);
        FileListParams parser = newData();
        MethodBeat.o(76641);
        return parser;
    }

    /**
     * The mode is passed on to new instances and to FileListParams, so the root parsing and the
     * list parsing use the same rule.
     */
    public FileListResponse(int _mode) {
        mode = _mode;
    }

    @Override
    protected StateResponse newInstance() {
        MethodBeat.i(76638);
        FileListResponse instance = new FileListResponse(mode);
        MethodBeat.o(76638);
        return instance;
    }

    protected FileListParams newData() {
        MethodBeat.i(76639);
        FileListParams params = new FileListParams(mode);
        MethodBeat.o(76639);
        return params;
    }

    @Override
    protected StateResponse parseResponse(JSONObject object) {
        MethodBeat.i(76640);
        // 模式 0 和 2 直接从根对象解析状态和数据
        if (mode == 0 || mode == 2) {
            StateResponse result = newInstance();
            result.setState(object.optBoolean("state") ? 1 : 0);
            result.setCode(object.optInt("errno"));
            result.setMessage(object.optString("error"));
            result.setData((JsonParser) newData().parseItem(object));
            MethodBeat.o(76640);
            return result;
        }
        // Every other mode uses the base class's standard state/data layout.
        StateResponse result = super.parseResponse(object);
        MethodBeat.o(76640);
        return result;
    }
}
