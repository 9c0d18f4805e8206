package com.melverel.cloudoffice.UI.Message.entity;

import android.text.TextUtils;

import com.melverel.cloudoffice.UI.Message.util.MsgUtil;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Util.AvatarUtils;
import com.melverel.cloudoffice.Util.PinyinUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a group and its members from a server response.
 */
public class TgroupParser extends BaseEntity2<Object> {

    /**
     * With a state other than 1 it returns an empty group holding only the server message.
     */
    public Tgroup parseTgroup(JSONObject obj) throws JSONException {
        Tgroup gp=new Tgroup();
        boolean state=obj.optInt("state") == 1 ?true:false;

        if(state){
            gp=parseTgroupData(obj.optJSONObject("data"));
        }else{
            gp.setMessage(obj.optString("message"));
        }
        return gp;
    }

    public Tgroup parseTgroupData(JSONObject obj) throws JSONException {
        Tgroup gp=new Tgroup();
        gp.setState(true);
        gp.setTid(obj.optString("tid"));
        // getString throws JSONException when name is missing, unlike the opt calls around it.
        gp.setName(obj.getString("name"));
        gp.setNameAllChar(gp.getName());
        gp.setNameHeaderChar(gp.getName());
        gp.setSendVoice(obj.optInt("voice"));
        gp.setFace(AvatarUtils.formatUrl(obj.optString("face_l")));
        gp.setGid(obj.optString("gid"));
        gp.setCross(1 == obj.optInt("cross_company"));
        gp.setCompany(1 == obj.optInt("is_company"));
        gp.setShowDpt(1 == obj.optInt("show_dpt"));

        gp.setNameOrder(obj.optString("name_order"));
        gp.setCreateTime(MsgUtil.secondsToDate(obj.optLong("create_time")));
        gp.setOpenAddMember(1 == obj.optInt("open_add"));
        JSONArray members=obj.optJSONArray("members_info");

        String pinyins=obj.optString("name_py");
        if(!TextUtils.isEmpty(pinyins)){
            // name_py is "name,full pinyin,initials"; with more than two parts index 1 is the full
            // pinyin and index 2 the initials, e.g. "ab,abc,a" gives "abc" and "a".
            String[] py_array=pinyins.split(",");//name_py":"名称,全拼,首拼"
            if(py_array.length>2){
                gp.setPinyin(py_array[1]);
                gp.setPinyinHeader(py_array[2]);
                gp.setFirstChar(PinyinUtil.getFirstLetter(py_array[2]).toUpperCase());
            }
        }
        if(members!=null){
            List<TgroupMember> mems=new ArrayList<>();
            // With no current user the account is empty, which only matches a member whose user
            // name is empty.
            String account = "";
            if (YYWCloudOfficeApplication.getInstance().getCurrentUser() != null) {
                account = YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName();
            }
            for(int i=0;i<members.length();i++){
                TgroupMember mb=new TgroupMember();
                JSONObject obj_member=members.getJSONObject(i);
                mb.setUserName(obj_member.optString("user_name"));
                mb.setUserName(mb.getName());
                mb.setNickName(obj_member.optString("nick_name"));
                mb.setUserId(obj_member.optString("user_id"));
                mb.setIsCreator(obj_member.optInt("is_creator"));
                if (obj_member.optInt("is_creator") == 1) {
                    gp.setOwnerId(mb.getUserId());
                    mb.setRole(TgroupMember.MemberRole.CREATOR);
                }
                mb.setGid(obj_member.optString("gid"));
                mb.setFace(obj_member.optString("face_l"));
                mb.setCompanyName(obj_member.optString("company_name"));
                mb.setRemark(obj_member.optString("remark"));

                pinyins=obj_member.optString("nick_name_py");
                String alls=obj_member.optString("pinyin");
                String company = obj_member.optString("remark_py");
                if(!TextUtils.isEmpty(pinyins)){
                    String[] py_array=pinyins.split(",");//名称,全拼,首拼
                    // Member pinyin fields are used only when they split into exactly three parts.
                    if(py_array.length==3){
                        mb.setNickNameHeader(py_array[2]);
                        mb.setNickNamePinyin(py_array[1]);
                    }
                }
                if(!TextUtils.isEmpty(alls)){
                    String[] py_array=alls.split(",");//名称,全拼,首拼
                    if(py_array.length==3){
                        mb.setPinyinHeader(py_array[2]);
                        mb.setPinyin(py_array[1]);
                    }
                }
                if(!TextUtils.isEmpty(company)){
                    String[] py_array=company.split(",");//名称,全拼,首拼
                    if(py_array.length==3){
                        mb.setRemarkHeader(py_array[2]);
                        mb.setRemarkPinyin(py_array[1]);
                    }
                }
                mb.setQOrder(obj_member.optString("q_order"));

                mems.add(mb);
                // The current user's own remark becomes the group remark, or an empty string when
                // that remark is empty.
                if(mb.getUserName().equals(account)){
                    if(!TextUtils.isEmpty(mb.getRemark())){
                        gp.setTgroupRemark(mb.getRemark());
                    }else{
                        gp.setTgroupRemark("");
                    }
                }
            }
            // Count is the number of parsed members; a group without members_info keeps its
            // defaults.
            gp.setCount(mems.size());
            gp.setMembers(mems);
        }
        return gp;
    }


}
