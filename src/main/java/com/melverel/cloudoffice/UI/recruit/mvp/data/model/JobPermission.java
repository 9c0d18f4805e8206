package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobPermission extends BaseResponse {

    private String ownerUid;

    public String getOwnerUid() {
        return ownerUid;
    }

    public void setOwnerUid(String ownerUid) {
        this.ownerUid = ownerUid;
    }

    /**
     * The list is created lazily so callers never get null. The same instance is returned each
     * time, so callers share it.
     */
    public List<String> getAllUids() {
        if(allUids == null){
            allUids = new ArrayList<>();
        }
        return allUids;
    }

    public List<String> getRecruiterUids() {
        if(this.recruiterUids == null){
            this.recruiterUids = new ArrayList<>();
        }
        return recruiterUids;
    }

    public void setRecruiterUids(List<String> recruiterUids) {
        this.recruiterUids = recruiterUids;
    }

    public List<String> getManageUids() {
        if(this.manageUids == null){
            this.manageUids = new ArrayList<>();
        }
        return manageUids;
    }

    public void setManageUids(List<String> manageUids) {
        this.manageUids = manageUids;
    }

    /**
     * 所有的用户id，制度，管理，负责人
     */
    private List<String> allUids;
    /**
     * 职位制度，招聘人员
     */
    private List<String > recruiterUids;
    /**
     * 职务管理
     */
    private List<String> manageUids;
    public void setAllUids(List<String > allUids) {
        this.allUids = allUids;
    }

    /**
     * 设置数据
     */
    @Override
    protected void parseJsonObject(JSONObject object) {
        // allUids collects, in order, the owner and the resume manager (each only if non-empty),
        // then the recruiters and managers. Duplicates are kept.
        if(object!=null){

            PermissionInfo permissionInfo = new PermissionInfo();

            List<String > allUids =new ArrayList<>();

            String ownerUid = object.optString("owner_uid");
            String resumeManagerUid = object.optString("resume_manager_uid");

            permissionInfo.setOwnerUid(ownerUid);
            if(!TextUtils.isEmpty(ownerUid)){
                allUids.add(ownerUid);
            }
            permissionInfo.setResumeManagerUid(resumeManagerUid);
            if(!TextUtils.isEmpty(resumeManagerUid)){
                allUids.add(resumeManagerUid);
            }

            JSONArray recruiterArray = object.optJSONArray("job_recruiter");
            JSONArray manageArray = object.optJSONArray("job_manage");
            List<String > recruiters =new ArrayList<>();
            if(recruiterArray!=null && recruiterArray.length()>0){
                for(int i=0;i<recruiterArray.length();i++){
                    // optString gives an empty string for entries that are missing or null.
                    recruiters.add( recruiterArray.optString(i));
                }
            }
            permissionInfo.setRecruiterUids(recruiters);
            // Recruiters and managers are added to allUids even when empty, so blank ids can
            // appear there.
            allUids.addAll(recruiters);

            List<String> manages =new ArrayList<>();
            if(manageArray!=null && manageArray.length()>0){
                for(int i=0;i<manageArray.length();i++){
                    manages.add(manageArray.optString(i));
                }
            }
            permissionInfo.setManageUids(manages);
            allUids.addAll(manages);
            setAllUids( allUids);
            setRecruiterUids(recruiters);
            setManageUids(manages);

            // The owner is appended after allUids is built, so it shows up in the manage list but
            // only once in allUids. The list is the same object given to permissionInfo, so that
            // list changes too. An empty owner id is still appended.
            getManageUids().add(ownerUid);
            setOwnerUid(ownerUid);
        }
    }

    public static class PermissionInfo{

        /**
         * 职位所有者
         */
        private String ownerUid;
        /**
         * 招聘者
         */
        private String resumeManagerUid;
        /**
         * 职位招聘人员
         */
        private List<String > recruiterUids;
        /**
         * 职位管理人员
         */
        private List<String > manageUids;

        public void setResumeManagerUid(String resumeManagerUid) {
            this.resumeManagerUid = resumeManagerUid;
        }

        public void setRecruiterUids(List<String > recruiterUids) {
            this.recruiterUids = recruiterUids;
        }

        public void setManageUids(List<String> manageUids) {
            this.manageUids = manageUids;
        }



        public void setOwnerUid(String ownerUid) {
            this.ownerUid = ownerUid;
        }


    }
}
