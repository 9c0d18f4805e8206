package com.melverel.cloudoffice.UI.circle.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Flattens the category tree in data into one list in depth-first order: each parent is placed
 * before its children.
 */
public class CategoryList3 extends BaseResult implements Serializable {

    private ArrayList<Category> categories;

    public CategoryList3() {
        MethodBeat.i(87724);
        categories = new ArrayList<Category>();
        MethodBeat.o(87724);
    }

    /**
     * 解析结果
     */
    public CategoryList3 parseJson(String resultString) throws JSONException {
        MethodBeat.i(87725);
        JSONObject result = new JSONObject(resultString);
        setSuccess(result.optBoolean("state"));
        setMessage(result.optString("message"));

        if (isSuccess()) {

            JSONObject data = result.optJSONObject("data");
            if (data == null) {
                data = new JSONObject();
            }
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                JSONObject category = data.optJSONObject(keys.next());
                addCategory(category);
            }

        }

        MethodBeat.o(87725);
        return this;
    }


    /**
     * Recurses into "children". The root, whose parent_id is "1", is left out of the list, but its
     * children are still added.
     */
    private void addCategory(JSONObject json) throws JSONException {
        MethodBeat.i(87726);
        String parent = json.optString("parent_id");
        Category c = new Category();
        c.setCid(json.optString("cid"));
        c.setParentId(parent);
        c.setName(json.optString("name"));
        c.setSortOrder(json.optInt("sort_order"));
        c.setLevel(json.optInt("level"));
        c.avatar = json.optString("avatar");

        //根节点的父节点统一设置为"1",此处不添加根节点
        if (!"1".equals(parent))
            categories.add(c);

        if (json.has("children")) {

            JSONArray array = json.optJSONArray("children");
            // hasChildren is set only when the children array is non-empty.
            if (null != array && array.length() > 0) {

                c.setHasChildren(true);

                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    addCategory(object);
                }
            }

        }

        MethodBeat.o(87726);
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }


    public class Category implements Serializable {
        private String cid;
        private String name;
        private String parentId;
        private int sortOrder;
        public String avatar;
        private int level;

        private boolean hasChildren;

        private boolean selected;

        public Category() {
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setHasChildren(boolean hasChildren) {
            this.hasChildren = hasChildren;
        }

        public void markSelected() {
            this.selected = true;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
