package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgGifTextView;

/**
 * Binds the views of one outgoing plain-text chat row onto its holder; the superclass binds the
 * shared row views first.
 */
public class AbsChatAdapter$MeNormalViewHolder_ViewBinding extends AbsChatAdapter$MeBaseViewHolder_ViewBinding {
    private AbsChatAdapter.MeNormalViewHolder target;

    @UiThread
    public AbsChatAdapter$MeNormalViewHolder_ViewBinding(AbsChatAdapter.MeNormalViewHolder target, View source) {
        super(target, source);
        MethodBeat.i(57607);
        this.target = target;
        // Required lookup: if the layout lacks this id or it is not a MsgGifTextView, binding
        // throws instead of leaving the field null.
        target.contentView = Utils.findRequiredViewAsType(source, R.id.itemtitle, "field 'contentView'", MsgGifTextView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.user_message_item_content_layout, "field 'contentLayout'", LinearLayout.class);
        MethodBeat.o(57607);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57608);
        AbsChatAdapter.MeNormalViewHolder target = this.target;
        // A second unbind fails fast, so each binding may be cleared only once.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57608);
            throw illegalStateException;
        }
        this.target = null;
        target.contentView = null;
        target.contentLayout = null;
        // Superclass fields are released after this class's own, mirroring the constructor order
        // in reverse.
        super.unbind();
        MethodBeat.o(57608);
    }
}
