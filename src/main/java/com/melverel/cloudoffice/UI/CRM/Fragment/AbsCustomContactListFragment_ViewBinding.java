package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.EmptyViewStub;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds views of an AbsCustomContactListFragment to its fields and wires the company header click;
 * unbind reverses every step and may run only once.
 */
public class AbsCustomContactListFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
    private AbsCustomContactListFragment target;
    private View companyLayoutView;

    @UiThread
    public AbsCustomContactListFragment_ViewBinding(AbsCustomContactListFragment target, View source) {
        super(target, source);
        MethodBeat.i(52618);
        this.target = target;
        target.mEmptyView = Utils.findOptionalViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyViewStub.class);
        // The company header is required, so a layout without R.id.company_layout fails here with
        // the description string in the exception message.
        View findRequiredView = Utils.findRequiredView(source, R.id.company_layout, "field 'company_layout' and method 'changeCompany'");
        target.company_layout = Utils.castView(findRequiredView, R.id.company_layout, "field 'company_layout'", LinearLayout.class);
        // The view is kept so unbind can detach the click listener from it.
        this.companyLayoutView = findRequiredView;
        // DebouncingOnClickListener drops further clicks until the current one is posted through,
        // so a fast double tap calls changeCompany once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                MethodBeat.i(52594);
                target.changeCompany();
                MethodBeat.o(52594);
            }
        });
        target.company_logo = Utils.findRequiredViewAsType(source, R.id.iv_group_avatar, "field 'company_logo'", ImageView.class);
        target.company_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'company_name'", TextView.class);
        target.mRefreshLayout = Utils.findOptionalViewAsType(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mListView = Utils.findOptionalViewAsType(source, R.id.listView, "field 'mListView'", PinnedHeaderListView.class);
        target.mDynamicCountTv = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_count, "field 'mDynamicCountTv'", TextView.class);
        target.autoScrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
        target.mCharacterListView = Utils.findOptionalViewAsType(source, R.id.quick_search_list, "field 'mCharacterListView'", RightCharacterListView.class);
        target.mLetterTv = Utils.findOptionalViewAsType(source, R.id.tv_letter_show, "field 'mLetterTv'", TextView.class);
        // Bound with a plain findViewById and no type check, so mLoadingView is null when the
        // layout lacks R.id.loading_view.
        target.mLoadingView = source.findViewById(R.id.loading_view);
        target.mSelectGroup = Utils.findOptionalViewAsType(source, R.id.ll_group, "field 'mSelectGroup'", LinearLayout.class);
        MethodBeat.o(52618);
    }

    @Override // com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding, butterknife.Unbinder
    public void unbind() {
        MethodBeat.i(52619);
        AbsCustomContactListFragment target = this.target;
        // A null target means unbind already ran; a second call throws instead of silently
        // passing.
        if (target != null) {
            this.target = null;
            target.mEmptyView = null;
            target.company_layout = null;
            target.company_logo = null;
            target.company_name = null;
            target.mRefreshLayout = null;
            target.mListView = null;
            target.mDynamicCountTv = null;
            target.autoScrollBackLayout = null;
            target.mCharacterListView = null;
            target.mLetterTv = null;
            target.mLoadingView = null;
            target.mSelectGroup = null;
            // The listener is removed before the reference is dropped so the view no longer holds
            // the anonymous class and through it the fragment.
            this.companyLayoutView.setOnClickListener(null);
            this.companyLayoutView = null;
            // Subclass fields are cleared first, then the base binding clears its own.
            super.unbind();
            MethodBeat.o(52619);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(52619);
        throw illegalStateException;
    }
}
