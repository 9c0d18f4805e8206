package com.melverel.cloudoffice.UI.Message.entity;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.BaseResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResumeListResponse extends BaseResponse {

    private ArrayList<ContactDetail> resumes;
    private Context context;

    public ArrayList<ContactDetail> getResumes() {
        return resumes;
    }

    public ResumeListResponse(Context context) {
        this.context = context;
    }

    public ResumeListResponse(boolean isSuc, int errorCode, String errorMsg) {
        super(isSuc, errorCode, errorMsg);
    }

    @Override
    protected void parseJsonObject(JSONObject jsonObject) {
        MethodBeat.i(56587);

        resumes = parseResumes(jsonObject);
        MethodBeat.o(56587);
    }

    /**
     * With a "list" key every entry is parsed in list form; without one the whole object is
     * treated as a single resume. Either way the result is never null, and it is empty when
     * jsonObject is null or "list" is not an array.
     */
    private ArrayList<ContactDetail> parseResumes(JSONObject jsonObject) {
        MethodBeat.i(56588);
        ArrayList<ContactDetail> resumes = new ArrayList<>();
        JSONArray array;
        JSONObject jsonObject1;
        ContactDetail contactDetail;
        int workstate;
        int workyear;
        JSONObject manager;
        if (jsonObject != null) {
            if (jsonObject.has("list")) {
                array = jsonObject.optJSONArray("list");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        // Assumes every list element is an object; a non-object element gives null
                        // and a NullPointerException on the next line.
                        jsonObject1 = array.optJSONObject(i);
                        contactDetail = new ContactDetail();
                        contactDetail.setSubject(jsonObject1.optString("resume_id"));
                        contactDetail.setTitle(jsonObject1.optString("name"));
                        contactDetail.setContent(jsonObject1.optString("uid"));
                        contactDetail.setPlace(jsonObject1.optString("job_name"));
                        contactDetail.setTag(String.valueOf(jsonObject1.optInt("job_id")));

                        contactDetail.setLocation(jsonObject1.optString("sex"));
                        contactDetail.setPriority(jsonObject1.optInt("age"));
                        contactDetail.setOrganizer(jsonObject1.optString("nation"));
                        contactDetail.setNotes(jsonObject1.optString("origin"));
                        contactDetail.setRepeatRule(jsonObject1.optString("work_status"));
                        contactDetail.setRemindTime(jsonObject1.optString("work_exp"));
                        contactDetail.setRemark(jsonObject1.optString("phone"));
                        contactDetail.setEndTime(jsonObject1.optString("highest_education"));
                        contactDetail.setAttendees(jsonObject1.optString("highest_school"));
                        contactDetail.setOwner(jsonObject1.optString("highest_major"));
                        contactDetail.setStatus(jsonObject1.optInt("is_star"));

                        // manager must be present in every list element; if it is missing,
                        // optJSONObject returns null and the following call throws.
                        manager = jsonObject1.optJSONObject("manager");
                        contactDetail.setDetail(manager.optString("user_name"));
                        contactDetail.setSummary(manager.optString("manager_id"));
                        resumes.add(contactDetail);
                    }
                }
            } else {
                contactDetail = new ContactDetail();
                contactDetail.setSubject(jsonObject.optString("resume_id"));
                contactDetail.setTitle(jsonObject.optString("name"));
                contactDetail.setContent(jsonObject.optString("uid"));
                // Set first from the top-level job_id, then replaced by the first job_position
                // entry when that array is not empty.
                contactDetail.setTag(jsonObject.optString("job_id"));
                contactDetail.setStatus(jsonObject.optInt("is_star"));
                array = jsonObject.optJSONArray("job_position");
                if (array != null && array.length() >= 1) {
                    jsonObject1 = array.optJSONObject(0);
                    contactDetail.setTag(jsonObject1.optString("job_id"));
                }
                array = jsonObject.optJSONArray("user_expect_job");
                if (array != null && array.length() >= 1) {
                    jsonObject1 = array.optJSONObject(0);
                    contactDetail.setPlace(jsonObject1.optString("type_name"));
                }
                // Only "1" and "2" are mapped to text; any other value leaves the location unset.
                switch (jsonObject.optString("sex")) {
                    case "1":
                        // context is used here and below, so this single-resume path needs the
                        // Context constructor; the three-argument constructor leaves it null.
                        contactDetail.setLocation(context.getString(R.string.resume_sex_male));
                        break;
                    case "2":
                        contactDetail.setLocation(context.getString(R.string.resume_sex_female));
                        break;
                    default:
                        break;
                }
                contactDetail.setPriority(jsonObject.optInt("birthday_string"));
                contactDetail.setOrganizer(jsonObject.optString("nation"));
                contactDetail.setNotes(jsonObject.optString("location"));
                // A non-empty work_status_str takes precedence; otherwise codes 0 to 2 are mapped
                // to string resources and other codes leave the field unset.
                if (jsonObject.has("work_status_str") && !TextUtils.isEmpty(jsonObject.optString("work_status_str"))) {
                    contactDetail.setRepeatRule(jsonObject.optString("work_status_str"));
                } else {
                    workstate = jsonObject.optInt("work_status");
                    switch (workstate) {
                        case 0:
                            contactDetail.setRepeatRule(context.getString(R.string.resume_work_status_0));
                            break;
                        case 1:
                            contactDetail.setRepeatRule(context.getString(R.string.resume_work_status_1));
                            break;
                        case 2:
                            contactDetail.setRepeatRule(context.getString(R.string.resume_work_status_2));
                            break;
                        default:
                            break;
                    }
                }
                workyear = jsonObject.optInt("work_exp");
                // work_exp is used directly as an index; a value below 0 or beyond the array
                // length throws ArrayIndexOutOfBoundsException. A missing key gives 0, the first
                // option.
                contactDetail.setRemindTime(context.getResources().getStringArray(R.array.resume_work_exp_options)[workyear]);
                contactDetail.setRemark(jsonObject.optString("phone"));
                contactDetail.setEndTime(jsonObject.optString("edu_string"));
                contactDetail.setAttendees(jsonObject.optString("highest_school_string"));
                array = jsonObject.optJSONArray("education");
                if (array != null && array.length() >= 1) {
                    jsonObject1 = array.optJSONObject(0);
                    contactDetail.setOwner(jsonObject1.optString("major"));
                }
                resumes.add(contactDetail);
            }
        }
        MethodBeat.o(56588);
        return resumes;
    }
}
