package com.melverel.cloudoffice.UI.diary.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the diary row's five views to the holder's fields and releases them again through
 * unbind().
 */
public class DiaryListAdapter$DiaryListViewHolder_ViewBinding implements Unbinder {
    private DiaryListAdapter.DiaryListViewHolder target;

    @UiThread
    public DiaryListAdapter$DiaryListViewHolder_ViewBinding(DiaryListAdapter.DiaryListViewHolder target, View source) {
        MethodBeat.i(88396);
        this.target = target;
        // The field names differ from the view ids, for example num_tv is bound to info_num_tv and
        // iv to content_iv; each view must exist in the inflated layout or the lookup throws.
        target.num_tv = Utils.findRequiredViewAsType(source, R.id.info_num_tv, "field 'num_tv'", TextView.class);
        target.day_tv = Utils.findRequiredViewAsType(source, R.id.info_day_tv, "field 'day_tv'", TextView.class);
        target.content_text = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'content_text'", TextView.class);
        target.feelImaview = Utils.findRequiredViewAsType(source, R.id.feel_iv, "field 'feelImaview'", ImageView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.content_iv, "field 'iv'", ImageView.class);
        MethodBeat.o(88396);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(88397);
        DiaryListAdapter.DiaryListViewHolder target = this.target;
        // The first unbind clears target, so any later call throws IllegalStateException.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(88397);
            throw exception;
        }
        this.target = null;

        target.num_tv = null;
        target.day_tv = null;
        target.content_text = null;
        target.feelImaview = null;
        target.iv = null;

        MethodBeat.o(88397);
    }
}
