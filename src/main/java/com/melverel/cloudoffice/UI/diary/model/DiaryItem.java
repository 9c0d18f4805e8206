package com.melverel.cloudoffice.UI.diary.model;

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
 * Diary list entry, parcelable and sortable by diary id.
 */
public class DiaryItem implements Parcelable,Comparable {

    int total;
    int diaryId;
    String subject;
    String content;
    String updateTime, userId;
    int weather;
    int mood;
    long userTime;
    TopicTagList tags;
    String indexImage;
    String month;
    int count;

    public DiaryItem(){

    }

    /**
     * The read order must match writeToParcel exactly; tags are not parcelled and come back null.
     */
    protected DiaryItem(Parcel parcel) {
        MethodBeat.i(88795);
        diaryId = parcel.readInt();
        content = parcel.readString();
        subject = parcel.readString();
        updateTime = parcel.readString();
        userId = parcel.readString();
        weather = parcel.readInt();
        mood = parcel.readInt();
        userTime = parcel.readLong();
        indexImage = parcel.readString();
        total = parcel.readInt();
        month = parcel.readString();
        count = parcel.readInt();
        MethodBeat.o(88795);
    }

    /**
     * Parcelable factory; the extra helpers only wrap the constructor and array creation.
     */
    public static final Creator<DiaryItem> CREATOR = new Creator<DiaryItem>() {
        @Override
        public DiaryItem createFromParcel(Parcel parcel) {
            MethodBeat.i(88787);
            DiaryItem item = fromParcel(parcel);
            MethodBeat.o(88787);
            return item;
        }

        public DiaryItem fromParcel(Parcel parcel) {
            MethodBeat.i(88785);
            DiaryItem diaryItem = new DiaryItem(parcel);
            MethodBeat.o(88785);
            return diaryItem;
        }

        @Override
        public DiaryItem[] newArray(int i) {
            MethodBeat.i(88786);
            DiaryItem[] diaryItems = newArrayOf(i);
            MethodBeat.o(88786);
            return diaryItems;
        }

        public DiaryItem[] newArrayOf(int i) {
            return new DiaryItem[i];
        }
    };

    public int getTotal() {
        return total;
    }

    public int getDiaryId() {
        return diaryId;
    }

    public String getSubject() {
        return subject;
    }

    public int getMood() {
        return mood;
    }

    public long getUserTime() {
        return userTime;
    }

    /**
     * May be null when the JSON had no tags array or the item came from a parcel.
     */
    public TopicTagList getTags() {
        return tags;
    }

    public void setTags(TopicTagList tags) {
        this.tags = tags;
    }


    public String getIndexImage() {
        return indexImage;
    }


    /**
     * Missing keys give empty strings or 0; user_time is read as a long.
     */
    protected void parseJson(JSONObject json) {
        MethodBeat.i(88796);
        diaryId = json.optInt("diary_id");
        content = json.optString("content");
        subject = json.optString("subject");
        updateTime = json.optString("update_time");
        userId = json.optString("user_id");
        weather = json.optInt("weather");
        mood = json.optInt("mood");
        userTime = json.optLong("user_time");
        indexImage = json.optString("index_image");
        month = json.optString("month");
        count = json.optInt("count");


        parseTags(json);
        parseMaps(json);
        MethodBeat.o(88796);
    }

    private void parseTags(JSONObject json){
        MethodBeat.i(88797);
        // tags is left unchanged when the key is absent.
        JSONArray tagsArray = json.optJSONArray("tags");
        List<TopicTag> list = new ArrayList<>();
        if (tagsArray != null) {
            for (int i = 0; i < tagsArray.length(); i++) {
                // A non-object entry makes obj null and the next line throws.
                JSONObject obj = tagsArray.optJSONObject(i);
                String name = obj.optString("name");
                String color = obj.optString("color");
                TopicTag t = new TopicTag(name, color);
                list.add(t);
            }
            TopicTagList topicTagList = new TopicTagList();
            topicTagList.setTags(list);
            setTags(topicTagList);
        }
        MethodBeat.o(88797);
    }

    private void parseMaps(JSONObject json){
        MethodBeat.i(88798);
        // The maps array is read but its result is not kept.
        json.optJSONArray("maps");
        MethodBeat.o(88798);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        MethodBeat.i(88799);
        parcel.writeInt(diaryId);
        parcel.writeString(content);
        parcel.writeString(subject);
        parcel.writeString(updateTime);
        parcel.writeString(userId);
        parcel.writeInt(weather);
        parcel.writeInt(mood);
        parcel.writeLong(userTime);
        parcel.writeString(indexImage);
        parcel.writeInt(total);
        parcel.writeString(month);
        parcel.writeInt(count);
        MethodBeat.o(88799);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Orders items by descending diary id.
    public int compareWith(DiaryItem o) {
        MethodBeat.i(88800);
        int index = o.getDiaryId() - getDiaryId();
        MethodBeat.o(88800);
        return index;
    }

    @Override
    public int compareTo(Object o) {
        MethodBeat.i(88801);
        int index = compareWith((DiaryItem) o);
        MethodBeat.o(88801);
        return index;
    }
}
