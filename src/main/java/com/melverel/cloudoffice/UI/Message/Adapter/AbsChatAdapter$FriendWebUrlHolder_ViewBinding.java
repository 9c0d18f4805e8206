package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the friend web-link holder. descContent is the only optional view, so layouts without
 * desc_content still bind.
 */
public class AbsChatAdapter$FriendWebUrlHolder_ViewBinding extends AbsChatAdapter$FriendBaseViewHolder_ViewBinding {
    private AbsChatAdapter.FriendWebUrlHolder target;

    @UiThread
    public AbsChatAdapter$FriendWebUrlHolder_ViewBinding(AbsChatAdapter.FriendWebUrlHolder target, View source) {
        super(target, source);
        MethodBeat.i(58285);
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.web_url_content = Utils.findRequiredView(source, R.id.web_url_content, "field 'web_url_content'");
        // fromTypeLayout and divider are plain Views. Only their presence is required, not a
        // specific widget type.
        target.fromTypeLayout = Utils.findRequiredView(source, R.id.from_type_layout, "field 'fromTypeLayout'");
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.fromTypeName = Utils.findRequiredViewAsType(source, R.id.from_type_name, "field 'fromTypeName'", TextView.class);
        target.fromTypeIcon = Utils.findRequiredViewAsType(source, R.id.from_type_icon, "field 'fromTypeIcon'", ImageView.class);
        target.fromTypeOpt = Utils.findRequiredViewAsType(source, R.id.from_type_opt, "field 'fromTypeOpt'", TextView.class);
        // findOptionalViewAsType leaves descContent null when the id is absent, so callers must
        // null-check it.
        target.descContent = Utils.findOptionalViewAsType(source, R.id.desc_content, "field 'descContent'", TextView.class);
        MethodBeat.o(58285);
    }

    @Override
    public void unbind() {
        MethodBeat.i(58286);
        AbsChatAdapter.FriendWebUrlHolder target = this.target;
        if (target == null) {
            // A repeated unbind throws here, after closing the MethodBeat trace for this call.
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58286);
            throw illegalStateException;
        }
        this.target = null;
        target.title = null;
        target.img = null;
        target.web_url_content = null;
        target.fromTypeLayout = null;
        target.divider = null;
        target.fromTypeName = null;
        target.fromTypeIcon = null;
        target.fromTypeOpt = null;
        target.descContent = null;
        // The superclass unbind runs last, after every field of this holder has been set to null.
        super.unbind();
        MethodBeat.o(58286);
    }
}
