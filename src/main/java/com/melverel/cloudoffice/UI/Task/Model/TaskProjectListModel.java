package com.melverel.cloudoffice.UI.Task.Model;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Projects sorted into a two-level tree: roots, and a flat display list of each root followed by
 * its direct children.
 */
public class TaskProjectListModel extends BaseTaskModel {
    private ArrayList allProjects = new ArrayList(10);
    public ArrayList displayList = new ArrayList(10);//需要显示的项目列表
    public ArrayList rootProjects = new ArrayList(10);//根项目
    public int projectCount = 0;
    public String lastGid;

    public TaskProjectListModel(String json) throws JSONException {
        JSONObject js = new JSONObject(json);
        success = js.optInt("state") == 1;  // 0:失败，1:成功
        message = js.optString("message");
        code = js.optInt("code");
        if (success) {
            JSONObject jb = js.optJSONObject("data");
            if (jb == null) {
                return;
            }
            // Key order follows JSONObject iteration, not sort; lastGid is the gid of the last
            // project iterated.
            Iterator<String> it = jb.keys();
            TaskProjectModel tpm;
            while (it.hasNext()) {
                String key = it.next();
                tpm = new TaskProjectModel(jb.getJSONObject(key));
                allProjects.add(tpm);
                lastGid = tpm.gid;
            }
            arrangeProjects(allProjects);
        }
        // Count is taken before the working list is cleared; with state not 1 it is 0.
        projectCount = allProjects.size();
        allProjects.clear();
    }

    /**
     * Only roots (parentId 0) and their direct children are placed; deeper projects end up in
     * neither list.
     */
    private void arrangeProjects(ArrayList projects) {
        if (projects == null || projects.size() == 0) {
            return;
        }
        for (Object o : projects) {
            TaskProjectModel project = (TaskProjectModel) o;
            int pid = project.parentId;
            if (pid == 0) {
                rootProjects.add(project);
            }
        }

        // Roots are removed first so they are not picked as children.
        projects.removeAll(rootProjects);

        for (Object o1 : rootProjects) {
            TaskProjectModel root = (TaskProjectModel) o1;
            int projectId = root.projectId;

            ArrayList children = findChildProjects(root);

            root.children.addAll(children);

            // Synthetic entry shown above each root's children, carrying the root's id as both
            // project and parent id.
            TaskProjectModel tmp = new TaskProjectModel();
            tmp.projectId = root.projectId;
            tmp.parentId = root.projectId;
            tmp.parentName = root.projectName;
            tmp.projectName = YYWCloudOfficeApplication.getInstance().getString(R.string.task_tmp_parent_root);
            displayList.add(tmp);
            displayList.addAll(children);

            projects.removeAll(children);
        }
    }

    /**
     * Scans allProjects, not the passed list, and sets each child's parentName to the parent's
     * name as a side effect.
     */
    public ArrayList findChildProjects(TaskProjectModel taskProjectModel) {
        ArrayList list = new ArrayList();
        for (int i = 0, size = allProjects.size(); i < size; i++) {
            TaskProjectModel childProject = (TaskProjectModel) allProjects.get(i);
            if (taskProjectModel.projectId == childProject.parentId) {
                childProject.parentName = taskProjectModel.projectName;
                list.add(childProject);
            }
        }
        return list;
    }
}
