package com.melverel.cloudoffice.UI.circle.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.melverel.cloudoffice.UI.Message.entity.BaseEntity2;

/**
 * Builds a CircleGroup from the full response envelope: state, message and code at the top,
 * details under data.
 */
public class CircleInfoParser extends BaseEntity2<CircleGroup> {

    public CircleGroup parse(JSONObject json) throws JSONException {
        MethodBeat.i(87773);
        CircleGroup circleGroup=new CircleGroup();
        circleGroup.setState(json.optBoolean("state"));
        circleGroup.setMessage(json.optString("message"));
        circleGroup.setCode(json.optInt("code"));
        // On failure only the stop info from data is filled in and the rest of the group keeps its
        // defaults.
        if(!circleGroup.state){
            circleGroup.errorData=new CircleGroup.StopInfo(json.optJSONObject("data"));
            MethodBeat.o(87773);
            return  circleGroup;
        }
        // From here on json is the data object. If data is missing, optJSONObject returns null and
        // the next call throws a NullPointerException.
        json=json.optJSONObject("data");
        circleGroup.setGid(json.optString("gid"));
        circleGroup.setName(json.optString("name"));
        circleGroup.setAvatar(json.optString("avatar"));
        circleGroup.setOwnerUid(json.optInt("owner_uid"));
        circleGroup.setOwnerName(json.optString("owner_username"));
        circleGroup.setDesc(json.optString("desc"));
        circleGroup.setYunJobGid(json.optInt("yun_job_gid"));
        circleGroup.setMembers(json.optInt("members"));
        circleGroup.setLimits(json.optInt("limits"));
        circleGroup.setAccessType(json.optInt("access_type"));
        circleGroup.setCateId(json.optInt("cate_id"));
        circleGroup.setCateName(json.optString("cate_name"));
        circleGroup.setParentCateId(json.optInt("parent_cate_id"));
        circleGroup.setParentCateName(json.optString("parent_cate_name"));
        circleGroup.setUnreadResume(json.optInt("unread_resume"));

        JSONObject jsonobject = json.optJSONObject("purviews");
        // The purview flags are only set when purviews is present; otherwise they keep their
        // defaults.
        if(jsonobject != null) {
            circleGroup.setOwner(jsonobject.optInt("is_owner") == 1);
            circleGroup.setAssistant(jsonobject.optInt("is_assistant") == 1);
            circleGroup.setManager(jsonobject.optInt("is_manager") == 1);
            circleGroup.setMember(jsonobject.optInt("is_member") == 1);
            circleGroup.setUnaudited(jsonobject.optInt("is_unaudited") == 1);
            circleGroup.setGuest(jsonobject.optInt("is_guest") == 1);
            circleGroup.setAllowViewMembers(jsonobject.optInt("is_allow_view_members") == 1);
            //加入权限判断
            JSONObject powerList = jsonobject.optJSONObject("power_list");
            // Each power is granted by the mere presence of its key in power_list, whatever value
            // it holds.
            if (powerList != null) {
                circleGroup.setPowerBasic(powerList.has("basic"));
                circleGroup.setPowerTopics(powerList.has("topics"));
                circleGroup.setPowerMembers(powerList.has("members"));
                circleGroup.setPowerContact(powerList.has("contact"));
            }
        }

        // style_id comes as a string. An empty or non-numeric value falls back to style 0.
        String styleId = json.optString("style_id");
        int n = 0;
        try {
            n = Integer.parseInt(styleId);
        } catch (NumberFormatException e) {
            n = 0;
            e.printStackTrace();
        }

        circleGroup.setStyleId(n);
        circleGroup.setContactCount(json.optInt("contact_count"));

        // has() is true even when service holds a non-object value. In that case optJSONObject
        // returns null and the chained calls throw.
        if (json.has("service")) {
            CircleGroup.ServiceInfo serviceInfo = new CircleGroup.ServiceInfo();
            serviceInfo.setExpireTime(json.optJSONObject("service").optLong("expire_time"));
            serviceInfo.setState(json.optJSONObject("service").optInt("is_expire"));
            serviceInfo.setCount(json.optJSONObject("service").optInt("status"));
            circleGroup.setService(serviceInfo);
        }

        circleGroup.setHasChat(json.optBoolean("has_chat"));
        circleGroup.setHasAlbum(json.optBoolean("is_allow_album"));
        circleGroup.setHasFile(json.optBoolean("is_allow_file"));
        circleGroup.setHasContact(json.optBoolean("has_contact"));
        circleGroup.setHasTasking(json.optBoolean("has_tasking"));
        circleGroup.is_allow_tweet = json.optBoolean("is_allow_tweet");//是否运行创建圈子动态
        circleGroup.hasTopic = json.optInt("has_topic") == 1;//是否有讨论
        circleGroup.hasCommend = json.optInt("has_commend") == 1;//是否有推荐
        circleGroup.hasHomeData = json.optInt("has_homedata") == 1;//是否有首页数据

        circleGroup.setExpire(json.optInt("is_expired") == 1);
        // An expired group replaces the top-level message with expired_msg. When no stop info
        // exists yet, one is built from the avatar and name already parsed so the expired screen
        // has something to show.
        if (circleGroup.isExpire()) {
            circleGroup.setMessage(json.optString("expired_msg"));
            if (circleGroup.errorData == null) {
                circleGroup.errorData = new CircleGroup.StopInfo();
                circleGroup.errorData.avatar = circleGroup.avatar;
                circleGroup.errorData.name = circleGroup.name;
            }
        }
        // The key is spelled chanel here. Only channels with hasChannel set are kept, and
        // hasCircle is set only by the topic channel, so it stays at its default when that channel
        // is absent or disabled.
        JSONArray array = json.optJSONArray("chanel");
        if (array!=null) {
            int count = array.length();
            for (int i = 0; i < count; i++) {
                CircleGroup.Channel item = new CircleGroup.Channel(array.getJSONObject(i));
                if (item.hasChannel) {
                    circleGroup.channelList.add(item);
                    if ("topic".equals(item.channelCode)) {//有圈子才会有该入口
                        circleGroup.hasCircle = item.hasChannel;
                    }
                }
            }
        }

        // The url and icon values are read but never stored.
        JSONObject diamond = json.optJSONObject("diamond");
        if (diamond!=null){
            diamond.optString("url");
            diamond.optString("icon");
        }
        circleGroup.setQrcode(json.optString("qrcode"));
        // getJSONObject throws JSONException if member_info exists but is not an object.
        if (json.has("member_info")) {
            JSONObject jsonObject12 = json.getJSONObject("member_info");
            circleGroup.isTop=(jsonObject12.optInt("istop") == 1);
            circleGroup.aliasName=(jsonObject12.optString("alias_name"));
            circleGroup.privacy=(jsonObject12.optInt("privacy"));
        }
        //sid搜索
        circleGroup.sid=(json.optString("sid"));
        JSONArray orgAddrArray=json.optJSONArray("org_addr");
        // org_addrs is left untouched when the array is missing or empty.
        if (orgAddrArray!=null && orgAddrArray.length()>0){
            List<String> org_addr =new ArrayList<>();
            for (int i=0;i<orgAddrArray.length();i++){
                String addr =orgAddrArray.optString(i);
                org_addr.add(addr);
            }
            circleGroup.org_addrs=org_addr;
        }
        //附属功能，招聘管理权限
        circleGroup.isRecruitManager=json.optInt("is_resume_manager") == 1;
        MethodBeat.o(87773);
        return circleGroup;
    }

}
