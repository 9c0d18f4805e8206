package com.melverel.cloudoffice.UI.circle.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.LabelGifImageView;

/**
 * Binds the three image slots and three video labels of a multi-image row, in slot order. The list
 * index is the same for an image and its video label.
 */
public class BrowsePostListAdapter$ViewHolderMoreImage_ViewBinding implements Unbinder {
  private BrowsePostListAdapter.ViewHolderMoreImage target;

  public BrowsePostListAdapter$ViewHolderMoreImage_ViewBinding(BrowsePostListAdapter.ViewHolderMoreImage target, View source) {
    this.target = target;

    // Each id must exist in the layout and be of the given type, or binding fails at once with the
    // field name in the message.
    target.imageViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'imageViewList'", LabelGifImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'imageViewList'", LabelGifImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'imageViewList'", LabelGifImageView.class));
    target.videoLabels = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_video1, "field 'videoLabels'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_video2, "field 'videoLabels'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_video3, "field 'videoLabels'", ImageView.class));
  }

  @Override
  public void unbind() {
    BrowsePostListAdapter.ViewHolderMoreImage target = this.target;
    // Unbinding a second time is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewList = null;
    target.videoLabels = null;
  }
}
