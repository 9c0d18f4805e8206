package com.melverel.cloudoffice.UI.Calendar.Fragment;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Fragment.NewsTopicListFragment;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.News.view.TopicTagGroup;

import java.util.LinkedList;
import java.util.List;

/**
 * Topic picker that keeps newly typed tags in a local list and submits them after the existing
 * selected tags.
 */
public class CalendarTopicListFragment extends NewsTopicListFragment {
    @BindView(R.id.tag_add)
    TopicTagGroup addTag;
    private List<TopicTag> topicTags;

    public CalendarTopicListFragment() {
        MethodBeat.i(45236);
        this.topicTags = new LinkedList<>();
        MethodBeat.o(45236);
    }

    @Override
    protected void removeTagName(Object object, String s) {
        MethodBeat.i(45237);
        // The tag was added as one built from its name, whatever the picked data.
        for (TopicTag tag : this.topicTags) {
            if (tag.getId() == null && s.equals(tag.getName())) {
                this.topicTags.remove(tag);
                break;
            }
        }
        MethodBeat.o(45237);
    }

    @Override
    protected boolean addTagName(Object object, String s) {
        MethodBeat.i(45238);
        boolean addResult = this.topicTags.add(new TopicTag(s, 1));
        MethodBeat.o(45238);
        return addResult;
    }

    @Override
    protected void submitSelection() {
        MethodBeat.i(45239);
        TopicTagList topicTagList = new TopicTagList();
        // Existing selections come first and the new local tags are appended after them.
        topicTagList.setTags(this.tagObjects);
        topicTagList.addTags(this.topicTags);
        submitResult(topicTagList);
        MethodBeat.o(45239);
    }
}
