package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Job categories parsed from a JSON array, plus a total count of job items.
 */
public class JobCategoryResult extends BaseResponse {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    private ArrayList<JobCategoryGroup> groups;


    public ArrayList<JobCategoryGroup> getGroups() {
        if(this.groups == null){
            this.groups = new ArrayList<>();
        }
        return groups;
    }

    public void setGroups(ArrayList<JobCategoryGroup> groups) {
        this.groups = groups;
    }

    @Override
    protected void parseJsonArray(JSONArray jsonArray) throws JSONException {
        super.parseJsonArray(jsonArray);
        if (jsonArray != null && jsonArray.length() > 0) {
            ArrayList<JobCategoryGroup> jobCategories1 = new ArrayList<>();
            int jobCount=0;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JobCategoryGroup jobCategory = new JobCategoryGroup();
                jobCategory.setName(jsonObject.optString("name"));
                jobCategory.setJobPosition(jsonObject.optString("job_position"));
                // Throws when a group has no "list". An empty list leaves jobs null, and getJobs
                // then returns a new empty list.
                JSONArray jsonArray1 = jsonObject.getJSONArray("list");
                if (jsonArray1 != null && jsonArray1.length() > 0) {
                    ArrayList<JobCategoryGroup.JobCategoryItem> jobItems = new ArrayList<>();
                    for (int j = 0; j < jsonArray1.length(); j++) {
                        JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                        JobCategoryGroup.JobCategoryItem jobItem = new JobCategoryGroup.JobCategoryItem();
                        jobItem.setJobName(jsonObject1.optString("job_name"));
                        jobItem.setJobId(jsonObject1.optInt("job_id"));
                        jobItem.setJobPosition(jsonObject1.optString("job_position"));

                        jobItem.setBusinessIds(jsonObject1.optString("b_ids"));
                        jobItems.add(jobItem);
                        // count is the running total of items across all groups. Groups of 2 and 3
                        // jobs give 5. It is left unchanged when no group has items.
                        jobCount=jobCount+1;
                        setCount(jobCount);
                    }
                    jobCategory.setJobs(jobItems);
                }
                jobCategories1.add(jobCategory);
            }
            setGroups(jobCategories1);
        }

    }

    @Override
    protected void parseJsonObject(JSONObject object) {

    }

    public static class JobCategoryGroup {
        /**
         * 分类名称
         */
        private String name;
        /**
         * 分类
         */
        private String jobPosition;
        /**
         * 分类下的职位
         */
        private ArrayList<JobCategoryItem> jobs;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setJobPosition(String jobPosition) {
            this.jobPosition = jobPosition;
        }

        /**
         * The list is created lazily, so adapters can iterate without null checks.
         */
        public ArrayList<JobCategoryItem> getJobs() {
            if(this.jobs == null){
                this.jobs = new ArrayList<>();
            }
            return jobs;
        }

        public void setJobs(ArrayList<JobCategoryItem> jobs) {
            this.jobs = jobs;
        }

        public static class JobCategoryItem {

            private String jobName;
            private int jobId;
            private String jobPosition;
            private String businessIds;
            private boolean selected;

            /**
             * Selection is UI state only. Parsing never sets it, so it starts false.
             */
            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {

                this.selected = selected;
            }

            public String getJobName() {
                return jobName;
            }

            public void setJobName(String jobName) {
                this.jobName = jobName;
            }

            public int getJobId() {
                return jobId;
            }

            public void setJobId(int jobId) {
                this.jobId = jobId;
            }

            public void setJobPosition(String jobPosition) {
                this.jobPosition = jobPosition;
            }

            public void setBusinessIds(String businessIds) {
                this.businessIds = businessIds;
            }
        }
    }
}
