package com.melverel.cloudoffice.UI.user.account.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a list of non-empty names with no repeats, and a matching array copy for getNames().
 * getNames() returns null until the first name is added.
 */
public class UserGroupRecord {

    private Long id;

    private String name;

    private String[] names;
    private List<String> nameList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String[] getNames() {
        return names;
    }

    /**
     * Rejects a null, empty or already present name and returns false. On success the array is
     * rebuilt so it matches the list.
     */
    public boolean addName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        if (nameList == null) {
            nameList = new ArrayList<>();
        }
        if (nameList.contains(name)) {
            return false;
        }
        nameList.add(name);
        names = nameList.toArray(new String[nameList.size()]);
        return true;
    }

    /**
     * Compares case-sensitively. A null name or a null array returns false.
     */
    public boolean containsName(String name) {
        if (this.names != null && this.names.length > 0) {
            for (String s : names) {
                if (s.equals(name))
                    return true;
            }
        }
        return false;
    }


}
