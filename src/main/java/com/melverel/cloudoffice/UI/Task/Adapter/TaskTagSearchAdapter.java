package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Task.Activity.TaskTagSearchActivity;

import java.util.List;

public class TaskTagSearchAdapter extends TaskListAdapter {
    String keyword;
    String tagName;
    int sourceType;
    String groupName;
    int groupId;

    public TaskTagSearchAdapter(Context context, String keyword, int source, String tagName, int groupId, String groupName) {
        super(context);
        this.keyword = keyword;
        this.tagName = tagName;
        this.sourceType = source;

        this.groupId = groupId;
        this.groupName = groupName;
    }

    @Override
    protected void openTagSearch(List<String> copyList, String gid, String copyId, TopicTagList model_topic_tag_list, TopicTag item) {
        MethodBeat.i(81015);
        new TaskTagSearchActivity.SearchIntentBuilder(context)
                .setGid(this.keyword)
                .setRelativeSubTask(true)
                .setReturnType(this.sourceType)
                .setSignature(tagName)
                .setSchId(groupName)
                .setSchType(groupId).start();
        MethodBeat.o(81015);
    }
}
