package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.activity.YunCardDetailListActivity;
import com.melverel.cloudoffice.UI.user.contact.adapter.YunCardAdapter;
import com.melverel.cloudoffice.UI.user.contact.event.PageEvent;
import com.melverel.cloudoffice.UI.user.contact.model.CardListModel;
import com.melverel.cloudoffice.UI.user.contact.model.CardModel;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.MemberListView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.b.PtrUtil;

/**
 * Paged list of cards. With no card argument it loads the general list; with a card it loads that
 * card's details, 20 items per page.
 */
public class YunCardMainListFragment extends ContactBaseFragmentV2 implements AdapterView.OnItemClickListener, MemberListView, ListViewExtensionFooter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.view_container)
    LinearLayout mViewContainer;
    @BindView(R.id.list_view)
    ListViewExtensionFooter mListView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    View empty_view;
    private int loadedCount;
    private YunCardAdapter adapter;
    private boolean showDialog;
    protected View tipView;
    protected TextView tipText;
    private boolean allLoaded;

    protected CardModel yunCard;

    public static class Builder extends ArgsBuilder {
        private CardModel yunCard;
        private boolean showDialog;

        public Builder setShowDialog(boolean showDialog) {
            this.showDialog = showDialog;
            return this;
        }

        @Override
        protected void fillArguments(Bundle bundle) {
            MethodBeat.i(65998);
            super.fillArguments(bundle);
            // Keys must match those read in readArguments, or the card and dialog flag arrive as
            // their defaults.
            bundle.putParcelable("key_yun_card", yunCard);
            bundle.putBoolean("key_yun_card_show_dialog", showDialog);
            MethodBeat.o(65998);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ti;
    }

    @Override
    protected boolean shouldCreatePresenter() {
        return true;
    }

    @Override
    protected ContactBaseView createPresenter() {
        return this;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(65639);
        super.onActivityCreated(savedInstanceState);
        // The list and adapter must exist before loadData, since showMembers writes into the
        // adapter.
        setupList(); //初始化列表
        loadData(); //初始化数据
        showLoadingView();
        mListView.setOnItemClickListener(this);
        // The hint is shown once per contactGid: the flag is cleared before showing, so it never
        // appears again for that group.
        if (showDialog && SettingManager.getInstance().getOrgSettings().isCompanyYunCardTip(contactGid)) {
            SettingManager.getInstance().getOrgSettings().setCompanyYunCardTip(false, contactGid);
            showHintDialog();
        }
        MethodBeat.o(65639);
    }

    @Override
    protected void readArguments(Bundle bundle) {
        MethodBeat.i(65640);
        super.readArguments(bundle);
        if (bundle != null) {
            yunCard = bundle.getParcelable("key_yun_card");
            showDialog = bundle.getBoolean("key_yun_card_show_dialog");
        }
        MethodBeat.o(65640);
    }

    private void setupList() {
        MethodBeat.i(65641);
        adapter = new YunCardAdapter(getActivity());
        // Detail rows only when a card with a non-empty id was passed in.
        adapter.setShowDetail(yunCard != null && !TextUtils.isEmpty(yunCard.getId()));
        mListView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(this);
        mListView.setOnListViewLoadMoreListener(this);
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        // Zero counts create the tip view hidden, so later results only update its text and
        // visibility.
        showTip(0, 0, null);
        MethodBeat.o(65641);
    }


    private void loadData() {
        MethodBeat.i(65642);
        if (presenter != null) {
            if (yunCard == null) {
                // loadedCount is the offset, so a refresh resets it to 0 and paging uses the
                // current adapter size.
                presenter.loadMembers(allLoaded, loadedCount, 20, contactGid); //初始化数据
            } else //带卡的详情
            {
                presenter.searchMembers(loadedCount, 20, yunCard.getId(), contactGid);
            }
        }
        MethodBeat.o(65642);
    }

    public boolean getAllLoaded() {
        return allLoaded;
    }

    public void setAllLoaded(boolean allLoaded) {
        this.allLoaded = allLoaded;
    }

    @Override
    public void showMembers(CardListModel result) {
        MethodBeat.i(65643);
        // A result arriving after the fragment is detached is dropped so views are not touched.
        if (getActivity() == null || result == null) {
            MethodBeat.o(65643);
            return;
        }
        hideLoadingView();
        PtrUtil.setRefreshing(false, mRefreshLayout);
        if (result.isSuccess()) {
            showTip(result.getUsed(), result.getUnusedCount(), yunCard);
            // Offset 0 means a first load or refresh, so items replace the list rather than
            // append.
            if (loadedCount == 0) {
                if (shouldCache()) {
                    PageEvent.post(result.getUsed(), result.getIsUsed());
                }
                adapter.replaceItems(result.getList());
            } else {
                adapter.addAll(result.getList());
            }

            // The total compared against is the used count, or the isUsed count once allLoaded is
            // set.
            updateFooterState(!getAllLoaded() ? result.getUsed() : result.getIsUsed());
        } else {
            ToastUtils.show(getActivity(), result.getErrorMessage());
            // These two error codes also close the screen after the message is shown.
            if (result.getErrorCode() == 80016 || result.getErrorCode() == 745)
                getActivity().finish();
        }
        MethodBeat.o(65643);
    }

    private void updateFooterState(int totalCount) {
        MethodBeat.i(65644);
        // The footer stays loadable while fewer items are shown than the total, e.g. 20 of 45
        // shows it and 45 of 45 hides it.
        if (adapter.getCount() < totalCount) {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        } else {
            mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
        // The next page starts after the items already shown.
        loadedCount = adapter.getCount();
        if (adapter.getCount() == 0) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
        }
        MethodBeat.o(65644);
    }

    /**
     * Does nothing while allLoaded is true, so the tip is neither created nor updated then.
     */
    protected void showTip(int usedCounts, int notUsedCounts, CardModel card) {
        MethodBeat.i(65645);
        if (!allLoaded) {
            // Unused items are subtracted from the used total, e.g. used 10 and notUsed 3 gives 7.
            int restCounts = usedCounts - notUsedCounts;
            if (tipView == null) {
                tipView = LayoutInflater.from(getActivity()).inflate(R.layout.ah2, null);
                LinearLayout lin_all = (LinearLayout) tipView.findViewById(R.id.lin_all);
                tipText = (TextView) tipView.findViewById(R.id.tip);
                lin_all.getBackground().setAlpha(10);
                // When restCounts is negative, or both counts are zero, the text is left unchanged
                // and only visibility decides.
                if (restCounts > 0 && notUsedCounts > 0)
                    tipText.setText(String.format(getString(R.string.dhf), restCounts) + "," + String.format(getString(R.string.dhd), notUsedCounts));
                else if (restCounts > 0 && notUsedCounts == 0) {
                    tipText.setText(String.format(getString(R.string.dhf), restCounts));
                } else if (restCounts == 0 && notUsedCounts > 0) {
                    tipText.setText(String.format(getString(R.string.dhd), notUsedCounts));
                }
                final ImageView imageView = (ImageView) tipView.findViewById(R.id.image_view);
                imageView.setBackground(ThemeDrawableUtils.loadThemedDrawable(getActivity(), R.mipmap.ob));
                // Index 0 puts the tip above the list inside the container.
                mViewContainer.addView(tipView, 0);
                RxUtils.subscribeClick(imageView, this::onHintTriggered);
            } else {
                if (tipText != null) {
                    if (restCounts > 0 && notUsedCounts > 0)
                        tipText.setText(String.format(getString(R.string.dhf), restCounts) + "," + String.format(getString(R.string.dhd), notUsedCounts));
                    else if (restCounts > 0 && notUsedCounts == 0) {
                        tipText.setText(String.format(getString(R.string.dhf), restCounts));
                    } else if (restCounts == 0 && notUsedCounts > 0) {
                        tipText.setText(String.format(getString(R.string.dhd), notUsedCounts));
                    }
                }
            }
            // Shown only when at least one count is non-zero.
            if (restCounts == 0 && notUsedCounts == 0) {
                tipView.setVisibility(View.GONE);
            } else {
                tipView.setVisibility(View.VISIBLE);
            }
        }
        MethodBeat.o(65645);
    }

    /**
     * 打开 显示对话框。
     */
    private void onHintTriggered(Void v) {
        MethodBeat.i(65653);
        showHintDialog();
        MethodBeat.o(65653);
    }

    private void showHintDialog() {
        MethodBeat.i(65646);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ah1, null);
        // The dialog is shown before its window is changed, and the content view is replaced
        // afterwards with a transparent background.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setCancelable(true).create();
        dialog.show();
        Window window = dialog.getWindow();
        view.findViewById(R.id.tv_upgrade_cancel).setOnClickListener(v -> onCancelClick(dialog, v));
        view.findViewById(R.id.btn_know).setOnClickListener(v -> onKnowClick(dialog, v));
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setContentView(view);
        }
        MethodBeat.o(65646);
    }

    private static void onCancelClick(AlertDialog dialog, View v) {
        MethodBeat.i(65652);
        dialog.dismiss();
        MethodBeat.o(65652);
    }

    private static void onKnowClick(AlertDialog dialog, View v) {
        MethodBeat.i(65651);
        dialog.dismiss();
        MethodBeat.o(65651);
    }

    @Override
    public Context getViewContext() {
        MethodBeat.i(65647);
        FragmentActivity activity = getActivity();
        MethodBeat.o(65647);
        return activity;
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(65648);
        // A refresh without network ends the spinner at once so it does not spin forever.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loadedCount = 0;
            loadData();
        } else {
            ToastUtils.showNoNetwork(getActivity());
            PtrUtil.setRefreshing(false, mRefreshLayout);
        }
        MethodBeat.o(65648);
    }

    @Override
    public void onLoadNext() {
        MethodBeat.i(65649);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            // Resets the footer so the user can try loading more again.
            mListView.finishLoading();
        } else {
            loadData();
        }
        MethodBeat.o(65649);
    }

    /**
     * Subclasses can return false to stop the first page's counts being posted as a PageEvent.
     */
    protected boolean shouldCache() {
        return true;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(65650);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(65650);
            return;
        }
        CardModel card = adapter.getItem(position);
        // Only cards with a card code open the detail list.
        if (!TextUtils.isEmpty(card.getCardCode())) {
            YunCardDetailListActivity.Builder builder = new YunCardDetailListActivity.Builder(getActivity());
            builder.setGid(contactGid);
            builder.setYunCard(card);
            builder.setTargetClass(YunCardDetailListActivity.class);
            builder.start();
        }
        MethodBeat.o(65650);
    }
}
