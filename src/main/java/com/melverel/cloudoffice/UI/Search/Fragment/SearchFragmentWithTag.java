package com.melverel.cloudoffice.UI.Search.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import java.util.concurrent.TimeUnit;

/**
 * 带按钮的搜索
 */
public class SearchFragmentWithTag extends SearchFragmentV2 {


    @BindView(R.id.tv_label)
    TextView tv_label;
    @BindView(R.id.tv_advance_btn)
    TextView mAdvanceSearch;

    boolean showAdvance;

    /**
     * Builds the fragment with fixed arguments: isShowEmpty is always false and layoutResource
     * starts at -1.
     */
    public static SearchFragmentWithTag newInstance(int module, String gid, boolean showAdvance) {
        MethodBeat.i(70573);
        SearchFragmentWithTag fragment = new SearchFragmentWithTag();
        Bundle args = new Bundle();
        args.putInt("module", module);
        args.putBoolean("isShowEmpty", false);
        args.putInt("layoutResource", -1);//init layoutResource to -1
        args.putString("gid_extra", gid);
        args.putBoolean("showAdvance", showAdvance);
        fragment.setArguments(args);
        MethodBeat.o(70573);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.aop;
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(70574);
        super.onAttach(context);

        // Listeners come from the host context only when it implements the interface; otherwise
        // they stay null and clicks do nothing.
        if (context instanceof TagLabelListener) {
            tagListener = (TagLabelListener) context;
        }

        if (context instanceof AdvanceSearchListener) {
            advanceListener = (AdvanceSearchListener) context;
        }

        MethodBeat.o(70574);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(70575);
        super.onDetach();
        // Dropped on detach so the fragment holds no reference to the old host.
        tagListener = null;
        advanceListener = null;
        MethodBeat.o(70575);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(70576);
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            showAdvance = getArguments().getBoolean("showAdvance", false);
        }
        // Clicks are throttled to one per 500 ms; errors are only printed, not rethrown.
        RxView.clicks(tv_label).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::onTagLabelClick, Throwable::printStackTrace);
        RxView.clicks(mAdvanceSearch).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(this::showClearDialog, Throwable::printStackTrace);

        tv_label.setVisibility(View.VISIBLE);
        // The advance button is hidden when showAdvance is true and shown when it is false.
        mAdvanceSearch.setVisibility(showAdvance ? View.GONE : View.VISIBLE);

        // Hidden at start; showEmptyState later makes it visible again.
        layout_tip_and_clear.setVisibility(View.GONE);
        MethodBeat.o(70576);
    }

    private void onTagLabelClick(Void unused) {
        MethodBeat.i(70582);
        notifyTagListener();
        MethodBeat.o(70582);
    }

    /**
     * Despite the name, this only forwards the advance-search click to the listener.
     */
    private void showClearDialog(Void unused) {
        MethodBeat.i(70581);
        if (advanceListener != null) {
            advanceListener.onAdvanceSearch();
        }
        MethodBeat.o(70581);
    }

    /**
     * Only hides the advance button; it is null before binding, hence the check.
     */
    public void initRecyclerView() {
        MethodBeat.i(70577);
        if (mAdvanceSearch != null) {
            mAdvanceSearch.setVisibility(View.GONE);
        }
        MethodBeat.o(70577);
    }

    protected void notifyTagListener() {
        MethodBeat.i(70578);
        if (tagListener != null) {
            tagListener.onListUpdated();
        }
        MethodBeat.o(70578);
    }

    @Override
    protected void showEmptyState() {
        MethodBeat.i(70579);
        super.showEmptyState();

        content.setVisibility(View.VISIBLE);
        // hideView sets the view to VISIBLE, so the tip area is shown whenever the empty state is
        // shown.
        Optional.ofNullable(layout_tip_and_clear).ifPresent((v) -> hideView(v));
        MethodBeat.o(70579);
    }

    private static void hideView(View v) {
        MethodBeat.i(70580);
        v.setVisibility(View.VISIBLE);
        MethodBeat.o(70580);
    }


    public interface TagLabelListener {
        void onListUpdated();
    }

    public interface AdvanceSearchListener {
        void onAdvanceSearch();
    }

    TagLabelListener tagListener;
    AdvanceSearchListener advanceListener;
}
