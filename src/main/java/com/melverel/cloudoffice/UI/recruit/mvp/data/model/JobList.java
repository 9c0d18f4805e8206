package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobList extends BaseResponse {

    private int count;
    private List<JobItem> jobs;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<JobItem> getJobs() {
        MethodBeat.i(36696);
        if (jobs == null) {
            jobs = new ArrayList<>();
        }
        List<JobItem> list = jobs;
        MethodBeat.o(36696);
        return list;
    }

    public void setJobs(List<JobItem> jobs) {
        this.jobs = jobs;
    }

    /**
     * Unlike the other parsers there is no null check, so a null object throws here. A list entry
     * that is not an object throws too.
     */
    @Override
    protected void parseJsonObject(JSONObject jsonObject) {
        MethodBeat.i(36697);
        setCount(jsonObject.optInt("count"));
        // optJSONArray returns null for a missing, JSON null or non-array value, and then the list
        // is skipped.
        JSONArray list = jsonObject.optJSONArray("list");
        if (list != null) {
            List<JobList.JobItem> jobItems = new ArrayList<>();
            List<JobList.JobItem> canManage = new ArrayList<>();
            List<JobList.JobItem> others = new ArrayList<>();
            // Splits the jobs into ones with can_manager equal to 1 and all others, keeping the
            // server order within each part.
            for (int i = 0; i < list.length(); i++) {
                JobList.JobItem jobItem = new JobList.JobItem();
                JSONObject object = list.optJSONObject(i);
                jobItem.setJobId(object.optInt("job_id"));
                jobItem.setJobName(object.optString("job_name"));
                jobItem.setCount(object.optInt("count"));
                jobItem.setCanManage(object.optInt("can_manager"));
                // Group 1 marks a real job row; group 0 is used below for the separator row.
                jobItem.setGroup(1);
                if (jobItem.getCanManage() == 1) {
                    canManage.add(jobItem);
                } else {
                    others.add(jobItem);
                }
            }
            if (!canManage.isEmpty()) {
                jobItems.addAll(canManage);
            }
            // The separator row is added only when there are other jobs. It keeps the default
            // jobId of -1, a null name and a count of 0, so callers can tell it from real rows.
            // Example: jobs A(1), B(0), C(1) give the order A, C, separator, B.
            if (!others.isEmpty()) {
                JobList.JobItem group = new JobList.JobItem();
                group.setGroup(0);
                jobItems.add(group);
                jobItems.addAll(others);
            }
            setJobs(jobItems);
        }
        MethodBeat.o(36697);
    }

    public static class JobItem {
        /**
         * -1 marks a row with no job, such as the separator row.
         */
        private int jobId = -1;
        private int count;
        private String jobName;
        private boolean checked;
        private int canManage;
        private int group;

        public int getGroup() {
            return group;
        }

        public void setGroup(int group) {
            this.group = group;
        }

        public int getCanManage() {
            return canManage;
        }

        public void setCanManage(int canManage) {
            this.canManage = canManage;
        }

        public int getJobId() {
            return jobId;
        }

        public void setJobId(int jobId) {
            this.jobId = jobId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    private List<String> jobList;
}
