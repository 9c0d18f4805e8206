package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable holder for allowed users, allowed categories and circulation records. Lists stay
 * null when the source had none.
 */
public class RecruitAllowList implements Serializable {
    private List<AllowUser> allowUsers;
    private List<AllowCategory> allowCategories;
    private List<CirculationEntry> circulations;

    public List<AllowUser> getAllowUsers() {
        return allowUsers;
    }

    public void setAllowUsers(List<AllowUser> allowUsers) {
        this.allowUsers = allowUsers;
    }

    public List<AllowCategory> getAllowCategories() {
        return allowCategories;
    }

    public void setAllowCategories(List<AllowCategory> allowCategories) {
        this.allowCategories = allowCategories;
    }

    public List<CirculationEntry> getCirculations() {
        return circulations;
    }

    public void setCirculations(List<CirculationEntry> circulations) {
        this.circulations = circulations;
    }

    /**
     * Shared id, name and avatar fields; users and categories differ only by type.
     */
    public static class RecruitNamedItem implements Serializable {
        private String id;
        private String name;
        private String faceUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The avatar of the item, the same as its face url.
         */
        public String getFace() {
            return faceUrl;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }
    }

    public static class CirculationEntry implements Serializable {
        private String cateName;
        private String gid;
        private long createTime;
        private String resumeId;
        private long time;
        private String userId;
        private AllowUser user;

        public void setCateName(String cateName) {
            this.cateName = cateName;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        /**
         * Stores milliseconds: input is taken as seconds and multiplied by 1000.
         */
        public void setCreateTime(long createTime) {
            this.createTime = createTime * 1000;
        }

        public long getTime() {
            return time;
        }

        /**
         * Also seconds in and milliseconds stored, so getTime returns milliseconds; passing
         * milliseconds would scale twice.
         */
        public void setTime(long time) {
            this.time = time * 1000;
        }

        public void setResumeId(String resumeId) {
            this.resumeId = resumeId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public AllowUser getUser() {
            return user;
        }

        public void setUser(AllowUser user) {
            this.user = user;
        }
    }

    public static class AllowUser extends RecruitNamedItem {
    }

    public static class AllowCategory extends RecruitNamedItem {
    }
}
