package com.melverel.cloudoffice.UI.Message.event;

/**
 * No post helper is defined here; callers must fill the public field and post it themselves.
 */
public class FlagEvent2 {
    public boolean enabled;

}
