package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.EmptyViewStub;
import com.melverel.cloudoffice.View.dragsortlist.DragSortListView;

/**
 * Adds the list and empty view fields on top of the base contact fragment bindings.
 */
public class ContactGroupManageFragment_ViewBinding<T extends ContactGroupManageFragment> extends ContactBaseFragmentV2_ViewBinding {
  private T target;

  public ContactGroupManageFragment_ViewBinding(T target, View source) {
    super(target, source);
    this.target = target;

    target.mDragSortListView = Utils.findRequiredViewAsType(source, R.id.drag_list, "field 'mDragSortListView'", DragSortListView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyView'", EmptyViewStub.class);
  }

  @Override
  public void unbind() {
    // The target is read before the base unbind, which may clear the stored reference.
    T target = this.target;
    super.unbind();

    target.mDragSortListView = null;
    target.mEmptyView = null;
  }
}
