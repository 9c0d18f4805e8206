package com.melverel.cloudoffice.UI.File.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.Download.New.View.FileCircleProgressView;
import com.melverel.cloudoffice.R;

/**
 * Binds FileDownloadBarFragment's views from the given root view; each lookup is required, so a
 * missing id or wrong view type fails here.
 */
public class FileDownloadBarFragment_ViewBinding extends BaseFragment_ViewBinding {
    private FileDownloadBarFragment target;

    @UiThread
    public FileDownloadBarFragment_ViewBinding(FileDownloadBarFragment target, View source) {
        super(target, source);
        // The MethodBeat calls with matching ids bracket the method for tracing; every exit path
        // must close with the same id.
        MethodBeat.i(49194);

        this.target = target;

        target.picIconIv = Utils.findRequiredViewAsType(source, R.id.pic_icon, "field 'picIconIv'", ImageView.class);
        target.fileIconIv = Utils.findRequiredViewAsType(source, R.id.file_icon, "field 'fileIconIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
        target.infoTv = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoTv'", TextView.class);
        target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'circleProgressView'", FileCircleProgressView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);

        MethodBeat.o(49194);
    }

    @Override
    public void unbind() {
        MethodBeat.i(49195);

        FileDownloadBarFragment target = this.target;
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            // Closes the trace before throwing so the enter and exit calls stay paired.
            MethodBeat.o(49195);
            throw localIllegalStateException;
        }
        // Cleared first so a second unbind throws instead of nulling the fields twice.
        this.target = null;

        target.picIconIv = null;
        target.fileIconIv = null;
        target.nameTv = null;
        target.infoTv = null;
        target.circleProgressView = null;
        target.tvError = null;

        super.unbind();

        MethodBeat.o(49195);
    }
}
