package com.melverel.cloudoffice.UI.recruit.event;

/**
 * Posted when a position is checked or unchecked in one of the position pickers, so that the
 * other pickers open at the same time follow. The identity names the screen that posted it, so
 * that screen can skip its own event.
 */
public class PositionChangedEvent {

    private String key;
    private String name;
    private boolean selected;
    private String identity;

    public PositionChangedEvent(String key, String name, boolean selected) {
        this(key, name, selected, null);
    }

    public PositionChangedEvent(String key, String name, boolean selected, String identity) {
        this.key = key;
        this.name = name;
        this.selected = selected;
        this.identity = identity;
        this.oldName = name;
    }

    public String getKey() {
        return key;
    }

    /**
     * The key of the position, under the names the pickers use for it.
     */
    public String getId() {
        return key;
    }

    public String getCode() {
        return key;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * An unchecking event from another picker does not move the selection of this one.
     */
    public boolean isSilent() {
        return !selected;
    }

    public String getIdentity() {
        return identity;
    }

    /**
     * The name the position was picked under; the name it carries when the event is made.
     */
    private String oldName;

    public String getOldName() {
        return oldName;
    }
}
