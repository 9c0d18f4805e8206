package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps one admin's detail parsed from a JSON object.
 */
public class AdminInfo extends BaseResponse {

    private AdminDetail detail;

    /**
     * Returns an empty detail when nothing was parsed, never null.
     */
    public AdminDetail getDetail() {
        if(detail == null){
            detail = new AdminDetail();
        }
        return detail;
    }

    public void setDetail(AdminDetail detail) {
        this.detail = detail;
    }

    @Override
    protected void parseJsonObject(JSONObject jsonObject) {
        if (jsonObject != null) {
            AdminDetail adminDetail = new AdminDetail();
            // The JSON admin_id is stored through setGid, and gid through setAdminId.
            adminDetail.setGid(jsonObject.optInt("admin_id"));
            adminDetail.setAdminId(jsonObject.optInt("gid"));
            // status defaults to the string "0" when absent. The int flags default to 0.
            adminDetail.setStatus(jsonObject.optString("status","0"));
            adminDetail.setIsOwner(jsonObject.optInt("is_owner"));
            adminDetail.setIsManage(jsonObject.optInt("is_manage"));
            // job_cate_ids is kept as one raw string and is not split.
            adminDetail.setJobCateIds(jsonObject.optString("job_cate_ids"));
            setDetail(adminDetail);
        }
    }

    @Override
    protected void parseJsonArray(JSONArray data) throws JSONException {
        super.parseJsonArray(data);
    }

    public static class AdminDetail {
        private int gid;
        private  String status;
        private int isOwner;
        private int isManage;
        private String jobCateIds;

        public String getJobCateIds() {
            return jobCateIds;
        }

        public void setJobCateIds(String jobCateIds) {
            this.jobCateIds = jobCateIds;
        }

        public void setAdminId(int adminId) {
            this.adminId = adminId;
        }

        private int adminId;


        public void setGid(int gid) {
            this.gid = gid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getIsOwner() {
            return isOwner;
        }

        public void setIsOwner(int isOwner) {
            this.isOwner = isOwner;
        }

        public int getIsManage() {
            return isManage;
        }

        public void setIsManage(int isManage) {
            this.isManage = isManage;
        }


    
    private String allGroupFlag;

    public String getAllGroupFlag() {
        return allGroupFlag;
    }

    private String allMemberFlag;

    public String getAllMemberFlag() {
        return allMemberFlag;
    }

    private String manageType;

    public String getManageType() {
        return manageType;
    }

    private List<String> groupIds;

    public List<String> getGroupIds() {
        return groupIds;
    }
}

    private AdminDetail adminDetail;

    public AdminDetail getAdminDetail() {
        return detail;
    }
}
