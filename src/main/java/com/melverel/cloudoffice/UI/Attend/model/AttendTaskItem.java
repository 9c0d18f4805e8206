package com.melverel.cloudoffice.UI.Attend.model;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A TaskItem built from an attendance apply entry, with scheduleType fixed at 3.
 */
public class AttendTaskItem extends TaskItem {
    Pattern pattern = Pattern.compile("\\[(\\d+)\\]");

    /**
     * SneakyThrows lets the checked JSONException escape even though the constructor declares no
     * throws.
     */
    @SneakyThrows
    public AttendTaskItem(JSONObject object) {
        MethodBeat.i(70018);
        if (object == null) {
            JSONException e = new JSONException("json is null");
            MethodBeat.o(70018);
            throw e;
        }

        this.id = object.optString("data_id");
        this.uid = object.optString("uid");
        this.gid = object.optString("gid");
        this.manageUid = object.optString("manage_uid");
        this.manageUsername = object.optString("manage_username");
        this.scheduleType = 3;
        this.scheduleId = object.optString("apply_id");
        this.subject = object.optString("subject");
        // optString does not return null for a missing key, so in practice this just trims.
        this.subject = subject != null ? subject.trim() : subject;
        this.status = object.optInt("status");
        this.isFinished = object.optInt("is_finished") == 1;
        this.lastDesc = object.optString("last_desc");
        this.showLine = object.optInt("show_line") == 1;

        //时间为秒级时间戳
        this.createTime = object.optLong("create_time") * 1000;
        this.plannedTime = object.optLong("planned_time") * 1000;
        this.finishTime = object.optLong("finish_time") * 1000;
        this.endTime = object.optLong("end_time") * 1000;
        this.applyFrom = object.optLong("apply_from") * 1000;
        this.applyTo = object.optLong("apply_to") * 1000;

        this.hasAttachment = object.optInt("has_attachment") != 0;
        this.isRead = object.optInt("is_read") == 1;
        this.isFavorite = object.optInt("is_fav") == 1;
        this.isBulletin = object.optInt("is_bulletin") == 1;
        this.isReplied = object.optInt("is_replied") == 1;

        this.editTime = object.optLong("edit_time") * 1000;
        this.isRelated = object.optInt("is_related") == 1;
        this.level = object.optInt("level");
        this.isTop = object.optInt("is_top") == 1;

        this.timeUsed = object.optString("time_used");
        this.lastTime = object.optLong("last_time") * 1000;

        // The first "[digits]" in display_time is enlarged and coloured. Its brackets are then
        // replaced by spaces, which keeps the length and so keeps the span offsets valid.
        String _displayTime = object.optString("display_time");
        displayTime = new SpannableStringBuilder(_displayTime);
        Matcher matcher = pattern.matcher(_displayTime);
        if (matcher.find()) {
            // This result is not used; find() has already set start and end.
            matcher.group();
            int start = matcher.start();
            int end = matcher.end();

            isSpannable = true;
            displayTime = highlightSpan(_displayTime, start, end);
            displayTime.replace(start, start + 1, " ");
            displayTime.replace(end - 1, end, " ");
        }

        setSubject(subject);

        // Each tag must be an object: a null entry would throw NullPointerException at
        // tag.optString.
        this.newsTopicList = new TopicTagList();
        JSONArray tags = object.optJSONArray("tags");
        if (tags != null) {
            for (int i = 0; i < tags.length(); i++) {
                JSONObject tag = tags.optJSONObject(i);
                TopicTag topicTag = new TopicTag(tag.optString("name"), tag.optString("color"));
                newsTopicList.addTag(topicTag);
            }
        }
        MethodBeat.o(70018);
    }

    /**
     * Spans cover start to end exclusive, brackets included, at 1.3x size in colour r5.
     */
    private SpannableStringBuilder highlightSpan(String _displayTime, int start, int end) {
        MethodBeat.i(70019);
        SpannableStringBuilder builder = new SpannableStringBuilder(_displayTime);
        builder.setSpan(new RelativeSizeSpan(1.3f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(
                YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.r5)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        MethodBeat.o(70019);
        return builder;
    }

}
