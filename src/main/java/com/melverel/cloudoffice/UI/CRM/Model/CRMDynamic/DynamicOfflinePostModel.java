package com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Rows saved by ActiveAndroid go into this table, with one column per annotated field.
 */
@Table(name = "DynamicOfflineTable")
public class DynamicOfflinePostModel extends Model {

    @Column(name = "userID")
    private String userId;
    @Column(name = "content")
    private String content;

    @Column(name = "address")
    private String address;

    @Column(name = "latitude")
    private String latitude;

    @Column(name = "longitude")
    private String longitude;

    @Column(name = "title")
    private String title;

    @Column(name = "url")
    private String url;

    @Column(name = "icon")
    private String icon;

    /**
     * feedID is unique, so saving a row whose feedID already exists replaces the old row instead
     * of adding a second one.
     */
    @Column(name = "feedID", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    private String feedID;

    @Column(name = "images")
    private String images;

    @Column(name = "allow_uids")
    private String allow_uids;
}
