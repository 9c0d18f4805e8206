package com.melverel.cloudoffice.UI.circle.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a circle permission response into role flags for the circle and, when subKey is set and
 * present in data, for a sub-circle, plus a set of boolean powers. Role flags are ints where 0
 * means no and 1 means yes.
 */
public class CirclePermission extends BaseResult implements Serializable {

    private int isOwner;//圈主权限:	int:0 无, 1 有
    private int isAssistant;///* 助理权限:	int:0 无, 1 有*/
    private int isManager;//圈管理员权限:	int:0 无, 1 有
    private int isMember;//成员权限:	int:0 无, 1 有
    private int isUnaudited;
    private int isGuest;

    private int subIsOwner;//子圈圈主
    private int subIsAssistant;//子圈助理
    private int subIsManager;//子圈圈管理
    private int subIsMember;//子圈成员
    private int subIsUnaudited;
    private int subIsGuest;

    /**
     * Key under data that holds sub-circle roles; it must be set through setSubKey before
     * parseJson for the sub-circle branch to run.
     */
    private String subKey = null;//该路由返回子圈信息的键

    //基础权限:	boolean:false 无, true 有
    //话题分类权限:	boolean:false 无, true 有
    //圈成员管理权限:	boolean:false 无, true 有
    private boolean basicPower;
    private boolean topicsPower;
    private boolean membersPower;
    private boolean contactPower;
    private boolean commendPower;//推荐话题权限:	int:0 无, 非0 有
    private boolean homePower;
    private boolean themePower;
    private boolean advPower;
    private boolean resumePower;
    private boolean reportPower;


    public CirclePermission() {
    }

    /**
     * Only when state is true are roles and powers read; otherwise the fields keep their previous
     * values. Missing keys read as 0, so each role defaults to none.
     */
    public CirclePermission parseJson(String resultString) throws JSONException {
        MethodBeat.i(87760);
        JSONObject result = new JSONObject(resultString);
        setErrorCode(result.optInt("code"));
        setSuccess(result.optBoolean("state"));
        setMessage(result.optString("message"));

        if (success) {

            JSONObject data = result.optJSONObject("data");
            setIsOwner(data.optInt("is_owner"));
            setIsAssistant(data.optInt("is_assistant"));
            setIsManager(data.optInt("is_manager"));
            setIsMember(data.optInt("is_member"));
            setIsUnaudited(data.optInt("is_unaudited"));
            setIsGuest(data.optInt("is_guest"));

            // With subKey still null, has(null) finds no key, so the top-level branch is taken.
            if (data.has(subKey)) {

                JSONObject sub_data = data.optJSONObject(subKey);
                setSubIsOwner(sub_data.optInt("is_owner"));
                setSubIsAssistant(sub_data.optInt("is_assistant"));
                setSubIsManager(sub_data.optInt("is_manager"));
                setSubIsMember(sub_data.optInt("is_member"));
                setSubIsUnaudited(sub_data.optInt("is_unaudited"));
                setSubIsGuest(sub_data.optInt("is_guest"));

                // Powers come from the sub-circle's power_list first, then from data's own
                // power_list when the sub-circle has none.
                JSONObject power_list = sub_data.optJSONObject("power_list");
                if (power_list != null) {
                    // basic, topics, members and contact count only when they equal one exact
                    // value (1, 32, 64, 16384); any other nonzero number gives false. The
                    // remaining powers count for any value above 0.
                    basicPower = power_list.optInt("basic") == 1;
                    topicsPower = power_list.optInt("topics") == 32; //话题分类
                    membersPower = power_list.optInt("members") == 64; //成员管理
                    contactPower = power_list.optInt("contact") == 16384; //人脉管理
                    commendPower = power_list.optInt("commend") > 0;
                    homePower = power_list.optInt("home") > 0;//微光门户
                    themePower = power_list.optInt("theme") > 0;//皮肤修改
                    advPower = power_list.optInt("adv") > 0;//广告设置
                    resumePower = power_list.optInt("resume") > 0;//设置阻止部门移动
                    reportPower = power_list.optInt("report") > 0; //圈子举报权限


                } else {
                    JSONObject power_list_v2 = data.optJSONObject("power_list");
                    if (power_list_v2 != null) {
                        basicPower = power_list_v2.optInt("basic") == 1;
                        topicsPower = power_list_v2.optInt("topics") == 32; //话题分类
                        membersPower = power_list_v2.optInt("members") == 64; //成员管理
                        contactPower = power_list_v2.optInt("contact") == 16384; //人脉管理
                        commendPower = power_list_v2.optInt("commend") > 0;
                        homePower = power_list_v2.optInt("home") > 0;//微光门户
                        themePower = power_list_v2.optInt("theme") > 0;//皮肤修改
                        advPower = power_list_v2.optInt("adv") > 0;//广告设置
                        resumePower = power_list_v2.optInt("resume") > 0;//设置阻止部门移动
                        reportPower = power_list_v2.optInt("report") > 0; //圈子举报权限
                    }
                }

            } else {

                JSONObject power_list = data.optJSONObject("power_list");
                if (power_list != null) {
                    basicPower = power_list.optInt("basic") == 1;
                    topicsPower = power_list.optInt("topics") == 32; //话题分类
                    membersPower = power_list.optInt("members") == 64; //成员管理
                    contactPower = power_list.optInt("contact") == 16384; //人脉管理
                    commendPower = power_list.optInt("commend") > 0;
                    homePower = power_list.optInt("home") > 0; //微光门户
                    themePower = power_list.optInt("theme") > 0;//皮肤修改
                    advPower = power_list.optInt("adv") > 0;//广告设置
                    resumePower = power_list.optInt("resume") > 0;//设置阻止部门移动
                    reportPower = power_list.optInt("report") > 0; //圈子举报权限

                }

            }

        }

        MethodBeat.o(87760);
        return this;
    }


    public int getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public int getIsAssistant() {
        return isAssistant;
    }

    public void setIsAssistant(int isAssistant) {
        this.isAssistant = isAssistant;
    }

    public int getIsManager() {
        return isManager;
    }

    public void setIsManager(int isManager) {
        this.isManager = isManager;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public int getIsMember() {
        return isMember;
    }

    public void setIsUnaudited(int isUnaudited) {
        this.isUnaudited = isUnaudited;
    }

    public void setIsGuest(int isGuest) {
        this.isGuest = isGuest;
    }

    public boolean getBasicPower() {
        return basicPower;
    }

    public boolean getTopicsPower() {
        return topicsPower;
    }

    public boolean getMembersPower() {
        return membersPower;
    }

    public void setSubKey(String subKey) {
        this.subKey = subKey;
    }

    public int getSubIsOwner() {
        return subIsOwner;
    }

    public void setSubIsOwner(int subIsOwner) {
        this.subIsOwner = subIsOwner;
    }

    public int getSubIsAssistant() {
        return subIsAssistant;
    }

    public void setSubIsAssistant(int subIsAssistant) {
        this.subIsAssistant = subIsAssistant;
    }

    public void setSubIsManager(int subIsManager) {
        this.subIsManager = subIsManager;
    }

    public void setSubIsMember(int subIsMember) {
        this.subIsMember = subIsMember;
    }

    public void setSubIsUnaudited(int subIsUnaudited) {
        this.subIsUnaudited = subIsUnaudited;
    }

    public void setSubIsGuest(int subIsGuest) {
        this.subIsGuest = subIsGuest;
    }

    public boolean getCommendPower() {
        return commendPower;
    }

    public boolean getThemePower() {
        return themePower;
    }

    public boolean getResumePower() {
        return resumePower;
    }

    public boolean getReportPower() {
        return reportPower;
    }
}
