package com.melverel.cloudoffice.UI.Calendar.model;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;

public class EventEditRequest extends EventRequest {
  boolean editInvite = false;
  boolean editFollow = false;


  /**
   * The event's sourceUser must not be null, or this throws.
   */
  public EventEditRequest(CalendarEvent3 event) {
    MethodBeat.i(45617);
    setUserId(event.sourceUser.userId);
    setCalId(event.calendarId);
    MethodBeat.o(45617);
  }

  public void setEditInvite(boolean editInvite) {
    this.editInvite = editInvite;
  }

  public void setEditFollow(boolean editFollow) {
    this.editFollow = editFollow;
  }

  /**
   * Builds a fresh form and none of the parent's fields. When both flags are set, op ends as
   * edit_follow because the later put replaces it.
   */
  @Override
  public RequestParams toForm() {
    MethodBeat.i(45618);
    RequestParams param = new RequestParams();
    param.put("user_id", userId);
    param.put("cal_id", calId);
    String s;
    if (editInvite) {
      param.put("op", "edit_invite");
      s = joinIds(inviteUids);
      // The field is sent even as an empty string, so an empty list clears the set on the server.
      if (!TextUtils.isEmpty(s)) {
        param.put("invite_uids", s);
      } else {
        param.put("invite_uids", "");
      }
    }

    if (editFollow) {
      param.put("op", "edit_follow");
      s = joinIds(followUids);
      if (!TextUtils.isEmpty(s)) {
        param.put("follow_uids", s);
      } else {
        param.put("follow_uids", "");
      }

      s = joinIds(followCates);
      if (!TextUtils.isEmpty(s)) {
        param.put("follow_cates", s);
      } else {
        param.put("follow_cates", "");
      }
    }
    if (multi == 1) {
      s = joinIds(allUids);
      if (!TextUtils.isEmpty(s)) {
        param.put("all_uids", s);
      }
      s = joinIds(allCates);
      if (!TextUtils.isEmpty(s)) {
        param.put("all_cates", s);
      }
    }
    MethodBeat.o(45618);
    return param;
  }

  /** Adds a member to the event's related members, once. */
  public EventEditRequest addUid(String uid) {
    if (followUids == null || !followUids.contains(uid)) {
      addFollowUid(uid);
    }
    return this;
  }

  /** The member that shares the event to uid comes along as a related member too. */
  public EventEditRequest setUidExtra(String uid, String extraUid) {
    if (!TextUtils.isEmpty(extraUid) && !extraUid.equals(uid)) {
      addUid(extraUid);
    }
    return this;
  }

  public RequestParams buildParams() {
    return toForm();
  }
}
