package com.melverel.cloudoffice.UI.Task.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskTab;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Parses a group id and a list of tab counts out of a JSON object.
 */
public class TaskCountResponse {
    public String groupId;
    public List<TaskTab> counts;

    public TaskCountResponse(JSONObject jsonObject) {
        MethodBeat.i(84097);
        // A null object throws NullPointerException rather than producing an empty response.
        if (jsonObject == null) {
            NullPointerException e = new NullPointerException("传入的jsonObject不能为空");
            MethodBeat.o(84097);
            throw e;
        }
        // A missing gid leaves groupId null.
        if (jsonObject.has("gid")) {
            groupId = jsonObject.optString("gid");
        }
        // counts stays null when countx is absent, and is an empty list when countx has none of
        // the known keys.
        if (jsonObject.has("countx")) {
            counts = new ArrayList<TaskTab>();
            // If countx is present but is not an object, index is null and the has call below
            // throws.
            JSONObject index = jsonObject.optJSONObject("countx");
            // Tabs are added in this fixed key order, and only for keys that are present; a value
            // that is not a number counts as 0.
            if (index.has("task")) {
                int count = index.optInt("task");
                TaskTab entity = new TaskTab(R.id.tag_task, "", count, false, null);
                counts.add(entity);
            }
            if (index.has("fav")) {
                int count = index.optInt("fav");
                TaskTab entity = new TaskTab(R.id.tag_fav, "", count, false, null);
                counts.add(entity);
            }
            if (index.has("apply")) {
                int count = index.optInt("apply");
                TaskTab entity = new TaskTab(R.id.tag_apply, "", count, false, null);
                counts.add(entity);
            }
            if (index.has("report")) {
                int count = index.optInt("report");
                TaskTab entity = new TaskTab(R.id.tag_report, "", count, false, null);
                counts.add(entity);
            }
            if (index.has("done")) {
                int count = index.optInt("done");
                TaskTab entity = new TaskTab(R.id.tag_done, "", count, false, null);
                counts.add(entity);
            }
            if (index.has("other")) {
                int count = index.optInt("other");
                TaskTab entity = new TaskTab(R.id.tag_task_dynamic, "", count, false, null);
                counts.add(entity);
            }
            if (index.has("create")) {
                int count = index.optInt("create");
                TaskTab entity = new TaskTab(R.id.tag_post, "", count, false, null);
                counts.add(entity);
            }
            if (index.has("finish")) {
                int count = index.optInt("finish");
                TaskTab entity = new TaskTab(R.id.tag_end, "", count, false, null);
                counts.add(entity);
            }
        }
        MethodBeat.o(84097);
    }
}
