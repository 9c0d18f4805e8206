package com.melverel.cloudoffice.UI.Message.share.forward;

import com.melverel.cloudoffice.UI.Message.entity.TaggedText;

import java.util.ArrayList;

/**
 * Callback fired once a single forward target is chosen, carrying source and destination names.
 */
public interface ForwardTargetListener {
  void onForwardToTarget(ShareItem2 targetItem, String srcName, String dstName, ArrayList<ShareItem> items, Object object, TaggedText tagText);

  void onForwardToTargetDirectly(ShareItem2 targetItem, String srcName, String dstName, ArrayList<ShareItem> items, Object object, TaggedText taggedText);

}
