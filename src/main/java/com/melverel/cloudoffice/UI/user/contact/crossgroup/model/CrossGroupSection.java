package com.melverel.cloudoffice.UI.user.contact.crossgroup.model;

import com.melverel.cloudoffice.UI.user.contact.entity.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Members under one index character, such as one letter of the side index.
 */
public class CrossGroupSection extends BaseResult {
    private List<CrossGroupMember> members;
    private String character;
    private String keyword;

    /**
     * Created lazily, so callers can add members without a null check.
     */
    public List<CrossGroupMember> getMembers() {
        if (members == null) {
            members = new ArrayList<>();
        }
        return members;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
