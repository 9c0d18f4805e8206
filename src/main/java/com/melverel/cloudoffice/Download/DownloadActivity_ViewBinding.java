package com.melverel.cloudoffice.Download;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedRelativeLayout;

/**
 * Binds DownloadActivity's views and click handlers on the UI thread. unbind clears every field so
 * late callbacks see null views, which the activity's null checks handle.
 */
public class DownloadActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private DownloadActivity activity;
    private View openClickView;
    private View tryClickView;

    @UiThread
    public DownloadActivity_ViewBinding(DownloadActivity activity, View view) {
        super(activity, view);
        MethodBeat.i(91843);
        this.activity = activity;
        activity.fileIcon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'fileIcon'", ImageView.class);
        activity.progressBar = Utils.findRequiredViewAsType(view, R.id.progress, "field 'progressBar'", ProgressBar.class);
        activity.progressTv = Utils.findRequiredViewAsType(view, R.id.progress_tv, "field 'progressTv'", TextView.class);
        activity.name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'name'", TextView.class);
        activity.size = Utils.findRequiredViewAsType(view, R.id.tv_size, "field 'size'", TextView.class);
        activity.tip = Utils.findRequiredViewAsType(view, R.id.tv_tip, "field 'tip'", TextView.class);
        activity.tvOpen = Utils.findRequiredViewAsType(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
        // The open and try buttons are kept separately from the activity fields so unbind can
        // detach their listeners after the fields are cleared.
        View view2 = Utils.findRequiredView(view, R.id.open_btn, "field 'openBtn' and method 'open'");
        activity.openBtn = Utils.castView(view2, R.id.open_btn, "field 'openBtn'", RoundedRelativeLayout.class);
        this.openClickView = view2;
        // DebouncingOnClickListener drops repeat taps posted in the same frame, so one tap
        // triggers open() once.
        view2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                MethodBeat.i(91813);
                activity.open();
                MethodBeat.o(91813);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.try_btn, "field 'tryBtn' and method 'tryOpen'");
        activity.tryBtn = Utils.castView(view3, R.id.try_btn, "field 'tryBtn'", RoundedRelativeLayout.class);
        this.tryClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                MethodBeat.i(91835);
                activity.tryOpen();
                MethodBeat.o(91835);
            }
        });
        activity.rlDownload = Utils.findRequiredView(view, R.id.rl_download, "field 'rlDownload'");
        activity.llFinish = Utils.findRequiredView(view, R.id.ll_finish, "field 'llFinish'");
        activity.tvValue = Utils.findRequiredViewAsType(view, R.id.progress_value, "field 'tvValue'", TextView.class);
        MethodBeat.o(91843);
    }

    @Override
    public void unbind() {
        MethodBeat.i(91844);
        DownloadActivity activity = this.activity;
        // A second unbind throws. The trace exit call is made before the throw so the enter and
        // exit calls stay paired.
        if (activity != null) {
            this.activity = null;
            activity.fileIcon = null;
            activity.progressBar = null;
            activity.progressTv = null;
            activity.name = null;
            activity.size = null;
            activity.tip = null;
            activity.tvOpen = null;
            activity.openBtn = null;
            activity.tryBtn = null;
            activity.rlDownload = null;
            activity.llFinish = null;
            activity.tvValue = null;
        } else {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(91844);
            throw illegalStateException;
        }
        // Listeners are detached only after a successful first unbind, and only then is the parent
        // binding released.
        this.openClickView.setOnClickListener(null);
        this.openClickView = null;
        this.tryClickView.setOnClickListener(null);
        this.tryClickView = null;
        super.unbind();
        MethodBeat.o(91844);
    }
}
