/*
 * Wraps a list of RecentContact entries that is never null: it starts empty, the constructor keeps
 * that empty list when passed null, and otherwise it stores the given list itself.
 */
package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.UI.Message.entity.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * The recent conversations read from the local store.
 */
public class LastTopicsResult {

    private List<RecentContact> contacts = new ArrayList<>();

    public LastTopicsResult() {
    }

    public LastTopicsResult(List<RecentContact> contacts) {
        if (contacts != null) {
            this.contacts = contacts;
        }
    }
}
