/*
 * Carries one contact's details as plain fields. Some setters return this so that they chain, for
 * example new ContactInfo().setContactId(id).setContactName(n).setGid(g). setAddress, setPhone,
 * setUserName and setSelected return void, so any of them can only end such a chain. The selected
 * flag is the only field here that can be both read and changed in place.
 */
package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The contact info of the chat part.
 */
public class ContactInfo {

    public ContactInfo() {
    }

    private String address;
    private String company;
    private String contactId;
    private String contactName;
    private String department;
    /**
     * A raw List with no element type and no accessor in this class.
     */
    private java.util.List detailMap;
    private String faceL;
    private String gid;
    private boolean loaded;
    private boolean localData;
    private String message;
    private String name;
    private boolean permission;
    private String phone;
    private String position;
    private String remark;
    private boolean selected;
    private String showName;
    private String userName;

    public String getAddress() {
        return address;
    }

    public String getCompany() {
        return company;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getDepartment() {
        return department;
    }

    public String getFaceL() {
        return faceL;
    }

    public String getGid() {
        return gid;
    }

    public String getPhone() {
        return phone;
    }

    public String getPosition() {
        return position;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Named getSelected rather than isSelected. It returns false until setSelected(true) is
     * called, because a boolean field starts out false.
     */
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getUserName() {
        return userName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns this so calls can chain, e.g. info.setCompany(c).setDepartment(d).setPosition(p);
     * the value is stored as given, with no null or empty check.
     */
    public ContactInfo setCompany(String company) {
        this.company = company;
        return this;
    }

    public ContactInfo setDepartment(String department) {
        this.department = department;
        return this;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public ContactInfo setPosition(String position) {
        this.position = position;
        return this;
    }

    public ContactInfo setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The contact id is the only identifier set here; nothing in this class checks it for
     * duplicates or for null.
     */
    public ContactInfo setContactId(String contactId) {
        this.contactId = contactId;
        return this;
    }

    public ContactInfo setContactName(String contactName) {
        this.contactName = contactName;
        return this;
    }

    public ContactInfo setGid(String gid) {
        this.gid = gid;
        return this;
    }
}
