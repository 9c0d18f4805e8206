package com.melverel.cloudoffice.UI.Task.Model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A single project node. parentId 0 means a root. subProjectList is filled only by
 * ProjectTreeResponse.
 */
public class ProjectModel extends BaseResponse {

    //project
    public int projectId;
    public String projectName;
    public String parentName;
    public int parentId;
    public String gid;
    public long addTime;
    public long updateTime;
    public int sort;
    public ArrayList<ProjectModel> subProjectList = new ArrayList<>();

    public ProjectModel() {
        MethodBeat.i(83513);
        MethodBeat.o(83513);
    }

    /**
     * Missing keys read as 0 or an empty string, so a project with no parent_id is treated as a
     * root.
     */
    public ProjectModel(JSONObject obj) {
        MethodBeat.i(83514);
        projectId = obj.optInt("project_id");
        projectName = obj.optString("project_name");
        parentId = obj.optInt("parent_id");
        gid = obj.optString("gid");
        addTime = obj.optLong("add_time");
        updateTime = obj.optLong("update_time");
        sort = obj.optInt("sort");
        MethodBeat.o(83514);
    }

    @Override
    public String toString() {
        return projectName;
    }

}
