package com.melverel.cloudoffice.UI.circle.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.dragsortlist.DragSortListView;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

public class CategorySettingFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CategorySettingFragment target;

    @UiThread
    public CategorySettingFragment_ViewBinding(CategorySettingFragment target,
                                               View source) {
        super(target, source);
        MethodBeat.i(86843);
        this.target = target;

        // Each required view must exist in the layout, or binding throws.
        target.mEmptyView = Utils.findRequiredView(source, R.id.tv_empty_view, "field 'mEmptyView'");
        target.mListView = Utils.findRequiredViewAsType(source, R.id.simpleDragListview,
                "field 'mListView'", DragSortListView.class);
        target.mSwitchView = Utils.findRequiredViewAsType(source, R.id.switch_channel,
                "field 'mSwitchView'", CustomSwitchSettingView.class);
        target.line_view1 = Utils.findRequiredView(source, R.id.line_view1, "field 'line_view1'");
        MethodBeat.o(86843);
    }

    /**
     * Allowed only once; a second call throws. The fields are set to null before the base class
     * unbinds.
     */
    @Override
    public void unbind() {
        MethodBeat.i(86844);
        CategorySettingFragment target = this.target;
        if (target == null) {
            MethodBeat.o(86844);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEmptyView = null;
        target.mListView = null;
        target.mSwitchView = null;
        target.line_view1 = null;

        super.unbind();
        MethodBeat.o(86844);
    }
}
