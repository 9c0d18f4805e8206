package com.melverel.cloudoffice.UI.diary.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Full diary entry parsed from the data object, including tags and the first map location.
 */
public class DiaryDetail extends RawJsonResponse implements Validatable {
    private int diaryId;
    private String content;
    private String addTime;
    private String updateTime;
    private String userTime;
    private int weather;
    private int mood;
    private String url;
    private TopicTagList tags;
    private MapInfo map;

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(88791);
        // Missing string keys become empty strings and missing ints become 0, so absence cannot be
        // told apart from an empty or zero value.
        content = json.optString("content");
        userTime = json.optString("user_time");
        diaryId = json.optInt("diary_id");
        updateTime = json.optString("update_time");
        mood = json.optInt("mood");
        weather = json.optInt("weather");
        addTime = json.optString("add_time");
        url = json.optString("url");

        // tags stays null when the key is absent; getTags then supplies an empty list.
        JSONArray tagsArray = json.optJSONArray("tags");
        if (tagsArray != null) {
            List<TopicTag> list = new ArrayList<>();
            for (int i = 0; i < tagsArray.length(); i++) {
                // A non-object entry gives null, which is handed to TopicTag as it is.
                JSONObject object = tagsArray.optJSONObject(i);
                list.add(new TopicTag(object));
            }
            tags = new TopicTagList();
            tags.setTags(list);
        }

        // Only the first map entry is used; any later ones are ignored.
        JSONArray mapsArray = json.optJSONArray("maps");
        if (mapsArray != null && mapsArray.length() > 0) {
            MapInfo mapInfo = new MapInfo();
            // An empty maps array is skipped, so map stays unset in that case.
            JSONObject object = mapsArray.optJSONObject(0);
            StringBuffer stringBuffer = new StringBuffer();
            String latitude = object.optString("latitude");
            String longitude = object.optString("longitude");
            String address = object.optString("address");
            String location = object.optString("location");
            String mid = object.optString("mid");
            // Coordinates are stored as longitude then latitude, for example "116.4,39.9" from
            // longitude 116.4 and latitude 39.9.
            mapInfo.setCoordinates(stringBuffer.append(longitude).append(",").append(latitude).toString());
            mapInfo.setAddress(address);
            mapInfo.setLatitude(latitude);
            mapInfo.setLongitude(longitude);
            mapInfo.setLocation(location);
            mapInfo.setMid(mid);
            setMap(mapInfo);
        }
        MethodBeat.o(88791);
    }

    public MapInfo getMap() {
        return map;
    }

    public void setMap(MapInfo map) {
        this.map = map;
    }

    public String getUrl() {
        return url;
    }


    /**
     * Never returns null; the first call creates an empty list and keeps it.
     */
    public TopicTagList getTags() {
        MethodBeat.i(88792);
        if (tags == null) {
            tags = new TopicTagList();
        }
        MethodBeat.o(88792);
        return tags;
    }

    @Override
    public boolean isValid() {
        return false;
    }


    /**
     * Location data for a diary entry; every field is kept as the string the server sent.
     */
    public static class MapInfo {
        private String coordinates;
        private String longitude;
        private String latitude;
        private String mid;
        private String address;
        private String location;

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }


        public String getCoordinates() {
            return coordinates;
        }

        public void setCoordinates(String coordinates) {
            this.coordinates = coordinates;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
