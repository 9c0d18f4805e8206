package com.melverel.cloudoffice.UI.Me.entity.file;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import com.melverel.cloudoffice.Base.response.CountedListResponse;
import com.melverel.cloudoffice.Base.response.JsonParser;

public class FileListParams extends CountedListResponse {
    private int dataMode;
    private String userId;
    private String groupId;
    private int offset;
    private int limit;
    private String cid;
    private int ascending;
    private String order;
    private int type;
    private int fileClass;
    private int star;
    private int manage;
    private int privilege;

    private List<FilePathModel> paths = Collections.emptyList();

    @Override
    protected JsonParser getItemParser() {
        MethodBeat.i(76672);
        FileModel2 parser = newResult();
        MethodBeat.o(76672);
        return parser;
    }

    /**
     * The data mode is carried into every copy and item parser created below. It picks both the
     * list key and how FileModel2 reads each item.
     */
    public FileListParams(int _dataMode) {
        MethodBeat.i(76667);
        dataMode = _dataMode;
        MethodBeat.o(76667);
    }

    @Override
    protected CountedListResponse newInstance() {
        MethodBeat.i(76673);
        FileListParams instance = createInstance();
        MethodBeat.o(76673);
        return instance;
    }

    /**
     * Copies keep the same dataMode, so a parsed result reads its lists the same way as the
     * prototype that parsed it.
     */
    protected FileListParams createInstance() {
        MethodBeat.i(76668);
        FileListParams instance = new FileListParams(dataMode);
        MethodBeat.o(76668);
        return instance;
    }

    protected FileModel2 newResult() {
        MethodBeat.i(76669);
        FileModel2 model = new FileModel2(dataMode);
        MethodBeat.o(76669);
        return model;
    }

    private FilePathModel newPath() {
        MethodBeat.i(76670);
        FilePathModel model = new FilePathModel();
        MethodBeat.o(76670);
        return model;
    }

    @Override
    protected CountedListResponse parseResponse(JSONObject object) {
        MethodBeat.i(76671);
        // Fields go onto a fresh instance, not this one, so the prototype holding dataMode stays
        // reusable. Missing keys become 0 or an empty string through optInt and optString.
        FileListParams result = createInstance();
        result.setUserId(object.optString("user_id"));
        result.setGroupId(object.optString("gid"));
        result.setOffset(object.optInt("offset"));
        result.setLimit(object.optInt("limit"));
        result.setCid(object.optString("cid"));
        result.setAscending(object.optInt("asc"));
        result.setOrder(object.optString("o"));
        result.setType(object.optInt("type"));
        result.setFileClass(object.optInt("fc"));
        result.setStar(object.optInt("star"));
        result.setManage(object.optInt("manage"));
        result.setPrivilege(object.optInt("eprivi"));
        result.setCount(object.optInt("count"));

        // 模式 0 和 2 的列表在 data 字段中，其余模式在 list 字段中
        if (dataMode == 0 || dataMode == 2) {
            result.setItems(newResult().parseList(object, "data"));
        } else if (object.has("list") && object.optJSONArray("list") != null) {
            result.setItems(newResult().parseList(object, "list"));
        }
        // Without a "path" array, paths stays the shared empty list set at the field, never null.
        if (object.has("path") && object.optJSONArray("path") != null) {
            result.setPaths(newPath().parseList(object, "path"));
        }
        MethodBeat.o(76671);
        return result;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setAscending(int ascending) {
        this.ascending = ascending;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFileClass(int fileClass) {
        this.fileClass = fileClass;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setManage(int manage) {
        this.manage = manage;
    }

    public void setPrivilege(int privilege) {
        this.privilege = privilege;
    }

    public void setPaths(List<FilePathModel> paths) {
        this.paths = paths;
    }
}
