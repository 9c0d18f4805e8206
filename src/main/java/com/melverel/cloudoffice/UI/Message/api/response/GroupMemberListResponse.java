/*
 * Builds TgroupMember objects from a member list reply through the JsonResponse parsing hooks.
 * When the body is an object, parseObject passes its "list" array to parseArray, which copies each
 * item's fields into a new member.
 */
package com.melverel.cloudoffice.UI.Message.api.response;

import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The group member list response of the chat part: the members in "data" (an array, or an object with "list").
 */
public class GroupMemberListResponse extends JsonResponse {

    public GroupMemberListResponse() {
    }

    private java.util.List<TgroupMember> members = new ArrayList<>();

    public java.util.List<TgroupMember> getMembers() {
        return members;
    }

    public GroupMemberListResponse(boolean state, int code, String message) {
        super(state, code, message);
    }

    public int getStatusCode() {
        return getCode();
    }

    @Override
    protected void parseObject(JSONObject json) throws JSONException {
        JSONArray list = json.optJSONArray("list");
        // An object without a list leaves members empty instead of failing.
        if (list != null) {
            parseArray(list);
        }
    }

    @Override
    protected void parseArray(JSONArray data) throws JSONException {
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            // Only entries that are not objects are skipped. Items need no particular key, so
            // missing fields become empty strings, or 0 for is_creator, through optString and
            // optInt.
            if (item == null) {
                continue;
            }
            TgroupMember member = new TgroupMember();
            member.setUserId(item.optString("user_id"));
            member.setUserName(item.optString("user_name"));
            member.setNickName(item.optString("nick_name"));
            member.setGid(item.optString("gid"));
            member.setCreator(item.optInt("is_creator"));
            member.setCompanyName(item.optString("company_name"));
            // The avatar is taken from face_l.
            member.setFace(item.optString("face_l"));
            members.add(member);
        }
    }
}
