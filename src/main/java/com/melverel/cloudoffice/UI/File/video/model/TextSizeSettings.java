package com.melverel.cloudoffice.UI.File.video.model;

public class TextSizeSettings {
    private int fontSize = 18;

    public TextSizeSettings() {

    }

    public TextSizeSettings(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getFontSize() {
        // Clamps into 18..26 on read and stores it; for example 30 becomes 26 and 10 becomes 18.
        fontSize = Math.min(Math.max(fontSize, 18), 26);
        return fontSize;
    }
}
