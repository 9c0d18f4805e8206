package com.melverel.cloudoffice.UI.Calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 日历返回的列表
 */
public class CalendarPage extends BaseResponse implements Parcelable {
    /**
     * Page of calendar entries with a total count. mStart is not read from JSON; it is set by the
     * caller.
     */
    private List<CalendarMineModel> mDetailList = new ArrayList<>();
    private long count;
    private int mStart;

    public CalendarPage() {
    }

    @Override
    protected void parseData(JSONObject jsonObject) {
        MethodBeat.i(45318);
        // count comes from the response and can differ from the number of entries parsed into
        // mDetailList.
        setCount(jsonObject.optLong("count"));
        JSONArray jsDetailList = jsonObject.optJSONArray("list");
        if (jsDetailList != null) {
            // A non-object element gives a null json here. CalendarMineModel then leaves all its
            // fields unset instead of throwing.
            for (int i = 0; i < jsDetailList.length(); i++) {
                JSONObject json = jsDetailList.optJSONObject(i);
                mDetailList.add(new CalendarMineModel(json));
            }
        }
        MethodBeat.o(45318);
    }

    public List<CalendarMineModel> getDetailList() {
        return mDetailList;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public int getStart() {
        return mStart;
    }

    public void setStart(int start) {
        this.mStart = start;
    }

    protected CalendarPage(Parcel in) {
        MethodBeat.i(45321);
        // This list is replaced on the next line. createTypedArrayList returns null if a null list
        // was written.
        mDetailList = new ArrayList<>();
        // The read order (list, count, start) must match writeToParcel.
        this.mDetailList = in.createTypedArrayList(CalendarMineModel.CREATOR);
        this.count = in.readLong();
        this.mStart = in.readInt();
        MethodBeat.o(45321);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(45319);
        dest.writeTypedList(this.mDetailList);
        dest.writeLong(this.count);
        dest.writeInt(this.mStart);
        MethodBeat.o(45319);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One calendar entry in the list, with its group info and topic tags.
     */
    public static class CalendarMineModel implements Parcelable {

        @Override
        public String toString() {
            MethodBeat.i(45553);
            String str = "CalendarMineModel{" +
                    "userId=" + userId +
                    ", calId=" + calId +
                    ", startTime=" + startTime +
                    ", subject='" + subject + '\'' +
                    ", multi=" + multi +
                    ", content='" + content + '\'' +
                    ", updateTime=" + updateTime +
                    ", gpInfo=" + gpInfo +
                    '}';
            MethodBeat.o(45553);
            return str;
        }

        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        private long addTime;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        private String userId;
        private String calId;
        private long startTime;

        public String getCalId() {
            return calId;
        }

        public void setCalId(String calId) {
            this.calId = calId;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public CalendarGroupInfo getGpInfo() {
            return gpInfo;
        }

        public void setGpInfo(CalendarGroupInfo gpInfo) {
            this.gpInfo = gpInfo;
        }

        private String subject;
        private String content;
        private boolean multi;
        private long updateTime;
        private CalendarGroupInfo gpInfo;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isMulti() {
            return multi;
        }

        public void setMulti(boolean multi) {
            this.multi = multi;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            MethodBeat.i(45554);
            // The field order must match the Parcel constructor exactly. gid is written even
            // though it repeats gpInfo's gid.
            dest.writeString(this.userId);
            dest.writeString(this.calId);
            dest.writeLong(this.startTime);
            dest.writeLong(this.addTime);
            dest.writeString(this.subject);
            dest.writeByte(this.multi ? (byte) 1 : (byte) 0);
            dest.writeString(this.content);
            dest.writeLong(this.updateTime);
            dest.writeParcelable(this.gpInfo, flags);
            dest.writeString(this.gid);
            dest.writeParcelable(this.topicList, flags);
            MethodBeat.o(45554);
        }

        public CalendarMineModel(JSONObject jsonObject) {
            MethodBeat.i(45555);
            if (jsonObject != null) {
                setUserId(jsonObject.optString("user_id"));
                setCalId(jsonObject.optString("cal_id"));
                setStartTime(jsonObject.optLong("start_time"));
                setAddTime(jsonObject.optLong("add_time"));
                setSubject(jsonObject.optString("subject"));
                // The JSON flag "multi" is true only when it equals 1; any other value or a
                // missing key gives false.
                setMulti(jsonObject.optInt("multi") == 1);
                setContent(jsonObject.optString("content"));
                setUpdateTime(jsonObject.optLong("update_time"));
                JSONObject gpInfo = jsonObject.optJSONObject("gp_info");
                // A CalendarGroupInfo is always created, even when "gp_info" is missing, so
                // getGpInfo is never null here and gid falls back to that object's null gid.
                setGpInfo(new CalendarGroupInfo(gpInfo));
                setGid(getGpInfo() == null ? "" : getGpInfo().getGid());
                // topicList stays null when "toc_list" is missing or empty.
                parseTocList(jsonObject.optJSONArray("toc_list"));
            }
            MethodBeat.o(45555);
        }

        private void parseTocList(JSONArray jsonArray) {
            MethodBeat.i(45556);
            if (jsonArray != null && jsonArray.length() > 0) {
                List<TopicTag> topicTags = new ArrayList<>();
                TopicTagList topicTagList = new TopicTagList();
                TopicTag topicTag;
                JSONObject itemJson;
                for (int i = 0; i < jsonArray.length(); i++) {
                    topicTag = new TopicTag();
                    // A non-object element makes itemJson null, and the next line would then throw
                    // NullPointerException.
                    itemJson = jsonArray.optJSONObject(i);
                    topicTag.setColor(itemJson.optString("color"));
                    topicTag.setId(itemJson.optString("toc_id"));
                    topicTag.setName(itemJson.optString("name"));
                    topicTags.add(topicTag);
                }
                topicTagList.addTags(topicTags);
                setTopicList(topicTagList);
            }
            MethodBeat.o(45556);
        }

        private String gid;
        private TopicTagList topicList;

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public TopicTagList getTopicList() {
            return topicList;
        }

        public void setTopicList(TopicTagList topicList) {
            this.topicList = topicList;
        }

        public CalendarMineModel(Parcel in) {
            MethodBeat.i(45557);
            this.userId = in.readString();
            this.calId = in.readString();
            this.startTime = in.readLong();
            this.addTime = in.readLong();
            this.subject = in.readString();
            this.multi = in.readByte() != 0;
            this.content = in.readString();
            this.updateTime = in.readLong();
            // Nested Parcelables need their own class loader to be read back.
            this.gpInfo = in.readParcelable(CalendarGroupInfo.class.getClassLoader());
            this.gid = in.readString();
            this.topicList = in.readParcelable(TopicTagList.class.getClassLoader());
            MethodBeat.o(45557);
        }

        public static final Creator<CalendarMineModel> CREATOR = new Creator<CalendarMineModel>() {
            @Override
            public CalendarMineModel createFromParcel(Parcel source) {
                MethodBeat.i(45521);
                CalendarMineModel calendarMineModel = new CalendarMineModel(source);
                MethodBeat.o(45521);
                return calendarMineModel;
            }

            @Override
            public CalendarMineModel[] newArray(int size) {
                MethodBeat.i(45522);
                CalendarMineModel[] calendarMineModels = new CalendarMineModel[size];
                MethodBeat.o(45522);
                return calendarMineModels;
            }
        };
    }

    public static final Creator<CalendarPage> CREATOR = new Creator<CalendarPage>() {
        @Override
        public CalendarPage createFromParcel(Parcel source) {
            MethodBeat.i(45439);
            CalendarPage calendarPage = new CalendarPage(source);
            MethodBeat.o(45439);
            return calendarPage;
        }

        @Override
        public CalendarPage[] newArray(int size) {
            MethodBeat.i(45440);
            CalendarPage[] calendarPages = new CalendarPage[size];
            MethodBeat.o(45440);
            return calendarPages;
        }
    };
}
