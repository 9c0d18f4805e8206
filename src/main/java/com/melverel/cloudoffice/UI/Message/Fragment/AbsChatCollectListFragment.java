package com.melverel.cloudoffice.UI.Message.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerDetailActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.View.DynamicShowMapViewActivity;
import com.melverel.cloudoffice.UI.CRM.event.CountHolder;
import com.melverel.cloudoffice.UI.Message.Adapter.ChatCollectListAdapter;
import com.melverel.cloudoffice.UI.Message.activity.ChatCollectDetailActivity;
import com.melverel.cloudoffice.UI.Message.activity.ChatMergeMultiChatDetailActivity;
import com.melverel.cloudoffice.UI.Message.activity.MessagePictureBrowserActivity;
import com.melverel.cloudoffice.UI.Message.presenter.ChatMessagePresenter;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.SignMessageView;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.model.GroupSummary;
import com.melverel.cloudoffice.UI.Message.presenter2.MessageContract;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;
import com.melverel.cloudoffice.UI.Message.api.response.GroupInfoResponse;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.event.ConfigInfo;
import com.melverel.cloudoffice.UI.Note.request2.NoteCallback;
import com.melverel.cloudoffice.UI.recruit.activity.PositionDetialActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ActivityTransitions;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.PtrFrame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base list screen for collected chat messages. Subclasses supply the presenter, the adapter and
 * the first-page and next-page loads; this class owns paging, empty states and item clicks.
 */
public abstract class AbsChatCollectListFragment extends BaseFragment implements SignMessageView, MessageContract.MessageView {

    protected ChatCollectListAdapter adapter;
    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter listView;
    @BindView(R.id.scroll_back_layout)
    @Nullable
    AutoScrollBackLayout autoScrollBackLayout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(android.R.id.progress)
    LoadingImageView progress;
    @BindView(R.id.loading_layout)
    protected View mLoading;
    @BindView(R.id.loading_view)
    protected View mLoadingView;
    @BindView(R.id.empty_view)
    CommonEmptyView empty_view;

    protected TalkGroupPresenter collectPresenter;
    protected ProgressDialog progressDialog;

    protected String groupId;
    protected String userId;
    protected ChatMessage3 collectEntity;
    protected List<PictureMessage> messageList;
    /**
     * -1 means no position has been chosen yet.
     */
    protected int position = -1;
    protected MessageContract.MessageActions presenter;
    private MessagePresenter dataManager;
    private List<DetailedMessage> loadedList;
    private ChatMessagePresenter operator;
    /**
     * Guards refreshData and requestMoreData so only one load runs at a time; the load results
     * clear it in showMessageWithState and showMessage.
     */
    private boolean loading = false;

    /**
     * Accumulated rows across pages; a refresh clears it and a load-more appends to it.
     */
    protected List<DetailedMessage> items = new ArrayList<>();

    public void setCollectEntity(ChatMessage3 chatMessage) {
        this.collectEntity = chatMessage;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);
        initViews();
        bindListeners();
        // Hides the full-screen loading view but leaves the loading layout visible until the first
        // result arrives.
        showLoading(false);
        // 展示更新转圈
        AbsChatCollectListFragment endPost = AbsChatCollectListFragment.this;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> endPost.showRefreshing(), 300);
    }

    private void showRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        presenter.release();
        collectPresenter.detachView(this);
        dataManager.detachView(this);
        operator.detachView(this);
    }

    protected abstract MessageContract.MessageActions createPresenter(MessageContract.MessageView view);

    @Override
    public int getLayoutId() {
        return R.layout.qz;
    }

    protected void initViews() {
        // The presenter must exist before the adapter is made, because a subclass's createAdapter
        // may use it.
        presenter = createPresenter(this);
        collectPresenter = new TalkGroupPresenter();
        collectPresenter.attachView(this);
        dataManager = new MessagePresenter();
        dataManager.attachView(this);
        // groupId and userId are read now, so subclasses must set them before onActivityCreated or
        // the operator keeps nulls.
        operator = new ChatMessagePresenter(groupId, userId, new NoteCallback() {
            @Override
            public void onRefresh() {
                MethodBeat.i(59993);
                ToastUtils.showWithType(getActivity(), getString(R.string.cpd), 1);
                MethodBeat.o(59993);
            }

            @Override
            public void onError(String message) {
                MethodBeat.i(59994);
                ToastUtils.showWithType(getActivity(),message, 2);
                MethodBeat.o(59994);
            }
        });
        operator.attachView(this);
        adapter = createAdapter();
        listView.setAdapter(adapter);
        // The footer stays hidden until a full page comes back.
        listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        // Making the loading layout clickable stops touches from reaching the list underneath
        // while it shows.
        mLoading.setClickable(true);
    }

    protected abstract ChatCollectListAdapter createAdapter();

    protected void bindListeners() {
        swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame swipeRefreshLayout) {
                MethodBeat.i(58986);
                refreshData();
                MethodBeat.o(58986);
            }
        });
        listView.setOnListViewLoadMoreListener(() -> onLoadMore());
        // The scroll-back layout is optional in the layout, so it may be null.
        if(autoScrollBackLayout != null){
            autoScrollBackLayout.init();
        }

        adapter.setWebCardClickListener((view, position, item) -> handleItemClick(view, position, item));
        adapter.setLocationCardClickListener((view, position, item) -> showLocation(view, position, item));
        adapter.setGroupClickListener((view, position, item) -> onItemTap(view, position, item));
        adapter.setPicClickListener((pics, picIndex, view, itemPosition, item) -> onItemAction(pics, picIndex, view, itemPosition, item));

    }


    /**
     * Any CountHolder event reloads the first page without checking the loading flag.
     */
    public void onEventMainThread(CountHolder count) {
        loadData();
    }

    public void onEventMainThread(FlagEvent event) {
        if (event.getFlag()) {
            refreshData();
        }
    }

    private void onLoadMore() {
        requestMoreData();
    }

    /**
     * Status 5 opens a group link through the presenter, status 10 opens a job detail page using
     * the job_id query parameter, card type 5 opens a customer whose avatar field holds "a,b", and
     * any other card opens its avatar URL as a web page.
     */
    private void handleItemClick(View view, int position, DetailedMessage item) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            return;
        }

        if (item.getMessageCard().getStatus() == 5) {
            String url = item.getMessageCard().getSubject();
            collectPresenter.resolveGroupContext(AccountUtil.getSessionUid(), url);
        } else if (item.getMessageCard().getStatus() == 10) {
            String url = item.getMessageCard().getAvatar();
            Uri uri = Uri.parse(url);
            String jobId = uri.getQueryParameter("job_id");
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("job_id", jobId);
            PositionDetialActivity.startWithBundle(getActivity(), bundle);
        } else if (item.getMessageCard().getCardType() == 5) {
            MessageCard card = item.getMessageCard();
            if (!TextUtils.isEmpty(card.getAvatar())) {
                String[] ll = card.getAvatar().split(",");
                if (ll.length == 2) {
                    CustomerDetailActivity.launchFromChat(getActivity(), ll[0], ll[1], true);
                }
            }
        } else {
            // With a source card id, gid is appended using & or ? depending on whether the URL
            // already has a query. For example "x?a=1" becomes "x?a=1&gid=7".
            String url = item.getMessageCard().getAvatar();
            if (!TextUtils.isEmpty(item.getMessageCard().getSourceCardId())) {
                if (url.contains("?")) {
                    url += "&";
                } else {
                    url += "?";
                }
                url += "gid=" + item.getMessageCard().getSourceCardId();
            }
            WebUtils.handleUrl(getActivity(), url);
        }
    }


    /**
     * The avatar field holds "lng,lat": the second part is passed as latitude and the first as
     * longitude. Any parse failure or null is swallowed so that a bad card does nothing.
     */
    private void showLocation(View view, int position, DetailedMessage item) {
        MessageCard card;
        try {
            card = item.getMessageCard();
            if (!TextUtils.isEmpty(card.getAvatar())) {
                String[] ll = card.getAvatar().split(",");
                if (ll.length == 2) {
                    DynamicShowMapViewActivity.startWithAddress(getActivity(), card.getName(),  card.getName(), Double.parseDouble(ll[1]), Double.parseDouble(ll[0]), card.getUrl());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onItemTap(View view, int position, DetailedMessage dMsg) {
        openDetail(dMsg);
    }

    /**
     * Without a full picture list, the tapped item's own pictures serve as both the browse list
     * and the display list.
     */
    private void onItemAction(List pics, int picIndex, View view, int itemPosition, DetailedMessage dMsg) {
        if(messageList == null){
            openImageViewer(pics, pics, picIndex, view, itemPosition, dMsg);
        }else{
            openImageViewer(messageList, pics, picIndex, view, itemPosition, dMsg);
        }
    }


    private void deleteItem(ChatMessage3 message) {
        operator.handleDeleteMessage(message, 0);
    }

    protected void openDetail(DetailedMessage msg) {
        // Card type 7 opens the single collected-item detail; all other cards open the merged
        // multi-chat detail.
        if (msg.getMessageCard().getCardType() == 7) {
            ChatCollectDetailActivity.start(getActivity(), msg, true, String.valueOf(msg.getType()));
        } else {
            ChatMergeMultiChatDetailActivity.start(getActivity(), msg, false);
        }
    }

    /**
     * fullScreen chooses whether the inner loading view shows; the outer loading layout always
     * becomes visible.
     */
    protected void showLoading(boolean fullScreen) {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(fullScreen ? View.VISIBLE : View.GONE);
        }

        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    protected abstract void loadData();


    protected abstract void loadMoreItems();

    private void refreshData() {
        // Pull-to-refresh can fire after the fragment leaves its activity; in that case this
        // returns without touching any view.
        if (isDetached() || isRemoving() || getActivity() == null || swipeRefreshLayout == null) {
            return;
        }

        // When offline, the spinner stops and the no-network state is shown in place of the list.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            swipeRefreshLayout.setRefreshing(false);
            showState(1);
            return;
        }

        if (loading) {
            return;
        }

        loading = true;
        loadData();

    }

    /**
     * Unlike refreshData, this does not check for detach or a null refresh layout.
     */
    private void requestMoreData() {
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            swipeRefreshLayout.setRefreshing(false);
            showState(1);
            return;
        }

        if (loading) {
            return;
        }

        loading = true;
        loadMoreItems();

    }

    /**
     * 0 shows the list, 1 shows the no-network empty view, 2 shows the no-data empty view. Any
     * other value hides both.
     */
    protected void showState(int state) {
        empty_view.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        switch (state) {
            case 0:
                empty_view.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                break;
            case 2:
                empty_view.setVisibility(View.VISIBLE);
                empty_view.setText(getActivity().getResources().getString(R.string.a7m));
                empty_view.setIcon(R.mipmap.gn);
                break;
            case 1:
                empty_view.setVisibility(View.VISIBLE);
                empty_view.setIcon(R.mipmap.zj);
                empty_view.setText(getActivity().getResources().getString(R.string.b1p));
                break;
            default: break;
        }
    }


    private void onDataLoaded(List<DetailedMessage> msg, boolean loadMore) {
        swipeRefreshLayout.setRefreshing(false);
        showState(0);
        loadedList = msg;
        // An empty load-more page keeps the existing rows and only hides the footer; an empty
        // refresh clears the list and shows the no-data state.
        if (msg != null && msg.size() > 0) {
            if (!loadMore) {
                items.clear();
            }
            items.addAll(msg);

            adapter.replaceItems(items);

            // a full page means more items may follow
            if (msg.size() == 20) {
                listView.setState(ListViewExtensionFooter.FooterState.RESET);
            } else {
                listView.setState(ListViewExtensionFooter.FooterState.HIDE);
            }
        } else {
            if (!loadMore) {
                items.clear();
                adapter.replaceItems(items);
                showState(2);
            }
            listView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }

    }


    /**
     * Builds transition keys (mid joined with send time) for the picture rows on screen, so the
     * picture browser can match shared-element views. The header count is subtracted to turn list
     * positions into adapter indexes.
     */
    private List<String> getVisibleKeys() {
        List<String> keys = new ArrayList<>();
        if(listView != null){
            int firstVisible = Math.max(listView.getFirstVisiblePosition() - listView.getHeaderViewsCount(), 0) ;
            int lastVisble = listView.getChildCount() + firstVisible - 1;
            for (int i = firstVisible; i <= lastVisble; ++i) {
                // Rows are skipped entirely if the adapter has fewer items than the last visible
                // index, so no key is returned when the data has shrunk.
                if (firstVisible >= 0 && adapter.getItems().size() > lastVisble) {
                    PictureMessage pm = adapter.getItems().get(i).getPictureMessage();
                    if (pm != null) {
                        keys.add(ActivityTransitions.joinKeyValue(pm.getMid(), pm.getSendTime()));
                    }
                }
            }
        }

        return keys;
    }


    public void openImageViewer(List<PictureMessage> list, List<PictureMessage> actualDisplayList, final int postion, View view, int itemPosition, final DetailedMessage dMsg) {
        final PictureMessage pic = actualDisplayList.get(postion);
        // Pictures not yet ready (state false) are fetched through dataManager instead of being
        // opened.
        if (pic.getState()) {
            int index = list.indexOf(pic);
            // A picture missing from the browse list is added and the list re-sorted so the
            // browser opens at its sorted position; this changes the caller's list.
            if (index < 0) {
                list.add(pic);
                Collections.sort(list);
                index = list.indexOf(pic);
            }
            ConfigInfo configInfo = new ConfigInfo();
            configInfo.setCount(index < 0 ? 0 : index);
            configInfo.setTags(getVisibleKeys());

            boolean originCached = false;
            // Pic type 2 never checks the cache, so it always opens as not cached. A cache-check
            // error counts the same as not cached.
            if (pic.getPicType() != 2) {
                try {
                    originCached = UrlUtils.isMessageCached(getActivity(), groupId, userId, pic);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            MessagePictureBrowserActivity.startWithOptionalTransition(
                    getActivity(),
                    view,
                    ActivityTransitions.joinKeyValue(pic.getMid(), pic.getSendTime()),
                    itemPosition,
                    groupId,
                    configInfo,
                    pic.isTall() || !originCached,
                    userId,
                    list);

        } else {
            dataManager.loadEmotionInfo(dMsg.getGroupId(), pic);
        }
    }

    @Override
    public void showMessageWithState(MessageListResponse2 response, boolean loadMore) {
        hideLoading();
        loading = false;
        // A null list is treated the same as an empty page by onDataLoaded.
        List<DetailedMessage> tmp = response.getList();
        onDataLoaded(tmp, loadMore);
    }

    @Override
    public void showMessage(MessageListResponse2 response) {
        hideLoading();
        loading = false;
        // Error path: it clears the loading flag and spinner so the next pull can retry, then
        // shows the server message.
        swipeRefreshLayout.setRefreshing(false);
        ToastUtils.show(getActivity(), response.getMessage());
    }

    @Override
    public void updateItem(GroupInfoResponse response) {
        dismissProgress();
        DetailedMessage temp = null;
        // On success the row whose message id matches is removed locally, and a CountHolder event
        // is posted; this fragment handles that event by reloading too.
        if (response.isSuccess()) {
            if (items != null) {
                for (DetailedMessage dm : items) {
                    if (dm.getMessageId().equals(response.getMessageId())) {
                        temp = dm;
                        break;
                    }
                }
                if (temp != null) {
                    items.remove(temp);
                    adapter.replaceItems(items);
                }
            }
            EventBusUtil.post(new CountHolder(1));
        }
    }

    @Override
    public void addItem(GroupInfoResponse response) {

    }

    @Override
    public void removeItem(GroupInfoResponse response) {

    }

    @Override
    public void refreshItem(GroupInfoResponse response) {
        dismissProgress();
    }


    @Override
    public Context getActivityContext() {
        return this.getActivity();
    }

    @Override
    public void onPlaceholderLoaded(GroupSummary summary) {
        // Receiving a placeholder closes the hosting activity.
        getActivity().finish();
    }

    /**
     * The dialog cannot be cancelled, so only dismissProgress closes it. A call while it is
     * already showing leaves the first message in place.
     */
    public void showProgress(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.setMessage(msg);
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
