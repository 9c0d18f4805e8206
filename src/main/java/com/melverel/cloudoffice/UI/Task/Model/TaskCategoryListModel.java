package com.melverel.cloudoffice.UI.Task.Model;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskCategoryListModel extends BaseJsonModel {


    private List<CategoryItem> items;
    private int totalCount;
    private int mode;

    public TaskCategoryListModel(int mode) {
        this.mode = mode;
    }

    private void addItem(CategoryItem item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
    }

    public List<CategoryItem> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Any positive mode counts as on.
     */
    public boolean isModeOn() {
        return mode > 0;
    }

    @Override
    protected void parseObject(JSONObject dataJson) {

        // optJSONArray gives null when "list" is present but is not an array, and the loop is
        // then skipped.
        if(dataJson.has("list")){
            JSONArray groups = dataJson.optJSONArray("list");
            for (int i = 0; groups != null && i < groups.length(); i++) {
                addItem(new CategoryItem(groups.optJSONObject(i)));
            }
        }

        totalCount = dataJson.optInt("count");

    }







    public static class CategoryItem {
        private int type;
        private String gid;
        private String cateName;
        private String cateId;
        private String userId;
        private String userName;
        private String avatar;
        private CloudGroup group;


        /**
         * type 0 is a personal entry that carries user fields; type 1 carries cate_id. Any other
         * type fills only gid and cateName.
         */
        public CategoryItem(JSONObject jsonObject) {
            type = jsonObject.optInt("type");
            gid = jsonObject.optString("gid");
            cateName = jsonObject.optString("cate_name");
            if (type == 0) {
                userId = jsonObject.optString("user_id");
                userName = jsonObject.optString("user_name");
                avatar = jsonObject.optString("avatar");
            } else if (type == 1) {
                cateId = jsonObject.optString("cate_id");
            }
        }

        public boolean isPersonal() {
            return type == 0;
        }

        /**
         * Built lazily once for non-personal items; personal items always return null.
         */
        public CloudGroup getGroup() {
            if (group == null && !isPersonal()) {
                group = new CloudGroup();
                group.setCateId(cateId);
                group.setCateName(cateName);
            }
            return group;
        }

        public String getCateId() {
            return cateId;
        }

        public String getCateName() {
            return cateName;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatarUrl() {
            // Null or empty avatars are returned as they are; valid URLs pass through unchanged.
            if (TextUtils.isEmpty(avatar)) {
                return avatar;
            }
            if (URLUtil.isValidUrl(avatar)) {
                return avatar;
            }

            // relative avatar paths are prefixed with the current user's base URL
            return YYWCloudOfficeApplication.getInstance().getCurrentUser().getAvatarBaseUrl() + avatar;
        }


    }
}
