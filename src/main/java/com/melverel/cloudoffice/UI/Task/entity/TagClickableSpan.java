package com.melverel.cloudoffice.UI.Task.entity;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;

import java.util.ArrayList;
import java.util.List;

/**
 * Description  标签的点击事件
 */
public class TagClickableSpan extends ClickableSpan
{
    /**
     * Called on click. If it is null, clicks do nothing.
     */
    OnTagClickListener listener;
    List<String>       tagNames = new ArrayList<>();
    TagRange           tag;
    TopicTagList       tagInfo;

    TopicTag tagDetail;
    int linkColor;



    /**
     * This defaults to the current user's code unless a non-empty key is given.
     */
    String tagKey;

    public TagClickableSpan(List<TagRange> mentionsSpans, TagRange mentionRange, int color)
    {
        // With null input the span is left unconfigured: tag is null and linkColor is 0.
        if (mentionsSpans == null || mentionRange == null)
        {
            return;
        }
        // A color of 0 means use the default theme link color.
        if (color != 0)
        {
            this.linkColor = color;
        }
        else
        {
            this.linkColor = ContextCompat.getColor(YYWCloudOfficeApplication.getInstance().getApplicationContext(), R.color.jm);
        }
        tag = mentionRange;
        Stream.of(mentionsSpans).forEach(new Consumer<TagRange>() {
            @Override
            public void accept(TagRange mentionRange) {
                // This collects the names of all tags in the text, which are passed to the
                // listener on click.
                tagNames.add(mentionRange.name);
            }
        });
        tagKey = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        // The empty tag is replaced only if a matching topic is found.
        tagDetail = new TopicTag();
    }

    /**
     * An empty key keeps the current user's code set by the base constructor.
     */
    public TagClickableSpan(List<TagRange> mentionsSpans, TagRange mentionRange, int color, String tagKey) {
        this(mentionsSpans, mentionRange, color);
        if (!TextUtils.isEmpty(tagKey)) {
            this.tagKey = tagKey;
        }
    }

    public TagClickableSpan(TopicTagList tagInfo, List<TagRange> mentionsSpans, TagRange mentionRange, int color, String tagKey) {
        this(mentionsSpans, mentionRange, color, tagKey);
        this.tagInfo = tagInfo;
        // The topic whose name equals this span's tag becomes tagDetail. If several match, the
        // last one wins.
        if (tagInfo != null && tagInfo.getTags().size() > 0) {
            Stream.of(tagInfo.getTags()).forEach(topicTag -> {TagClickableSpan.this.matchTopic(topicTag);});
        }
    }

    private void matchTopic(TopicTag topicTag){
        // This relies on tag being non-null, which only holds when the base constructor got
        // non-null arguments.
        if(topicTag.getName().equals(tag.name)){
            tagDetail = topicTag;
        }
    }

    @Override
    public void onClick(View widget)
    {
        if (listener != null)
        {
            listener.onTagClick(tagNames, tag.name,tagKey,tagInfo,tagDetail);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds)
    {
        // The color must be set before the super call, which uses ds.linkColor for the text color.
        ds.linkColor = this.linkColor;
        super.updateDrawState(ds);
        // The underline is removed after super, because super turns it on.
        ds.setUnderlineText(false);
    }

    public void setOnTagClickListener(TagClickableSpan.OnTagClickListener listener)
    {
        this.listener = listener;
    }

    public interface OnTagClickListener
    {
        /**
         * Receives all tag names, the clicked name, the key, the tag list and the matched topic.
         */
        void onTagClick(List<String> path, String fileId,String selectInfo,TopicTagList tagInfo,TopicTag labelBean);
    }
}
