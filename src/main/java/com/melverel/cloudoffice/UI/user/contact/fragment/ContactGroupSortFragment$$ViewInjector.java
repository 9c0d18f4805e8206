package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.dragsortlist.DragSortListView;

public class ContactGroupSortFragment$$ViewInjector {
    /**
     * Base fragment views are bound first; drag_list is required, so a layout without it fails
     * here.
     */
    public static void inject(butterknife.internal.Finder finder, final com.melverel.cloudoffice.UI.user.contact.fragment.ContactGroupSortFragment target, Object source) {
    	// The base fragment has a ButterKnife 10 binding; it binds the base views from the same root.
    	new com.melverel.cloudoffice.UI.user.contact.fragment.ContactBaseFragmentV2_ViewBinding(target, (View) source);
        View view;
        view = finder.findRequiredView(source, R.id.drag_list, "field 'mDragSortListView'");
        target.mDragSortListView = (DragSortListView) view;
    }

    /**
     * Drops the view reference along with the base fragment's bindings.
     */
    public static void reset(com.melverel.cloudoffice.UI.user.contact.fragment.ContactGroupSortFragment target) {
    	// The base views are released by the base fragment's own unbinder.
        target.mDragSortListView = null;
    }
}
