/*
 * Connects AddGroupActivity's three view fields to the views with matching ids under a given root,
 * and clears them again on unbind. findRequiredView and findRequiredViewAsType throw an error
 * naming the field when a view is missing or has the wrong type, so the content view must be set
 * first.
 */
package com.melverel.cloudoffice.UI.user.contact.choice.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

public class AddGroupActivity_ViewBinding implements Unbinder {
    private AddGroupActivity target;

    @UiThread
    public AddGroupActivity_ViewBinding(AddGroupActivity target, View source) {
        this.target = target;
        target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", EditText.class);
        target.lr_selected = Utils.findRequiredView(source, R.id.lr_selected, "field 'lr_selected'");
        target.selected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'selected'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddGroupActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.groupName = null;
        target.lr_selected = null;
        target.selected = null;
    }
}
