package com.melverel.cloudoffice.UI.Attend.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed attendance punch records; records is null if the JSON header or body fails to parse, an
 * empty list when data or list is absent.
 */
public class PunchRecordList extends BaseResponse {
    public List<PunchRecord> records;

    /**
     * A null or malformed data string is caught as a JSONException and yields a result with
     * records left null.
     */
    public static PunchRecordList parse(String data) {
        MethodBeat.i(69951);
        PunchRecordList recordList = new PunchRecordList();
        try {
            JSONObject json = new JSONObject(data);
            parseHeader(recordList, json);

            List<PunchRecord> list = new ArrayList<>();
            JSONObject jsonData = json.optJSONObject("data");
            if (jsonData != null) {
                JSONArray jsonItems = jsonData.optJSONArray("list");
                if (jsonItems != null) {
                    for (int i = 0; i < jsonItems.length(); i++) {
                        // Non-object array entries come back null and still add a record with
                        // default field values, so the list length always equals the array length.
                        JSONObject jsonItem = jsonItems.optJSONObject(i);
                        PunchRecord item = PunchRecord.parseJson(jsonItem);
                        list.add(item);
                    }
                }
            }
            recordList.records = list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(69951);
        return recordList;
    }

    /**
     * Builds a response whose records is an empty list and whose message is the raw input string,
     * with no JSON parsing.
     */
    public static PunchRecordList parseOrEmpty(String data) {
        MethodBeat.i(69952);
        PunchRecordList recordList = new PunchRecordList();
        recordList.records = new ArrayList<>();
        recordList.setMessage(data);
        MethodBeat.o(69952);
        return recordList;
    }

    public static class PunchRecord {
        public int nid;
        public String gid;
        public String userId;
        public int type;
        public String title;
        public String content;
        public int deleted;
        public String subject;
        public long time;
        public String groupName;
        public String avatar;

        /**
         * A null json yields a record with all fields at Java defaults (null strings, zero
         * numbers), not the empty-string defaults used below.
         */
        public static PunchRecord parseJson(JSONObject json) {
            MethodBeat.i(69973);
            PunchRecord record = new PunchRecord();
            if (json != null) {
                record.nid = json.optInt("nid", 0);
                record.gid = json.optString("gid", "");
                record.userId = json.optString("user_id", "");
                record.type = json.optInt("type", 0);
                record.title = json.optString("title", "");
                record.content = json.optString("content", "");
                record.deleted = json.optInt("is_del", 0);
                record.subject = json.optString("subject", "");
                record.time = json.optLong("time", 0L);
                record.groupName = json.optString("group_name", "");
                record.avatar = json.optString("avatar", "");
            }
            MethodBeat.o(69973);
            return record;
        }

        @Override
        public boolean equals(Object o) {
            MethodBeat.i(69974);
            if (o == null) {
                MethodBeat.o(69974);
                return false;
            }

            if (this == o) {
                MethodBeat.o(69974);
                return true;
            }

            // Exact class match, so a subclass instance never equals a PunchRecord.
            if (o.getClass() != getClass()) {
                MethodBeat.o(69974);
                return false;
            }

            PunchRecord record = (PunchRecord) o;
            boolean result = (this.nid == record.nid);
            MethodBeat.o(69974);
            return result;
        }

        @Override
        public int hashCode() {
            MethodBeat.i(69975);
            int result = 17;
            int code = String.valueOf(nid).hashCode();
            result = 31 * result + code;
            MethodBeat.o(69975);
            return result;
        }
    }

}
