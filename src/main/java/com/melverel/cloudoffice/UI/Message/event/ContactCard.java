package com.melverel.cloudoffice.UI.Message.event;

import java.io.Serializable;

/**
 * Serializable, so renaming or retyping fields breaks previously serialized instances.
 */
public class ContactCard implements Serializable {
    private String address;
    private String company;
    private String department;
    private String phone;
    private String position;
    private String remark;
    private String userName;

    /**
     * User name, phone and address are returned as stored and may be null.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Company, position, department and remark never return null; an unset value comes back as the
     * empty string.
     */
    public String getCompany() {
        return company == null ? "" : company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position == null ? "" : position;
    }

    public void setPosition(String position2) {
        this.position = position2;
    }

    public String getDepartment() {
        return department == null ? "" : department;
    }

    public void setDepartment(String department2) {
        this.department = department2;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark2) {
        this.remark = remark2;
    }

}
