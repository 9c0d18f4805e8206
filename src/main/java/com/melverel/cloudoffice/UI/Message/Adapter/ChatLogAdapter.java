package com.melverel.cloudoffice.UI.Message.Adapter;

import android.app.Activity;
import android.util.Log;

import com.melverel.cloudoffice.UI.Message.Model.BaseMessage;
import com.melverel.cloudoffice.UI.Message.Model.GroupMessageDetail;
import com.melverel.cloudoffice.UI.Message.db.GroupChatLogsDAO;
import com.melverel.cloudoffice.Util.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Tracks read receipts on own messages; unreadMessages comes from MsgTalkAdapter and is keyed per
 * message.
 */
public class ChatLogAdapter extends MsgTalkAdapter
{
  /**
   * Marks every pending message sent at or before paramLong as read by the peer and drops it from
   * the unread map, so a later receipt does not touch it again.
   */
  public void markRead(long paramLong, String paramString, int paramInt)
  {
    Iterator localIterator = this.unreadMessages.entrySet().iterator();
    while (localIterator.hasNext()) {
      Log.i("bin", "setRead time=" + paramLong);
      GroupMessageDetail localGroupMessageDetail = (GroupMessageDetail)((Map.Entry)localIterator.next()).getValue();
      if (localGroupMessageDetail.getTimeOrNow() <= paramLong) {
        Logger.debug("setFriend_read setRead");
        localGroupMessageDetail.setFriendRead(1);
        localGroupMessageDetail.setUpdateTime(paramLong);
        localGroupMessageDetail.setType(paramInt);
        Log.i("bin", "setFriend_read(1)");
        localIterator.remove();
      }
    }
  }

  /**
   * Same marking as markRead, but entries stay in the unread map, so repeated calls re-mark them
   * with the newest time and type.
   */
  public void markMembersRead(long paramLong, String paramString, int paramInt) {
    Iterator localIterator = this.unreadMessages.entrySet().iterator();
    while (localIterator.hasNext()) {
      Log.i("bin", "setRead time=" + paramLong);
      GroupMessageDetail localGroupMessageDetail = (GroupMessageDetail)((Map.Entry)localIterator.next()).getValue();
      if (localGroupMessageDetail.getTimeOrNow() <= paramLong) {
        Logger.debug("setFriend_read setMembersRead");
        localGroupMessageDetail.setFriendRead(1);
        localGroupMessageDetail.setUpdateTime(paramLong);
        localGroupMessageDetail.setType(paramInt);
        Log.i("bin", "setFriend_read(1)");
      }
    }
  }

  public ChatLogAdapter(Activity paramActivity) {
    super(paramActivity);
  }

  // Marks the newest own message already read by the peer; flags the newest own message if it is still unread.
  @Override
  public void updateReadMarks(ArrayList paramArrayList) {
    // Only own messages with state 0 are collected; the loop below relies on list order, taking
    // the last entry as the newest.
    ArrayList localArrayList = new ArrayList();
    Iterator localIterator1 = paramArrayList.iterator();
    while (localIterator1.hasNext()) {
      GroupMessageDetail localGroupMessageDetail1 = (GroupMessageDetail)localIterator1.next();
      localGroupMessageDetail1.setRead2(false);
      localGroupMessageDetail1.setFlagged(false);
      if ((localGroupMessageDetail1.isSelf()) && (localGroupMessageDetail1.getState() == 0))
      {
        localArrayList.add(localGroupMessageDetail1);
      }
    }
    if (localArrayList.size() > 0)
    {
      // Walks from the newest backwards so only the single latest peer-read message gets the read
      // mark.
      for (int i = -1 + localArrayList.size(); i >= 0; i--) {
        GroupMessageDetail localGroupMessageDetail2 = (GroupMessageDetail)localArrayList.get(i);
        if (localGroupMessageDetail2.isFriendRead()) {
          localGroupMessageDetail2.setRead2(true);
          break;
        }
      }
      // Example: own messages A(read), B(unread) gives A read mark and B flagged; if B were read,
      // only B gets the mark.
      if (!((GroupMessageDetail)localArrayList.get(-1 + localArrayList.size())).isFriendRead()) {
        ((BaseMessage)localArrayList.get(-1 + localArrayList.size())).setFlagged(true);
      }
    }
  }

  /**
   * Moves the read mark to the message whose local id matches, persisting it first; every row
   * above it loses its mark or flag.
   */
  public void setSelectedMessage(String paramString1, String paramString2)
  {
    int i = 0;
    while (true) {
      if (i >= this.items.size()) {
        // -1 means no match; then only the list refresh happens.
        i = -1;
        break;
      }
      BaseMessage localBaseMessage = (BaseMessage)this.items.get(i);
      if (localBaseMessage.getLocalId().equals(paramString1)) {
        GroupChatLogsDAO.getInstance().updateReadMark(this.activity, localBaseMessage, paramString2);
        break;
      }
      i++;
    }
    if (i > -1)
    {
      if (i != 0) {
        for (int k = i - 1; k >= 0; k--) {
          // Assumes every row is a GroupMessageDetail; any other item type throws
          // ClassCastException here.
          GroupMessageDetail localGroupMessageDetail1 = (GroupMessageDetail)this.items.get(k);
          if ((localGroupMessageDetail1.isFlagged()) || (localGroupMessageDetail1.isRead2())) {
            localGroupMessageDetail1.setRead2(false);
            localGroupMessageDetail1.setFlagged(false);
          }
        }
      }
      GroupMessageDetail localGroupMessageDetail2 = (GroupMessageDetail)this.items.get(i);
      localGroupMessageDetail2.setRead2(true);
    }
    notifyDataSetChanged();
  }
}
