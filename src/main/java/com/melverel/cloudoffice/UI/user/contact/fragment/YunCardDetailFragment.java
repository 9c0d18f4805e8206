package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.YunCardCompactAdapter;
import com.melverel.cloudoffice.UI.user.contact.model.CardListModel;
import com.melverel.cloudoffice.UI.user.contact.model.CardModel;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.MemberListView;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.b.PtrUtil;

/**
 * Shows one card's details and a paged list of its users, with pull-to-refresh and load-more.
 */
public class YunCardDetailFragment extends ContactBaseFragmentV2
        implements MemberListView, ListViewExtensionFooter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.view_container)
    LinearLayout mViewContainer;

    @BindView(R.id.list_view)
    ListViewExtensionFooter mListView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.empty_view)
    View empty_view;

    @BindView(R.id.yun_card_code)
    TextView yunCardCode;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.user_count)
    TextView userCount;

    protected CardModel yunCard;

    private YunCardCompactAdapter adapter;

    private int offset;

    private boolean showDialog;

    @Override
    protected boolean shouldCreatePresenter() {
        return true;
    }

    /**
     * showDialog has no setter here, so fillArguments always writes its default false.
     */
    public static class YunCardDetailArgs extends ContactBaseFragmentV2.ArgsBuilder {

        private CardModel yunCard;
        private boolean showDialog;

        public YunCardDetailArgs setYunCard(CardModel yunCard) {
            this.yunCard = yunCard;
            return this;
        }

        @Override
        protected void fillArguments(Bundle bundle) {
            MethodBeat.i(65014);
            super.fillArguments(bundle);
            bundle.putParcelable("key_yun_card", yunCard);
            bundle.putBoolean("key_yun_card_show_dialog", showDialog);
            MethodBeat.o(65014);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.sw;
    }

    @Override
    protected ContactBaseView createPresenter() {
        return this;
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(65529);
        FragmentActivity activity = getActivity();
        MethodBeat.o(65529);
        return activity;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        MethodBeat.i(65530);
        super.readArguments(arguments);
        if (arguments != null) {
            yunCard = arguments.getParcelable("key_yun_card");
            showDialog = arguments.getBoolean("key_yun_card_show_dialog");
        }
        MethodBeat.o(65530);
    }

    @Override
    public void showMembers(CardListModel result) {
        MethodBeat.i(65531);
        if (getActivity() == null || result == null) {
            MethodBeat.o(65531);
            return;
        }
        // Users with no expiry time (0) take the card's expiry, when the card has one, so each row
        // shows a date.
        for (int i = 0; i < result.getList().size(); i++) {
            if (yunCard != null && yunCard.getExpireTime() != 0 && result.getList().get(i).getExpireTime() == 0) {
                result.getList().get(i).setExpireTime(yunCard.getExpireTime());
            }
        }
        hideLoadingView();
        PtrUtil.setRefreshing(false, mRefreshLayout);
        mListView.finishLoading();
        if (result.isSuccess()) {
            // offset 0 means a fresh load or refresh and replaces the list; otherwise the page is
            // appended. offset then tracks how many rows are loaded, e.g. 20 after the first full
            // page and 40 after the second.
            if (offset == 0) {
                adapter.replaceItems(result.getList());
            } else {
                adapter.addAll(result.getList());
            }
            offset = adapter.getCount();
        } else {
            ToastUtils.show(getActivity(), result.getErrorMessage());
            // These error codes close the screen instead of leaving it empty.
            if (result.getErrorCode() == 80016 || result.getErrorCode() == 745) {
                getActivity().finish();
            }
        }
        MethodBeat.o(65531);
    }

    @Override
    public void onLoadNext() {
        MethodBeat.i(65532);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            mListView.finishLoading();
        } else {
            loadUsers();
        }
        MethodBeat.o(65532);
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(65533);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // Reset only when a request will actually go out, so a failed refresh keeps the
            // current paging position.
            offset = 0;
            loadUsers();
        } else {
            ToastUtils.showNoNetwork(getActivity());
            PtrUtil.setRefreshing(false, mRefreshLayout);
        }
        MethodBeat.o(65533);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(65534);
        super.onActivityCreated(savedInstanceState);
        initViews();
        loadUsers();
        showLoadingView();
        MethodBeat.o(65534);
    }

    private void initViews() {
        MethodBeat.i(65535);
        adapter = new YunCardCompactAdapter(getActivity());
        mListView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        mListView.setOnListViewLoadMoreListener(this);
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        mListView.setDividerHeight(1);
        yunCardCode.setText(getString(R.string.dh7, yunCard.getCardCode()));
        endTime.setText(getString(R.string.dhh,
                DateFormatUtil.getInstance().formatDateWithWeekday(getActivity(), yunCard.getExpireTime() * 1000L, false)));
        userCount.setText(getString(R.string.dho, yunCard.getUsageText()));
        MethodBeat.o(65535);
    }

    private void loadUsers() {
        MethodBeat.i(65536);
        if (presenter != null) {
            // Pages are requested 20 users at a time starting at offset.
            presenter.searchMembers(offset, 20, yunCard.getId(), contactGid);
        }
        MethodBeat.o(65536);
    }
}
