package com.melverel.cloudoffice.UI.user.contact.detail;

import java.io.Serializable;

/**
 * Serializable value holder for one postal address; every field may be null and nothing is
 * validated, so callers must handle missing parts.
 */
public class PostalAddress implements Serializable {
    private String label;          // 标签

    /**
     * 街道地址
     *
     * 123 Anystreet
     */
    private String street;


    /**
     * 城市地址
     * San Jose
     */
    private String city;


    /**
     * 省份地址
     *
     * CA
     */
    private String region;


    /**
     * 邮政编码
     *
     * 33333
     */
    private String postcode;


    /**
     * 地址类型
     */
    private int type;
    /**
     * 国家
     */
    private String country;
    
    
    

    public void setLabel(String label) {
        this.label = label;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    // 1 对应 WORK，2 对应 OTHER，其余均为 CUSTOM
    public String typeName(int type) {
        // Case 0 and any unlisted code both give "CUSTOM", so an unknown type can never yield
        // null; this mapping uses 1 for WORK, unlike the phone and website codes.
        switch (type) {
            case 1:
                return "WORK";
            case 2:
                return "OTHER";
            case 0:
                return "CUSTOM";
        }
        return "CUSTOM";

    }

    private String contactId;
    private String company;
    private String title;
    private String department;
    private String jobDescription;

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }
}
