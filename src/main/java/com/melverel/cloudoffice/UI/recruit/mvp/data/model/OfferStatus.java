package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Parses the result of an offer call: a status flag and the offer id.
 */
public class OfferStatus extends BaseResponse {
    private boolean status;

    private String offerId;

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    @Override
    protected void parseJsonObject(JSONObject jsonObject) {
        MethodBeat.i(36682);
        if (jsonObject != null) {
            // Missing keys give false and an empty string rather than failing.
            setStatus(jsonObject.optBoolean("status"));
            setOfferId(jsonObject.optString("offer_id"));
        }
        MethodBeat.o(36682);

    }

    /**
     * Offer fields carried between Android components through a Parcel.
     */
    public static class OfferDetail implements Parcelable {

        private String offerContent;
        private String hireReason;
        private String allowUids;
        private String resumeId;
        private String allowCates;
        private String attachment;

        private String longitude;
        private String address;
        private String latitude;
        private String location;
        private String mid;

        public String getOfferContent() {
            return offerContent;
        }

        public void setOfferContent(String offerContent) {
            this.offerContent = offerContent;
        }

        public String getHireReason() {
            return hireReason;
        }

        public void setHireReason(String hireReason) {
            this.hireReason = hireReason;
        }

        public String getAllowUids() {
            return allowUids;
        }

        public void setAllowUids(String allowUids) {
            this.allowUids = allowUids;
        }

        public String getResumeId() {
            return resumeId;
        }

        public void setResumeId(String resumeId) {
            this.resumeId = resumeId;
        }

        public String getAllowCates() {
            return allowCates;
        }

        public void setAllowCates(String allowCates) {
            this.allowCates = allowCates;
        }

        public String getAttachment() {
            return attachment;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        private String addressDetail;
        private String positionPic;
        private String sign;

        public OfferDetail() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            MethodBeat.i(36775);
            dest.writeString(this.offerContent);
            dest.writeString(this.hireReason);
            dest.writeString(this.allowUids);
            dest.writeString(this.resumeId);
            dest.writeString(this.allowCates);
            dest.writeString(this.attachment);
            dest.writeString(this.longitude);
            dest.writeString(this.address);
            dest.writeString(this.latitude);
            dest.writeString(this.location);
            dest.writeString(this.mid);
            dest.writeString(this.addressDetail);
            dest.writeString(this.positionPic);
            dest.writeString(this.sign);
            MethodBeat.o(36775);
        }

        /**
         * Reads the fourteen strings in the same order writeToParcel wrote them; null strings
         * survive the round trip as null.
         */
        protected OfferDetail(Parcel in) {
            MethodBeat.i(36776);
            this.offerContent = in.readString();
            this.hireReason = in.readString();
            this.allowUids = in.readString();
            this.resumeId = in.readString();
            this.allowCates = in.readString();
            this.attachment = in.readString();
            this.longitude = in.readString();
            this.address = in.readString();
            this.latitude = in.readString();
            this.location = in.readString();
            this.mid = in.readString();
            this.addressDetail = in.readString();
            this.positionPic = in.readString();
            this.sign = in.readString();
            MethodBeat.o(36776);
        }

        /**
         * Required by Parcelable so the platform can rebuild OfferDetail instances and arrays of
         * them.
         */
        public static final Creator<OfferDetail> CREATOR = new Creator<OfferDetail>() {
            @Override
            public OfferDetail createFromParcel(Parcel source) {
                MethodBeat.i(36838);
                OfferDetail offerDetail = new OfferDetail(source);
                MethodBeat.o(36838);
                return offerDetail;
            }

            @Override
            public OfferDetail[] newArray(int size) {
                MethodBeat.i(36837);
                OfferDetail[] offerDetails = new OfferDetail[size];
                MethodBeat.o(36837);
                return offerDetails;
            }
        };
    }

}
