package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the friend file-card holder. contentView reuses the web_url_content id, so this layout
 * shares that container id with the link cards.
 */
public class AbsChatAdapter$FriendYywFileHolder_ViewBinding extends AbsChatAdapter$FriendBaseViewHolder_ViewBinding {
    private AbsChatAdapter.FriendYywFileHolder target;

    @UiThread
    public AbsChatAdapter$FriendYywFileHolder_ViewBinding(AbsChatAdapter.FriendYywFileHolder target, View source) {
        super(target, source);
        MethodBeat.i(57906);
        this.target = target;
        // The field name differs from the id. Renaming the id in the layout breaks this lookup,
        // not the field.
        target.contentView = Utils.findRequiredView(source, R.id.web_url_content, "field 'contentView'");
        target.pic = Utils.findRequiredViewAsType(source, R.id.img, "field 'pic'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        // receiveBtn is only required to exist, since it is bound as a plain View.
        target.receiveBtn = Utils.findRequiredView(source, R.id.receive_btn, "field 'receiveBtn'");
        target.receiveTv = Utils.findRequiredViewAsType(source, R.id.receive_tv, "field 'receiveTv'", TextView.class);
        MethodBeat.o(57906);
    }

    @Override
    public void unbind() {
        MethodBeat.i(57907);
        AbsChatAdapter.FriendYywFileHolder target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // A second unbind throws, with the trace exit recorded before the exception leaves the
            // method.
            MethodBeat.o(57907);
            throw illegalStateException;
        }
        this.target = null;
        target.contentView = null;
        target.pic = null;
        target.title = null;
        target.content = null;
        target.receiveBtn = null;
        target.receiveTv = null;
        super.unbind();
        MethodBeat.o(57907);
    }
}
