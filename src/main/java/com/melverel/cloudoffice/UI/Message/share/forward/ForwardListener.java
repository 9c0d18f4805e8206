package com.melverel.cloudoffice.UI.Message.share.forward;

import com.melverel.cloudoffice.UI.Message.entity.TaggedText;

import java.util.ArrayList;

/**
 * Callback for sending a payload to chosen share items, with an optional tagged note.
 */
public interface ForwardListener {
  void forwardMessages(ArrayList<ShareItem> items, Object object, TaggedText tagText);

  void forwardMessagesWithNames(ArrayList<ShareItem> items, Object object, TaggedText tagText, String srcName, String dstName);

  void forwardMessagesDirectly(ArrayList<ShareItem> items, Object object, TaggedText taggedText);
}
