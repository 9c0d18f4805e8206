package com.melverel.cloudoffice.UI.Task.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a tag group together with the names of its members.
 */
public class TagGroup2 {
    public int groupId;
    public int position;
    public String title;
    public List<String>   memberNames;
    public List<TagRange> members;

    public TagGroup2(int groupId, int position, String title, List<TagRange> members) {
        // Names are copied out once here, so later changes to members are not reflected.
        this.memberNames = new ArrayList<>();
        this.groupId = groupId;
        this.position = position;
        this.title = title;
        this.members = members;
        // A null members list gives an empty name list.
        int size = members != null ? members.size() : 0;
        for (int i = 0; i < size; i++) {
            memberNames.add(members.get(i).name);
        }
    }

    @Override
    public String toString() {
        // The title is used as the display text, for example in adapters.
        return title;
    }
}
