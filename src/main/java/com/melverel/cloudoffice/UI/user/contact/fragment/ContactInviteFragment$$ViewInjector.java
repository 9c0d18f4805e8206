package com.melverel.cloudoffice.UI.user.contact.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Finder;

import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * Binds the three injected fields of ContactInviteFragment by view id.
 */
public class ContactInviteFragment$$ViewInjector
{
    public static void inject( Finder finder, final ContactInviteFragment target, Object source )
    {
        // findRequiredView fails if the id is absent, so the layout must contain all three views.
        target.mRefreshLayout = ( androidx.swiperefreshlayout.widget.SwipeRefreshLayout ) finder.findRequiredView( source, 2131624161, "field 'mRefreshLayout'" );
        target.mListView = ( ListViewExtensionFooter ) finder.findRequiredView( source, 16908298, "field 'mListView'" );
        target.mEmptyView = finder.findRequiredView( source, 16908292, "field 'mEmptyView'" );
    }

    /**
     * Clears the view references so the fragment holds no views after its layout is gone.
     */
    public static void reset( ContactInviteFragment target )
    {
        target.mRefreshLayout = null;
        target.mListView = null;
        target.mEmptyView = null;
    }
}
