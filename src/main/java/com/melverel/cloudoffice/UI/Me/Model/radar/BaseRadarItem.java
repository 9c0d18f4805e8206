package com.melverel.cloudoffice.UI.Me.Model.radar;

/**
 * Radar entry; the type defaults to 1 and the info holds the common push fields.
 */
public class BaseRadarItem {

    private int type = 1;
    private RadarInfo info;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RadarInfo getInfo() {
        return info;
    }

    public void setInfo(RadarInfo info) {
        this.info = info;
    }
}
