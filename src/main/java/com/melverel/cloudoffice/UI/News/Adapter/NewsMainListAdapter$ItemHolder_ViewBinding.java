/*
 * Fills the news row holder's four view fields from the inflated row layout when constructed, and
 * sets them back to null on unbind, which may run only once.
 */
package com.melverel.cloudoffice.UI.News.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

/**
 * Binds the news list row's views from the row layout; a missing id fails here.
 */
public class NewsMainListAdapter$ItemHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear the holder's fields; null once unbind has run, which is how a
     * second call is detected.
     */
    private NewsMainListAdapter.ItemHolder target;

    @UiThread
    public NewsMainListAdapter$ItemHolder_ViewBinding(NewsMainListAdapter.ItemHolder target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        // The publish-time view is stored in the field datetimeTv, so the view id and the field
        // name differ; the quoted name is what the error reports.
        target.datetimeTv = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'datetimeTv'", TextView.class);
        // findRequiredViewAsType casts the found view to the given class, so this id must be an
        // ImageView in the row layout.
        target.iv_organization_icon = Utils.findRequiredViewAsType(source, R.id.iv_organization_icon, "field 'iv_organization_icon'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewsMainListAdapter.ItemHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so this binding stops holding the holder.
        this.target = null;

        target.tv_title = null;
        target.tv_user_name = null;
        target.datetimeTv = null;
        target.iv_organization_icon = null;
    }
}
