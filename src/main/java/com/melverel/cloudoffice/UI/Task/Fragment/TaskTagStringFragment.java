package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.Task.Activity.TaskTagSearchActivity;
import com.melverel.cloudoffice.UI.Task.View.TaskTagGroup;
import com.melverel.cloudoffice.View.TagGroup;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 任务关键词标签选择.
 */
public class TaskTagStringFragment extends ABSTagStringFragment {

    @BindView(R.id.tag)
    TaskTagGroup tagView;

    protected TagChangeListener listener;

    public void setListener(TagChangeListener listener) {
        this.listener = listener;
    }

    @BindView(R.id.tv_topic)
    TextView tv_topic;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(82330);
        super.onActivityCreated(savedInstanceState);

        // Tags are shown only when the inherited topic list is present and non-empty; otherwise
        // the group keeps whatever it already shows.
        if (newTopicList != null && newTopicList.getTags().size() > 0) {
            tagView.setTags(newTopicList.getTags(), false, false);
        }

        // Throttle clicks on the topic view
        com.jakewharton.rxbinding.view.RxView.clicks(tv_topic).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onTopicClicked);

        tagView.setOnTagChangeListener(new TagGroup.OnTagChangeListener() {
            @Override
            public void onTagChanged(TagGroup tagGroup, String tag) {
                MethodBeat.i(81877);
                // The listener is optional and may be set after the views are created, so every
                // callback checks it for null.
                if (listener != null) {
                    // The whole current tag list is passed on, not just the changed tag.
                    listener.onTagsChanged(tagView.getTagList());
                }
                MethodBeat.o(81877);
            }

            public void onTagAdded(TagGroup tagGroup, Object tag, String tag1) {
                MethodBeat.i(81878);
                if (listener != null) {
                    listener.onTagsAdded(tagView.getTagList());
                }
                MethodBeat.o(81878);
            }
        });

        tagView.setOnTagClickListener((tagGroup, tagView, row, column, view) -> selectTagView(tagGroup, tagView, row, column, view));
        MethodBeat.o(82330);
    }

    private void onTopicClicked(Void aVoid) {
        MethodBeat.i(82335);
        // The fragment reacts to topic clicks only when it is hosted by TaskTagSearchActivity; in
        // any other host, clicks do nothing.
        if (getActivity() instanceof TaskTagSearchActivity) {
            ((TaskTagSearchActivity) getActivity()).onListUpdated();
        }
        MethodBeat.o(82335);
    }

    private void selectTagView(View tagGroup, View tagView, Object row, String column, boolean clickSelect) {
        MethodBeat.i(82334);
        // The clicked view is assumed to be a TagGroup.TagView; any other view type fails the
        // cast.
        this.tagView.onTagClick((TagGroup.TagView) tagView);
        MethodBeat.o(82334);
    }


    public void setTags(List<TopicTag> tags, boolean editMode) {
        MethodBeat.i(82331);
        // An empty list clears all tag views instead of calling showTags; a null list throws.
        if (tags.size() == 0) {
            tagView.removeAllViews();
        } else {
            tagView.setTags(tags, editMode, false);
        }
        MethodBeat.o(82331);
    }

    public List<String> getSelectedTags() {
        MethodBeat.i(82332);
        // Returns null when the views are not bound yet or already unbound, so callers must check
        // for null.
        if (tagView == null) {
            MethodBeat.o(82332);
            return null;
        }
        List<String> tags = tagView.getTagList();
        MethodBeat.o(82332);
        return tags;

    }

    @Override
    protected void showTopics(List<TopicTag> tags) {
        MethodBeat.i(82333);
        tagView.setTags(tags, false, false);
        MethodBeat.o(82333);
    }

    public interface TagChangeListener {
        void onTagsChanged(List<String> tags);

        void onTagsAdded(List<String> tags);
    }
}
