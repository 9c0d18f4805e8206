package com.melverel.cloudoffice.UI.Me.entity.location;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the response state and message and, on success, a status plus a list of address entries.
 */
public class AttendanceResponse {

    private int state;

    private int code;

    private String message;

    private int status;

    private List<AddressItem> list;

    public void setState(int state) {
        this.state = state;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    public static AttendanceResponse parse(JSONObject response) {

        AttendanceResponse attendanceResponse = new AttendanceResponse();
        int state = response.optInt("state");
        attendanceResponse.setState(state);
        attendanceResponse.setCode(response.optInt("code"));
        attendanceResponse.setMessage(response.optString("message"));
        // The data part is parsed only when state is 1; otherwise the list stays null rather than
        // empty.
        if (state == 1) {
            JSONObject data = response.optJSONObject("data");
            // A response with state 1 but no "data" object throws NullPointerException here.
            attendanceResponse.setStatus(data.optInt("status"));
            JSONArray listObject = data.optJSONArray("list");
            // On success the list is always non-null, and it is empty when "list" is absent or has
            // no entries.
            List<AddressItem> list = new ArrayList<>();
            if (listObject != null && listObject.length() > 0) {
                for (int i = 0; i < listObject.length(); i++) {
                    // optJSONObject gives null for a list entry that is not an object, and
                    // AddressItem.parse would then throw.
                    list.add(AddressItem.parse(listObject.optJSONObject(i)));
                }
            }
            attendanceResponse.setList(list);
        }
        return attendanceResponse;
    }

    public int getState() {
        return state;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setList(List<AddressItem> list) {
        this.list = list;
    }

    public List<AddressItem> getList() {
        return list;
    }

    /**
     * An address entry keyed by its "set_id".
     */
    public static class AddressItem {
        private int setId;
        private String address;

        public int getSetId() {
            return setId;
        }

        public void setSetId(int setId) {
            this.setId = setId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public static AddressItem parse(JSONObject jsonObject) {
            AddressItem item = new AddressItem();
            item.setSetId(jsonObject.optInt("set_id"));
            item.setAddress(jsonObject.optString("address"));
            return item;
        }
    }
}
