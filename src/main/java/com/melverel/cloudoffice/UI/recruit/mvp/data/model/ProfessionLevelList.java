package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfessionLevelList extends BaseResponse implements Serializable {
    private List<ProfessionLevel> professionLevels;
    private ArrayList<String> names;

    public ArrayList<String> getNames() {
        return names;
    }

    public List<ProfessionLevel> getProfessionLevels() {
        return professionLevels;
    }

    /**
     * Left empty; this response is read only as a JSON array.
     */
    @Override
    protected void parseJsonObject(JSONObject json) {
    }

    @Override
    protected void parseJsonArray(JSONArray jsonArray) {
        // An empty or null array leaves both lists null, not empty.
        if (jsonArray != null && jsonArray.length() > 0) {
            professionLevels = new ArrayList<>();
            names = new ArrayList<>();
            // A local entry named from a string resource always comes first, with levelId 0, so
            // server entries start at index 1 in both lists.
            ProfessionLevel l = new ProfessionLevel();
            l.setName(YYWCloudOfficeApplication.getInstance().getResources().getString(R.string.cgq));
            professionLevels.add(l);
            names.add(l.getName());
            JSONObject jsonObject = null;
            for (int i = 0; i < jsonArray.length(); i++) {
                // optJSONObject returns null for a non-object entry, and the next line would then
                // throw.
                jsonObject = jsonArray.optJSONObject(i);
                ProfessionLevel p = new ProfessionLevel();
                p.setLevelId(jsonObject.optInt("profession_level_id"));
                p.setGroupId(jsonObject.optInt("gid"));
                p.setName(jsonObject.optString("name"));
                p.setColorType(jsonObject.optInt("color_type"));
                p.setAddTime(jsonObject.optInt("add_time"));
                p.setUpdateTime(jsonObject.optInt("update_time"));
                // professionLevels and names are filled together and stay index-aligned.
                professionLevels.add(p);
                names.add(p.getName());
            }
        }
    }

    public static class ProfessionLevel implements Serializable {
        // 层次id
        private int levelId;
        // 企业id
        private int groupId;
        // 层次名
        private String name;
        // 颜色类型
        private int colorType;
        // 创建时间
        private int addTime;
        // 更新时间
        private int updateTime;
        // 是否被选中
        private boolean selected;

        public boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getLevelId() {
            return levelId;
        }

        public void setLevelId(int levelId) {
            this.levelId = levelId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setColorType(int colorType) {
            this.colorType = colorType;
        }

        public void setAddTime(int addTime) {
            this.addTime = addTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }
    }

    private String values;
}
