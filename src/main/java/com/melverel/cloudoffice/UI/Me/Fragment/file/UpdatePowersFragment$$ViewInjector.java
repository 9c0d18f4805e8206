package com.melverel.cloudoffice.UI.Me.Fragment.file;

import butterknife.internal.Finder;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.HorizontalListView;
import com.melverel.cloudoffice.View.ScrollGridView;

/**
 * Binds the fragment's required views by id after the base class views, and clears them again on
 * reset.
 */
public class UpdatePowersFragment$$ViewInjector {
    public static void inject(Finder finder, final UpdatePowersFragment target, Object source) {
        // The base class has no injected views; only this fragment's fields are bound.
        // findRequiredView fails if the layout lacks the id. The field name in the message
        // identifies which view is missing.
        target.content = (RelativeLayout) finder.findRequiredView(source, R.id.content, "field 'content'");
        target.ll_title = (LinearLayout) finder.findRequiredView(source, R.id.ll_title, "field 'll_title'");
        target.tvManagers = (TextView) finder.findRequiredView(source, R.id.tv_managers, "field 'tvManagers'");
        target.tvRelevancers = (TextView) finder.findRequiredView(source, R.id.tv_relevancers, "field 'tvRelevancers'");
        target.gvManagers = (HorizontalListView) finder.findRequiredView(source, R.id.gv_managers, "field 'gvManagers'");
        target.gvRelevancers = (ScrollGridView) finder.findRequiredView(source, R.id.gv_relevancers, "field 'gvRelevancers'");
    }

    public static void reset(UpdatePowersFragment target) {
        // Clearing these fields drops the references to the destroyed view hierarchy.
        target.content = null;
        target.ll_title = null;
        target.tvManagers = null;
        target.tvRelevancers = null;
        target.gvManagers = null;
        target.gvRelevancers = null;
    }
}
