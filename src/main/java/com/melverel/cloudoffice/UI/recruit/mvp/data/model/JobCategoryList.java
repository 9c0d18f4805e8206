package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * List of job categories parsed from a JSON array. Each category holds its job items.
 */
public class JobCategoryList extends BaseResponse {
    private ArrayList<JobCategory> jobCategories;

    public void setJobCategories(ArrayList<JobCategory> jobCategories) {
        this.jobCategories = jobCategories;
    }

    @Override
    protected void parseJsonArray(JSONArray jsonArray) throws JSONException {
        super.parseJsonArray(jsonArray);
        // A null or empty array leaves jobCategories unset, and it stays null.
        if (jsonArray != null && jsonArray.length() > 0) {
            ArrayList<JobCategory> jobCategories1 = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JobCategory jobCategory = new JobCategory();
                jobCategory.setName(jsonObject.optString("name"));
                jobCategory.setJobPosition(jsonObject.optString("job_position"));
                // getJSONArray throws when a category has no "list", which aborts the whole parse.
                // An empty list leaves that category's jobs null.
                JSONArray jsonArray1 = jsonObject.getJSONArray("list");
                if (jsonArray1 != null && jsonArray1.length() > 0) {
                    ArrayList<JobCategory.JobItem> jobItems = new ArrayList<>();
                    for (int j = 0; j < jsonArray1.length(); j++) {
                        JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                        JobCategory.JobItem jobItem = new JobCategory.JobItem();
                        jobItem.setJobName(jsonObject1.optString("job_name"));
                        // optInt yields 0 when job_id is missing or not numeric.
                        jobItem.setJobId(jsonObject1.optInt("job_id"));
                        jobItem.setJobPosition(jsonObject1.optString("job_position"));

                        // b_ids is stored as one raw string and is not split.
                        jobItem.setBusinessIds(jsonObject1.optString("b_ids"));
                        jobItems.add(jobItem);
                    }
                    jobCategory.setJobs(jobItems);
                }
                jobCategories1.add(jobCategory);
            }
            setJobCategories(jobCategories1);
        }

    }

    @Override
    protected void parseJsonObject(JSONObject object) {

    }

    public static class JobCategory {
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
        private ArrayList<JobItem> jobs;

        public void setName(String name) {
            this.name = name;
        }

        public void setJobPosition(String jobPosition) {
            this.jobPosition = jobPosition;
        }

        public void setJobs(ArrayList<JobItem> jobs) {
            this.jobs = jobs;
        }

        public static class JobItem {

            private String jobName;
            private int jobId;
            private String jobPosition;
            private String businessIds;

            public void setJobName(String jobName) {
                this.jobName = jobName;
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
