package com.melverel.cloudoffice.UI.circle.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CircleCategoryGridView;

public class RecruitCategoryFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecruitCategoryFragment target;

    /**
     * Both grids are required views of the given type; mLine is only required to exist.
     */
    @UiThread
    public RecruitCategoryFragment_ViewBinding(RecruitCategoryFragment target, View source) {
        super(target, source);
        MethodBeat.i(87027);
        this.target = target;

        target.mGridView_recommend = Utils.findRequiredViewAsType(source, R.id.list_categor_recommend, "field 'mGridView_recommend'", CircleCategoryGridView.class);
        target.mGridView_topic = Utils.findRequiredViewAsType(source, R.id.list_categor_topic, "field 'mGridView_topic'", CircleCategoryGridView.class);
        target.mLine = Utils.findRequiredView(source, R.id.line_gridview, "field 'mLine'");
        MethodBeat.o(87027);
    }

    @Override
    public void unbind() {
        MethodBeat.i(87028);
        RecruitCategoryFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(87028);
            throw illegalStateException;
        }
        this.target = null;


        target.mGridView_recommend = null;
        target.mGridView_topic = null;
        target.mLine = null;

        super.unbind();
        MethodBeat.o(87028);
    }
}
