package com.melverel.cloudoffice.UI.user.contact.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binding for the optional path views; any of them may be left null when the layout lacks it.
 */
public class ContactBaseUiActivity_ViewBinding implements Unbinder {
    private ContactBaseUiActivity target;

    @UiThread
    public ContactBaseUiActivity_ViewBinding(ContactBaseUiActivity target, View source) {
        MethodBeat.i(62731);
        this.target = target;

        // Not checked against a type, unlike the other three fields.
        target.mPathLayout = source.findViewById(R.id.path_layout);
        target.mFileRoot = Utils.findOptionalViewAsType(source, R.id.tv_file, "field 'mFileRoot'", TextView.class);
        target.mGroupRootArrow = Utils.findOptionalViewAsType(source, R.id.iv_arrow, "field 'mGroupRootArrow'", ImageView.class);
        target.mFilePathRecyclerView = Utils.findOptionalViewAsType(source, R.id.id_recyclerview, "field 'mFilePathRecyclerView'", RecyclerView.class);
        MethodBeat.o(62731);
    }

    /**
     * A second call throws because target was cleared by the first.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(62732);
        ContactBaseUiActivity target = this.target;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(62732);
            throw exception;
        } else {
            this.target = null;
            target.mPathLayout = null;
            target.mFileRoot = null;
            target.mGroupRootArrow = null;
            target.mFilePathRecyclerView = null;
            MethodBeat.o(62732);
        }
    }
}
