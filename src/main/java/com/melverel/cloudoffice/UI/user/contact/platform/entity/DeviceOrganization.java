package com.melverel.cloudoffice.UI.user.contact.platform.entity;

import java.io.Serializable;

/**
 * Serializable organization entry; department and job description have getters but no setters.
 */
public class DeviceOrganization implements Serializable {

    private String company;
    private String department;
    private String title;
    private String jobDescription;
    private int type;
    private String label;

    public DeviceOrganization() {
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDepartment() {
        return department;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

}
