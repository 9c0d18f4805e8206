package com.melverel.cloudoffice.UI.Task.View;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.TagGroup;

import java.util.ArrayList;
import java.util.List;

public class TaskTagGroup extends TagGroup {

    public TaskTagGroup(Context context) {
        super(context);
    }

    public TaskTagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaskTagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces all displayed tags with the trimmed strings. A null or empty list leaves the group
     * empty. A null element would throw on trim.
     */
    public void setTagList(List<String> tags, boolean smoothScroll) {
        MethodBeat.i(83657);
        this.removeAllViews();
        if (tags == null || tags.size() == 0) {
            MethodBeat.o(83657);
            return;
        }
        for (String tag : tags) {
            // Trimming makes the displayed text and the stored tag agree, so "  a " is shown and
            // stored as "a".
            String trimedTag = tag.trim();
            appendTag(trimedTag, trimedTag, false);
        }
        if (smoothScroll) {
            onTagsLoaded();
        }
        MethodBeat.o(83657);
    }

    public void setHighlightTags(List<String> tags, boolean smoothScroll, String keyword) {
        MethodBeat.i(83658);
        this.removeAllViews();
        if (tags == null || tags.size() == 0) {
            MethodBeat.o(83658);
            return;
        }
        for (String tag : tags) {
            String trimedTag = tag.trim();
            appendTag(highlight(trimedTag, keyword), trimedTag, false);
        }
        if (smoothScroll) {
            onTagsLoaded();
        }
        MethodBeat.o(83658);
    }

    /**
     * Colours the first match of keyword, ignoring case; e.g. text "Design", keyword "sig" gives
     * span [2,5). Offsets come from the lower-cased text, so they assume lower-casing keeps the
     * length. A null keyword throws.
     */
    private SpannableString highlight(String text, String keyword) {
        MethodBeat.i(83659);
        int indexStart = text.toLowerCase().indexOf(keyword.toLowerCase());
        int indexEnd = indexStart + keyword.length();
        SpannableString spannableString = new SpannableString(text);
        if (indexStart > -1) {
            spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.nc)), indexStart, indexEnd, 0);
        }
        MethodBeat.o(83659);
        return spannableString;
    }

    @Override
    public List<String> getTagList() {
        MethodBeat.i(83660);
        List<String> tagList = new ArrayList<>();
        String[] tags = getTags();
        for (String str : tags) {
            tagList.add(str);
        }
        MethodBeat.o(83660);
        return tagList;
    }

    /**
     * The check builds a fresh list from getTags on every call, so it reflects the current views.
     * The match is exact and case-sensitive against the trimmed tags.
     */
    public synchronized boolean containsTag(String tag) {
        MethodBeat.i(83661);
        if (getTagList().contains(tag)) {
            MethodBeat.o(83661);
            return true;
        }
        MethodBeat.o(83661);
        return false;
    }

    @Override
    public void handleTagClick(TagView tag) {
        MethodBeat.i(83662);
        // Taps are swallowed with a no-network toast when offline, so the base click handling only
        // runs when a network is available.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showNoNetwork(getContext());
            MethodBeat.o(83662);
            return;
        }
        super.handleTagClick(tag);
        MethodBeat.o(83662);
    }

}
