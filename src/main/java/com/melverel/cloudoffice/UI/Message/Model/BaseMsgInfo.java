package com.melverel.cloudoffice.UI.Message.Model;

/**
 * Base for items identified by a key. Equality compares only the keys, of the same class.
 */
public class BaseMsgInfo  extends BaseModel{
    protected String key;
    protected String name;
    protected String avatarUrl;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        BaseMsgInfo other = (BaseMsgInfo) obj;
        // Throws when this key is null.
        return getKey().equals(other.getKey());
    }
}
