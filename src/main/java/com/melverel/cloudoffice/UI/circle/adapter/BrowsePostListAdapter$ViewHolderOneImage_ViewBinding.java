package com.melverel.cloudoffice.UI.circle.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds the single thumbnail and its video label of a one-image row; both views are required.
 */
public class BrowsePostListAdapter$ViewHolderOneImage_ViewBinding implements Unbinder {
  private BrowsePostListAdapter.ViewHolderOneImage target;

  public BrowsePostListAdapter$ViewHolderOneImage_ViewBinding(BrowsePostListAdapter.ViewHolderOneImage target, View source) {
    this.target = target;

    target.oneImage = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'oneImage'", GifImageView.class);
    target.videoLabel = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'videoLabel'", ImageView.class);
  }

  @Override
  public void unbind() {
    BrowsePostListAdapter.ViewHolderOneImage target = this.target;
    // Unbinding twice throws; the target is released before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oneImage = null;
    target.videoLabel = null;
  }
}
