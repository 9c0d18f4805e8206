package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.InviteAdapter;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Shows the pending invites in a list under the same four style, people, group and time headers.
 */
public class MemberInviteIngFragment extends BaseFragment {

    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.iv_style)
    ImageView ivStyle;
    @BindView(R.id.layout_style)
    LinearLayout layoutStyle;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.iv_people)
    ImageView ivPeople;
    @BindView(R.id.layout_people)
    LinearLayout layoutPeople;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.layout_group)
    LinearLayout layoutGroup;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.layout_time)
    LinearLayout layoutTime;
    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter listView;
    @BindView(R.id.empty_view)
    CommonEmptyView emptyView;
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout scrollBackLayout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(android.R.id.progress)
    LoadingImageView progress;
    @BindView(R.id.loading_view)
    RelativeLayout loadingView;
    @BindView(R.id.category_layout)
    FrameLayout categoryLayout;


    Unbinder unbinder;
    private InviteAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(59162);
        // The view that gets bound is not the one returned: super.onCreateView runs twice, and the
        // fields point at the first view while the second is handed back. The two calls have to be
        // kept in step if either one is changed.
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        View view = super.onCreateView(inflater, container, savedInstanceState);
        MethodBeat.o(59162);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(59163);
        super.onActivityCreated(savedInstanceState);
        MethodBeat.o(59163);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(59164);
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built here and not in onCreateView because listView is only assigned
        // after binding; this needs a live activity.
        adapter = new InviteAdapter(getActivity());
        listView.setAdapter(adapter);
        MethodBeat.o(59164);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(59165);
        super.onDestroyView();
        // Releases the bound view fields once the view is gone; after this, listView and the other
        // bound fields are null until the view is created again.
        unbinder.unbind();
        MethodBeat.o(59165);
    }

    @Override
    public int getLayoutId() {
        return R.layout.akp;
    }
}
