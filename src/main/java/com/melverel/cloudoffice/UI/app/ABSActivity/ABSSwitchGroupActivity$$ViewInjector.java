package com.melverel.cloudoffice.UI.app.ABSActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.AbsDynamicCloseActivity_ViewBinding;
import com.melverel.cloudoffice.View.CircleImageView;

public class ABSSwitchGroupActivity$$ViewInjector {
    private static final java.util.Map<ABSSwitchGroupActivity, AbsDynamicCloseActivity_ViewBinding> PARENTS = new java.util.WeakHashMap<>();

    /**
     * Parent views are bound first, then each field of this class; findRequiredView fails if any
     * of these ids is missing from the layout.
     */
    public static void inject(Finder finder, final ABSSwitchGroupActivity target, Object source) {
        PARENTS.put(target, new AbsDynamicCloseActivity_ViewBinding(target, source instanceof View ? (View) source : target.getWindow().getDecorView()));
        View view;
        view = finder.findRequiredView(source, R.id.ll_switch_group, "field 'll_switch_group'");
        target.ll_switch_group = view;
        view = finder.findRequiredView(source, R.id.iv_group_avatar, "field 'groupAvartar'");
        target.groupAvartar = (CircleImageView) view;
        view = finder.findRequiredView(source, R.id.tv_group_name, "field 'groupName'");
        target.groupName = (TextView) view;
    }

    public static void reset(ABSSwitchGroupActivity target) {
        // Clears the parent's bindings and then drops this class's view references so the views
        // are not held after reset.
        AbsDynamicCloseActivity_ViewBinding parent = PARENTS.remove(target);
        if (parent != null) parent.unbind();
        target.ll_switch_group = null;
        target.groupAvartar = null;
        target.groupName = null;
    }
}
