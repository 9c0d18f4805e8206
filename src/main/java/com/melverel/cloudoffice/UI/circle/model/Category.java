package com.melverel.cloudoffice.UI.circle.model;

import java.io.Serializable;

/**
 * One forum category; type 1 marks a special category, and orderNo is stored but never read here.
 */
public class Category implements Serializable {

    /**
     * c_type
     */
    private int type;
    private int id;
    private String name;
    private String gid;

    private int orderNo;

    public Category() {

    }

    public Category(int id, String name, String gid, int type) {
        this.name = name;
        this.id = id;
        this.gid = gid;
        this.type = type;
    }

    /**
     * Leaves type at 0, the ordinary category kind.
     */
    public Category(int id, String name, String gid) {
        this.name = name;
        this.id = id;
        this.gid = gid;
    }

    public boolean isSpecialType() {
        return type == 1;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the name so the object can be shown directly in lists; may be null.
     */
    @Override
    public String toString() {
        return name;
    }

}
