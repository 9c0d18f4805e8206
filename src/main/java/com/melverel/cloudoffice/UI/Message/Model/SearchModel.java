/*
 * Wraps one search result for display. It tags the result with a SearchModelType chosen from the
 * target's runtime class, and can also hold the search keyword. Groups, contacts and all-chats
 * results each get their own type.
 */
package com.melverel.cloudoffice.UI.Message.Model;

import com.melverel.cloudoffice.UI.Message.entity.Tgroup;

import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

/**
 * 搜索model
 *
 */
public class SearchModel {
    private SearchModelType type;
    private Object target;
    /**
     * Null when the one-argument constructor is used.
     */
    private String keyword;

    public SearchModelType getType() {
        return type;
    }

    /**
     * The type follows the runtime class of target. Anything unmatched, including null, becomes
     * CATEGORY.
     */
    public SearchModel(Object target) {
        this.target = target;
        // Checks run in this order, so an object that is both a Tgroup and a CloudContact gets
        // GROUP.
        if (target instanceof Tgroup) {
            this.type = SearchModelType.GROUP;
        } else if (target instanceof CloudContact) {
            this.type = SearchModelType.CONTACT;
        } else if (target instanceof SearchAllChats) {
            this.type = SearchModelType.CHATS;
        } else {
            this.type = SearchModelType.CATEGORY;
        }
    }

    public SearchModel(Object target, String keyword) {
        // The type is decided first by the one-argument constructor; the keyword is stored
        // afterwards.
        this(target);
        this.keyword = keyword;
    }

    public Object getTarget() {
        return target;
    }

    public enum SearchModelType {
        CONTACT, GROUP, CHATS, CATEGORY
    }
}
