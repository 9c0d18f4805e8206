package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the outgoing file-card holder. The preview, download and catalog views are optional, so
 * the same holder serves layouts with or without them.
 */
public class AbsChatAdapter$MeFileHolder_ViewBinding extends AbsChatAdapter$MeBaseViewHolder_ViewBinding {
    private AbsChatAdapter.MeFileHolder target;

    @UiThread
    public AbsChatAdapter$MeFileHolder_ViewBinding(AbsChatAdapter.MeFileHolder target, View source) {
        super(target, source);
        MethodBeat.i(57540);
        this.target = target;
        target.contentView = Utils.findRequiredView(source, R.id.web_url_content, "field 'contentView'");
        target.pic = Utils.findRequiredViewAsType(source, R.id.img, "field 'pic'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.receiveTv = Utils.findRequiredViewAsType(source, R.id.receive_tv, "field 'receiveTv'", TextView.class);
        // A raw findViewById with no type check. The field is null if the layout lacks this id.
        target.layout_preview_and_download = source.findViewById(R.id.layout_preview_and_download);
        // The ll_* lookups return null when absent but throw if the id exists with a type other
        // than LinearLayout.
        target.ll_preview = Utils.findOptionalViewAsType(source, R.id.ll_preview, "field 'll_preview'", LinearLayout.class);
        target.ll_download = Utils.findOptionalViewAsType(source, R.id.ll_download, "field 'll_download'", LinearLayout.class);
        target.ll_catalog = Utils.findOptionalViewAsType(source, R.id.ll_catalog, "field 'll_catalog'", LinearLayout.class);
        MethodBeat.o(57540);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57541);
        AbsChatAdapter.MeFileHolder target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // A second unbind throws, after closing the trace for this call.
            MethodBeat.o(57541);
            throw illegalStateException;
        }
        this.target = null;
        target.contentView = null;
        target.pic = null;
        target.title = null;
        target.content = null;
        target.receiveTv = null;
        target.layout_preview_and_download = null;
        target.ll_preview = null;
        target.ll_download = null;
        target.ll_catalog = null;
        // Superclass cleanup runs after all nine fields here are nulled.
        super.unbind();
        MethodBeat.o(57541);
    }
}
