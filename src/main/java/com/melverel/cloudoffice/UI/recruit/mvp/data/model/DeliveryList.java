package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Page of resume deliveries. deliveries stays null when "list" is missing, not an array, or empty.
 */
public class DeliveryList extends BaseResponse {
    private List<Delivery> deliveries;

    public List<Delivery> getDeliveries() {
        return deliveries;
    }

    public void setDeliveries(List<Delivery> deliveries) {
        this.deliveries = deliveries;
    }

    @Override
    protected void parseJsonObject(JSONObject jsonObject) {
        MethodBeat.i(36816);
        if (jsonObject != null && jsonObject.has("list")) {
            JSONArray resumeList = jsonObject.optJSONArray("list");
            if (resumeList != null && resumeList.length() > 0) {
                List<Delivery> list = new ArrayList<>();
                for (int i = 0; i < resumeList.length(); i++) {
                    Delivery resume = new Delivery();
                    // A non-object element makes resumeJson null and the following line throws.
                    JSONObject resumeJson = resumeList.optJSONObject(i);
                    resume.setGid(resumeJson.optInt("gid"));
                    resume.setResumeId(resumeJson.optInt("resume_id"));
                    resume.setUserId(resumeJson.optInt("user_id"));
                    // A delivery without a usable nested "resume" object is still added to the
                    // list, with getResume() returning null.
                    if (resumeJson.has("resume")) {
                        JSONObject rJson = resumeJson.optJSONObject("resume");
                        if (rJson != null) {
                            Delivery.DeliveryResume r = new Delivery.DeliveryResume();
                            r.setWorkStatus(rJson.optInt("work_status"));
                            r.setName(rJson.optString("name"));
                            r.setProfile(rJson.optString("profile"));
                            r.setLastJob(rJson.optString("last_job"));
                            r.setHighestEducation(rJson.optString("highest_education"));
                            r.setHead(rJson.optString("head"));
                            // delivery_position and delivery_time come from the outer delivery
                            // object, not from the nested resume object like the neighbouring
                            // fields.
                            r.setDeliveryPosition(resumeJson.optString("delivery_position"));
                            r.setDeliveryTime(resumeJson.optLong("delivery_time"));
                            r.setUid(rJson.optInt("uid"));
                            // is_read follows optBoolean rules, so only true or "true" count. A
                            // numeric 1 reads as false.
                            r.setRead(rJson.optBoolean("is_read"));
                            resume.setResume(r);
                        }

                    }
                    list.add(resume);
                }
                setDeliveries(list);
            }
        }
        MethodBeat.o(36816);
    }

    /**
     * userId and gid are written during parsing but have no getters.
     */
    public static class Delivery implements Serializable {
        private int resumeId;
        private int userId;
        private int gid;
        private DeliveryResume resume;

        public DeliveryResume getResume() {
            return resume;
        }

        public void setResume(DeliveryResume resume) {
            this.resume = resume;
        }

        public int getResumeId() {
            return resumeId;
        }

        public void setResumeId(int resumeId) {
            this.resumeId = resumeId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public static class DeliveryResume implements Serializable {
            private int workStatus;
            private String name;
            private String profile;
            private String lastJob;
            private String highestEducation;
            private String head;
            private String deliveryPosition;
            private boolean read;
            private long deliveryTime;
            private int uid;

            public boolean getRead() {
                return read;
            }

            public void setDeliveryPosition(String deliveryPosition) {
                this.deliveryPosition = deliveryPosition;
            }

            public void setRead(boolean read) {
                this.read = read;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setDeliveryTime(long deliveryTime) {
                this.deliveryTime = deliveryTime;
            }

            public int getUid() {
                return uid;
            }

            public void setHighestEducation(String highestEducation) {
                this.highestEducation = highestEducation;
            }

            public void setWorkStatus(int workStatus) {
                this.workStatus = workStatus;
            }

            public String getHighestEducation() {
                return highestEducation;
            }

            public void setProfile(String profile) {
                this.profile = profile;
            }

            public String getProfile() {
                return profile;
            }

            public void setLastJob(String lastJob) {
                this.lastJob = lastJob;
            }

            public String getLastJob() {
                return lastJob;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public int getWorkStatus() {
                return workStatus;
            }

            public String getHead() {
                return head;
            }
        
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    private String company;

    public String getCompany() {
        return company;
    }

    private String education;

    public String getEducation() {
        return education;
    }

    private String message;

    public String getMessage() {
        return message;
    }

    private int status;

    public int getStatus() {
        return status;
    }

    private String userId;

    public String getUserId() {
        return userId;
    }

    public boolean isRead() {
        return read;
    }

    private boolean starred;

    public void setStarred(boolean starred) {
        this.starred = starred;
    }
}
    }
}
