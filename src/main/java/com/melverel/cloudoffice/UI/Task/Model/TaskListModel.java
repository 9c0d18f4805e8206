package com.melverel.cloudoffice.UI.Task.Model;

import com.melverel.cloudoffice.UI.Task.Adapter.TaskListAdapter;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskListModel extends BaseResponse {
    public ArrayList<TaskItem> taskList;
    private int firstVisiblePosition;
    private int scrollTop;
    public int newLocation = -1;
    public TopicTagList topicList;
    private int start;
    public int actualDataCount;


    public int count = 0;

    public int todoCount = 0;

    public int finishCount = 0;

    public int createCount = 0;

    public TaskListModel() {
    }

    /**
     * Parses a task list response; when an adapter is given, items it already holds are dropped,
     * so actualDataCount counts only the items that were added.
     */
    public TaskListModel(String json, TaskListAdapter adapter) throws JSONException {
        super();
        JSONObject jsonObject = new JSONObject(json);
        state = (jsonObject.optInt("state") == 1);
        message = jsonObject.optString("message");
        code = jsonObject.optInt("code");
        // On failure the list is empty but non-null; a missing "data" or "list" below leaves
        // taskList null.
        if (!state) {
            taskList = new ArrayList<>();
            return;
        }
        JSONObject dataJson = jsonObject.optJSONObject("data");
        if (dataJson == null) {
            return;
        }
        count = dataJson.optInt("count");
        todoCount = dataJson.optInt("todo_count");
        finishCount = dataJson.optInt("finished_count");
        createCount = dataJson.optInt("created_count");
        topicList = new TopicTagList();

        JSONArray tags = dataJson.optJSONArray("tags");
        if (tags != null) {
            for (int i = 0; i < tags.length(); i++) {
                JSONObject tag = tags.optJSONObject(i);
                TopicTag topicTag = new TopicTag(tag.optString("name"), tag.optString("color"));
                topicList.addTag(topicTag);
            }
        }

        JSONArray list = dataJson.optJSONArray("list");
        if (list == null) {
            return;
        }

        int length = list.length();
        taskList = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            TaskItem taskItem = new TaskItem(list.getJSONObject(i));
            // Response-level tags replace each item's own tags when any are present.
            if (topicList.getTags().size() > 0) {
                taskItem.newsTopicList.setTags(topicList.getTags());
            }
            // The divider goes in ahead of its item and is not counted in actualDataCount.
            if (taskItem.showLine) {
                TaskItem divider = new TaskItem(true);
                taskList.add(divider);
            }
            if (adapter == null) {
                taskList.add(taskItem);
                actualDataCount++;
            } else {
                // Uses TaskItem.equals, so a duplicate is matched by uid, gid, scheduleType and
                // scheduleId.
                if (!adapter.getItems().contains(taskItem)) {
                    taskList.add(taskItem);
                    actualDataCount++;
                }
            }

            // newLocation is the index in the JSON list of the first unread item, not its position
            // in taskList, which also holds dividers and skips duplicates.
            if (newLocation == -1) {
                if (!taskItem.isRead) {
                    newLocation = i;

                }
            }
        }

    }

}
