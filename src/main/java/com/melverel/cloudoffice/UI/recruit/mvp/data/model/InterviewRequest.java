package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;
import com.melverel.a.http.RequestParams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Interview request model. It is filled from JSON or from a Parcel, and buildParams flattens it
 * into request parameters.
 */
public class InterviewRequest extends BaseResponse implements Parcelable {


    private String mSchId;
    private String mGid;
    private String mResumeId;
    private String mUserId;
    private String mResumeUid;
    private long mStartTime;
    private ArrayList<OfficeLocation> locationList = new ArrayList<>();
    private String mActionUids    ;
    private String mActionCates;
    private String mContactName;
    private String mContactMobile;
    private String mResumeManageUid;
    private String mChangeReason;
    private String mSmsStatus;
    private String mNoticeContent;
    private String mData;

    private String mPropTitle;//职位名称

    public InterviewRequest(JSONObject jsonObject) {
        mStartTime = jsonObject.optLong("start_time");
        mContactName = jsonObject.optString("contact_name");
        mContactMobile = jsonObject.optString("contact_mobile");
        mNoticeContent = jsonObject.optString("notice_content");
        mSmsStatus = jsonObject.optString("sms_status");
        mUserId = jsonObject.optString("user_id");
        mGid = jsonObject.optString("gid");
        mResumeId = jsonObject.optString("resume_id");
        mResumeUid = jsonObject.optString("resume_uid");
        // Invite and follow ids are joined with one comma. A missing key gives an empty string, so
        // a missing follow_uids gives "12,".
        mActionUids = jsonObject.optString("invite_uids") + "," +
                jsonObject.optString("follow_uids");

        mData = jsonObject.optString("data");

        JSONArray successArray = jsonObject.optJSONArray("maps");
        if (successArray != null && successArray.length() > 0) {
            for (int i = 0; i < successArray.length(); i++) {
                JSONObject successObject = successArray.optJSONObject(i);
                // optDouble gives NaN for a missing latitude or longitude. The string fields fall
                // back to empty strings.
                locationList.add(new OfficeLocation(successObject.optDouble("latitude"),
                        successObject.optDouble("longitude"), successObject.optString("location"),
                        successObject.optString("mid"), successObject.optString("address")));
            }
        }
    }


    public RequestParams buildParams() {
        RequestParams param = new RequestParams();

        // sch_id is sent only when it is non-empty. Otherwise the key is left out rather than sent
        // blank.
        if (!TextUtils.isEmpty(mSchId)) {
            param.put("sch_id", mSchId);
        }

        param.put("gid", mGid);
        param.put("resume_id", mResumeId);
        param.put("user_id", mUserId);
        param.put("resume_uid", mResumeUid);
        param.putLong("start_time", mStartTime);
        param.put("action_uids", mActionUids);
        param.put("action_cates", mActionCates);
        param.put("contact_name", mContactName);
        param.put("contact_mobile", mContactMobile);
        param.put("resume_manage_uid", mResumeManageUid);
        param.put("change_reason", mChangeReason);
        param.put("sms_status", mSmsStatus);
        param.put("notice_content", mNoticeContent);
        param.put("data",mData);
        // Each location becomes indexed bracket keys. For example, the second entry sends
        // maps[1][location], maps[1][longitude], maps[1][latitude], maps[1][address] and
        // maps[1][mid].
        if(locationList.size() > 0){
            int size = locationList.size();
            for(int i = 0; i < size ; i ++){
                OfficeLocation location = locationList.get(i);
                param.put("maps["+i+"][location]",location.getLocation());
                param.putDouble("maps["+i+"][longitude]",location.getLongitude());
                param.putDouble("maps["+i+"][latitude]",location.getLatitude());
                param.put("maps["+i+"][address]",location.getAddress());
                param.put("maps["+i+"][mid]",location.getMid());
            }
        }else{
            // With no locations, one empty maps entry is still sent.
            param.put("maps","");
        }

        return param;
    }

    public String getSchId() {
        return mSchId;
    }

    /**
     * mStartTime holds seconds. For example, 1500000000 becomes 1500000000000 ms.
     */
    public long getStartTimeMillis() {
        return mStartTime * 1000;
    }

    /**
     * This returns the live list, so a caller's changes alter what buildParams sends and what gets
     * parceled.
     */
    public ArrayList<OfficeLocation> getLocationList() {
        return locationList;
    }

    public void setActionUids(String mActionUids) {
        this.mActionUids = mActionUids;
    }

    public void setActionCates(String mActionCates) {
        this.mActionCates = mActionCates;
    }

    public void setResumeManageUid(String mResumeManageUid) {
        this.mResumeManageUid = mResumeManageUid;
    }

    public void setChangeReason(String mChangeReason) {
        this.mChangeReason = mChangeReason;
    }

    public String getResumeId() {
        return mResumeId;
    }

    public void setSchId(String mSchId) {
        this.mSchId = mSchId;
    }

    public String getPropTitle() {
        return mPropTitle;
    }

    /**
     * 设置数据
     */
    @Override
    protected void parseJsonObject(JSONObject object) {
        mSchId = object.optString("sch_id");
        JSONObject jsonObject = object.optJSONObject("resume_data");
        if (jsonObject != null) {
            mPropTitle = jsonObject.optString("prop_data");
        }
    }

    /**
     * The read order must match writeToParcel exactly, or fields land in the wrong members.
     */
    protected InterviewRequest(Parcel in) {
        mGid = in.readString();
        mResumeId = in.readString();
        mUserId = in.readString();
        mResumeUid = in.readString();
        mStartTime = in.readLong();
        mActionUids = in.readString();
        mActionCates = in.readString();
        mContactName = in.readString();
        mContactMobile = in.readString();
        mResumeManageUid = in.readString();
        mChangeReason = in.readString();
        mSmsStatus = in.readString();
        mNoticeContent = in.readString();
        mData = in.readString();
        locationList = in.createTypedArrayList(OfficeLocation.CREATOR);
        mSchId = in.readString();
        mPropTitle = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mGid);
        dest.writeString(mResumeId);
        dest.writeString(mUserId);
        dest.writeString(mResumeUid);
        dest.writeLong(mStartTime);
        dest.writeString(mActionUids);
        dest.writeString(mActionCates);
        dest.writeString(mContactName);
        dest.writeString(mContactMobile);
        dest.writeString(mResumeManageUid);
        dest.writeString(mChangeReason);
        dest.writeString(mSmsStatus);
        dest.writeString(mNoticeContent);
        dest.writeString(mData);
        dest.writeTypedList(locationList);
        dest.writeString(mSchId);
        dest.writeString(mPropTitle);
    }


    public static final Creator<InterviewRequest> CREATOR = new Creator<InterviewRequest>() {
        @Override
        public InterviewRequest createFromParcel(Parcel in) {
            return new InterviewRequest(in);
        }

        @Override
        public InterviewRequest[] newArray(int size) {
            return new InterviewRequest[size];
        }
    };
}
