package com.melverel.cloudoffice.UI.Note.Activity;

import android.view.View;

import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarBaseActivity_ViewBinding;

/**
 * Binds the loading layout on top of the bindings made by CalendarBaseActivity_ViewBinding, so the
 * superclass constructor must run first.
 */
public class NoteCategorySetActivity_ViewBinding<T extends NoteCategorySetActivity> extends CalendarBaseActivity_ViewBinding {
    private T target;

    public NoteCategorySetActivity_ViewBinding(T target, View source) {
        super(target, source);
        this.target = target;
        target.mLoading = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoading'");
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind(), which may clear this.target.
        NoteCategorySetActivity target = (NoteCategorySetActivity) this.target;
        super.unbind();
        target.mLoading = null;
    }
}
