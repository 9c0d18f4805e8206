package com.melverel.cloudoffice.Download;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the four preview views; all are required, so a layout missing any id fails at bind time.
 */
public class DownloadPreViewActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private DownloadPreViewActivity activity;

    @UiThread
    public DownloadPreViewActivity_ViewBinding(DownloadPreViewActivity activity, View view) {
        super(activity, view);
        MethodBeat.i(91845);
        this.activity = activity;
        activity.flPreview = Utils.findRequiredViewAsType(view, R.id.fl_preview, "field 'flPreview'", FrameLayout.class);
        activity.fileIcon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'fileIcon'", ImageView.class);
        activity.size = Utils.findRequiredViewAsType(view, R.id.tv_size, "field 'size'", TextView.class);
        activity.name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'name'", TextView.class);
        MethodBeat.o(91845);
    }

    /**
     * A second unbind throws instead of silently succeeding. The views are cleared before the base
     * unbind, which releases the rest.
     */
    @Override
    public void unbind() {
        MethodBeat.i(91846);
        DownloadPreViewActivity activity = this.activity;
        if (activity == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(91846);
            throw illegalStateException;
        }
        this.activity = null;
        activity.flPreview = null;
        activity.fileIcon = null;
        activity.size = null;
        activity.name = null;
        super.unbind();
        MethodBeat.o(91846);
    }
}
