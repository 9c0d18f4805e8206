package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.recruit.utils.RecruitShareHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Job preference filter. Parsed from data.jobPrefInfo and data.recruitChannel, and also turned
 * into option labels and request parameters.
 */
public class JobPreference extends BaseResponse {

    private String prefId;
    private String gid;
    private String userId;
    private int sex;
    private int marry;
    private int mAge;
    private int nAge;
    private String nativePlace;
    private String workPlace;
    private int education;
    private int eduType;
    private int workExp;
    private int attachmentSize;
    private boolean offerApply = false;
    private int extra;
    //开启求职渠道
    private int channelOpen;
    //探寻求职渠道
    private int channelRequire;
    //开启密聊
    private int communicateOpen;
    private String summary;
    private String note;
    private int channelCount;
    private List<Channel> channels;
    private List<OptionLabel> selectedItems;
    private List<OptionLabel> defaultItems;

    @Override
    protected void parseJsonObject(JSONObject o) {
        MethodBeat.i(36739);
        // Preferences are nested under "data"; o itself must be non-null.
        JSONObject data = o.optJSONObject("data");
        if (null != data) {
            JSONObject jobPref = data.optJSONObject("jobPrefInfo");
            if (null != jobPref) {
                parseJobPref(jobPref);
            }

            JSONObject jobPref_recruitChannel = data.optJSONObject("recruitChannel");
            if (null != jobPref_recruitChannel) {
                setChannelCount(jobPref_recruitChannel.optInt("count"));

                if (jobPref_recruitChannel.optJSONArray("list") != null && jobPref_recruitChannel.optJSONArray("list").length() > 0) {
                    JSONArray jobPref_recruitChannel_List = jobPref_recruitChannel.optJSONArray("list");
                    List<Channel> channelList = new ArrayList<>();
                    for (int i = 0; i < jobPref_recruitChannel_List.length(); i++) {
                        JSONObject channelObj = jobPref_recruitChannel_List.optJSONObject(i);
                        // Non-object entries pass null to the Channel constructor.
                        channelList.add(new Channel(channelObj));
                    }
                    setChannels(channelList);
                }
            }
        }

        MethodBeat.o(36739);
    }

    public void parseJobPref(JSONObject jobPref) {
        MethodBeat.i(36740);
        if (null != jobPref) {
            setPrefId(jobPref.optString("pref_id"));
            setGid(jobPref.optString("gid"));
            setUserId(jobPref.optString("user_id"));
            setSex(jobPref.optInt("sex"));
            setMarry(jobPref.optInt("marry"));
            setMAge(jobPref.optInt("m_age"));
            setNAge(jobPref.optInt("n_age"));
            String nativePlaceVal = jobPref.optString("native_place");
            // The value "1" is stored as an empty native place.
            setNativePlace("1".equals(nativePlaceVal) ? "" : nativePlaceVal);
            setWorkPlace(jobPref.optString("work_place"));
            setEducation(jobPref.optInt("education"));
            setEduType(jobPref.optInt("edu_type"));
            setWorkExp(jobPref.optInt("work_exp"));
            setAttachmentSize(jobPref.optInt("attachment_size"));
            setOfferApply(jobPref.optInt("offer_apply") == 1);

            JSONObject openAndRequire = jobPref.optJSONObject("open_and_require");
            if (null != openAndRequire) {
                setChannelOpen(openAndRequire.optInt("channel_open"));
                setChannelRequire(openAndRequire.optInt("channel_require"));
                setCommunicateOpen(openAndRequire.optInt("communicate_open"));
            }

            // Labels are built from fields set above, so they must run after all setters.
            buildSelectedItems();
            buildDefaultItems();
        }
        MethodBeat.o(36740);
    }

    // Each label holds a type flag, the selected index and the raw value
    private void buildSelectedItems() {
        MethodBeat.i(36741);
        List<OptionLabel> jobPreferenceLabels = getSelectedItems();
        jobPreferenceLabels.add(new OptionLabel(1, workExp, String.valueOf(workExp)));
        // Clamped to at most 7, e.g. education 9 gives index 7, while the raw value "9" is kept.
        int educationIndex = (education) < 7 ? (education) : 7;
        jobPreferenceLabels.add(new OptionLabel(2, educationIndex, String.valueOf(education)));
        // The edu-type label is only added when education is above 4.
        if (education > 4) {
            jobPreferenceLabels.add(new OptionLabel(128, eduType, String.valueOf(eduType)));
        }
        OptionLabel age = new OptionLabel(
                8,
                RecruitShareHelper.getAgeRangeText(YYWCloudOfficeApplication.getInstance()
                        .getApplicationContext(), nAge, mAge), "");
        // The age label's text is built from both bounds; the index comes from nAge and the
        // sub-index from mAge.
        age.setIndex(RecruitShareHelper.toAgeIndex(nAge));
        age.setSubIndex(RecruitShareHelper.toAgeIndex(mAge));
        jobPreferenceLabels.add(age);
        jobPreferenceLabels.add(new OptionLabel(16, getMarry(), String.valueOf(marry)));
        jobPreferenceLabels.add(new OptionLabel(32, getSex(), String.valueOf(sex)));

        jobPreferenceLabels.add(new OptionLabel(64, RecruitShareHelper.getPlaceCountText(nativePlace), nativePlace));
        MethodBeat.o(36741);
    }

    /**
     * Cleared first, unlike the selected items, so reparsing rebuilds it. It adds attachment,
     * channel and chat flags and omits edu-type.
     */
    private void buildDefaultItems() {
        MethodBeat.i(36742);
        List<OptionLabel> jobPreferenceLabels = getDefaultItems();
        jobPreferenceLabels.clear();
        jobPreferenceLabels.add(new OptionLabel(1, workExp, String.valueOf(workExp)));
        int educationIndex = (education) < 7 ? (education) : 7;
        jobPreferenceLabels.add(new OptionLabel(2, educationIndex, String.valueOf(education)));

        OptionLabel age = new OptionLabel(
                8,
                RecruitShareHelper.getAgeRangeText(YYWCloudOfficeApplication.getInstance()
                        .getApplicationContext(), nAge, mAge), "");
        age.setIndex(RecruitShareHelper.toAgeIndex(nAge));
        age.setSubIndex(RecruitShareHelper.toAgeIndex(mAge));
        jobPreferenceLabels.add(age);
        jobPreferenceLabels.add(new OptionLabel(16, getMarry(), String.valueOf(marry)));
        jobPreferenceLabels.add(new OptionLabel(32, getSex(), String.valueOf(sex)));

        jobPreferenceLabels.add(new OptionLabel(64, RecruitShareHelper.getPlaceCountText(nativePlace), nativePlace));
        jobPreferenceLabels.add(new OptionLabel(256, attachmentSize, String.valueOf(attachmentSize)));

        jobPreferenceLabels.add(new OptionLabel(512, channelOpen, String.valueOf(channelOpen)));
        jobPreferenceLabels.add(new OptionLabel(1024, communicateOpen, String.valueOf(communicateOpen)));
        MethodBeat.o(36742);
    }


    /**
     * Does nothing when either argument is null. The offer-apply and extra fields are not sent.
     */
    public static void putFilterParams(RequestParams params, JobPreference jobPreference) {
        MethodBeat.i(36743);
        if (params != null && jobPreference != null) {
            params.putInt("pref[job_filter][sex]", jobPreference.getSex());
            params.putInt("pref[job_filter][marry]", jobPreference.getMarry());
            params.putInt("pref[job_filter][m_age]", jobPreference.getMAge());
            params.putInt("pref[job_filter][n_age]", jobPreference.getNAge());
            // Sends "" rather than "1" when the parsed value was "1".
            params.put("pref[job_filter][native_place]", jobPreference.getNativePlace());
            params.put("pref[job_filter][work_place]", jobPreference.getWorkPlace());
            params.putInt("pref[job_filter][education]", jobPreference.getEducation());
            params.putInt("pref[job_filter][edu_type]", jobPreference.getEduType());
            params.putInt("pref[job_filter][work_exp]", jobPreference.getWorkExp());
            params.putInt("pref[job_filter][attachment_size]", jobPreference.getAttachmentSize());

            params.putInt("pref[job_filter][open_and_require][channel_open]", jobPreference.getChannelOpen());
            params.putInt("pref[job_filter][open_and_require][channel_require]", jobPreference.getChannelRequire());
            params.putInt("pref[job_filter][open_and_require][communicate_open]", jobPreference.getCommunicateOpen());
        }
        MethodBeat.o(36743);
    }


    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getChannelOpen() {
        return channelOpen;
    }

    public void setChannelOpen(int channelOpen) {
        this.channelOpen = channelOpen;
    }

    public int getChannelRequire() {
        return channelRequire;
    }

    public void setChannelRequire(int channelRequire) {
        this.channelRequire = channelRequire;
    }

    public int getCommunicateOpen() {
        return communicateOpen;
    }

    public void setCommunicateOpen(int communicateOpen) {
        this.communicateOpen = communicateOpen;
    }

    public String getPrefId() {
        return prefId;
    }

    public void setPrefId(String prefId) {
        this.prefId = prefId;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getMarry() {
        return marry;
    }

    public void setMarry(int marry) {
        this.marry = marry;
    }

    public int getMAge() {
        return mAge;
    }

    public void setMAge(int mAge) {
        this.mAge = mAge;
    }

    public int getNAge() {
        return nAge;
    }

    public void setNAge(int nAge) {
        this.nAge = nAge;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getWorkPlace() {
        return workPlace;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public int getEduType() {
        return eduType;
    }

    public void setEduType(int eduType) {
        this.eduType = eduType;
    }

    public int getWorkExp() {
        return workExp;
    }

    public int getExtra() {
        return extra;
    }

    public void setExtra(int extra) {
        this.extra = extra;
    }

    public void setWorkExp(int workExp) {
        this.workExp = workExp;
    }

    public int getAttachmentSize() {
        return attachmentSize;
    }

    public void setAttachmentSize(int attachmentSize) {
        this.attachmentSize = attachmentSize;
    }

    public boolean isOfferApply() {
        return offerApply;
    }

    public void setOfferApply(boolean offerApply) {
        this.offerApply = offerApply;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    /**
     * Returns a fresh empty list when unset without storing it, so adds to it are lost.
     */
    public List<Channel> getChannels() {
        MethodBeat.i(36744);
        if (channels == null) {
            List<Channel> emptyList = new ArrayList<>();
            MethodBeat.o(36744);
            return emptyList;
        }
        List<Channel> channelList = channels;
        MethodBeat.o(36744);
        return channelList;
    }


    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }

    public List<OptionLabel> getSelectedItems() {
        MethodBeat.i(36745);
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        List<OptionLabel> optionLabelList = selectedItems;
        MethodBeat.o(36745);
        return optionLabelList;
    }

    public List<OptionLabel> getDefaultItems() {
        MethodBeat.i(36746);
        if (defaultItems == null) {
            defaultItems = new ArrayList<>();
        }
        List<OptionLabel> optionLabelList = defaultItems;
        MethodBeat.o(36746);
        return optionLabelList;
    }


    /**
     * An overload, not an override of Object.equals, so hash-based collections do not use it. Ids,
     * summary, note and channels are ignored.
     */
    public boolean equals(JobPreference that) {
        MethodBeat.i(36747);
        if (this == that) {
            MethodBeat.o(36747);
            return true;
        }
        if (that == null || getClass() != that.getClass()) {
            MethodBeat.o(36747);
            return false;
        }

        if (workExp != that.workExp) {
            MethodBeat.o(36747);
            return false;
        }
        if (education != that.education) {
            MethodBeat.o(36747);
            return false;
        }
        if (eduType != that.eduType) {
            MethodBeat.o(36747);
            return false;
        }
        if (mAge != that.mAge) {
            MethodBeat.o(36747);
            return false;
        }
        if (nAge != that.nAge) {
            MethodBeat.o(36747);
            return false;
        }
        if (marry != that.marry) {
            MethodBeat.o(36747);
            return false;
        }
        if (sex != that.sex) {
            MethodBeat.o(36747);
            return false;
        }
        if (extra != that.extra) {
            MethodBeat.o(36747);
            return false;
        }
        if (!TextUtils.equals(nativePlace, that.nativePlace)) {
            MethodBeat.o(36747);
            return false;
        }
        if (attachmentSize != that.attachmentSize) {
            MethodBeat.o(36747);
            return false;
        }
        if (offerApply != that.offerApply) {
            MethodBeat.o(36747);
            return false;
        }
        if (!TextUtils.equals(workPlace, that.workPlace)) {
            MethodBeat.o(36747);
            return false;
        }
        if (channelOpen != that.channelOpen) {
            MethodBeat.o(36747);
            return false;
        }
        if (channelRequire != that.channelRequire) {
            MethodBeat.o(36747);
            return false;
        }

        if (communicateOpen != that.communicateOpen) {
            MethodBeat.o(36747);
            return false;
        }

        MethodBeat.o(36747);
        return true;
    }

    /**
     * Instance method that ignores this; returns null for null input. Channels, labels, summary
     * and note are not copied.
     */
    public JobPreference copy(JobPreference original) {
        MethodBeat.i(36748);
        if (original == null) {
            MethodBeat.o(36748);
            return null;
        }
        JobPreference now = new JobPreference();
        now.setGid(original.getGid());
        now.setUserId(original.getUserId());
        now.setPrefId(original.getPrefId());
        now.setWorkExp(original.getWorkExp());
        now.setEducation(original.getEducation());
        now.setEduType(original.getEduType());
        now.setMAge(original.getMAge());
        now.setNAge(original.getNAge());
        now.setMarry(original.getMarry());
        now.setSex(original.getSex());
        now.setNativePlace(original.getNativePlace());
        now.setAttachmentSize(original.getAttachmentSize());
        now.setOfferApply(original.isOfferApply());
        now.setWorkPlace(original.getWorkPlace());
        now.setExtra(original.getExtra());

        now.setChannelOpen(original.getChannelOpen());
        now.setChannelRequire(original.getChannelRequire());
        now.setCommunicateOpen(original.getCommunicateOpen());
        MethodBeat.o(36748);
        return now;
    }


    private String employmentLabels;

    private boolean success;

    public void setSuccess(boolean success) {
        this.success = success;
    }




}
