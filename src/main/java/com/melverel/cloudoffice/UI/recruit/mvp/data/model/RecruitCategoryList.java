package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parsed category list plus management flag and totals. Fields not present in the JSON keep their
 * defaults: false and 0.
 */
public class RecruitCategoryList extends BaseResponse {

    private boolean canManage;
    private int count;
    private int qAllCount;
    private ArrayList<RecruitCategory> categories;

    public void setCount(int count) {
        this.count = count;
    }

    public void setQAllCount(int qAllCount) {
        this.qAllCount = qAllCount;
    }

    public void setCanManage(boolean canManage) {
        this.canManage = canManage;
    }

    /**
     * Never returns null: lazily creates an empty list and keeps it, so later adds through the
     * returned list are stored here.
     */
    public ArrayList<RecruitCategory> getCategories() {
        MethodBeat.i(36663);
        if (categories == null) {
            categories = new ArrayList<>();
        }
        ArrayList<RecruitCategory> recruitCategories = categories;
        MethodBeat.o(36663);
        return recruitCategories;
    }

    public void setCategories(ArrayList<RecruitCategory> categories) {
        this.categories = categories;
    }

    @Override
    protected void parseJsonObject(JSONObject jsonObject) {
        MethodBeat.i(36664);
        if (null != jsonObject) {
            // A missing, non-array or empty "list" leaves any earlier categories untouched rather
            // than clearing them.
            if (jsonObject.has("list") && jsonObject.optJSONArray("list") != null) {
                JSONArray cates = jsonObject.optJSONArray("list");
                if (null != cates && cates.length() > 0) {
                    ArrayList<RecruitCategory> dataList = new ArrayList<>();
                    for (int i = 0; i < cates.length(); i++) {
                        JSONObject dataObj = cates.optJSONObject(i);
                        // Non-object array entries are skipped, so the result can be shorter than
                        // the JSON array.
                        if (null != dataObj) {
                            RecruitCategory item = new RecruitCategory();
                            // optInt yields 0 for absent or non-numeric fields, so 0 cannot be
                            // told apart from a missing value.
                            item.setCateId(dataObj.optInt("cate_id"));
                            item.setGid(dataObj.optInt("gid"));
                            item.setSort(dataObj.optInt("sort"));
                            item.setCateName(dataObj.optString("cate_name"));
                            item.setCreateTime(dataObj.optInt("create_time"));
                            item.setUpdateTime(dataObj.optInt("update_time"));
                            item.setStatus(dataObj.optInt("status"));
                            item.setCateType(dataObj.optInt("cate_type"));
                            item.setUseNum(dataObj.optInt("use_num"));
                            item.setQCount(dataObj.optInt("q_count"));
                            dataList.add(item);
                        }
                    }

                    setCategories(dataList);
                }
            }

            // Read even when "list" is absent. Note the key is "can_manager", not "can_manage".
            setCanManage(jsonObject.optBoolean("can_manager"));
            setCount(jsonObject.optInt("count"));
            setQAllCount(jsonObject.optInt("q_all_count"));
        }
        MethodBeat.o(36664);
    }

    public static class RecruitCategory {
        private int cateId;
        private int gid;
        private int sort;
        private String cateName;
        private int createTime;
        private int updateTime;
        private int status;
        private int cateType;
        private int useNum;
        private int qCount;
        /**
         * Never set by parsing; holds UI state only and starts false.
         */
        private boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public int getCateId() {
            return cateId;
        }

        public void setCateId(int cateId) {
            this.cateId = cateId;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCateType(int cateType) {
            this.cateType = cateType;
        }

        public void setUseNum(int useNum) {
            this.useNum = useNum;
        }

        public void setQCount(int qCount) {
            this.qCount = qCount;
        }
    
    private String name;

    public String getName() {
        return name;
    }

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

}
