package com.melverel.cloudoffice.UI.Message.entity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.SMSBuyActivity;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.spans.PhoneNumberLinker;

import org.json.JSONObject;

/**
 * Notice built from JSON, with display text that may carry a clickable link.
 */
public class MessageNotice {
    private int nid;
    private String gid;
    private boolean unread;
    private boolean undeal;
    private int type;
    private long sendTime;
    private int dealResult;
    private long dealTime;
    private String subject;
    private String userName;
    private String inviteId, groupName, avatar;
    private String url, extra, request;
    private String invitesUserName;
    private String invitesUserFace;
    private String toUserName;
    private String qid;

    private String invitesMobile;
    private SpannableString text;
    private String title;
    private String reason;
    private boolean read;

    public void setInvitesUserName(String invitesUserName) {
        this.invitesUserName = invitesUserName;
    }

    public String getInvitesUserName() {
        return invitesUserName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setInvitesMobile(String invitesMobile) {
        this.invitesMobile = invitesMobile;
    }

    public String getInvitesUserFace() {
        return invitesUserFace;
    }

    public void setInvitesUserFace(String invitesUserFace) {
        this.invitesUserFace = invitesUserFace;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getInvitesMobile() {
        return invitesMobile;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }


    public void setUnreadFlag(boolean unreadFlag) {
        this.unread = unreadFlag;
    }

    public boolean isUndeal() {
        return undeal;
    }

    public void setUndeal(boolean undeal) {
        this.undeal = undeal;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getDealResult() {
        return dealResult;
    }

    public void setDealResult(int dealResult) {
        this.dealResult = dealResult;
    }

    public void setDealTime(long dealTime) {
        this.dealTime = dealTime;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getInviteId() {
        return inviteId;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExtra() {
        return extra;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getRequest() {
        return request;
    }

    public boolean isRead() {
        return read;
    }

    public void setUnread(boolean isRead) {
        read = isRead;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A null object leaves every field at its default and text unset, so getDisplayText returns
     * null.
     */
    public MessageNotice(JSONObject object) {
        if (null != object) {
            setAvatar(object.optString("avatar"));
            setGid(object.optString("gid"));
            setGroupName(object.optString("gp_name"));
            setUnreadFlag(object.optInt("is_unread") == 1);
            setUndeal(object.optInt("is_undeal") == 1);
            setNid(object.optInt("nid"));
            // Server times are in seconds; multiplying by 1000 gives milliseconds, e.g. 1500
            // becomes 1500000.
            setSendTime(object.optLong("send_time") * 1000);
            setDealResult(object.optInt("deal_result"));
            setDealTime(object.optLong("deal_time") * 1000);
            setSubject(object.optString("subject"));

            setUserName(object.optString("user_name"));
            setType(object.optInt("type"));
            setUrl(object.optString("url"));
            setTitle(object.optString("title"));
            setInviteId(object.optString("invite_id"));
            setInvitesUserName(object.optString("invites_user_name"));
            setInvitesMobile(object.optString("invites_mobile"));
            setInvitesUserFace(object.optString("invites_user_face"));
            setToUserName(object.optString("to_user_name"));
            // qid and reason are only set when the key is present, so they stay null instead of
            // becoming empty strings.
            if (object.has("qid")) {
                setQid(object.optString("qid"));
            }
            if (object.has("reason")){
                setReason(object.optString("reason"));
            }

            setRequest(object.optString("request"));


            // Must run after type, subject, title, url and invitesMobile are set, because
            // buildText and applyLink read them.
            buildText();


            AccountManager2 accountManager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            if (accountManager != null) {
                // read is true only when the current account knows this notice's group; with no
                // current user it stays false.
                this.setUnread(accountManager.findGroup(getGid()) != null);
            }
        }
    }

    /**
     * Falls back to the plain subject when no linked text was built, for example when subject is
     * empty.
     */
    public CharSequence getDisplayText() {
        if (null != text) {
            return text;
        }
        return subject;
    }

    /**
     * Builds text from subject plus message and puts a URLSpan over the part that should be
     * clickable; does nothing when subject is empty.
     */
    private void applyLink(String message, final String link) {
        if (TextUtils.isEmpty(subject)) {
            return;
        }
        String append = subject;
        if (getType() == 81 || getType() == 82) {
            if (getType() == 90 || getType() == 93
                    || getType() == 91 || getType() == 94
                    || getType() == 92 || getType() == 95
            ) {

                append = message;

            }
        } else if (getType() == 12 && !TextUtils.isEmpty(invitesMobile)) {
            String message2 = userName + "(" + invitesMobile + ")";
            append = append.replace(userName, message2);

        } else {
            // Default layout: subject, a newline, then message; the span later covers from
            // subject.length() to the end.
            append += "\n" + message;
        }
        // Phone-number linking is turned off only for type 12 with a mobile, where the mobile gets
        // its own span below.
        text = new PhoneNumberLinker(append,getType() == 12  && !TextUtils.isEmpty(invitesMobile)?false:true);
        // An empty message adds no URL span, so the text only has phone links.
        if (!TextUtils.isEmpty(message)) {

            URLSpan urlSpan = new URLSpan(link) {
                @Override
                public void onClick(View widget) {
                    // A non-null tag on the view skips this one click and clears the tag.
                    if (widget.getTag() != null) {
                        widget.setTag(null);
                        return;
                    }
                    if (getType() == 9) {
                        WebUtils.openUrl(widget.getContext(), getURL(), false);
                    } else if (getType() == 7) {
                        SMSBuyActivity.launch(widget.getContext(), getGid());
                    } else if (getType() != 81 && getType() != 82) {
                        // Type 12 with a mobile asks for confirmation in a dialog before passing
                        // the number to DisplayUtil.handlePhoneNumber.
                        if(getType()==12 && !TextUtils.isEmpty(invitesMobile)){
                            new AlertDialog.Builder(widget.getContext())
                                    .setMessage(invitesMobile)
                                    .setNegativeButton(R.string.a6l, null)
                                    .setPositiveButton(R.string.a6g,(dialog, which) -> {
                                            DisplayUtil.handlePhoneNumber(widget.getContext(),invitesMobile);
                                    })
                                    .create().show();
                        }
                        else {
                            WebUtils.handleUrl(widget.getContext(), getURL());
                        }
                    }

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(0xFF095EB8);
                }
            };
            if (getType() == 81 || getType() == 82) {
                if (getType() == 90 || getType() == 93
                        || getType() == 91 || getType() == 94
                        || getType() == 92 || getType() == 95
                ) {

                    text.setSpan(urlSpan, 0, append.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (subject.lastIndexOf(message) >= 0) {
                    // The span covers the last occurrence of message in subject.
                    text.setSpan(urlSpan, subject.lastIndexOf(message), subject.lastIndexOf(message) + message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }else if(getType()==12 && !TextUtils.isEmpty(invitesMobile)){
                // The span covers the first occurrence of the mobile inside the rewritten text.
                if (append.indexOf(invitesMobile) >= 0) {
                    text.setSpan(urlSpan, append.indexOf(invitesMobile), append.indexOf(invitesMobile) + invitesMobile.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }else {
                text.setSpan(urlSpan, subject.length(), append.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }
    }


    /**
     * Picks the link text and target by type: 51/52 use the title, or the url when there is no
     * title; 90 to 95 use the title; any other non-empty url is used as both text and target; 7,
     * 81/82 and 12 get fixed texts or the mobile.
     */
    public void buildText() {
        if (getType() == 51 || getType() == 52) {
            applyLink(TextUtils.isEmpty(getTitle()) ? getUrl() : getTitle(), getUrl());
        } else if (getType() == 90 || getType() == 93
                || getType() == 91 || getType() == 94
                || getType() == 92 || getType() == 95
        ) {
            applyLink(title, url);
        } else if (!TextUtils.isEmpty(getUrl())) {
            applyLink(getUrl(), getUrl());
        } else if (getType() == 7) {
            applyLink(YYWCloudOfficeApplication.getInstance().getString(R.string.ady), "");
        } else if (getType() == 81 || getType() == 82) {
            applyLink(YYWCloudOfficeApplication.getInstance().getString(R.string.adz), "");
        } else if(getType()==12 && !TextUtils.isEmpty(invitesMobile)) {
            applyLink(invitesMobile, "");
        }else {
            applyLink("", "");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MessageNotice) {
            MessageNotice other = (MessageNotice) obj;
            return nid == other.getNid();
        }
        return false;
    }

    private String inviteeName;
    private String inviterFace;
    private String inviterMobile;
    private String inviterName;
    private String time;

    public String getInviteeName() {
        return inviteeName;
    }

    public String getInviterFace() {
        return inviterFace;
    }

    public String getInviterMobile() {
        return inviterMobile;
    }

    public String getInviterName() {
        return inviterName;
    }

    public String getTime() {
        return time;
    }
}
