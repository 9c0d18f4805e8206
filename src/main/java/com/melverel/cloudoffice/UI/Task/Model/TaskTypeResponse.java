package com.melverel.cloudoffice.UI.Task.Model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the type lists: key "3" in data fills applyTypeList and key "2" fills reportTypeList,
 * each with the index of its default entry.
 */
public class TaskTypeResponse extends TaskResult {

    public ArrayList<TaskType> applyTypeList;

    public ArrayList<TaskType> reportTypeList;

    public int defaultApplyPos;

    public int defaultReportPos;

    public static class TaskType {

        public String fromText;

        public boolean toHide = false;

        public boolean noTime = false;

        public String id;

        public String name;

        public TaskType(String str, String str2) {
            this.id = str;
            this.name = str2;
        }

        public String toString() {
            return this.name;
        }
    }

    public TaskTypeResponse(String str) throws JSONException {
        boolean z;
        MethodBeat.i(83295);
        this.applyTypeList = new ArrayList<>(10);
        this.reportTypeList = new ArrayList<>(10);
        // If no entry's id equals "default", the default position stays 0, which is the first
        // entry.
        this.defaultApplyPos = 0;
        this.defaultReportPos = 0;
        JSONObject jSONObject = new JSONObject(str);
        // state is true only when it is the integer 1; a JSON boolean true does not count here.
        if (jSONObject.optInt("state") == 1) {
            z = true;
        } else {
            z = false;
        }
        this.state = z;
        this.message = jSONObject.optString("message");
        this.code = jSONObject.optInt("code");
        if (this.state) {
            JSONObject optJSONObject = jSONObject.optJSONObject("data");
            if (optJSONObject != null) {
                JSONObject optJSONObject2 = optJSONObject.optJSONObject(String.valueOf(3));
                if (optJSONObject2 != null) {
                    String optString = optJSONObject2.optString("default");
                    JSONArray optJSONArray = optJSONObject2.optJSONArray("list");
                    if (optJSONArray != null) {
                        int length = optJSONArray.length();
                        for (int i = 0; i < length; i++) {
                            // getJSONObject and getString throw JSONException, so a non-object
                            // entry or one with no name aborts the whole constructor.
                            JSONObject jSONObject2 = optJSONArray.getJSONObject(i);
                            String optString2 = jSONObject2.optString("id");
                            TaskType taskType = new TaskType(optString2, jSONObject2.getString("name"));
                            taskType.fromText = jSONObject2.optString("from_txt");
                            taskType.toHide = jSONObject2.optBoolean("to_hide");
                            this.applyTypeList.add(taskType);
                            // If ids repeat, the last matching index wins.
                            if (optString != null && optString.equals(optString2)) {
                                this.defaultApplyPos = i;
                            }
                        }
                    }
                }
                JSONObject optJSONObject3 = optJSONObject.optJSONObject(String.valueOf(2));
                if (optJSONObject3 != null) {
                    String optString3 = optJSONObject3.optString("default");
                    JSONArray optJSONArray2 = optJSONObject3.optJSONArray("list");
                    if (optJSONArray2 != null) {
                        int length2 = optJSONArray2.length();
                        for (int i2 = 0; i2 < length2; i2++) {
                            JSONObject jSONObject3 = optJSONArray2.getJSONObject(i2);
                            String optString4 = jSONObject3.optString("id");
                            // Report entries use optString for the name, so a missing name gives
                            // "" rather than throwing.
                            TaskType taskType2 = new TaskType(optString4, jSONObject3.optString("name"));
                            taskType2.noTime = jSONObject3.optBoolean("no_time", false);
                            this.reportTypeList.add(taskType2);
                            if (optString3 != null && optString3.equals(optString4)) {
                                this.defaultReportPos = i2;
                            }
                        }
                    }
                }
            }
        }
        MethodBeat.o(83295);
    }
}
