package com.melverel.cloudoffice.UI.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the three views of a content row by id; a missing id or wrong view type fails when the
 * binding is built.
 */
public class HistoryDeliveryAdapter$HistoryContentViewHolder_ViewBinding implements Unbinder {
    private HistoryDeliveryAdapter.HistoryContentViewHolder target;

    @UiThread
    public HistoryDeliveryAdapter$HistoryContentViewHolder_ViewBinding(HistoryDeliveryAdapter.HistoryContentViewHolder target, View source) {
        MethodBeat.i(86496);
        this.target = target;
        
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_circle_logo, "field 'imageView'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_resume_name, "field 'name'", TextView.class);
        target.datetext = Utils.findRequiredViewAsType(source, R.id.tv_resume_datetime, "field 'datetext'", TextView.class);
        MethodBeat.o(86496);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(86497);
        HistoryDeliveryAdapter.HistoryContentViewHolder target = this.target;
        // A second unbind throws instead of passing silently, so callers must unbind each binding
        // once.
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(86497);
            throw localIllegalStateException;
        }
        // The target reference is cleared before the fields so the held row is released and later
        // unbinds fail the check above.
        this.target = null;

        target.imageView = null;
        target.name = null;
        target.datetext = null;

        MethodBeat.o(86497);
    }
}
