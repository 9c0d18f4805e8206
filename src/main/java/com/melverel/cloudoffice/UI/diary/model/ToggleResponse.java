package com.melverel.cloudoffice.UI.diary.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Base.Validatable;

import org.json.JSONObject;

/**
 * Holds visible and enabled flags set only through setters; parseData reads nothing from the
 * response.
 */
public class ToggleResponse extends JsonResponse implements Validatable {

    private boolean visible;
    private boolean enabled;

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The diary asks for the secret key before it opens. */
    public boolean isKeyLocked() {
        return enabled;
    }

    /** The secret key feature is switched on for the user ("en"). */
    public boolean isKeyOpen() {
        return visible;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    protected void parseData(JSONObject json) {
    }
}
