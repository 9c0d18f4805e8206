package com.melverel.cloudoffice.UI.recruit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.orhanobut.dialogplus.DialogPlus;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.activity.CommunicateRecruitActivity;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.recruit.activity.ResumeMathcingDetailActivity;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitListAdapter;
import com.melverel.cloudoffice.UI.recruit.detail.ResumeList;
import com.melverel.cloudoffice.UI.recruit.event.CountEvent;
import com.melverel.cloudoffice.UI.recruit.event.HolderEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.OptionContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.SelectContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StateResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.ContextRecruitListSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitInfoWrapper;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.WrappedRecruitListSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeByIdRemote;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.ApplyStatusPresenterImpl;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.ResumeDetailPresenterImpl;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.dialog.MenuItem2;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base for a paged resume list with pull-to-refresh, a per-row action menu and empty or
 * no-network states. Subclasses may supply their own adapter and extra request parameters.
 */
public abstract class ResumeMatchingListFragment extends BaseFragment {

    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter listView;

    @BindView(R.id.empty_view)
    CommonEmptyView empty_view;
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout scrollBackLayout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(android.R.id.progress)
    LoadingImageView progress;
    @BindView(R.id.loading_view)
    RelativeLayout loadingView;
    protected RecruitListAdapter adapter;
    protected boolean loading = false;
    protected RequestParams requestParams;
    /**
     * Sent as "limit". The next page starts at the adapter's current count, so with 40 rows shown
     * a load-more asks for start=40, limit=20.
     */
    private int pageSize = 20;
    private ResumeList result;
    private ResumeDetailPresenterImpl listPresenter;
    private ApplyStatusPresenterImpl actionPresenter;
    /**
     * Replaced by a first-page response and extended by each load-more, so it holds every row
     * shown; row positions from the list and the menu index into it.
     */
    private List<ResumeList.ResumeItem> items;
    private String shareText;
    private String gid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.anz;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Balanced by the unregister in onDestroy, not onDestroyView, so CountEvent can arrive for
        // as long as the fragment exists.
        EventBusUtil.register(this);
        // Offline, the list is hidden and state 1 is shown before any load. The presenters below
        // are still created so a later refresh can load.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            listView.setVisibility(View.GONE);
            showState(1);
        } else {
            showState(0);
        }
        initViews();
        // The presenters are built after initViews. loadData relies on listPresenter, so no load
        // may be started before this point.
        WrappedRecruitListSource datasource = new WrappedRecruitListSource(new ContextRecruitListSource(getActivity()));
        listPresenter = new ResumeDetailPresenterImpl(listCallback, datasource);
        RecruitInfoWrapper repository = new RecruitInfoWrapper(new ResumeByIdRemote(getActivity()));
        actionPresenter = new ApplyStatusPresenterImpl(actionCallback, repository);
    }

    private void initViews() {
        // The session uid becomes the gid of the contact built in startCommunicate.
        gid = AccountUtil.getSessionUid();
        empty_view.setText(getActivity().getResources().getString(R.string.cem));
        empty_view.setIcon(R.mipmap.gn);
        adapter = createAdapter();
        listView.setAdapter(adapter);
        listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(40574);
                loadData(false);
                MethodBeat.o(40574);
            }
        });
        //设置点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodBeat.i(41076);
                ResumeMathcingDetailActivity.start(getActivity(), items.get(position).getDetailUrl(), items.get(position).getUid() + "");
                MethodBeat.o(41076);
            }
        });
        adapter.setListener(new RecruitListAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick(int position) {
                MethodBeat.i(40478);
                // The keyboard can only be hidden when the host is a BaseActivity; otherwise the
                // menu opens anyway.
                if (getActivity() != null && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).hideSoftInput();
                }
                showItemMenu(position);
                MethodBeat.o(40478);
            }

        });
    }

    /**
     * Called once from initViews, before the item and "more" listeners are attached.
     */
    protected RecruitListAdapter createAdapter() {
        return new RecruitListAdapter(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected void loadData(boolean isLoadMore) {
        // Offline: stop both spinners. If rows are already shown they stay and a toast is shown;
        // otherwise the no-network state is shown.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            hideLoading();
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (adapter.getCount() > 0) {
                ToastUtils.showNoNetwork(getActivity());
            } else {
                showState(1);
            }
            return;
        }
        loading = true;
        // Any params a subclass set are reused; only start and limit are overwritten, so other
        // keys persist across requests.
        if (requestParams == null) requestParams = new RequestParams();
        // A refresh always restarts at 0, and a load-more continues from the number of rows
        // already shown.
        requestParams.putInt("start", isLoadMore ? adapter.getCount() : 0);
        requestParams.putInt("limit", pageSize);
        listPresenter.loadResumeDetail(requestParams, isLoadMore);
    }

    /**
     * 0 shows the list, 1 the no-network empty view, 2 the no-data empty view. Any other value
     * leaves both hidden.
     */
    protected void showState(int loadingState) {
        // Both views are hidden first, so each case only turns on what it needs.
        empty_view.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        switch (loadingState) {
            case 0:
                empty_view.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                break;
            case 1:
                empty_view.setVisibility(View.VISIBLE);
                empty_view.setIcon(R.mipmap.zj);
                empty_view.setText(getActivity().getResources().getString(R.string.b1p));
                break;
            case 2:
                empty_view.setVisibility(View.VISIBLE);
                empty_view.setText(getActivity().getResources().getString(R.string.cen));
                empty_view.setIcon(R.mipmap.gn);
                break;
            default:
                break;
        }
    }

    private OptionContract.OptionView actionCallback = new OptionContract.OptionForwarder() {
        @Override
        public void onStateLoaded(StateResult entity) {
            MethodBeat.i(40681);
            // On success the list reloads from the first page, and the last loaded list result is
            // posted as a HolderEvent. Failures only show the message.
            if (entity.getState().isSuccess()) {
                ToastUtils.showResString(getActivity(), R.string.co1);
                loadData(false);
                HolderEvent.post(result);
            }
            MethodBeat.o(40681);
        }

        @Override
        public void onError(int i, String message) {
            MethodBeat.i(40682);
            ToastUtils.show(getActivity(), message);
            MethodBeat.o(40682);
        }

        @Override
        public void onStart() {
        }
    };

    private SelectContract.SelectView listCallback = new SelectContract.SelectForwarder() {
        @Override
        public void onResult(ResumeList result, boolean isLoadMore) {
            MethodBeat.i(40898);
            // Kept so actionCallback can post it after a status change.
            ResumeMatchingListFragment.this.result = result;
            showState(0);
            loading = false;
            swipeRefreshLayout.setRefreshing(false);
            // Enabled here so pull-to-refresh is available after a load.
            swipeRefreshLayout.setEnabled(true);
            hideLoading();
            if (isLoadMore && items != null) {
                if (result.getItems() != null) {
                    List<ResumeList.ResumeItem> merged = new ArrayList<>(items);
                    merged.addAll(result.getItems());
                    items = merged;
                }
            } else {
                items = result.getItems();
            }
            // The footer stays while rows shown are fewer than the server total. For example, 40
            // of 45 keeps it, and 60 of 60 hides it.
            if (result.getItems() != null && result.getItems().size() > 0) {
                if (isLoadMore) {
                    adapter.addItems(result.getItems());
                } else {
                    adapter.replaceItems(result.getItems());
                }
                if (adapter.getCount() < result.getTotal()) {
                    listView.setState(ListViewExtensionFooter.FooterState.RESET);
                } else {
                    listView.setState(ListViewExtensionFooter.FooterState.HIDE);
                }
            } else {
                // An empty first page clears the list and shows the no-data state. An empty
                // load-more keeps the existing rows and only hides the footer.
                if (!isLoadMore) {
                    adapter.clear();
                    showState(2);
                }
                listView.setState(ListViewExtensionFooter.FooterState.HIDE);
            }
            MethodBeat.o(40898);
        }

        @Override
        public void onError(int code, String message) {
            MethodBeat.i(40899);
            loading = false;
            swipeRefreshLayout.setRefreshing(false);
            // Pull-to-refresh stays enabled so the user can retry.
            swipeRefreshLayout.setEnabled(true);
            ToastUtils.showWithType(getActivity(), message, 2);
            MethodBeat.o(40899);
        }

        @Override
        public void onStart() {
        }
    };

    /**
     * Each action uses its string resource id as its activity id, and the click switch below
     * dispatches on those ids.
     */
    private void showItemMenu(final int position) {
        ActionDialog.Builder builder = new ActionDialog.Builder(getActivity());
        builder.setHeaderLayout(0);
        builder.setItemCount(4);
        builder.addItem(R.string.afz, R.mipmap.lq, R.string.afz);
        builder.addItem(R.string.cc7, R.mipmap.lr, R.string.cc7);
        builder.addItem(R.string.cup, R.mipmap.ru, R.string.cup);
        builder.addItem(R.string.a_q, R.mipmap.y6, R.string.a_q);
        builder.setItemClickListener(new ActionDialog.OnDialogItemClickListener() {
            @Override
            public boolean onDialogItemClick(DialogPlus item, int activityId, MenuItem2 menu) {
                MethodBeat.i(40307);
                switch (activityId) {
                    case R.string.a_q:
                        // Copied text is the detail URL, a newline, then the name followed by a
                        // fixed string resource.
                        copyText(items.get(position).getDetailUrl() + "\n" + items.get(position).getName() + getString(R.string.e9), getActivity());
                        break;
                    case R.string.afz:
                        startCommunicate(position);
                        break;
                    case R.string.cc7:
                        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                            ToastUtils.showNoNetwork(getActivity());
                        } else {
                            // The result arrives in actionCallback, which reloads the list on
                            // success.
                            actionPresenter.loadApplyStatus(items.get(position).getResumeId());
                        }
                        break;
                    case R.string.cup:
                        // If the detail URL has no gid query parameter, the card URL gets "&gid="
                        // plus the current user code appended. Otherwise the URL is used
                        // unchanged.
                        String param = Uri.parse(items.get(position).getDetailUrl()).getQueryParameter("gid");
                        String text1 = items.get(position).getName() + "(" + items.get(position).getIndustryName() + ")";
                        String text2 = items.get(position).getSex() + " | " + items.get(position).getWorkExp();
                        String primary = items.get(position).getMaxEducation().getEducationBg();
                        String secondary = items.get(position).getMaxEducation().getSchool();
                        String tertiary = items.get(position).getMaxEducation().getMajor();
                        // Non-null education parts are joined with " | " in primary, secondary,
                        // tertiary order. For example, primary "A" and tertiary "C" give "A | C",
                        // and all null gives a single space.
                        if (primary != null && secondary != null && tertiary != null) {
                            shareText = primary + " | " + secondary + " | " + tertiary;
                        } else if (primary != null && secondary == null && tertiary != null) {
                            shareText = primary + " | " + tertiary;
                        } else if (primary != null && secondary == null && tertiary == null) {
                            shareText = primary;
                        } else if (primary != null && secondary != null && tertiary == null) {
                            shareText = primary + " | " + secondary;
                        } else if (primary == null && secondary != null && tertiary != null) {
                            shareText = secondary + " | " + tertiary;
                        } else if (primary == null && secondary != null && tertiary == null) {
                            shareText = secondary;
                        } else if (primary == null && secondary == null && tertiary != null) {
                            shareText = tertiary;
                        } else if (primary == null && secondary == null && tertiary == null) {
                            shareText = " ";
                        }
                        // The card text has three lines: name (industry), sex | work experience,
                        // and the education line.
                        MessageCard card = MessageCard.create(text1 + '\n' + text2 + '\n' + shareText, items.get(position).getHead(), TextUtils.isEmpty(param) ? items.get(position).getDetailUrl() + "&gid=" + YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : items.get(position).getDetailUrl(), 14);
                        ShareHelper.shareToContactChoice(getActivity(), R.id.share_url, card, YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), false, true, false);
                        break;
                    default:
                        break;
                }
                MethodBeat.o(40307);
                return false;
            }
        });
        builder.build().show();
    }

    /**
     * Does nothing when no page has loaded yet.
     */
    public void startCommunicate(int position) {
        if (items != null) {
            // The "" prefix makes the emptiness test always pass, so only the non-zero uid check
            // decides whether a chat opens.
            if (!TextUtils.isEmpty("" + items.get(position).getUid()) && Integer.valueOf(items.get(position).getUid()) != 0) {
                CommunicateRecruitActivity.CommunicateRecruitBuilder builder = new CommunicateRecruitActivity.CommunicateRecruitBuilder(getActivity());
                CloudContact contact = new CloudContact();
                contact.setUserId("" + items.get(position).getUid());
                contact.setUserName(items.get(position).getName());
                contact.setFaceUrl(items.get(position).getHead());
                contact.setGid(gid);
                builder.setContact(contact);
                builder.setMode(3);
                builder.setResumeId(items.get(position).getResumeId());
                builder.setResumeType(1);
                builder.setResumeStatus(0);
                builder.start(CommunicateRecruitActivity.class);
            }
        }
    }

    private static void copyText(String text, Context context) {
        DisplayUtil.copyToClipboard(text, context, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Any non-null CountEvent reloads from the first page.
     */
    public void onEventMainThread(CountEvent event) {
        if (event != null) {
            loadData(false);
        }
    }
}
