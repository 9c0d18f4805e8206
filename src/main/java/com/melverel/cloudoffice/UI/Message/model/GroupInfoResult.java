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
 * 群资料结果
 */
public class GroupInfoResult extends com.melverel.cloudoffice.Base.New.JsonResponse {

    private Tgroup group;

    public Tgroup getGroup() {
        return group;
    }

    /**
     * name is read with getString, so a response without "name" throws JSONException; "setting"
     * has no null check, so a missing object fails on its first read.
     */
    @Override
    protected void parseData(JSONObject json) throws JSONException {
        group = new Tgroup();
        group.setState(true);
        group.setTid(json.optString("tid"));
        group.setName(json.getString("name"));
        group.setAllowChat(json.optInt("allow_chat"));
        // Both name-derived fields are seeded from the raw name before the pinyin parts below.
        group.setNameAllChar(group.getName());
        group.setNameHeaderChar(group.getName());
        group.setSendVoice(json.optInt("voice"));
        group.setFace(AvatarUtils.getFaceUrl(json.optString("face_l")));
        group.setGid(json.optString("gid"));
        group.setCross(json.optInt("cross_company") == 1);
        group.setCompany(json.optInt("is_company") == 1);
        group.setShowDpt(json.optInt("show_dpt") == 1);
        group.setNameOrder(json.optString("name_order"));
        group.setCreateTime(MsgUtil.secondsToDate(json.optLong("create_time")));
        String pinyin = json.optString("name_py");
        JSONObject jsonObject = json.optJSONObject("setting");
        group.setShowDictator(jsonObject.optInt("dictator") == 1);
        group.setShowReadRecent(jsonObject.optInt("read_recent") == 1);
        group.setShowAtAllForbid(jsonObject.optInt("at_all_forbid") == 1);
        group.setShowChatForbid(jsonObject.optInt("chat_forbid") == 1);
        group.setOpenAddMember(jsonObject.optInt("open_add") == 1);


        // name_py is split on commas and needs at least three parts; index 1 becomes pinyin and
        // index 2 the header. For "a,bc,b", pinyin is "bc" and the header "b", with first char
        // "B".
        if (!TextUtils.isEmpty(pinyin)) {
            String[] array = pinyin.split(",");
            if (array.length > 2) {
                group.setPinyin(array[1]);
                group.setPinyinHeader(array[2]);
                group.setFirstChar(PinyinUtil.getFirstLetter(array[2]).toUpperCase());
            }
        }

        JSONArray array = json.optJSONArray("members_info");
        if (array != null) {
            List<TgroupMember> members = new ArrayList<TgroupMember>();

            // Stays empty when no user is signed in.
            String userId = "";
            if (YYWCloudOfficeApplication.getInstance().getCurrentUser() != null) {
                userId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId();
            }

            for (int i = 0; i < array.length(); i++) {
                TgroupMember tgroupMember = new TgroupMember();
                JSONObject jsonObject2 = array.getJSONObject(i);
                tgroupMember.setUserName(jsonObject2.optString("user_name"));
                tgroupMember.setUserName(tgroupMember.getUserName());
                tgroupMember.setNickName(jsonObject2.optString("nick_name"));
                tgroupMember.setRemark(jsonObject2.optString("remark"));
                tgroupMember.setUserId(jsonObject2.optString("user_id"));
                tgroupMember.setCreator(jsonObject2.optInt("is_creator"));
                tgroupMember.setGid(jsonObject2.optString("gid"));
                tgroupMember.setFace(jsonObject2.optString("face_l"));
                tgroupMember.setCompanyName(jsonObject2.optString("company_name"));
                String nickPinyin = jsonObject2.optString("nick_name_py");
                String username = jsonObject2.optString("pinyin");
                String remarkPinyin = jsonObject2.optString("remark_py");
                if (!TextUtils.isEmpty(remarkPinyin)) {
                    String[] remarkArray = remarkPinyin.split(",");
                    // Remark, nickname and name pinyin each need exactly three comma parts; any
                    // other count leaves those fields unset.
                    if (remarkArray.length == 3) {
                        tgroupMember.setRemarkHeader(remarkArray[2]);
                        tgroupMember.setRemarkPinyin(remarkArray[1]);
                    }
                }
                if (!TextUtils.isEmpty(nickPinyin)) {
                    String[] Array = nickPinyin.split(",");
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
                // Only the signed-in user's own entry sets the group remark, with an empty string
                // when that member has none.
                if (tgroupMember.getUserId().equals(userId)) {
                    if (!TextUtils.isEmpty(tgroupMember.getRemark())) {
                        group.setTgroupRemark(tgroupMember.getRemark());
                    } else {
                        group.setTgroupRemark("");
                    }
                }
            }

            // count reflects the members actually listed, not the server's member total.
            group.setCount(members.size());
            group.setMembers(members);
        }
    }
}
