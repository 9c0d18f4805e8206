package com.melverel.cloudoffice.UI.File.fragment;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Binds the upload bar's views onto the fragment's fields and clears them again in unbind.
 */
public class MsgFileUploadBarFragment_ViewBinding extends com.melverel.cloudoffice.Base.BaseFragment_ViewBinding {
    private com.melverel.cloudoffice.UI.File.fragment.MsgFileUploadBarFragment target;

    @androidx.annotation.UiThread
    public MsgFileUploadBarFragment_ViewBinding(com.melverel.cloudoffice.UI.File.fragment.MsgFileUploadBarFragment target, android.view.View source) {
        super(target, source);
        MethodBeat.i(49788);
        this.target = target;
        // Each lookup fails at once if the id is missing from the layout or has another type, so a
        // layout change breaks binding rather than leaving a null field.
        target.picIconIv = butterknife.internal.Utils.findRequiredViewAsType(source, com.melverel.cloudoffice.R.id.pic_icon, "field 'picIconIv'", android.widget.ImageView.class);
        target.fileIconIv = butterknife.internal.Utils.findRequiredViewAsType(source, com.melverel.cloudoffice.R.id.file_icon, "field 'fileIconIv'", android.widget.ImageView.class);
        target.nameTv = butterknife.internal.Utils.findRequiredViewAsType(source, com.melverel.cloudoffice.R.id.name, "field 'nameTv'", android.widget.TextView.class);
        target.infoTv = butterknife.internal.Utils.findRequiredViewAsType(source, com.melverel.cloudoffice.R.id.info, "field 'infoTv'", android.widget.TextView.class);
        target.circleProgressView = butterknife.internal.Utils.findRequiredViewAsType(source, com.melverel.cloudoffice.R.id.progress, "field 'circleProgressView'", com.melverel.cloudoffice.UI.File.view.CircleProgressView.class);
        target.close = butterknife.internal.Utils.findRequiredViewAsType(source, com.melverel.cloudoffice.R.id.close, "field 'close'", android.widget.ImageView.class);
        // The root is kept as a plain View because only its visibility or clicks are needed, not a
        // subtype.
        target.root = butterknife.internal.Utils.findRequiredView(source, com.melverel.cloudoffice.R.id.ll_root, "field 'root'");
        MethodBeat.o(49788);
    }

    @Override
    public void unbind() {
        MethodBeat.i(49789);
        com.melverel.cloudoffice.UI.File.fragment.MsgFileUploadBarFragment target = this.target;
        // unbind may run only once; a second call throws instead of clearing fields twice.
        if (target == null) {
            java.lang.IllegalStateException illegalStateException = new java.lang.IllegalStateException("Bindings already cleared.");
            MethodBeat.o(49789);
            throw illegalStateException;
        }
        // Fields are cleared before super.unbind so the fragment keeps no references to the
        // destroyed view tree.
        this.target = null;
        target.picIconIv = null;
        target.fileIconIv = null;
        target.nameTv = null;
        target.infoTv = null;
        target.circleProgressView = null;
        target.close = null;
        target.root = null;
        super.unbind();
        MethodBeat.o(49789);
    }
}
