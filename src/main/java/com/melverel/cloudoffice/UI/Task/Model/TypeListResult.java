package com.melverel.cloudoffice.UI.Task.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.BaseJsonModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *
 * 组织任务类型列表
 */

public class TypeListResult extends BaseJsonModel {


    private List<TypeItem> types;

    public List<TypeItem> getTypes() {
        return types;
    }

    public void setTypes(List<TypeItem> types) {
        this.types = types;
    }


    /**
     * types is assigned only when the array is non-null. A null array leaves the previous value,
     * possibly null, while an empty array gives an empty list.
     */
    @Override
    protected void parseArray(JSONArray jsonArray) {
        MethodBeat.i(83507);
        List<TypeItem> typeItemList = new ArrayList<>();
        if (jsonArray != null) {
            int length = jsonArray.length();
            JSONObject jsonObject;
            TypeItem item;
            for (int i = 0; i < length; i++) {
                item = new TypeItem();
                jsonObject = jsonArray.optJSONObject(i);
                // Any missing numeric field defaults to 0, and a missing "type_name" to an empty
                // string.
                item.setTypeId(jsonObject.optInt("type_id"));
                item.setTypeName(jsonObject.optString("type_name"));
                item.setParentId(jsonObject.optInt("parent_id"));
                item.setScdType(jsonObject.optInt("scd_type"));
                item.setGid(jsonObject.optInt("gid"));
                item.setStatus(jsonObject.optInt("status"));
                item.setTplId(jsonObject.optInt("tpl_id"));
                item.setSortOrder(jsonObject.optInt("sort_order"));
                typeItemList.add(item);
            }
            setTypes(typeItemList);
        }
        MethodBeat.o(83507);
    }

    /**
     * Object payloads are ignored; this model reads only the array form.
     */
    @Override
    protected void parseObject(JSONObject jsonObject) {

    }


    public static class TypeItem {

        private int typeId;
        private String typeName;
        private int parentId;
        private int scdType;
        private int gid;
        private int status;
        private int tplId;
        private int sortOrder;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public int getScdType() {
            return scdType;
        }

        public void setScdType(int scdType) {
            this.scdType = scdType;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTplId(int tplId) {
            this.tplId = tplId;
        }

        public void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }


    }
}
