package com.melverel.cloudoffice.UI.circle.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

/**
 * Binds the visit-time text of a time row; the view is required in the layout.
 */
public class BrowsePostListAdapter$ViewHolderTime_ViewBinding implements Unbinder {
  private BrowsePostListAdapter.ViewHolderTime target;

  public BrowsePostListAdapter$ViewHolderTime_ViewBinding(BrowsePostListAdapter.ViewHolderTime target,
      View source) {
    this.target = target;

    target.tv_renect_visit = Utils.findRequiredViewAsType(source, R.id.tv_renect_visit, "field 'tv_renect_visit'", TextView.class);
  }

  @Override
  public void unbind() {
    BrowsePostListAdapter.ViewHolderTime target = this.target;
    // Unbinding twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_renect_visit = null;
  }
}
