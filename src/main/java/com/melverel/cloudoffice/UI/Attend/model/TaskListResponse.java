package com.melverel.cloudoffice.UI.Attend.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskListAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a task list in place into the inherited TaskListModel fields. When old is given, items
 * already shown by that adapter are skipped.
 */
public class TaskListResponse extends TaskListModel {

    public TaskListResponse(String json, TaskListAdapter old) throws JSONException {
        super();
        MethodBeat.i(70013);

        JSONObject object = new JSONObject(json);

        state = object.optInt("state") == 1;
        message = object.optString("message");
        code = object.optInt("code");

        // A failed state leaves an empty list, so callers can iterate without a null check.
        if (!state) {
            taskList = new ArrayList<>();
            MethodBeat.o(70013);
            return;
        }

        JSONObject data = object.optJSONObject("data");
        if (data != null) {
            count = data.optInt("count");
            todoCount = data.optInt("todo_count");
            finishCount = data.optInt("finished_count");
            createCount = data.optInt("created_count");

            JSONArray array = data.optJSONArray("list");
            // With no "list" array, taskList is not assigned here and keeps whatever the super
            // constructor set.
            if (array == null) {
                MethodBeat.o(70013);
                return;
            }

            int length = array.length();
            taskList = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                JSONObject item = array.getJSONObject(i);

                TaskItem taskItem = new AttendTaskItem(item);
                // A divider entry is added before the item when show_line is 1, even if the item
                // itself is then skipped as a duplicate.
                if (taskItem.showLine) {
                    TaskItem lineItem = new TaskItem(true);
                    taskList.add(lineItem);
                }

                if (old == null) {
                    taskList.add(taskItem);
                    actualDataCount++;
                } else if (!old.getItems().contains(taskItem)) {
                    taskList.add(taskItem);
                    actualDataCount++;
                }

                // Records the index in the JSON array of the first unread item, not its position
                // in taskList, which also holds dividers.
                if (newLocation == -1 && !taskItem.isRead) newLocation = i;
            }
        }
        MethodBeat.o(70013);
    }
}
