package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.ThemeCheckView;

public class ExportMsgRecordsGroupChatAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExportMsgRecordsGroupChatAdapter.ViewHolder target;

    @UiThread
    public ExportMsgRecordsGroupChatAdapter$ViewHolder_ViewBinding(ExportMsgRecordsGroupChatAdapter.ViewHolder target, View source) {
        // The i/o calls come in pairs with the same number and mark the start and end of this
        // method.
        MethodBeat.i(57749);
        this.target = target;
        // Each lookup fails at once if the layout lacks the id or the view has a different type.
        target.checked_view = Utils.findRequiredViewAsType(source, R.id.checked_view, "field 'checked_view'", ThemeCheckView.class);
        target.iv_face = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'iv_face'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", CircleImageView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.group_icon_view = Utils.findRequiredViewAsType(source, R.id.group_icon_view, "field 'group_icon_view'", TextView.class);
        MethodBeat.o(57749);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(57750);
        ExportMsgRecordsGroupChatAdapter.ViewHolder target = this.target;
        // A second unbind is an error; the end marker is still recorded before the exception is
        // thrown.
        if (target == null) {
            MethodBeat.o(57750);
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any later unbind fails at the check above.
        this.target = null;
        target.checked_view = null;
        target.iv_face = null;
        target.tv_name = null;
        target.logo = null;
        target.tv_count = null;
        target.group_icon_view = null;
        MethodBeat.o(57750);
    }
}
