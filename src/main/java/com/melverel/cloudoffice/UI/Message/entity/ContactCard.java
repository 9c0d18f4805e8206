package com.melverel.cloudoffice.UI.Message.entity;

/**
 * Contact card data; name, avatar and url read back as "" when unset.
 */
public class ContactCard {
    private String name;
    private String url;
    private String avatar;
    private int level;
    private int cardType;
    private String remark;

    public ContactCard() {
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getLevel() {
        return level;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Unlike the other getters, this one can return null.
     */
    public String getRemark() {
        return remark;
    }
}
