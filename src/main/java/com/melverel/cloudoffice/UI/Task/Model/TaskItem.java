package com.melverel.cloudoffice.UI.Task.Model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Task.entity.TagGroup2;
import com.melverel.cloudoffice.UI.Task.entity.TagRange;
import com.melverel.cloudoffice.UI.Task.entity.TaskTextSpans;
import com.melverel.cloudoffice.Util.Logger;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskItem extends BaseResponse implements Parcelable {


    public String id;
    public String uid;
    public boolean isRead;//是否已读
    public String subject;
    public String abstractStr;
    public String gid;
    public String createUid;
    public String manageUid;
    public String manageUsername;
    public int scheduleType;
    public String scheduleId;
    public String lastDesc;
    public int status;
    public long createTime;
    public long plannedTime;
    public long finishTime;
    public long endTime;
    public boolean isFinished;
    public long applyFrom;
    public long applyTo;
    public boolean showLine = false;
    public boolean isDivider = false;
    //判断是否有附件
    public boolean hasAttachment = false;

    public boolean isFavorite = false;
    public boolean isReplied = false;
    public boolean isBulletin = false;

    public int level;
    public String timeUsed;
    public long lastTime;
    public long displayTimeStamp;

    public int del_uid = 0;
    public String del_uname;
    public SpannableStringBuilder displayTime;
    public boolean isSpannable = false;
    public long editTime;
    public TopicTagList newsTopicList;

    public boolean isRelated = false;
    public boolean is_cross = false;
    public boolean isTop = false;

    public List<TagGroup2> tagGroupList;
    public SpannableStringBuilder subjectSpanBuilder;
    public List<TagRange> tagList;


    Pattern highlightPattern = Pattern.compile("\\[(\\d+)\\]");

    public TaskItem() {
    }

    public TaskItem(boolean isDivider) {
        this.isDivider = isDivider;
    }

    /**
     * A null json throws a checked JSONException, which SneakyThrows lets escape without a throws
     * clause.
     */
    @SneakyThrows
    public TaskItem(JSONObject json) {
        if (json == null) {
            throw new JSONException("json is null");
        }

        id = json.optString("id");
        uid = json.optString("uid");
        gid = json.optString("gid");
        createUid = json.optString("create_uid");
        manageUid = json.optString("manage_uid");
        manageUsername = json.optString("manage_username");
        scheduleType = json.optInt("scd_type");
        scheduleId = json.optString("sch_id");
        subject = json.optString("subject");
        if (subject != null) {
            subject = subject.trim();
        }
        abstractStr = json.optString("abstract");
        status = json.optInt("status");
        isFinished = (json.optInt("is_finished") == 1);
        lastDesc = json.optString("last_desc");
        showLine = json.optInt("show_line") == 1;
        // Server times are in seconds; multiplying by 1000 gives milliseconds. displayTimeStamp is
        // left unscaled.
        long unit = 1000;
        createTime = json.optLong("create_time") * unit;
        plannedTime = json.optLong("planned_time") * unit;
        finishTime = json.optLong("finish_time") * unit;
        endTime = json.optLong("end_time") * unit;
        applyFrom = json.optLong("apply_from") * unit;
        applyTo = json.optLong("apply_to") * unit;
        hasAttachment = json.optInt("has_attachment") != 0;
        isRead = json.optInt("is_read") == 1;
        isFavorite = json.optInt("is_fav") == 1;
        isBulletin = json.optInt("is_bulletin") == 1;
        isReplied = json.optInt("is_replied") == 1;
        editTime = json.optLong("edit_time") * unit;
        isRelated = json.optInt("is_related") == 1;
        is_cross = json.optInt("is_cross") == 1;
        level = json.optInt("level");
        // del_level overrides level when present; otherwise level is kept.
        level = json.optInt("del_level", level);
        del_uid = json.optInt("del_uid");
        del_uname = json.optString("del_uname");
        isTop = json.optInt("is_top") == 1;
        timeUsed = json.optString("time_used");
        lastTime = json.optLong("last_time") * unit;
        displayTimeStamp = json.optLong("display_timestamp");
        String displayTextStr = json.optString("display_time");
        displayTime = new SpannableStringBuilder(displayTextStr);
        // Only the first "[digits]" is highlighted; for example "in [3] days" scales and colours
        // "[3]", then both brackets are replaced by spaces, which keeps the string length and the
        // span offsets unchanged.
        Matcher m = highlightPattern.matcher(displayTextStr);
        if (m.find()) {
            m.group();
            int start = m.start();
            int end = m.end();
            isSpannable = true;
            displayTime = highlightSpan(displayTextStr, start, end);
            displayTime.replace(start, start + 1, " ");
            displayTime.replace(end - 1, end, " ");
        }
        setSubject(subject);

        newsTopicList = new TopicTagList();
        JSONArray tags = json.optJSONArray("tags");
        if (tags != null) {
            for (int i = 0; i < tags.length(); i++) {
                JSONObject tag = tags.optJSONObject(i);
                TopicTag topicTag = new TopicTag(tag.optString("name"), tag.optString("color"));
                newsTopicList.addTag(topicTag);
            }
        }

    }

    private SpannableStringBuilder highlightSpan(String displayTextStr, int start, int end) {
        SpannableStringBuilder displayTimeSpanStr = new SpannableStringBuilder(displayTextStr);

        displayTimeSpanStr.setSpan(new RelativeSizeSpan(1.3F), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        displayTimeSpanStr.setSpan(new ForegroundColorSpan(YYWCloudOfficeApplication.getInstance().getResources().getColor(R.color.r5)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return displayTimeSpanStr;
    }

    public void setSubject(String subject) {
        this.subject = subject;
        tagList = TaskTextSpans.parseTags(subject);
        tagGroupList = TaskTextSpans.buildTagGroups(this);
        subjectSpanBuilder = new SpannableStringBuilder(subject);
        // A trailing space is added when the subject ends with its last tag's text, so that text
        // is not the final character of the builder.
        if (tagList.size() > 0) {
            if (subject.endsWith(tagList.get(tagList.size() - 1).getText())) {
                subjectSpanBuilder.append(" ");

            }
        }
    }

    /**
     * Unknown numbers and unparsable input both fall back to "task"; number 4 has no name of its
     * own.
     */
    public static String typeNameOf(String typeStr) {
        String typeName = "task";
        try {
            int type = Integer.parseInt(typeStr);
            switch (type) {
                case 1:
                    typeName = "task";
                    break;
                case 2:
                    typeName = "report";
                    break;
                case 3:
                    typeName = "apply";
                    break;
                case 5:
                    typeName = "activity";
                    break;
                case 6:
                    typeName = "vote";
                    break;
                default:
                    break;
            }
        } catch (NumberFormatException e) {
            Logger.error(e);
        }
        return typeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
        dest.writeString(this.subject);
        dest.writeString(this.gid);
        dest.writeString(this.manageUid);
        dest.writeString(this.manageUsername);
        dest.writeInt(this.scheduleType);
        dest.writeString(this.scheduleId);
        dest.writeString(this.lastDesc);
        dest.writeInt(this.status);
        dest.writeLong(this.createTime);
        dest.writeLong(this.plannedTime);
        dest.writeLong(this.finishTime);
        dest.writeLong(this.endTime);
        dest.writeByte(this.isFinished ? (byte) 1 : (byte) 0);
        dest.writeLong(this.applyFrom);
        dest.writeLong(this.applyTo);
        dest.writeByte((byte) (showLine ? 1 : 0));
        dest.writeByte((byte) (isDivider ? 1 : 0));
        dest.writeInt(code);
        dest.writeByte((byte) (state ? 1 : 0));
        dest.writeString(message);

    }

    private TaskItem(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.isRead = in.readByte() != 0;
        this.subject = in.readString();
        this.gid = in.readString();
        this.manageUid = in.readString();
        this.manageUsername = in.readString();
        this.scheduleType = in.readInt();
        this.scheduleId = in.readString();
        this.lastDesc = in.readString();
        this.status = in.readInt();
        this.createTime = in.readLong();
        this.plannedTime = in.readLong();
        this.finishTime = in.readLong();
        this.endTime = in.readLong();
        this.isFinished = in.readByte() != 0;
        this.applyFrom = in.readLong();
        this.applyTo = in.readLong();
        this.showLine = in.readByte() != 0;
        this.isDivider = in.readByte() != 0;
        code = in.readInt();
        state = in.readByte() != 0;
        message = in.readString();

    }

    /**
     * Identity is uid, gid, scheduleType and scheduleId; id is ignored. The fields are
     * dereferenced directly, so a null field throws here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TaskItem item = (TaskItem) o;

        if (scheduleType != item.scheduleType) return false;
        if (!uid.equals(item.uid)) return false;
        if (!gid.equals(item.gid)) return false;
        return scheduleId.equals(item.scheduleId);

    }

    @Override
    public int hashCode() {
        int result = uid.hashCode();
        result = 31 * result + gid.hashCode();
        result = 31 * result + scheduleType;
        result = 31 * result + scheduleId.hashCode();
        return result;
    }

    public static final Creator<TaskItem> CREATOR = new Creator<TaskItem>() {
        @Override
        public TaskItem createFromParcel(Parcel source) {
            return new TaskItem(source);
        }

        @Override
        public TaskItem[] newArray(int size) {
            return new TaskItem[size];
        }
    };
}
