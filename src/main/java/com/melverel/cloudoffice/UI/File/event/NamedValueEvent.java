package com.melverel.cloudoffice.UI.File.event;

import de.greenrobot.event.EventBus;

/**
 * Key and value pair posted with a flag that the constructor copies from simple.
 */
public class NamedValueEvent {
    private String key;
    private String value;
    private boolean flag = false;

    public String getValue() {
        return value;
    }

    /**
     * The simple argument becomes the event's flag, read back through isFlag.
     */
    public static void post(String key, String value, boolean simple) {
        NamedValueEvent event=new NamedValueEvent(key, value, simple);
        EventBus.getDefault().post(event);
    }

    public NamedValueEvent(String key, String value, boolean simple) {
        this.key = key;
        this.value = value;
        this.flag = simple;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getKey() {
        return key;
    }

    /** The key is the id of the folder the upload went to. */
    public String getFolderId() {
        return getKey();
    }

    /** The value is the name of the uploaded file. */
    public String getName() {
        return getValue();
    }

    public boolean isHandled() {
        return isFlag();
    }
}
