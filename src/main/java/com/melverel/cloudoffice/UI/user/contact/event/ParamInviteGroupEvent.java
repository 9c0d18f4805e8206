package com.melverel.cloudoffice.UI.user.contact.event;

import com.melverel.cloudoffice.UI.user.login.entity.Account;

import de.greenrobot.event.EventBus;

public class ParamInviteGroupEvent
{
  public Account.Invite invite;

  /**
   * Sticky, so the invite reaches a subscriber that registers after this post.
   */
  public static void postSticky(Account.Invite paramInvite)
  {
    ParamInviteGroupEvent localParamInviteGroupEvent = new ParamInviteGroupEvent();
    localParamInviteGroupEvent.invite = paramInvite;
    EventBus.getDefault().postSticky(localParamInviteGroupEvent);
  }
}
