package com.melverel.cloudoffice.UI.Me.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Founder and company certification data passed between screens as a Parcelable.
 */
public class CertifiedFounderInfo implements Parcelable {
    private String applyName; //法人身份证真实姓名
    private String applyIdCardNo;//法人身份证号码
    /**
     * 身份证路径
     */
    private String applyLocalImagePath;
    /**
     * 身份证sha1
     */
    private String newSha1;
    /**
     * 企业类型
     */
    private int mType;
    private String mCompanyName;
    /**
     * 社会信用代码
     */
    private String mSocietyCode;
    /**
     * 法人姓名
     */
    private String mLegalPersonName;
    /**
     * 法人社会信用代码
     */
    private String mLegalPersonCode;
    /**
     * 法人身份证Path
     */
    private String localCompanyPersonCodeImagePath;
    /**
     * 营业执照Path
     */
    private String localCompanyImagePath;
    /**
     * 营业执照对应的sha1
     */
    private String localCompanyImageSha1;
    /**
     * 法人身份证对应的sha1
     */
    private String localCompanyPersonCodeImageSha1;
    /**
     * 公司
     */
    private String company;
    /**
     * 初始化码
     */
    private String mInitCode = "291700";
    /**
     * 地址
     */
    private String location;
    /**
     * 行业
     */
    private String industry;
    /**
     * 行业ID
     */
    private String industry_id = "0-0";
    /**
     * 是否开启招聘人才功能
     */
    private int isRecruit;

    public String getLocalCompanyPersonCodeImageSha1() {
        return localCompanyPersonCodeImageSha1;
    }

    public void setLocalCompanyPersonCodeImageSha1(String localCompanyPersonCodeImageSha1) {
        this.localCompanyPersonCodeImageSha1 = localCompanyPersonCodeImageSha1;
    }

    public String getLocalCompanyImageSha1() {
        return localCompanyImageSha1;
    }

    public void setLocalCompanyImageSha1(String localCompanyImageSha1) {
        this.localCompanyImageSha1 = localCompanyImageSha1;
    }

    public int getIsRecruit() {
        return isRecruit;
    }

    public void setIsRecruit(int isRecruit) {
        this.isRecruit = isRecruit;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(String companyName) {
        mCompanyName = companyName;
    }

    public String getSocietyCode() {
        return mSocietyCode;
    }

    public void setSocietyCode(String code) {
        mSocietyCode = code;
    }

    public String getLegalPersonName() {
        return mLegalPersonName;
    }

    public void setLegalPersonName(String name) {
        mLegalPersonName = name;
    }

    public String getLegalPersonCode() {
        return mLegalPersonCode;
    }

    public void setLegalPersonCode(String code) {
        mLegalPersonCode = code;
    }

    public String getLocalCompanyPersonCodeImagePath() {
        return localCompanyPersonCodeImagePath;
    }

    public void setLocalCompanyPersonCodeImagePath(String localLegalPersonIDCode) {
        this.localCompanyPersonCodeImagePath = localLegalPersonIDCode;
    }

    public String getLocalCompanyImagePath() {
        return localCompanyImagePath;
    }

    public void setLocalCompanyImagePath(String localCompanyImagePath) {
        this.localCompanyImagePath = localCompanyImagePath;
    }

    /** The founder's real name as on the id card. */
    public String getName() {
        return applyName;
    }

    /** The founder's id card number. */
    public String getIdNumber() {
        return applyIdCardNo;
    }

    /** The sha1 of the uploaded id card image, which stands for the certificate. */
    public String getCertificate() {
        return newSha1;
    }

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getApplyIdCardNo() {
        return applyIdCardNo;
    }

    public void setApplyIdCardNo(String applyIdCardNo) {
        this.applyIdCardNo = applyIdCardNo;
    }

    public String getApplyLocalImagePath() {
        return applyLocalImagePath;
    }

    public void setApplyLocalImagePath(String applyLocalImagePath) {
        this.applyLocalImagePath = applyLocalImagePath;
    }

    public String getNewSha1() {
        return newSha1;
    }

    public void setNewSha1(String newSha1) {
        this.newSha1 = newSha1;
    }


    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getInitCode() {
        return mInitCode;
    }

    public void setInitCode(String initCode) {
        mInitCode = initCode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getIndustryId() {
        return industry_id;
    }

    public void setIndustryId(String industry_id) {
        this.industry_id = industry_id;
    }

    public CertifiedFounderInfo() {
    }

    /**
     * The reads must match the writes in writeToParcel one for one, in the same order and type:
     * four strings, one int (mType), then strings through industry, with isRecruit last as an int.
     * A mismatch shifts every later field.
     */
    protected CertifiedFounderInfo(Parcel in) {
        MethodBeat.i(76716);
        this.applyName = in.readString();
        this.applyIdCardNo = in.readString();
        this.applyLocalImagePath = in.readString();
        this.newSha1 = in.readString();

        mType = in.readInt();
        mCompanyName = in.readString();
        mSocietyCode = in.readString();
        mLegalPersonName = in.readString();
        mLegalPersonCode = in.readString();
        localCompanyPersonCodeImagePath = in.readString();
        localCompanyImagePath = in.readString();
        localCompanyImageSha1 = in.readString();
        localCompanyPersonCodeImageSha1 = in.readString();
        company = in.readString();
        mInitCode = in.readString();
        location = in.readString();
        // industry_id is read before industry, matching the write order; swapping either side
        // alone swaps the two values.
        industry_id = in.readString();
        industry = in.readString();
        isRecruit = in.readInt();
        MethodBeat.o(76716);
    }

    /**
     * Any new field must be added here and in the Parcel constructor at the same position.
     * industry has no accessor, so it only reaches the Parcel when it was already set.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodBeat.i(76715);
        dest.writeString(this.applyName);
        dest.writeString(this.applyIdCardNo);
        dest.writeString(this.applyLocalImagePath);
        dest.writeString(this.newSha1);

        dest.writeInt(mType);
        dest.writeString(mCompanyName);
        dest.writeString(mSocietyCode);
        dest.writeString(mLegalPersonName);
        dest.writeString(mLegalPersonCode);
        dest.writeString(localCompanyPersonCodeImagePath);
        dest.writeString(localCompanyImagePath);
        dest.writeString(localCompanyImageSha1);
        dest.writeString(localCompanyPersonCodeImageSha1);
        dest.writeString(company);
        dest.writeString(mInitCode);
        dest.writeString(location);
        // This order, industry_id then industry, is the one the constructor reads back.
        dest.writeString(industry_id);
        dest.writeString(industry);
        dest.writeInt(isRecruit);
        MethodBeat.o(76715);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The CREATOR field is required by Android to rebuild a CertifiedFounderInfo from a Parcel.
     */
    public static final Creator<CertifiedFounderInfo> CREATOR;

    static {
        MethodBeat.i(76718);
        CREATOR = new Creator<CertifiedFounderInfo>() {
            @Override
            public CertifiedFounderInfo createFromParcel(Parcel in) {
                MethodBeat.i(76702);
                CertifiedFounderInfo info = new CertifiedFounderInfo(in);
                MethodBeat.o(76702);
                return info;
            }

            @Override
            public CertifiedFounderInfo[] newArray(int size) {
                MethodBeat.i(76703);
                CertifiedFounderInfo[] departmentInfos = new CertifiedFounderInfo[size];
                MethodBeat.o(76703);
                return departmentInfos;
            }
        };
        MethodBeat.o(76718);
    }

    /**
     * Only the applicant fields and newSha1 are printed; the company fields are left out.
     */
    @Override
    public String toString() {
        MethodBeat.i(76717);
        String str = "CertifiedFounderModel{" +
                "applyName='" + applyName + '\'' +
                ", applyIdCardNo='" + applyIdCardNo + '\'' +
                ", applyLocalImagePath='" + applyLocalImagePath + '\'' +
                ", newSha1='" + newSha1 + '\'' +
                '}';
        MethodBeat.o(76717);
        return str;
    }
}
