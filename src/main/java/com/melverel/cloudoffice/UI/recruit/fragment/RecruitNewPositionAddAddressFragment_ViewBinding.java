package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Connects the three required views of the fragment and clears them again on unbind.
 */
public class RecruitNewPositionAddAddressFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecruitNewPositionAddAddressFragment target;

    @UiThread
    public RecruitNewPositionAddAddressFragment_ViewBinding(RecruitNewPositionAddAddressFragment recruitNewPositionAddAddressFragment, View view) {
        super(recruitNewPositionAddAddressFragment, view);
        MethodBeat.i(41097);
        this.target = recruitNewPositionAddAddressFragment;
        // A missing view or one of the wrong type makes the lookup fail here, naming the field in
        // the error.
        recruitNewPositionAddAddressFragment.mListView = Utils.findRequiredViewAsType(view, R.id.list, "field 'mListView'", ListViewExtensionFooter.class);
        recruitNewPositionAddAddressFragment.mAddAddress = Utils.findRequiredViewAsType(view, R.id.tv_add_address, "field 'mAddAddress'", RoundedButton.class);
        recruitNewPositionAddAddressFragment.empty_view = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'empty_view'", CommonEmptyView.class);
        MethodBeat.o(41097);
    }

    @Override
    public void unbind() {
        MethodBeat.i(41098);
        RecruitNewPositionAddAddressFragment recruitNewPositionAddAddressFragment = this.target;
        // A second unbind is an error; the trace call runs before the throw so every trace entry
        // keeps its matching exit.
        if (recruitNewPositionAddAddressFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(41098);
            throw illegalStateException;
        }
        this.target = null;
        // The views are nulled so the fragment holds no reference to a view hierarchy that has
        // been destroyed.
        recruitNewPositionAddAddressFragment.mListView = null;
        recruitNewPositionAddAddressFragment.mAddAddress = null;
        recruitNewPositionAddAddressFragment.empty_view = null;
        super.unbind();
        MethodBeat.o(41098);
    }
}
