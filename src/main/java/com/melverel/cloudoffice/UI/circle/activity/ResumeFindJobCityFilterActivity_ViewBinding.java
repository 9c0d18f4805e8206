package com.melverel.cloudoffice.UI.circle.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.StickyGridHeadersGridView;
import com.melverel.cloudoffice.View.TagGroup;

/**
 * Binds each annotated view in the activity to its view from the layout. Every lookup is required,
 * so a missing view id fails the bind.
 */
public class ResumeFindJobCityFilterActivity_ViewBinding implements Unbinder {
    private ResumeFindJobCityFilterActivity target;

    @UiThread
    public ResumeFindJobCityFilterActivity_ViewBinding(ResumeFindJobCityFilterActivity target, View source) {
        // MethodBeat entry and exit markers wrap each method body.
        MethodBeat.i(85107);
        this.target = target;
        target.mRightCharacterListView = Utils.findRequiredViewAsType(source, R.id.right_list_view, "field 'mRightCharacterListView'", RightCharacterListView.class);
        target.cityGrid = Utils.findRequiredViewAsType(source, R.id.cityGrid, "field 'cityGrid'", StickyGridHeadersGridView.class);
        target.addTagView = Utils.findRequiredViewAsType(source, R.id.addTagView, "field 'addTagView'", TagGroup.class);
        target.tv_letter_show = Utils.findRequiredViewAsType(source, R.id.tv_letter_show, "field 'tv_letter_show'", TextView.class);
        target.tvFindJobunUse = Utils.findRequiredViewAsType(source, R.id.tvFindJobunUse, "field 'tvFindJobunUse'", TextView.class);
        target.vFindJobLocationCity = Utils.findRequiredViewAsType(source, R.id.vFindJobLocationCity, "field 'vFindJobLocationCity'", TextView.class);
        MethodBeat.o(85107);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(85108);
        ResumeFindJobCityFilterActivity target = this.target;
        // unbind may run only once. A second call throws, and the exit marker is recorded before
        // the throw so the trace stays paired.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(85108);
            throw illegalStateException;
        }
        // The target is cleared before its fields so that any later unbind sees the bindings as
        // already released.
        this.target = null;
        target.mRightCharacterListView = null;
        target.cityGrid = null;
        target.addTagView = null;
        target.tv_letter_show = null;
        target.tvFindJobunUse = null;
        target.vFindJobLocationCity = null;
        MethodBeat.o(85108);
    }
}
