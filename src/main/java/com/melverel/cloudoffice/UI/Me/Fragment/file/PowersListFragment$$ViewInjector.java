package com.melverel.cloudoffice.UI.Me.Fragment.file;

import butterknife.internal.Finder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;


public class PowersListFragment$$ViewInjector {
    /**
     * Binds the base list views first. icon1 is required, and it is the empty-state icon toggled
     * in refreshData.
     */
    public static void inject(Finder finder, final PowersListFragment target, Object source) {

        View view;
        view = finder.findRequiredView(source, android.R.id.icon1, "field 'icon1'");
        target.icon1 = (ImageView) view;
    }

    /**
     * Drops the icon reference after the base views are reset.
     */
    public static void reset(PowersListFragment target) {
        target.icon1 = null;
    }
}
