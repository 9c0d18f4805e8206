package com.melverel.cloudoffice.UI.Task.Adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;
import com.melverel.cloudoffice.UI.Task.entity.TaskTextSpans;
import com.melverel.cloudoffice.Util.KeywordHighlighter;

import java.util.List;

/**
 * Task list adapter that either keeps the parent's rendering or, when useDefaultRender is false,
 * draws subjects with keyword and tag highlighting and hands tag taps to a listener.
 */
public class TaskTagAdapter extends TaskListAdapter {
    TagClickListener tagClickListener;
    public String keyword;
    private List<String> tags;
    int highlightColor;
    boolean useDefaultRender = false;

    public TaskTagAdapter(Context context) {
        super(context);
        this.highlightColor = ContextCompat.getColor(context, R.color.nc);
        this.showAvatar = true;
    }

    /**
     * useDefaultRender true keeps every rendering and tag-tap path on the parent class; keyword
     * and tag go to the parent's search fields, not to the fields set by setSearchTerms.
     */
    public TaskTagAdapter(Context context, boolean useDefaultRender, String keyword, String tag) {
        this(context);
        this.useDefaultRender = useDefaultRender;
        this.searchKeyword = keyword;
        this.searchGid = tag;
    }

    /**
     * In custom mode the parent's tag search is never opened; with no listener set, a tag tap does
     * nothing.
     */
    @Override
    protected void openTagSearch(List<String> tagNames, String tag, String cid, TopicTagList tagList, TopicTag parentTag) {
        if (useDefaultRender) {
            super.openTagSearch(tagNames, tag, cid, tagList, parentTag);
        } else {
            if (tagClickListener != null) {
                tagClickListener.onTagClick(tag, parentTag);
            }
        }
    }

    /**
     * A null item is ignored. The whole list is invalidated, not just refreshed, after the flag
     * changes.
     */
    public void setRelated(TaskItem it, boolean relate) {
        if (it == null) return;
        it.isRelated = relate;
        notifyDataSetInvalidated();
    }

    @Override
    protected CharSequence buildSubject(TaskItem item, int position) {
        if (useDefaultRender) {
            return super.buildSubject(item, position);
        } else {
            // The styled subject uses the keyword and tags from setSearchTerms, and its tag taps
            // come back through openTagSearch.
            return TaskTextSpans.applyTagStyles(item, position, keyword, tags, highlightColor, this::openTagSearch);
        }
    }

    @Override
    protected void bindText(TextView holder, String content) {
        // The parent binds first, then its text is replaced with the highlighted content, so the
        // highlight is what shows.
        super.bindText(holder, content);
        SpannableStringBuilder spannableStringBuilder = KeywordHighlighter.getInstance().highlight(keyword, content);
        holder.setText(spannableStringBuilder);
    }

    /**
     * No refresh is triggered here; call a notify method afterwards for visible rows to change.
     */
    public void setSearchTerms(String keyword, List<String> tags) {
        this.keyword = keyword;
        this.tags = tags;
    }

    public void setOnTagClickListener(TagClickListener listener) {
        this.tagClickListener = listener;
    }

    public interface TagClickListener {
        void onTagClick(String tag, TopicTag data);
    }
}
