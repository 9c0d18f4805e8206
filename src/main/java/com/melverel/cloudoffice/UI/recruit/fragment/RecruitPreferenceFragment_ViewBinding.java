package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.material.SwitchButton;

/**
 * Binds the preference screen's views to the fragment: the scroll view, the two recycler lists,
 * the text fields and three switches.
 */
public class RecruitPreferenceFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecruitPreferenceFragment target;

    @UiThread
    public RecruitPreferenceFragment_ViewBinding(RecruitPreferenceFragment target, View source) {
        super(target, source);
        MethodBeat.i(40338);
        this.target = target;

        // The scroll view is bound as a plain View because no type cast is applied to it.
        target.mScrollView = Utils.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
        target.mRecyclerViewEmployment = Utils.findRequiredViewAsType(source, R.id.recycler_view_employment, "field 'mRecyclerViewEmployment'", RecyclerView.class);
        target.mRecyclerViewEmploymentChannel = Utils.findRequiredViewAsType(source, R.id.recycler_view_employment_channel, "field 'mRecyclerViewEmploymentChannel'", RecyclerView.class);
        target.mRecruitSize = Utils.findRequiredViewAsType(source, R.id.tv_recruit_size, "field 'mRecruitSize'", TextView.class);
        target.mAddChannel = Utils.findRequiredViewAsType(source, R.id.add_channel, "field 'mAddChannel'", TextView.class);
        target.mButtonOpen = Utils.findRequiredViewAsType(source, R.id.button_open, "field 'mButtonOpen'", SwitchButton.class);
        target.mButtonMustSwitch = Utils.findRequiredViewAsType(source, R.id.button_must_switch, "field 'mButtonMustSwitch'", SwitchButton.class);
        target.mButtonCommunicationOpen = Utils.findRequiredViewAsType(source, R.id.button_chat, "field 'mButtonCommunicationOpen'", SwitchButton.class);
        MethodBeat.o(40338);
    }

    @Override
    public void unbind() {
        MethodBeat.i(40339);
        RecruitPreferenceFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(40339);
            throw illegalStateException;
        }
        this.target = null;

        target.mScrollView = null;
        target.mRecyclerViewEmployment = null;
        target.mRecyclerViewEmploymentChannel = null;
        target.mRecruitSize = null;
        target.mAddChannel = null;
        target.mButtonOpen = null;
        target.mButtonMustSwitch = null;
        target.mButtonCommunicationOpen = null;

        super.unbind();
        MethodBeat.o(40339);
    }
}
