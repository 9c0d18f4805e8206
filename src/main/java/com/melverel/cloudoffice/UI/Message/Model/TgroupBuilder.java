package com.melverel.cloudoffice.UI.Message.Model;

import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.util.MsgUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TgroupBuilder
        extends JSONBuilder {
    /**
     * On success, data.list must exist. On failure, data stays unset and no message is copied.
     */
    public TgroupList buildTgroupList(JSONObject json)
            throws JSONException {
        TgroupList obj = new TgroupList();
        List<Tgroup> list = new ArrayList<>();
        obj.setSuccess(json.optInt("state") == 1);
        if (obj.getSuccess()) {
            JSONObject data = json.optJSONObject("data");
            JSONArray array = data.optJSONArray("list");
            for (int i = 0; i < array.length(); ++i) {
                Tgroup tg = parseTgroup(array.optJSONObject(i));
                list.add(tg);
            }
            obj.setData(list);
        }
        return obj;
    }

    public Tgroup buildTgroup(JSONObject json)
            throws JSONException {
        Tgroup obj = new Tgroup();
        boolean state = json.optInt("state") == 1;
        // On failure, returns an empty Tgroup carrying only the server message.
        if (state)
            obj = parseTgroup(json.optJSONObject("data"));
        else
            obj.setMessage(json.optString("message"));
        return obj;
    }

    public Tgroup parseTgroup(JSONObject json)
            throws JSONException {
        Tgroup obj = new Tgroup();
        obj.setGroup(true);
        obj.setTid(json.optString("tid"));
        obj.setCreator(json.optString("creator"));
        obj.setCreateTime(MsgUtil.secondsToDate(json.optLong("create_time")));
        // "name" is required here: getString throws JSONException if it is missing.
        obj.setName(json.getString("name"));
        // Both pinyin fields receive the raw name, with no conversion.
        obj.setPinyinAbbr(obj.getName());
        obj.setPinyin(obj.getName());
        obj.setMemberLimit(json.optInt("member_limit"));
        obj.setShowNickName(json.optInt("show_nick_name"));
        obj.setAvatar(json.optString("show_id"));
        obj.setVoiceEnabled(json.optInt("voice"));
        obj.setFaceUrl(json.optString("face_l"));
        obj.setOwnerId(json.optString("gid"));
        obj.setCompany(json.optInt("is_company") == 1);
        JSONArray memArray = json.optJSONArray("members_info");
        if (memArray != null) {
            List members = new ArrayList();
            Map memMap = new HashMap();
            List stringMem = new ArrayList();

            String uid = "";
            if (YYWCloudOfficeApplication.getInstance().getAccount() != null)
                uid = YYWCloudOfficeApplication.getInstance().getAccount().getUserId();

            for (int j = 0; j < memArray.length(); ++j) {
                TgroupMember gm = new TgroupMember();
                JSONObject member = memArray.getJSONObject(j);
                gm.setNickName(member.optString("nick_name"));
                gm.setUserId(member.optString("user_id"));
                gm.setIsCreator(member.optInt("is_creator"));
                gm.setVisitTime(member.optLong("visit_time"));
                members.add(gm);

                // Keyed by user id, so a repeated id overwrites the earlier nickname while members
                // keeps both entries.
                memMap.put(gm.getUserId(), gm.getNickName());
                // Records the current user's nickname in this group as the description.
                if (gm.getUserId().equals(uid)) {
                    obj.setDescription(gm.getNickName());
                }
            }
            obj.setMembers(members);
            obj.setMemberMap(memMap);
        }
        return obj;
    }
}
