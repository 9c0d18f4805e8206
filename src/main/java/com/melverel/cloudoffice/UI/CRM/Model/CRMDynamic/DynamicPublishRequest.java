package com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic;

import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Me.entity.location.OfficeLocation;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

public class DynamicPublishRequest {
    private AlbumGroup album;
    private int customerId;
    private String image;
    private String content;

    private OfficeLocation location;
    private String allowGroups;
    private String allowUids;
    private String extra;
    private DynamicUrlInfo urlInfo;
    private String tocNames;//toc_names

    public AlbumGroup getAlbum() {
        return album;
    }

    public void setAlbum(AlbumGroup album) {
        this.album = album;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public OfficeLocation getLocation() {
        return location;
    }

    public void setLocation(OfficeLocation location) {
        this.location = location;
    }

    public String getAllowGroups() {
        return allowGroups;
    }

    public void setAllowGroups(String allowGroups) {
        this.allowGroups = allowGroups;
    }

    public String getAllowUids() {
        return allowUids;
    }

    public void setAllowUids(String allowUids) {
        this.allowUids = allowUids;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setUrlInfo(DynamicUrlInfo urlInfo) {
        this.urlInfo = urlInfo;
    }

    public void setTocNames(String tocNames) {
        this.tocNames = tocNames;
    }

    /**
     * content is always sent. Image, allow lists, location and topics are sent only when present.
     */
    public RequestParams toRequestParams() {
        RequestParams params = new RequestParams();
        params.putInt("customer_id", getCustomerId());
        if (!TextUtils.isEmpty(getImage())) {
            params.put("image", getImage());
        }
        params.put("content", getContent());
        if (!TextUtils.isEmpty(allowGroups)) {
            params.put("allow_groups", getAllowGroups());
        }
        if (!TextUtils.isEmpty(allowUids)) {
            params.put("allow_uids", getAllowUids());
        }

        if (getLocation() != null) {
            params.put("address", getLocation().getLocation());
            params.putDouble("longitude", getLocation().getLongitude());
            params.putDouble("latitude", getLocation().getLatitude());
            params.put("address_info", getLocation().getAddress());
        }
        if (urlInfo != null) {
            // Links on the office hosts are posted as a typed link card. Any other URL is appended
            // to the content text instead.
            if (urlInfo.getUrl().contains("office.example") || urlInfo.getUrl().contains("officetest.example")) {
                params.putInt("type", 1);
                params.put("title", urlInfo.getTitle());
                params.put("icon", urlInfo.getIcon());
                params.put("url", urlInfo.getUrl());
            } else {
                String content = getContent();
                // Calls trim on content, so content must not be null here. Blank content becomes
                // "title : url", and otherwise the result is "content url".
                String concat = TextUtils.isEmpty(content.trim())
                        ? urlInfo.getTitle() + " : " + urlInfo.getUrl() : content + " " + urlInfo.getUrl();
                params.put("content", concat);
            }
        }
        //话题
        if (!TextUtils.isEmpty(tocNames)) {
            params.put("toc_names", tocNames);
        }
        // This flag is always sent.
        params.put("new_pic", "1");
        return params;
    }
}
