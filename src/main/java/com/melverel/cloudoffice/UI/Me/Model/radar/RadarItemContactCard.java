package com.melverel.cloudoffice.UI.Me.Model.radar;

/**
 * Radar contact card payload, type 3.
 */
public class RadarItemContactCard extends BaseRadarItem {

    private String gid;
    private String userId;
    private String userName;
    private String faceL;
    private String shareUrl;

    public RadarItemContactCard() {
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFaceL() {
        return this.faceL;
    }

    public void setFaceL(String faceL) {
        this.faceL = faceL;
    }

    public String getShareUrl() {
        return this.shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
