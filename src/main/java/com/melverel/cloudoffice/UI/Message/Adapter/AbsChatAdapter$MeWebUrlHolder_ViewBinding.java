package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds an outgoing link-card row: title, image, content area, a source-type footer and an
 * optional description.
 */
public class AbsChatAdapter$MeWebUrlHolder_ViewBinding extends AbsChatAdapter$MeBaseViewHolder_ViewBinding {
    private AbsChatAdapter.MeWebUrlHolder target;

    @UiThread
    public AbsChatAdapter$MeWebUrlHolder_ViewBinding(AbsChatAdapter.MeWebUrlHolder target, View source) {
        super(target, source);
        MethodBeat.i(57739);
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        // These three are bound as plain View, so any view type with the id is accepted.
        target.web_url_content = Utils.findRequiredView(source, R.id.web_url_content, "field 'web_url_content'");
        target.fromTypeLayout = Utils.findRequiredView(source, R.id.from_type_layout, "field 'fromTypeLayout'");
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.fromTypeName = Utils.findRequiredViewAsType(source, R.id.from_type_name, "field 'fromTypeName'", TextView.class);
        target.fromTypeIcon = Utils.findRequiredViewAsType(source, R.id.from_type_icon, "field 'fromTypeIcon'", ImageView.class);
        target.fromTypeOpt = Utils.findRequiredViewAsType(source, R.id.from_type_opt, "field 'fromTypeOpt'", TextView.class);
        // Optional lookup: descContent stays null if the layout has no desc_content, so callers
        // must check for null.
        target.descContent = Utils.findOptionalViewAsType(source, R.id.desc_content, "field 'descContent'", TextView.class);
        MethodBeat.o(57739);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57740);
        AbsChatAdapter.MeWebUrlHolder target = this.target;
        // A repeated unbind throws.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57740);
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
        super.unbind();
        MethodBeat.o(57740);
    }
}
