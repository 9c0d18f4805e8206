package com.melverel.cloudoffice.UI.News.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.News.model.TopicTag;

import java.util.List;

/**
 *
 * 话题标签排版
 */
public class TopicTagGroup extends com.melverel.cloudoffice.View.TagFlowLayout {

    public TopicTagGroup(Context context) {
        super(context);
    }

    public TopicTagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicTagGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * A null or empty list keeps the current tags. Otherwise the tags are replaced, stopping at
     * the first empty name so later tags are dropped. Type 2 sets the third addTag flag.
     */
    public void showTags(List<TopicTag> list, boolean isGroup) {
        MethodBeat.i(72922);
        if (list == null || list.size() == 0) {
            MethodBeat.o(72922);
            return;
        }
        removeAllViews();
        for (TopicTag tag : list) {
            if (tag.getName().isEmpty()) {
                break;
            }
            addTag(tag.getName(), tag, tag.getType() == 2);
        }
        if (isGroup) {
            finishGroup();
        }
        MethodBeat.o(72922);
    }

    public void filterTags(List<TopicTag> list, String key) {
        MethodBeat.i(72923);
        // Clears first, so a null or empty list leaves the group empty, unlike showTags.
        removeAllViews();
        if (list == null || list.size() == 0) {
            MethodBeat.o(72923);
            return;
        }
        for (TopicTag tag : list) {
            // noHighlight is inherited from TagFlowLayout.
            if (noHighlight) {
                addTag(tag.getName(), tag, false);
            } else {
                SpannableString str = highlightKeyword(tag.getName(), key);
                addTag(str, tag, false);
            }
        }
        MethodBeat.o(72923);
    }

    private SpannableString highlightKeyword(String source, String key) {
        MethodBeat.i(72924);
        // Case-insensitive, first match only. Example: "Android" with key "dr" colours characters
        // 2 to 4.
        int start = source.toLowerCase().indexOf(key.toLowerCase());
        int end = start + key.length();
        SpannableString str = new SpannableString(source);
        if (start > -1) {
            str.setSpan(new ForegroundColorSpan(getSelectedTextColor()), start, end, 0);
        }
        MethodBeat.o(72924);
        return str;
    }

    public void showTagGroups(List<TopicTag> list, boolean isGroup) {
        MethodBeat.i(72925);
        if (list == null || list.size() == 0) {
            MethodBeat.o(72925);
            return;
        }
        // This method and setTags append without clearing existing views.
        for (TopicTag tag : list) {
            addGroupTag(tag.getName(), isGroup);
        }
        MethodBeat.o(72925);
    }

    /** The topics behind the tags now shown, in display order. */
    public List<TopicTag> getTagObjList() {
        List<TopicTag> tags = new java.util.ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View child = getChildAt(i);
            if (child instanceof TagView && ((TagView) child).getData() instanceof TopicTag) {
                tags.add((TopicTag) ((TagView) child).getData());
            }
        }
        return tags;
    }

    public void setTags(List<TopicTag> list) {
        MethodBeat.i(72926);
        if (list == null || list.size() == 0) {
            MethodBeat.o(72926);
            return;
        }
        for (TopicTag tag : list) {
            appendTag(tag.getName(), tag, false);
        }
        MethodBeat.o(72926);
    }
}
