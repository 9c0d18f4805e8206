package com.melverel.cloudoffice.UI.recruit.mvp.request;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.BaseResponse;

import org.json.JSONObject;

/**
 * Response holding the current user's recruit identity and permission flags.
 */
public class RecruitSettingResult extends BaseResponse {

    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    protected void parseJsonObject(JSONObject object) {
        MethodBeat.i(36308);
        // userInfo stays null unless the reply has a "user" object, so callers must check
        // getUserInfo() for null.
        if (object != null) {
            UserInfo userInfo = new UserInfo();
            JSONObject userInfoJson = object.optJSONObject("user");
            if (userInfoJson != null) {
                // optString gives an empty string for absent keys, so these fields are never null
                // once parsed.
                userInfo.setGid(userInfoJson.optString("gid"));
                userInfo.setUserName(userInfoJson.optString("user_name"));
                userInfo.setUserId(userInfoJson.optString("user_id"));
                userInfo.setHead(userInfoJson.optString("head"));
                userInfo.setCateName(userInfoJson.optString("cate_name"));
                // identify is set only when "identify" is a JSON object; otherwise getIdentify()
                // returns null.
                if (userInfoJson.has("identify") && userInfoJson.optJSONObject("identify") != null) {
                    JSONObject identifyJson = userInfoJson.optJSONObject("identify");
                    UserIdentify identify = new UserIdentify();
                    // optInt gives 0 for absent or non-numeric values, so a missing flag reads as
                    // 0.
                    identify.setOwner(identifyJson.optInt("owner"));
                    identify.setManager(identifyJson.optInt("manager"));
                    identify.setAdmin(identifyJson.optInt("admin"));
                    identify.setAdminCateAll(identifyJson.optInt("admin_cate_all"));
                    identify.setResumeCate(identifyJson.optInt("resume_cate"));
                    identify.setResumeManager(identifyJson.optInt("resume_manager"));
                    userInfo.setIdentify(identify);
                }
                setUserInfo(userInfo);
            }

        }
        MethodBeat.o(36308);
    }

    /**
     * Parsed "user" block; only identify has a getter here.
     */
    public static class UserInfo {
        private String gid;
        private String userId;
        private String userName;
        private String head;
        private String cateName;
        private UserIdentify identify;

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public UserIdentify getIdentify() {
            return identify;
        }

        public void setIdentify(UserIdentify identify) {
            this.identify = identify;
        }
    }

    /**
     * Role flags as integers, 0 when absent. Only owner, manager and admin have getters.
     */
    public static class UserIdentify {
        /*所有者*/
        private int owner;
        /*管理员*/
        private int manager;
        /*管理员*/
        private int admin;
        /*具备查看“全部分类”权限的管理员*/
        private int adminCateAll;
        /*简历仅“本分类可见”*/
        private int resumeCate;
        /*仅简历管理员可见*/
        private int resumeManager;

        public int getOwner() {
            return owner;
        }

        public void setOwner(int owner) {
            this.owner = owner;
        }

        public int getManager() {
            return manager;
        }

        public void setManager(int manager) {
            this.manager = manager;
        }

        public int getAdmin() {
            return admin;
        }

        public void setAdmin(int admin) {
            this.admin = admin;
        }

        public void setAdminCateAll(int adminCateAll) {
            this.adminCateAll = adminCateAll;
        }

        public void setResumeCate(int resumeCate) {
            this.resumeCate = resumeCate;
        }

        public void setResumeManager(int resumeManager) {
            this.resumeManager = resumeManager;
        }
    }
}
