package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the recent-browse list views and routes both the delete button and the clear button to the
 * fragment's onOptClick.
 */
public class RecruitRecentBrowseFragment_ViewBinding extends BaseFragment_ViewBinding{

    private RecruitRecentBrowseFragment target;

    private View deleteBtnView;

    private View clearBtnView;

    @UiThread
    public RecruitRecentBrowseFragment_ViewBinding(final RecruitRecentBrowseFragment target, View source) {
        super(target, source);
        MethodBeat.i(40694);
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        // This is the only optional view. When the layout lacks scroll_back_layout the field stays
        // null, so the fragment must check it before use.
        target.autoScrollBackLayout = Utils.findOptionalViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
        target.editBottomLayout = Utils.findRequiredView(source, R.id.footer_layout, "field 'editBottomLayout'");
        target.deleteTxt = Utils.findRequiredViewAsType(source, R.id.tv_news_del_txt, "field 'deleteTxt'", TextView.class);
        // Both buttons call the same onOptClick, so the fragment has to tell them apart by the
        // view it is passed.
        View view = Utils.findRequiredView(source, R.id.btn_delete_news_record, "field 'deleteBtn' and method 'onOptClick'");
        target.deleteBtn = view;
        // The button is also kept here so unbind can detach its listener after the target fields
        // are nulled.
        this.deleteBtnView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has moved on, so
        // a fast double tap gives one onOptClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                MethodBeat.i(39927);
                target.onOptClick(v);
                MethodBeat.o(39927);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_clear_all, "field 'clearBtn' and method 'onOptClick'");
        target.clearBtn = view;
        this.clearBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                MethodBeat.i(40138);
                target.onOptClick(v);
                MethodBeat.o(40138);
            }
        });
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.newsHistoryList = Utils.findRequiredViewAsType(source, R.id.recruit_view_history_list, "field 'newsHistoryList'", PinnedHeaderListViewExtensionFooter.class);
        MethodBeat.o(40694);
    }

    @Override
    public void unbind() {
        MethodBeat.i(40695);
        RecruitRecentBrowseFragment target = this.target;
        // Like every binding, this one may be unbound only once.
        if(target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(40695);
            throw exception;
        } else {
            this.target = null;
            target.mRefreshLayout = null;
            target.autoScrollBackLayout = null;
            target.editBottomLayout = null;
            target.deleteTxt = null;
            target.deleteBtn = null;
            target.clearBtn = null;
            target.emptyView = null;
            target.newsHistoryList = null;
            // The anonymous listeners capture target. Clearing them stops the views from holding
            // the fragment after unbind.
            this.deleteBtnView.setOnClickListener(null);
            this.deleteBtnView = null;
            this.clearBtnView.setOnClickListener(null);
            this.clearBtnView = null;
            super.unbind();
            MethodBeat.o(40695);
        }
    }
}
