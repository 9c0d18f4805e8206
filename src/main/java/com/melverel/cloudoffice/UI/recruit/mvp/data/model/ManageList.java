package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged admin list. count comes from the server and can differ from the number of items parsed.
 */
public class ManageList extends BaseResponse {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    private List<ManageItem> items;

    /**
     * The list is created lazily and returned live, typed as a raw List.
     */
    public List getItems() {
        if(this.items == null){
            this.items = new ArrayList<>();
        }
        return items;
    }

    public void setItems(List<ManageItem> items) {
        this.items = items;
    }

    @Override
    protected void parseJsonObject(JSONObject jsonObject) throws JSONException {
        // Nothing is parsed unless a "data" key exists, and count keeps its earlier value when it
        // is absent.
        if(jsonObject!=null &&jsonObject.has("data") ){
            setCount(jsonObject.optInt("count"));
            JSONArray dataArray = jsonObject.optJSONArray("data");
            // An empty data array leaves items unset, so getItems returns a fresh empty list.
            if(dataArray!=null&&dataArray.length()>0){
                List<ManageItem> items =new ArrayList<>();
                for( int i=0;i<dataArray.length();i++){
                    ManageItem item =new ManageItem();
                    JSONObject jsonObject1 = dataArray.getJSONObject(i);
                    item.setAdminId( jsonObject1.optInt("admin_id"));
                    // The avatar URL is a fixed prefix plus the admin_face path. A missing face
                    // gives just the prefix.
                    item.setAvatarUrl("https://faces.example" +jsonObject1.optString("admin_face"));
                    item.setName(jsonObject1.optString("admin_name"));
                    item.setStatus( jsonObject1.optInt("status"));
                    item.setPositionName(jsonObject1.optString("position_name"));
                    item.setEmail(jsonObject1.optString("email"));
                    item.setPhone(jsonObject1.optString("phone"));

                    List<String> ids = new ArrayList<>();
                    List<String> cateNames = new ArrayList<>();
                    // getJSONArray and getJSONObject throw when a key is absent. The catch keeps
                    // the item, with whatever ids were gathered before the throw. If job_cate_list
                    // is missing, the throw comes before the loop, so both lists stay empty.
                    try {
                        JSONArray jobCateIds = jsonObject1.getJSONArray("job_cate_ids");
                        if(jobCateIds!=null&&jobCateIds.length()>0 ){
                            JSONObject jobCateList = jsonObject1.getJSONObject("job_cate_list");
                            for(int ii=0;ii<jobCateIds.length();ii++){
                                ids.add(jobCateIds.optString(ii));
                                if(jobCateList!=null){
                                    // Each name is looked up with its id as the key. An unknown id
                                    // yields an empty string, which keeps names aligned index by
                                    // index with ids.
                                    cateNames.add(jobCateList.optString(jobCateIds.optString(ii)));
                                }

                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    item.setJobIds(ids);
                    item.setJobCateNames(cateNames);

                    items.add(item);
                }
                setItems(items);
            }

        }
    }
    public static class ManageItem {
        private int adminId;
        /**
         * 权限列表
         */
        private List<String> jobIds;
        /**
         * 状态
         */
        private int status;

        private String name;
        private String avatarUrl;
        private String positionName;
        private String email;
        private String phone;

        public List<String> getJobCateNames() {

            if(jobCateNames ==null){
                jobCateNames = new ArrayList<>();
            }

            return jobCateNames;
        }

        public void setJobCateNames(List<String> jobCateNames) {
            this.jobCateNames = jobCateNames;
        }

        private String department;
        private String remark;
        private List<String> jobCateNames;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getAdminId() {
            return adminId;
        }

        public void setAdminId(int adminId) {
            this.adminId = adminId;
        }

        public List<String> getJobIds() {
            if(jobIds == null){
                jobIds = new ArrayList<>();
            }
            return jobIds;
        }

        public void setJobIds(List jobIds) {
            this.jobIds = jobIds;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        /**
         * department, remark and category names are not included in this text.
         */
        @Override
        public String toString() {
            return "ManageItemModel{" +
                    "adminId=" + adminId +
                    ", jobIds=" + jobIds +
                    ", status=" + status +
                    ", name='" + name + '\'' +
                    ", faceUrl='" + avatarUrl + '\'' +
                    ", positionName='" + positionName + '\'' +
                    ", email='" + email + '\'' +
                    ", phone='" + phone + '\'' +
                    '}';
        }

        /**
         * Copies from the argument, not from this object. A null argument gives a blank item. The
         * id and name lists are rebuilt as new lists, so editing the copy's lists leaves the
         * source untouched.
         */
        public ManageItem copy(ManageItem data){
            if(data == null){
                return new ManageItem();
            }
            ManageItem item= new ManageItem();
            item.setAdminId(data.getAdminId());
            item.setStatus(data.getStatus());
            item.setName(data.getName());
            item.setAvatarUrl(data.getAvatarUrl());
            item.setPositionName(data.getPositionName());
            item.setEmail(data.getEmail());
            item.setPhone(data.getPhone());
            item.setDepartment(data.getDepartment());
            item.setRemark(data.getRemark());
            List<String> ids = new ArrayList<>();
            List<String> cateNames = new ArrayList<>();
            for (int i=0;i<data.getJobIds().size();i++){
                ids.add(data.getJobIds().get(i));
            }    for (int i=0;i<data.getJobCateNames().size();i++){
                cateNames.add(data.getJobCateNames().get(i));
            }
            item.setJobIds(ids);
            item.setJobCateNames(cateNames);
            return item;
        }
    
    private String faceUrl;

    public String getFaceUrl() {
        return faceUrl;
    }

    /** 管理范围：与 status 同义，1 = 全部职位，2 = 指定职位。 */
    public int getManageType() {
        return getStatus();
    }

    /** 所管理职位的名称。 */
    public List<String> getPositions() {
        return getJobCateNames();
    }
}
}
