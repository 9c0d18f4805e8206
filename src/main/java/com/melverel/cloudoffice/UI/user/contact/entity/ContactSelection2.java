package com.melverel.cloudoffice.UI.user.contact.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.melverel.cloudoffice.UI.user.contact.event2.ContactItem;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 联系人选中实体类。
 */
class ContactSelection2 implements Parcelable {

    /**
     * key: 联系人一级分类标识，即 {@link ContactItem#getType()}。
     */
    private final HashMap<Integer, ContactGroupSet> map;

    public ContactSelection2() {
        map = new HashMap<>();
    }

    public ContactGroupSet get(Integer type) {
        return map.get(type);
    }

    public boolean hasEntry(Integer type) {
        return map.containsKey(type);
    }

    /**
     * The subtitle argument is looked up as a name4 key in the innermost set, not against a
     * subtitle field.
     */
    public boolean hasMember(Integer type, String avatarUrl, String subtitle) {
        ContactGroupSet contactGroup = get(type);
        return contactGroup != null && contactGroup.containsMember(avatarUrl, subtitle);
    }

    /**
     * Creates the type bucket on first use, so an empty group may stay in the map even when the
     * inner add returns false for a duplicate.
     */
    public boolean add(boolean cancelable, ContactItem item) {
        if (item == null) {
            return false;
        }

        int type = item.getType();
        ContactGroupSet contactGroup = map.get(type);
        if (contactGroup == null) {
            contactGroup = new ContactGroupSet();
            map.put(type, contactGroup);
        }

        return contactGroup.add(cancelable, item);
    }

    /**
     * Never creates buckets; returns false when the type is absent or the inner remove refuses.
     */
    public boolean remove(
            boolean cancelable, boolean ignoreUid, ContactItem item, ContactChoice2 choice) {
        if (item == null) {
            return false;
        }

        int type = item.getType();
        ContactGroupSet contactGroup = map.get(type);
        return contactGroup != null && contactGroup.remove(cancelable, ignoreUid, item, choice);
    }

    /**
     * Replace only overwrites an item already selected under the same type, avatarUrl and name4;
     * it never adds.
     */
    public boolean replace(ContactItem item) {
        if (item == null) {
            return false;
        }

        int type = item.getType();
        ContactGroupSet contactGroup = map.get(type);
        return contactGroup != null && contactGroup.replace(item);
    }

    /**
     * Union of selections. On a name4 clash inside the same avatarUrl, the item from other wins
     * because the innermost merge uses putAll.
     */
    public void merge(ContactSelection2 other) {
        if (other == null) {
            return;
        }

        for (Map.Entry<Integer, ContactGroupSet> entry : other.map.entrySet()) {
            Integer type = entry.getKey();
            ContactGroupSet o = entry.getValue();
            if (!map.containsKey(type)) {
                map.put(type, new ContactGroupSet());
            }

            ContactGroupSet group = map.get(type);
            group.merge(o);
        }
    }

    public static final Creator<ContactSelection2> CREATOR = new Creator<ContactSelection2>() {
        @Override
        public ContactSelection2 createFromParcel(Parcel in) {
            return new ContactSelection2(in);
        }

        @Override
        public ContactSelection2[] newArray(int size) {
            return new ContactSelection2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeMap and the readMap in the Parcel constructor must stay paired; readMap fills the
        // map created by this().
        dest.writeMap(map);
    }

    protected ContactSelection2(Parcel in) {
        this();
        in.readMap(map, ContactGroupSet.class.getClassLoader());
    }

    public static class ContactGroupSet implements Parcelable {

        /**
         * key: {@link ContactItem#getAvatarUrl()}。
         */
        private final HashMap<String, ContactItemSet> map;

        public ContactGroupSet() {
            map = new HashMap<>();
        }

        public boolean containsMember(String avatarUrl, String subtitle) {
            ContactItemSet itemSet = get(avatarUrl);
            return itemSet != null && itemSet.containsId(subtitle);
        }

        public ContactItemSet get(String avatarUrl) {
            return map.get(avatarUrl);
        }

        /**
         * Lookup may return a set under a different avatarUrl when the item has type 1 and is not
         * cancelable. A new set is keyed by this item's avatarUrl only when no set matched.
         */
        public boolean add(boolean cancelable, ContactItem item) {
            if (item == null) {
                return false;
            }

            ContactItemSet itemSet = findEntry(true, cancelable, item);
            if (itemSet == null) {
                itemSet = new ContactItemSet();
                map.put(item.getAvatarUrl(), itemSet);
            }

            return itemSet.add(item);
        }

        public boolean remove(
                boolean cancelable, boolean ignoreUid, ContactItem item, ContactChoice2 choice) {
            if (item == null) {
                return false;
            }

            // The ignoreUid flag is passed in the cancelable slot of findEntry, so it alone
            // decides whether the cross-set search runs.
            ContactItemSet itemSet = findEntry(false, ignoreUid, item);
            return itemSet != null && itemSet.remove(item, choice, cancelable);
        }

        public boolean replace(ContactItem item) {
            if (item == null) {
                return false;
            }

            ContactItemSet itemSet = get(item.getAvatarUrl());
            return itemSet != null && itemSet.replace(item);
        }

        public void merge(ContactGroupSet other) {
            if (other == null) {
                return;
            }

            for (Map.Entry<String, ContactItemSet> entry : other.map.entrySet()) {
                String avatarUrl = entry.getKey();
                ContactItemSet o = entry.getValue();
                if (!map.containsKey(avatarUrl)) {
                    map.put(avatarUrl, new ContactItemSet());
                }

                ContactItemSet itemSet = map.get(avatarUrl);
                itemSet.merge(o);
            }
        }

        /**
         * For type 1 items that are not cancelable, any set already holding the same name4 is
         * reused regardless of avatarUrl. This keeps one name4 from being selected twice. The
         * first match in HashMap iteration order wins. The create flag is not read.
         */
        private ContactItemSet findEntry(boolean create, boolean cancelable, ContactItem item) {
            int type = item.getType();
            String avatarUrl = item.getAvatarUrl();
            String subtitle = item.getName4();

            if (type != 1) {
                // 类型不为 1 时，直接按 avatarUrl 从{@link map}中获取。

                return get(avatarUrl);
            }

            if (cancelable) {
                // 可以反选时，同样直接按 avatarUrl 从{@link map}中获取。

                return get(avatarUrl);
            }

            // 否则遍历{@link map}中所有的{@link ContactItemSet}对象，查找包含该唯一键的集合。

            Collection<ContactItemSet> values = map.values();
            for (ContactItemSet set : values) {
                if (set.containsId(subtitle)) {
                    return set;
                }
            }

            // 遍历后仍找不到时，按 avatarUrl 获取。
            return get(avatarUrl);
        }

        public static final Creator<ContactGroupSet> CREATOR = new Creator<ContactGroupSet>() {
            @Override
            public ContactGroupSet createFromParcel(Parcel in) {
                return new ContactGroupSet(in);
            }

            @Override
            public ContactGroupSet[] newArray(int size) {
                return new ContactGroupSet[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeMap(map);
        }

        protected ContactGroupSet(Parcel in) {
            this();
            in.readMap(map, ContactItemSet.class.getClassLoader());
        }
    }

    public static class ContactItemSet implements Parcelable {

        /**
         * key: {@link ContactItem#getName4()}。
         */
        private final HashMap<String, ContactItem> map;

        public ContactItemSet() {
            map = new HashMap<>();
        }

        public boolean containsId(String name4) {
            return map.containsKey(name4);
        }

        /**
         * Returns false on a duplicate name4 and keeps the existing item.
         */
        public boolean add(ContactItem item) {
            if (item == null) {
                return false;
            }

            String name4 = item.getName4();
            if (map.containsKey(name4)) {
                return false;
            }

            map.put(name4, item);
            return true;
        }

        public boolean remove(ContactItem item, ContactChoice2 choice, boolean cancelable) {
            if (item == null) {
                return false;
            }

            String name4 = item.getName4();
            if (!map.containsKey(name4)) {
                return false;
            }

            // Removal is refused only when both the argument and choice.cancelable are false. A
            // null choice always allows removal.
            if (!cancelable && choice != null && !choice.cancelable) {
                // 当参数{@link cancelable}为false并且{@link choice}不为null，但{@link choice#cancelable}为false时，
                // 返回false。
                return false;
            }

            map.remove(name4);
            return true;
        }

        public boolean replace(ContactItem item) {
            if (item == null) {
                return false;
            }

            String name4 = item.getName4();
            if (containsId(name4)) {
                map.put(name4, item);
                return true;
            } else {
                return false;
            }
        }

        public void merge(ContactItemSet other) {
            if (other == null) {
                return;
            }

            map.putAll(other.map);
        }

        public static final Creator<ContactItemSet> CREATOR = new Creator<ContactItemSet>() {
            @Override
            public ContactItemSet createFromParcel(Parcel in) {
                return new ContactItemSet(in);
            }

            @Override
            public ContactItemSet[] newArray(int size) {
                return new ContactItemSet[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeMap(map);
        }

        protected ContactItemSet(Parcel in) {
            this();
            in.readMap(map, ContactItem.class.getClassLoader());
        }
    }
}
