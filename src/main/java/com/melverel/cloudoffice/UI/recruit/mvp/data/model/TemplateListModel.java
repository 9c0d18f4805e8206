package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List of templates plus a total count read from the response.
 */
public class TemplateListModel extends BaseResponse {

    private int count;

    private ArrayList<TemplateItem> items;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<TemplateItem> getItems() {
        MethodBeat.i(36866);
        if (items == null) {
            items = new ArrayList<>();
        }
        MethodBeat.o(36866);
        return items;
    }

    public void setItems(ArrayList<TemplateItem> items) {
        this.items = items;
    }

    @Override
    protected void parseJsonObject(JSONObject json) {
        MethodBeat.i(36867);
        if (json != null) {

            // If "list" is missing, empty or not an array, items are not replaced and keep their
            // earlier value.
            if (json.has("list") && json.optJSONArray("list") != null) {
                JSONArray jsonArray = json.optJSONArray("list");
                if (jsonArray != null && jsonArray.length() > 0) {
                    ArrayList<TemplateItem> itemList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i ++) {
                        JSONObject templateObject = jsonArray.optJSONObject(i);
                        // Non-object entries are skipped, so the list size can be smaller than the
                        // array length.
                        if (templateObject == null) {
                            continue;
                        }
                        TemplateItem template = new TemplateItem();
                        template.setPid(templateObject.optInt("pid"));
                        template.setGid(templateObject.optInt("gid"));
                        template.setCreateUser(templateObject.optInt("create_user"));
                        // create_user_name is read with optInt into an int field, so a non-numeric
                        // name is stored as 0.
                        template.setCreateUserName(templateObject.optInt("create_user_name"));
                        // create_time is read as an int; a missing or non-numeric value gives 0.
                        template.setCreateTime(templateObject.optInt("create_time"));
                        template.setCateId(templateObject.optInt("cate_id"));
                        template.setPType(templateObject.optInt("p_type"));
                        template.setPName(templateObject.optString("pname"));
                        template.setScore(templateObject.optInt("score"));
                        template.setCateName(templateObject.optString("cate_name"));
                        itemList.add(template);
                    }
                    setItems(itemList);
                }
            }

            // count is read even when the list is absent, and a missing count gives 0.
            setCount(json.optInt("count"));
        }
        MethodBeat.o(36867);
    }

    /**
     * One template row; only some fields have getters, and the rest are write-only here.
     */
    public static class TemplateItem {

        private boolean selected;

        /* 	模板编号 */
        private int pid;
        /* 	单位编号 */
        private int gid;
        /* 	创建者 */
        private int createUser;
        /* 	创建用户名 */
        private int createUserName;
        /* 	创建时间 */
        private int createTime;
        /* 	模板分类ID */
        private int cateId;
        /**
         * Filled from "p_type".
         */
        private int pType;
        /* 	模板名称 */
        private String pName;
        /* 	模板分数 */
        private int score;
        /* 	模板分类名称 */
        private String cateName;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }


        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public void setCreateUser(int createUser) {
            this.createUser = createUser;
        }

        public void setCreateUserName(int createUserName) {
            this.createUserName = createUserName;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setCateId(int cateId) {
            this.cateId = cateId;
        }

        public int getPType() {
            return pType;
        }

        public void setPType(int pType) {
            this.pType = pType;
        }

        public String getPName() {
            return pName;
        }

        public void setPName(String pName) {
            this.pName = pName;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }
    }
}
