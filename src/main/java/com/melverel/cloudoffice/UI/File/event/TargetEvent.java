package com.melverel.cloudoffice.UI.File.event;

import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * Event aimed at one page, matched by the sender page's hash code.
 */
public class TargetEvent {
    private boolean flagged = false;
    /**
     * Public and true by default; only the four-argument constructor changes it.
     */
    public boolean visible = true;
    String target;
    /**
     * Stores a hash, not the page, so the event holds no reference to it.
     */
    int targetHash;
    private ArrayList<FileModel2> items;

    public TargetEvent(String target, int targetHash) {
        this.target = target;
        this.targetHash = targetHash;
    }

    /**
     * Keeps the list as given; later changes by the sender are visible to receivers.
     */
    public TargetEvent(String target, int targetHash, ArrayList<FileModel2> items) {
        this.target = target;
        this.targetHash = targetHash;
        this.items = items;
    }

    public TargetEvent(String target, int targetHash, boolean visible, boolean flag) {
        this.target = target;
        this.targetHash = targetHash;
        this.visible = visible;
        this.flagged = flag;
    }

    public String getTarget() {
        return target;
    }

    /**
     * Hash equality only; distinct pages with equal hash codes both match.
     */
    public boolean matchesTarget(Object other) {
        return targetHash == hashOf(other);
    }

    /**
     * Null page hashes to 0.
     */
    private static int hashOf(Object object) {
        return (object != null) ? object.hashCode() : 0;
    }

    public ArrayList<FileModel2> getItems() {
        return items;
    }

    /**
     * Items stays null in this form.
     */
    public static void post(String target, Object sourcePage) {
        EventBus.getDefault().post(new TargetEvent(target, hashOf(sourcePage)));
    }

    public static void post(String target, Object sourcePage, ArrayList<FileModel2> selections) {
        EventBus.getDefault().post(new TargetEvent(target, hashOf(sourcePage), selections));
    }

    public static void post(String target, Object sourcePage, boolean visible, boolean flag) {
        EventBus.getDefault().post(new TargetEvent(target, hashOf(sourcePage), visible, flag));
    }

    public boolean isFlagged() {
        return flagged;
    }
}
