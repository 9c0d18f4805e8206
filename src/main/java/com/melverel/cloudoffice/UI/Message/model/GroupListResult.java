package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.UI.Message.util.MsgUtil;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.Util.AvatarUtils;
import com.melverel.cloudoffice.Util.PinyinUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群组列表
 */
public class GroupListResult extends com.melverel.cloudoffice.Base.New.JsonResponse {


    // 全量ID ，全量群组简要信息
    ArrayList<Tgroup> groups;
    /**
     * Both lists are created in every constructor, so parsing appends and getGroups is never null
     * unless replaced by setGroups.
     */
    ArrayList<String> ids;

    private long updateTime;

    public GroupListResult() {
        groups = new ArrayList<>();
        ids = new ArrayList<>();
    }

    public GroupListResult(boolean state, int errcode, String error) {
        super(state, errcode, error);
        groups = new ArrayList<>();
        ids = new ArrayList<>();
    }


    public ArrayList<Tgroup> getGroups() {
        return groups;
    }


    public void setGroups(ArrayList<Tgroup> groups) {
        this.groups = groups;
    }

    /**
     * Every part is optional; a missing "update_time" leaves 0, and a missing "id_list" or "list"
     * leaves that list empty.
     */
    @Override
    protected void parseData(JSONObject json) throws JSONException {

        if (json.has("update_time")) {
            updateTime = json.optLong("update_time");
        }

        if (json.has("id_list")) {
            JSONArray idJson = json.optJSONArray("id_list");
            if (idJson != null) {
                for (int i = 0; i < idJson.length(); i++) {
                    // optString turns a null entry into an empty or "null" string rather than
                    // skipping it, so ids keeps one slot per array index.
                    String id = idJson.optString(i);
                    ids.add(id);
                }
            }
        }

        JSONArray msgs = json.optJSONArray("list");
        if (msgs != null) {
            for (int i = 0; i < msgs.length(); i++) {
                // A non-object element gives null here, which fails inside parseGroup.
                JSONObject msgJson = msgs.optJSONObject(i);
                groups.add(parseGroup(msgJson));
            }
        }
    }

    /**
     * Builds one group with its member list. A missing "name" throws JSONException, and "name_py"
     * is expected as comma-separated parts.
     */
    public Tgroup parseGroup(JSONObject msgJson) throws JSONException {
        Tgroup tgroup = new Tgroup();

        tgroup.setTid(msgJson.optString("tid"));
        String groupName = msgJson.getString("name");
        tgroup.setName(groupName);
        tgroup.setNameAllChar(tgroup.getName());
        tgroup.setNameHeaderChar(tgroup.getName());
        tgroup.setSendVoice(msgJson.optInt("voice"));
        tgroup.setFace(AvatarUtils.getFaceUrl(msgJson.optString("face_l")));
        tgroup.setGid(msgJson.optString("gid"));
        tgroup.setCross(msgJson.optInt("cross_company") == 1);
        tgroup.setCompany(msgJson.optInt("is_company") == 1);
        tgroup.setShowDpt(msgJson.optInt("show_dpt") == 1);
        String pinyin = msgJson.optString("name_py");
        tgroup.setCreateTime(MsgUtil.secondsToDate(msgJson.optLong("create_time")));
        tgroup.setNameOrder(msgJson.optString("name_order"));
        tgroup.setOpenAddMember(msgJson.optInt("open_add") == 1);

        String array[] = pinyin.split(",");
        // A name that itself contains commas makes name_py split into more parts. The first
        // count/2 + 1 parts form the pinyin and the rest the header, each with a trailing comma.
        // For 5 parts, parts 0 to 2 go to pinyin and 3 to 4 to the header.
        if (groupName.contains(",")) {
            int count = array.length;
            int appendCount = count / 2;
            StringBuilder groupPinyin = new StringBuilder();
            StringBuilder groupPinyinHeader = new StringBuilder();
            for (int i = 0; i < count; i++) {
                if (i < (appendCount + 1)) {
                    groupPinyin.append(array[i]).append(",");
                } else {
                    groupPinyinHeader.append(array[i]).append(",");
                }
            }

            tgroup.setPinyin(groupPinyin.toString());
            tgroup.setPinyinHeader(groupPinyinHeader.toString());
            tgroup.setFirstChar(PinyinUtil.getFirstLetter(groupPinyinHeader.toString()).toUpperCase());
        } else {
            // Plain names need at least three parts: index 1 is pinyin and index 2 the header.
            if (array.length > 2) {
                tgroup.setPinyin(array[1]);
                tgroup.setPinyinHeader(array[2]);
                tgroup.setFirstChar(PinyinUtil.getFirstLetter(array[2]).toUpperCase());
            }
        }

        JSONArray array2 = msgJson.optJSONArray("members_info");
        if (array2 != null) {
            List<TgroupMember> members = new ArrayList<TgroupMember>();

            // Stays empty when nobody is signed in.
            String userId = "";
            if (YYWCloudOfficeApplication.getInstance().getCurrentUser() != null) {
                userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId();
            }

            // Unlike GroupInfoResult, this loop does not set getRemark on the member. "remark" is
            // read only for the current user's entry, to set the group remark.
            for (int i = 0; i < array2.length(); i++) {
                TgroupMember tgroupMember = new TgroupMember();
                JSONObject jsonObject2 = array2.getJSONObject(i);
                tgroupMember.setUserName(jsonObject2.optString("user_name"));
                tgroupMember.setNickName(jsonObject2.optString("nick_name"));
                tgroupMember.setUserId(jsonObject2.optString("user_id"));
                tgroupMember.setCreator(jsonObject2.optInt("is_creator"));
                tgroupMember.setGid(jsonObject2.optString("gid"));
                tgroupMember.setCompanyName(jsonObject2.optString("company_name"));
                tgroupMember.setFace(jsonObject2.optString("face_l"));
                String nickPinyin = jsonObject2.optString("nick_name_py");
                String username = jsonObject2.optString("pinyin");
                if (!TextUtils.isEmpty(nickPinyin)) {
                    String[] Array = nickPinyin.split(",");
                    // Exactly three comma parts are required; anything else leaves the nickname
                    // and name pinyin unset.
                    if (Array.length == 3) {
                        tgroupMember.setNickNameHeader(Array[2]);
                        tgroupMember.setNickNamePinyin(Array[1]);
                    }
                }

                if (!TextUtils.isEmpty(username)) {
                    String[] nameArray = username.split(",");
                    if (nameArray.length == 3) {
                        tgroupMember.setPinyinHeader(nameArray[2]);
                        tgroupMember.setPinyin(nameArray[1]);
                    }
                }

                tgroupMember.setQOrder(jsonObject2.optString("q_order"));
                members.add(tgroupMember);
                if (tgroupMember.getUserId().equals(userId)) {
                    String remark = jsonObject2.optString("remark");
                    if (!TextUtils.isEmpty(remark)) {
                        tgroup.setTgroupRemark(remark);
                    } else {
                        tgroup.setTgroupRemark("");
                    }
                }
            }

            tgroup.setMembers(members);
            // count is the size of the parsed member list.
            tgroup.setCount(members.size());
        }
        return tgroup;
    }
}
