package com.melverel.cloudoffice.UI.Message.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * Response for a group. parseData reads only group_id from the JSON. type and label have to be set
 * by hand.
 */
public class GroupInfo extends JsonResponse {
    private int groupId;
    private int type;
    private String label;



    public GroupInfo() {
        super();
    }

    public GroupInfo(boolean status, int code, String msg) {
        super(status, code, msg);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    protected void parseData(JSONObject json) {
        MethodBeat.i(56718);
        this.setGroupId(json.optInt("group_id"));
        MethodBeat.o(56718);
    }

    

    private boolean archived;
    private String availableQuota;
    private String availableRenewalQuota;
    private String category;
    private int categoryEnabled;
    private int company;
    private String deleted;
    private boolean demoOrg;
    private String enabled;
    private String face;
    private String faceL;
    private String gid;
    private long gpEndTime;
    private boolean groupChat;
    private String inviteQuota;
    private String level;
    private boolean managed;
    private String members;
    private String message;
    private String messageEnabled;
    private int msgId;
    private int msgType;
    private String name;
    private String parentGid;
    private String phone;
    private boolean pinned;
    private String portraitThumbUrl;
    private boolean privateValue;
    private String publicValue;
    private long qid;
    private int recommendEnabled;
    private boolean secret;
    private boolean selected;
    private String settings;
    private String state;
    private String tid;
    private String title;
    private boolean topicEnabled;
    private int unread;
    private String url;
    private String userRole;
    private int validState;
    private String vip;
    private boolean watched;

    public int getCompany() {
        return company;
    }



    public String getFaceL() {
        return faceL;
    }

    public String getGid() {
        return gid;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public boolean getSelected() {
        return selected;
    }

    public String getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPinned() {
        return pinned;
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
