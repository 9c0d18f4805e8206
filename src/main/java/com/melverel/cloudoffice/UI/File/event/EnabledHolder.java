package com.melverel.cloudoffice.UI.File.event;

/**
 * Has no setter or constructor argument here, so enabled always reads false.
 */
public class EnabledHolder {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
