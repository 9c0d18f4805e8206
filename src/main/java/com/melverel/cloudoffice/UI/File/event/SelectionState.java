package com.melverel.cloudoffice.UI.File.event;

import de.greenrobot.event.EventBus;

/**
 * Selection state matched to its source by hash code rather than reference.
 */
public class SelectionState {

    private boolean enabled = true;
    private String tag;
    private boolean selected = false;
    private boolean checked  = false;
    private String note = "";
    int hash;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Equal hash codes from different objects also match, and a null source matches any object
     * hashing to 0.
     */
    public boolean matchesObject(Object other) {
        return hash == hashOf(other);
    }

    public void setHash(int hash) {
        this.hash = hash;
    }

    /**
     * Null maps to 0, so a null source never throws.
     */
    private static int hashOf(Object object) {
        return (object != null) ? object.hashCode() : 0;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The selected argument goes into checked, not selected; isSelected stays false for these
     * posts.
     */
    public static void post(boolean selected,String note,Object source) {
        SelectionState event =new SelectionState();
        event.setChecked(selected);
        event.setNote(note);
        event.setHash(hashOf(source));
        EventBus.getDefault().post(event);
    }


    /**
     * Tag form leaves hash 0, so matchesObject is true for null or any object hashing to 0.
     */
    public static void post(boolean selected,String note,String tag) {
        SelectionState event =new SelectionState();
        event.setChecked(selected);
        event.setNote(note);
        event.setTag(tag);
        EventBus.getDefault().post(event);
    }
    /**
     * Marks the source selected and disabled in one event.
     */
    public static void postDisabledSelected(Object source) {
        SelectionState event =new SelectionState();
        event.setSelected(true);
        event.setEnabled(false);
        event.setHash(hashOf(source));
        EventBus.getDefault().post(event);
    }

    public static void postSelected(Object source) {
        SelectionState event =new SelectionState();
        event.setSelected(true);
        event.setHash(hashOf(source));
        EventBus.getDefault().post(event);
    }
}
