package com.melverel.cloudoffice.UI.Task.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a tag group together with the names of its members.
 */
public class TagGroup2 {
    public int start;
    public int end;
    public String text;
    public List<String>   memberNames;
    public List<TagRange> tags;

    public TagGroup2(int start, int end, String text, List<TagRange> tags) {
        // Names are copied out once here, so later changes to tags are not reflected.
        this.memberNames = new ArrayList<>();
        this.start = start;
        this.end = end;
        this.text = text;
        this.tags = tags;
        // A null tags list gives an empty name list.
        int size = tags != null ? tags.size() : 0;
        for (int i = 0; i < size; i++) {
            memberNames.add(tags.get(i).name);
        }
    }

    @Override
    public String toString() {
        // The text is used as the display text, for example in adapters.
        return text;
    }
}
