package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class CategoryInfo {

    private String groupId;
    private String action;
    private int categoryId;
    private int parentId;
    private int grade;
    private String categoryName;
    private int sort;

    /**
     * json must not be null. gid, action and cate_id come from the top level, the rest only from a
     * nested data object.
     */
    public static CategoryInfo parse(JSONObject json) {
        MethodBeat.i(62992);
        CategoryInfo info = new CategoryInfo();

        info.setGroupId(json.optString("gid"));
        info.setAction(json.optString("action"));
        info.setCategoryId(json.optInt("cate_id"));

        JSONObject data = json.optJSONObject("data");
        // Without a data object, parentId, grade and sort stay 0 and categoryName stays null.
        if (data != null) {
            info.setParentId(data.optInt("parent_id"));
            info.setGrade(data.optInt("grade"));
            info.setCategoryName(data.optString("cate_name"));
            info.setSort(data.optInt("sort"));
        }

        MethodBeat.o(62992);
        return info;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
