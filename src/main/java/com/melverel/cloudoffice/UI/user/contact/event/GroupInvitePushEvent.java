package com.melverel.cloudoffice.UI.user.contact.event;

import com.melverel.cloudoffice.UI.user.login.entity.Account;

import org.json.JSONObject;

public class GroupInvitePushEvent
{
  public Account.Invite invite;

  /**
   * Builds the invite straight from the push JSON. Nothing is posted here.
   */
  public static GroupInvitePushEvent fromJson(JSONObject paramJSONObject)
  {
    GroupInvitePushEvent localGroupInvitePushEvent = new GroupInvitePushEvent();
    localGroupInvitePushEvent.invite = new Account.Invite(paramJSONObject);
    return localGroupInvitePushEvent;
  }
}
