package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DateUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a "list" object whose keys are day strings into one group per day, with "total" kept
 * alongside.
 */
public class ResumeGroupList extends BaseResponse {


    private int total;
    private List<ResumeGroup> groups;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Never returns null: when nothing was parsed or set, an empty list is created and kept.
     */
    public List<ResumeGroup> getGroups() {
        if (groups == null) {
            groups = new ArrayList<>();
        }
        return groups;
    }

    public void setGroups(List<ResumeGroup> groups) {
        this.groups = groups;
    }

    @Override
    protected void parseJsonObject(JSONObject json) throws JSONException {
        if (json != null) {
            setTotal(json.optInt("total"));
            JSONObject jsonObjectData = json.optJSONObject("list");
            // When "list" is absent or not an object, groups stay unset and getGroups yields an
            // empty list.
            if (jsonObjectData != null && jsonObjectData.keys() != null) {
                // 获取key
                Iterator iterator = jsonObjectData.keys();
                ResumeGroup position;
                JSONObject jsonObject = null;
                String key = null;
                ArrayList<ResumeGroup> positionList = new ArrayList<>();
                // Groups follow the key order of the JSON object, which JSONObject does not
                // promise to match the server's order.
                while (iterator.hasNext()) {
                    position = new ResumeGroup();
                    key = (String) iterator.next();
                    // The day key is parsed to millis and pushed one second forward before
                    // formatting, so the label is taken from just inside that day.
                    position.setName(DateFormatUtil.getInstance().formatDayOrDate(YYWCloudOfficeApplication.getInstance(), DateUtils.parseDay(key) + 1000L).toString());
                    jsonObject = jsonObjectData.optJSONObject(key);
                    // A key whose value is not an object still yields a group, with count 0 and no
                    // resumes list.
                    if (jsonObject != null) {
                        // Count comes from the server and is not checked against the number of
                        // parsed resumes.
                        position.setCount(jsonObject.optInt("count"));
                        JSONArray jsonArrayPosition = jsonObject.optJSONArray("resume");
                        JSONObject item;
                        List<RecruitResult.RecruitCandidate> candidates = new ArrayList<>();
                        RecruitResult.RecruitCandidate candidate;
                        if (jsonArrayPosition != null && jsonArrayPosition.length() > 0) {
                            for (int i = 0; i < jsonArrayPosition.length(); i++) {
                                // getJSONObject throws JSONException on a non-object entry, which
                                // aborts the whole parse.
                                item = jsonArrayPosition.getJSONObject(i);
                                if (item != null) {
                                    candidate = new RecruitResult.RecruitCandidate();
                                    candidate.fillFromJson(candidate, item);
                                    candidates.add(candidate);
                                }
                            }
                        }
                        position.setResumes(candidates);
                    }
                    positionList.add(position);
                }
                setGroups(positionList);
            }
        }
    }

    public static class ResumeGroup {
        private String name;
        private int count;
        private List<RecruitResult.RecruitCandidate> resumes;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<RecruitResult.RecruitCandidate> getResumes() {
            if (resumes == null) {
                resumes = new ArrayList<>();
            }
            return resumes;
        }

        public void setResumes(List<RecruitResult.RecruitCandidate> resumes) {
            this.resumes = resumes;
        }

    }
}
