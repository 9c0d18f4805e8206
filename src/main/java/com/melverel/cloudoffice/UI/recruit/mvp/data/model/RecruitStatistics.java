package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.math.RoundingMode;
import java.text.NumberFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home-page statistics. getInfo never returns null and creates an empty holder on first access.
 */
public class RecruitStatistics extends BaseResponse {
    private RecruitHomeInfo info;

    public RecruitHomeInfo getInfo() {
        MethodBeat.i(36881);
        if (info == null) {
            info = new RecruitHomeInfo();
        }
        RecruitHomeInfo recruitHomeInfo = info;
        MethodBeat.o(36881);
        return recruitHomeInfo;
    }

    public void setInfo(RecruitHomeInfo info) {
        this.info = info;
    }

    @Override
    protected void parseJsonObject(JSONObject jsonObject) {
        MethodBeat.i(36882);
        if (jsonObject != null) {
            RecruitHomeInfo recruitHomeInfo = new RecruitHomeInfo();
            JSONObject userJsonObject = jsonObject.optJSONObject("user");
            if (userJsonObject != null) {
                recruitHomeInfo.setAvatarUrl(userJsonObject.optString("head"));
                recruitHomeInfo.setUserName(userJsonObject.optString("user_name"));
                recruitHomeInfo.setCateName(userJsonObject.optString("cate_name"));
                applyRoleFlags(userJsonObject.optJSONObject("identify"), recruitHomeInfo);
            }
            recruitHomeInfo.setTodayDeliverCount(jsonObject.optString("today_deliver_count"));
            recruitHomeInfo.setLatestDeliverCount(jsonObject.optString("latest_deliver_count"));
            recruitHomeInfo.setUnreadCount(jsonObject.optInt("unread_count"));
            recruitHomeInfo.setMatchCount(jsonObject.optString("match_count"));
            // optDouble gives NaN for a missing key. NaN is not equal to 0, so it goes to the
            // formatter rather than returning "0%".
            recruitHomeInfo.setRecruitProgress(formatProgress(jsonObject.optDouble("recruit_progress")));
            recruitHomeInfo.setPageTip(jsonObject.optString("page_tip"));
            setInfo(recruitHomeInfo);
        }
        MethodBeat.o(36882);
    }

    /**
     * Formats a fraction as a percent with at least two decimals, rounding half-up: 0.12345
     * becomes "12.35%", and exactly 0 becomes "0%".
     */
    private String formatProgress(double progress) {
        MethodBeat.i(36883);
        if (progress == 0) {
            MethodBeat.o(36883);
            return "0%";
        }
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        String format = numberFormat.format(progress);
        MethodBeat.o(36883);
        return format;
    }

    /**
     * Maps the identify flags to a role, with the highest matching flag winning: owner or manager
     * 3, admin 2, resume_manager 1, resume_cate 0, none -1.
     */
    private void applyRoleFlags(JSONObject identifyJsonObject, RecruitHomeInfo info) {
        MethodBeat.i(36884);
        if (identifyJsonObject == null || info == null) {
            MethodBeat.o(36884);
            return;
        }
        int owner = identifyJsonObject.optInt("owner", 0);
        int manager = identifyJsonObject.optInt("manager", 0);
        int admin = identifyJsonObject.optInt("admin", 0);
        int resumeManager = identifyJsonObject.optInt("resume_manager", 0);
        int resumeCate = identifyJsonObject.optInt("resume_cate", 0);
        if (owner == 1 || manager == 1) {
            info.setRole(3);
        } else if (admin == 1) {
            info.setRole(2);
        } else if (resumeManager == 1) {
            info.setRole(1);
        } else if (resumeCate == 1) {
            info.setRole(0);
        } else {
            info.setRole(-1);
        }
        MethodBeat.o(36884);
    }

    @Override
    protected void parseJsonArray(JSONArray jsonArray) throws JSONException {
        MethodBeat.i(36885);
        super.parseJsonArray(jsonArray);
        if (jsonArray != null) {
            // The length is computed and discarded, so this override adds nothing beyond the super
            // call.
            jsonArray.length();
        }
        MethodBeat.o(36885);
    }

    public static class RecruitHomeInfo {
        private String avatarUrl;
        private String userName;
        private String cateName;
        private String todayDeliverCount;
        private String matchCount;
        private String recruitProgress;
        private String pageTip;
        private String latestDeliverCount;
        private int role;

        private int unreadCount;

        public int getUnreadCount() {
            return unreadCount;
        }

        public void setUnreadCount(int unreadCount) {
            this.unreadCount = unreadCount;
        }

        public String getLatestDeliverCount() {
            return latestDeliverCount;
        }

        public void setLatestDeliverCount(String latestDeliverCount) {
            this.latestDeliverCount = latestDeliverCount;
        }

        public String getPageTip() {
            return pageTip;
        }

        public void setPageTip(String pageTip) {
            this.pageTip = pageTip;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCateName() {
            return cateName;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public void setTodayDeliverCount(String todayDeliverCount) {
            this.todayDeliverCount = todayDeliverCount;
        }

        public String getMatchCount() {
            return matchCount;
        }

        public void setMatchCount(String matchCount) {
            this.matchCount = matchCount;
        }

        public String getRecruitProgress() {
            return recruitProgress;
        }

        public void setRecruitProgress(String recruitProgress) {
            this.recruitProgress = recruitProgress;
        }
    
    private int tabCount;
}
}
