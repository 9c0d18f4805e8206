package com.melverel.cloudoffice.UI.Task.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a project list response into a two-level view: root projects with their direct children,
 * flattened into projectModels.
 */
public class ProjectTreeResponse extends BaseResponse {
    private ArrayList<ProjectModel> projectList;
    public ArrayList<ProjectModel> projectModels;
    public ArrayList<ProjectModel> allList;
    public int count = 0;
    public String gid;

    /**
     * Throws JSONException if the text is not a JSON object, or if any value under "data" is not
     * itself an object.
     */
    public ProjectTreeResponse(String json) throws JSONException {
        MethodBeat.i(83423);
        projectList = new ArrayList<ProjectModel>(10);
        projectModels = new ArrayList<ProjectModel>(10);
        allList = new ArrayList<ProjectModel>(10);
        JSONObject obj = new JSONObject(json);
        state = obj.optInt("state") == 1;
        message = obj.optString("message");
        code = obj.optInt("code");
        if (state) {
            JSONObject dataObj = obj.optJSONObject("data");
            if (dataObj == null) {
                MethodBeat.o(83423);
                return;
            }
            Iterator<String> iterator = dataObj.keys();
            ProjectModel mode;
            // Every value under "data" becomes a project. gid ends up holding the gid of whichever
            // entry is read last.
            while (iterator.hasNext()) {
                mode = new ProjectModel(dataObj.getJSONObject(iterator.next()));
                projectList.add(mode);
                gid = mode.gid;
            }
            // buildTree removes the roots and their direct children from projectList, so count
            // below is the number of entries left unplaced. With 2 roots, 3 children and 1
            // grandchild, count is 1.
            buildTree(projectList);
        }
        count = projectList.size();
        // The working list is only needed during parsing. Clearing it leaves findSubProjects with
        // nothing to search afterwards.
        projectList.clear();
        MethodBeat.o(83423);
    }

    /**
     * Only parentId 0 marks a root, and only one level of children is attached. Deeper descendants
     * stay in projectList and never reach projectModels. Roots keep their source order, and each
     * is followed by its indicator entry and then its children.
     */
    private void buildTree(ArrayList<ProjectModel> projectList) {
        MethodBeat.i(83424);
        if (projectList == null || projectList.size() == 0) {
            MethodBeat.o(83424);
            return;
        }
        //设置根节点
        for (ProjectModel mode : projectList)
            if (mode.parentId == 0) {
                allList.add(mode);
            }
        // Roots are removed first so that findSubProjects, which scans the same list, cannot
        // return a root as a child.
        projectList.removeAll(allList);

        for (ProjectModel vo1 : allList) {
            int rootId = vo1.projectId;
            //找到rootId一级子项目集合
            ArrayList<ProjectModel> subList = findSubProjects(vo1);
            //vo1关联子项目
            vo1.subProjectList.addAll(subList);
            //设置indicator标签
            ProjectModel indicator = new ProjectModel();
            // The indicator has parentId equal to projectId, which no parsed child has unless the
            // data says so. That lets it stand for the root itself inside the flat list.
            indicator.projectId = vo1.projectId;
            indicator.parentId = vo1.projectId;
            indicator.parentName = vo1.projectName;
            indicator.projectName = YYWCloudOfficeApplication.getInstance().getString(R.string.fa);
            projectModels.add(indicator);
            //子项目添加到末端
            projectModels.addAll(subList);
            //移除子项目
            projectList.removeAll(subList);
        }
        MethodBeat.o(83424);
    }

    /**
     * 按父节点查询一级子项目
     *
     * @param vo1 项目父节点
     * @return 子项目集合
     */
    public ArrayList<ProjectModel> findSubProjects(ProjectModel vo1) {
        MethodBeat.i(83425);
        ArrayList<ProjectModel> subList = new ArrayList<ProjectModel>();
        int len = projectList.size();
        for (int i = 0; i < len; i++) {
            ProjectModel vo2 = projectList.get(i);
            if (vo1.projectId == vo2.parentId) {
                vo2.parentName = vo1.projectName;
                subList.add(vo2);
            }
        }
        MethodBeat.o(83425);
        return subList;
    }
}
