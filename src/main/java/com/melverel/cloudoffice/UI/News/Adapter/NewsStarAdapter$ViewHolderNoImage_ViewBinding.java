package com.melverel.cloudoffice.UI.News.Adapter;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.ThemeCheckView;

/**
 * Binds the no-image holder's views from the row layout; a missing id fails here.
 */
public class NewsStarAdapter$ViewHolderNoImage_ViewBinding implements Unbinder {
    private NewsStarAdapter.ViewHolderNoImage target;

    @UiThread
    public NewsStarAdapter$ViewHolderNoImage_ViewBinding(NewsStarAdapter.ViewHolderNoImage target, View source) {
        MethodBeat.i(72035);
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.datetimeTv = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'datetimeTv'", TextView.class);
        target.occupy = Utils.findRequiredViewAsType(source, R.id.tv_space_occupy, "field 'occupy'", Space.class);
        target.iv_organization_icon = Utils.findRequiredViewAsType(source, R.id.iv_organization_icon, "field 'iv_organization_icon'", CircleImageView.class);
        target.checkView = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkView'", ThemeCheckView.class);
        MethodBeat.o(72035);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(72036);
        NewsStarAdapter.ViewHolderNoImage target = this.target;
        if (target == null) {
            IllegalStateException throwable = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(72036);
            throw throwable;
        }
        this.target = null;

        target.tv_title = null;
        target.tv_user_name = null;
        target.datetimeTv = null;
        target.occupy = null;
        target.iv_organization_icon = null;
        target.checkView = null;
        MethodBeat.o(72036);
    }
}
