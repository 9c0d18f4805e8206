package com.melverel.cloudoffice.UI.Calendar.model;

import android.text.TextUtils;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the annotated fields are stored as columns. The times, types, invitees, follow lists and
 * location persist only through the JSON kept in otherInfo, so buildOtherInfo must run before
 * saving and parseOtherInfo after loading.
 */
@Table(name = "calendar_draft", id = "_id")
public class CalendarDraft extends Model {
    @Column(name = "account")
    private String account;
    private long startTime;
    private long endTime;
    private ScheduleTypeList commonTypes;
    private ArrayList<String> inviteUids;
    private ArrayList<String> followUids;
    private ArrayList<FollowCategory> followCategories;
    private OfficeLocation location;
    @Column(name = "save_time")
    private long saveTime;
    @Column(name = "gid")
    private String gid;
    @Column(name = "assign_user_id")
    private String assignUserId;
    @Column(name = "content")
    private String content;
    @Column(name = "other_info")
    private String otherInfo;

    public CalendarDraft() {
        MethodBeat.i(45379);
        // The account is captured from the current user at construction time. This fails if no
        // user is signed in.
        this.account = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId();
        MethodBeat.o(45379);
    }

    public String getAccount() {
        return this.account;
    }

    public String getGid() {
        return this.gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getAssignUserId() {
        return this.assignUserId;
    }

    public void setAssignUserId(String assignUserId) {
        this.assignUserId = assignUserId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    /**
     * Empty or null lists and a null location are left out of the JSON rather than written as
     * empty. A JSONException stops further fields, yet the fields put so far are still stored.
     */
    public void buildOtherInfo() {
        MethodBeat.i(45380);
        JSONObject json = new JSONObject();
        int i = 0;
        JSONArray array;
        try {
            json.put("startTime", this.startTime);
            json.put("endTime", this.endTime);
            if (this.location != null) {
                JSONObject locationJson = new JSONObject();
                locationJson.put("name", this.location.getLocation());
                locationJson.put("latitude", this.location.getLatitude());
                locationJson.put("longitude", this.location.getLongitude());
                locationJson.put("address", this.location.getAddress());
                json.put("location", locationJson);
            }
            // The types are read as ScheduleTypeList.ScheduleType. The keys "name" and "type_id"
            // must match what ScheduleType(JSONObject) reads back in parseOtherInfo.
            if (!(this.commonTypes == null || this.commonTypes.getTypes().size() <= 0)) {
                array = new JSONArray();
                for (int i2 = 0; i2 < this.commonTypes.getTypes().size(); i2++) {
                    JSONObject typeJson = new JSONObject();
                    typeJson.put("name", this.commonTypes.getTypes().get(i2).name);
                    typeJson.put("type_id", this.commonTypes.getTypes().get(i2).id);
                    array.put(typeJson);
                }
                json.put("commonType", array);
            }
            if (this.inviteUids != null && this.inviteUids.size() > 0) {
                array = new JSONArray();
                for (int i3 = 0; i3 < this.inviteUids.size(); i3++) {
                    array.put(this.inviteUids.get(i3));
                }
                json.put("inviteUid", array);
            }
            if (this.followUids != null && this.followUids.size() > 0) {
                array = new JSONArray();
                for (int i4 = 0; i4 < this.followUids.size(); i4++) {
                    array.put(this.followUids.get(i4));
                }
                json.put("followUid", array);
            }
            if (this.followCategories != null && this.followCategories.size() > 0) {
                JSONArray categoryArray = new JSONArray();
                while (i < this.followCategories.size()) {
                    JSONObject categoryJson = new JSONObject();
                    FollowCategory followCategory = this.followCategories.get(i);
                    categoryJson.put("id", followCategory.id);
                    categoryJson.put("name", followCategory.name);
                    categoryArray.put(categoryJson);
                    i++;
                }
                json.put("followCate", categoryArray);
            }
        } catch (JSONException e) {
        }
        this.otherInfo = json.toString();
        MethodBeat.o(45380);
    }

    /**
     * An empty otherInfo leaves all fields as they are. A malformed entry aborts the rest of the
     * parse and keeps whatever fields were already filled.
     */
    public void parseOtherInfo() {
        MethodBeat.i(45381);
        int i = 0;
        JSONArray array;
        if (!TextUtils.isEmpty(this.otherInfo)) {
            try {
                JSONObject json = new JSONObject(this.otherInfo);
                this.startTime = json.optLong("startTime");
                this.endTime = json.optLong("endTime");
                JSONObject locationJson = json.optJSONObject("location");
                JSONArray uidArray;
                int i2;
                JSONObject item;
                if (locationJson != null) {
                    // The latitude, longitude and name keys are required here, and only address is
                    // optional. A location written without a name throws and skips every list
                    // after it.
                    this.location = new OfficeLocation(locationJson.getDouble("latitude"), locationJson.getDouble("longitude"), locationJson.getString("name"), locationJson.optString("address"));
                }
                array = json.optJSONArray("commonType");
                if (array != null) {
                    this.commonTypes = new ScheduleTypeList();
                    for (i2 = 0; i2 < array.length(); i2++) {
                        item = array.getJSONObject(i2);
                        this.commonTypes.getTypes().add(new ScheduleTypeList.ScheduleType(item));
                    }
                }
                uidArray = json.optJSONArray("inviteUid");
                if (uidArray != null) {
                    this.inviteUids = new ArrayList<>();
                    for (i2 = 0; i2 < uidArray.length(); i2++) {
                        this.inviteUids.add(uidArray.getString(i2));
                    }
                }
                uidArray = json.optJSONArray("followUid");
                if (uidArray != null) {
                    this.followUids = new ArrayList<>();
                    for (i2 = 0; i2 < uidArray.length(); i2++) {
                        this.followUids.add(uidArray.getString(i2));
                    }
                }
                array = json.optJSONArray("followCate");
                if (array != null) {
                    this.followCategories = new ArrayList<>();
                    while (i < array.length()) {
                        item = array.getJSONObject(i);
                        this.followCategories.add(new FollowCategory(item.getString("id"), item.getString("name")));
                        i++;
                    }
                }
            } catch (JSONException e) {
            }
        }
        MethodBeat.o(45381);
    }

    public static class FollowCategory {
        String id;

        String name;

        public FollowCategory(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
