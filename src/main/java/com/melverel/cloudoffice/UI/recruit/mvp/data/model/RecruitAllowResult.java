package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the raw response text in source alongside the parsed allow list.
 */
public class RecruitAllowResult extends BaseResponse implements Serializable {
    private int type = 0;
    private RecruitAllowList allowList;
    private String source;

    public RecruitAllowResult() {
    }

    public RecruitAllowResult(int type) {
        this.type = type;
    }

    public RecruitAllowList getAllowList() {
        return allowList;
    }

    @Override
    public <M extends BaseResponse> M parse(String content) {
        MethodBeat.i(36690);
        // Must be stored before super.parse, which calls parseJsonObject.
        source = content;
        BaseResponse result = super.parse(content);
        MethodBeat.o(36690);
        return (M) result;
    }

    @Override
    protected void parseJsonObject(JSONObject obj) throws JSONException {
        MethodBeat.i(36691);
        // Always replaced on each parse, so the getter is non-null after any parse that reaches
        // here.
        allowList = new RecruitAllowList();
        // getJSONArray throws JSONException when the value is not an array, failing the whole
        // parse; the null check never fails.
        if (obj.has("allow_users") && obj.getJSONArray("allow_users") != null) {
            JSONArray jsonArray = obj.getJSONArray("allow_users");
            if (jsonArray.length() > 0) {
                List<RecruitAllowList.AllowUser> allowUsers = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // optJSONObject returns null for non-object entries, and the following calls
                    // would then throw NullPointerException.
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    RecruitAllowList.AllowUser allowUser = new RecruitAllowList.AllowUser();
                    allowUser.setId(jsonObject.optString("user_id"));
                    allowUser.setName(jsonObject.optString("user_name"));
                    allowUser.setFaceUrl(jsonObject.optString("face_l"));
                    allowUsers.add(allowUser);
                }
                allowList.setAllowUsers(allowUsers);
            }
        }

        if (obj.has("allow_categories") && obj.getJSONArray("allow_categories") != null) {
            JSONArray jsonArray = obj.getJSONArray("allow_categories");
            if (jsonArray.length() > 0) {
                List<RecruitAllowList.AllowCategory> allowCategories = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    RecruitAllowList.AllowCategory allowCategory = new RecruitAllowList.AllowCategory();
                    allowCategory.setId(jsonObject.optString("cate_id"));
                    allowCategory.setName(jsonObject.optString("cate_name"));
                    allowCategories.add(allowCategory);
                }
                allowList.setAllowCategories(allowCategories);
            }
        }

        // Uses optJSONArray here, so a non-array value is skipped instead of throwing.
        if (obj.has("circulations") && obj.optJSONArray("circulations") != null) {
            JSONArray jsonArray = obj.getJSONArray("circulations");
            if (jsonArray.length() > 0) {
                List<RecruitAllowList.CirculationEntry> circulations = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    RecruitAllowList.CirculationEntry circulationEntry = new RecruitAllowList.CirculationEntry();
                    circulationEntry.setCateName(jsonObject.optString("cate_name"));
                    circulationEntry.setGid(jsonObject.optString("gid"));
                    circulationEntry.setCreateTime(jsonObject.optLong("create_time"));
                    circulationEntry.setResumeId(jsonObject.optString("resume_id"));
                    circulationEntry.setTime(jsonObject.optLong("time"));
                    circulationEntry.setUserId(jsonObject.optString("user_id"));

                    // Only entries that carry a user object are kept
                    if (jsonObject.has("user") && jsonObject.optJSONObject("user") != null) {
                        JSONObject userObj = jsonObject.optJSONObject("user");
                        RecruitAllowList.AllowUser user = new RecruitAllowList.AllowUser();
                        user.setId(userObj.optString("user_id"));
                        user.setName(userObj.optString("user_name"));
                        user.setFaceUrl(userObj.optString("face_l"));

                        circulationEntry.setUser(user);
                        circulations.add(circulationEntry);
                    }
                }
                // May be set to an empty list when no entry carried a user.
                allowList.setCirculations(circulations);
            }
        }
        MethodBeat.o(36691);
    }


    private boolean dataReady;

    public boolean isDataReady() {
        return dataReady;
    }
}
