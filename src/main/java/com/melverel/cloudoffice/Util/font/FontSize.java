package com.melverel.cloudoffice.Util.font;

/**
 * The text sizes a user can choose, as a scale of the standard size.
 */
public enum FontSize {
    SMALL(0.875f), STANDARD(1.0f), LARGE(1.125f), XLARGE(1.25f), HUGE(1.5f);

    private final float value;

    FontSize(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public float getScale() {
        return value;
    }
}
