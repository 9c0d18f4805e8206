package com.melverel.cloudoffice.UI.Task.Model;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One project node; children is filled only for roots by TaskProjectListModel.
 */
public class TaskProjectModel extends BaseTaskModel {
    public int projectId;
    public String projectName;
    public int parentId;
    public String gid;
    public int sort;
    public long addTime;
    public long updateTime;
    public String parentName;
    public ArrayList children = new ArrayList();

    public TaskProjectModel() {
    }

    public TaskProjectModel(JSONObject jb) {
        projectId = jb.optInt("project_id");
        projectName = jb.optString("project_name");
        parentId = jb.optInt("parent_id");
        gid = jb.optString("gid");
        // Times kept as sent, unlike other models that convert seconds to milliseconds.
        addTime = jb.optLong("add_time");
        updateTime = jb.optLong("update_time");
        sort = jb.optInt("sort");
    }

    @Override
    public String toString() {
        return projectName;
    }
}
