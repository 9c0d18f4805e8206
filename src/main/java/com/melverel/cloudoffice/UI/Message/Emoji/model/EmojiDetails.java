package com.melverel.cloudoffice.UI.Message.Emoji.model;

import com.melverel.cloudoffice.UI.Message.Model.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * equals and hashCode use only key, name and path, so a null in any of them throws here.
 */
public class EmojiDetails extends BaseModel {

    public String prefix;
    public String icon;
    public String name;
    public String path;
    public String key;

    private List items;

    /**
     * Never returns null; the list is created on first call and kept, so callers may add to it.
     */
    public List getItems() {
        if (items == null) {
            items = new ArrayList();
        }
        return items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        EmojiDetails that = (EmojiDetails) o;
        return key.equals(that.key) && name.equals(that.name) && path.equals(that.path);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + path.hashCode();
        result = 31 * result + key.hashCode();
        return result;
    }

    /**
     * One entry of items. For separator prefixes, folder and fileName hold numbers parsed into a
     * drawable id and offset.
     */
    public static class EmojiDetail implements Serializable{
        public String folder;
        public String fileName;
        public String code;
    }
}
