/*
 * Fills the search result row holder's three text fields from the row layout when constructed and
 * clears them on unbind, which may run only once.
 */
package com.melverel.cloudoffice.UI.News.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

/**
 * Binds the news search row's views from the row layout; a missing id fails here.
 */
public class NewsNoticeAdapter$ItemHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind throws.
     */
    private NewsNoticeAdapter.ItemHolder target;

    @UiThread
    public NewsNoticeAdapter$ItemHolder_ViewBinding(NewsNoticeAdapter.ItemHolder target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        // The publish-time view goes into the field named datetimeTv, so the view id and the field
        // name differ.
        target.datetimeTv = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'datetimeTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewsNoticeAdapter.ItemHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so this binding stops holding the holder.
        this.target = null;

        target.tv_title = null;
        target.tv_user_name = null;
        target.datetimeTv = null;
    }
}
