package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import org.json.JSONObject;

public class InterviewResult extends BaseResponse {

    private int status;
    private InterviewInfo info;

    public void setStatus(int status) {
        this.status = status;
    }

    public InterviewInfo getInfo() {
        return info;
    }

    @Override
    protected void parseJsonObject(JSONObject json) {
        info = new InterviewInfo();
        info.setId(json.optInt("id"));
        info.setGroupId(json.optInt("gid"));
        info.setUserId(json.optInt("user_id"));
        info.setCreateTime(json.optLong("create_time"));
        info.setState(json.optInt("state"));
    }

    public static class InterviewInfo {
        private int id;
        private int userId;
        private int groupId;
        private long createTime;
        /**
         * Silent state of the chat contact: 0 is not silenced, any other value is silenced.
         */
        private int state;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

}
