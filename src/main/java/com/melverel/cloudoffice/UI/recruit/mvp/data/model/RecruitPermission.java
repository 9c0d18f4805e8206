package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.annimon.stream.Stream;
import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecruitPermission extends BaseResponse {
    private List<String> jobRecruiters;
    private List<String> jobManagers;
    private String ownerUid;

    public List<String> getJobRecruiters() {
        return this.jobRecruiters;
    }

    public List<String> getJobManagers() {
        return this.jobManagers;
    }

    public String getOwnerUid() {
        return this.ownerUid;
    }

    @Override
    protected void parseJsonObject(JSONObject jsonObject) throws JSONException {
        MethodBeat.i(36762);

        // A null object leaves all three fields null, so callers must handle null lists and owner.
        if (jsonObject == null) {
            MethodBeat.o(36762);
            return;
        }

        if (jsonObject.has("job_recruiter")) {
            jobRecruiters = new ArrayList<>();
            final JSONArray jsonArray = jsonObject.getJSONArray("job_recruiter");
            // The range given to e_2.a is 0 to length minus one, so each index from first to last
            // is passed to addJobRecruiter once; getJSONArray throws if the value is not an array.
            Stream.rangeClosed(0, jsonArray.length() - 1).forEach((count) -> {
                addJobRecruiter(jsonArray, count);
            });
        }

        if (jsonObject.has("owner_uid"))
            this.ownerUid = jsonObject.optString("owner_uid");

        if (jsonObject.has("job_manage")) {
            jobManagers = new ArrayList<>();
            // Unlike the recruiter key, a non-array value here yields an empty list instead of an
            // exception.
            final JSONArray jsonArray = jsonObject.optJSONArray("job_manage");
            if (jsonArray != null) {
                Stream.rangeClosed(0, jsonArray.length() - 1).forEach((count) -> {
                    addJobManager(jsonArray, count);
                });
            }
        }

        MethodBeat.o(36762);

    }

    private void addJobManager(JSONArray jsonArray, Integer count) {
        MethodBeat.i(36763);
        jobManagers.add(jsonArray.optString(count));
        MethodBeat.o(36763);
    }

    private void addJobRecruiter(JSONArray jsonArray, Integer count) {
        MethodBeat.i(36764);
        jobRecruiters.add(jsonArray.optString(count));
        MethodBeat.o(36764);
    }

}
