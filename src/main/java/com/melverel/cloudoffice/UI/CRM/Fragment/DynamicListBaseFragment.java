package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicDetailsActivity;
import com.melverel.cloudoffice.UI.CRM.Adapter.DynamicListAdapter;
import com.melverel.cloudoffice.UI.CRM.Dynamic.View.CRMDynamicListView;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAtModel;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeedInfo;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicListResponse;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.SupportUser;
import com.melverel.cloudoffice.UI.CRM.event.ApiResponse;
import com.melverel.cloudoffice.UI.CRM.event.ContactInput;
import com.melverel.cloudoffice.UI.CRM.event.CustomerCollector;
import com.melverel.cloudoffice.UI.CRM.event.CustomerStarResponse;
import com.melverel.cloudoffice.UI.CRM.event.DynamicReplyEvent;
import com.melverel.cloudoffice.UI.CRM.event.DynamicSelection;
import com.melverel.cloudoffice.UI.CRM.event.DynamicUpdateEvent;
import com.melverel.cloudoffice.UI.CRM.event.ItemBase;
import com.melverel.cloudoffice.UI.CRM.event.ResponseWrapper;
import com.melverel.cloudoffice.UI.CRM.feed.CRMViewCallback;
import com.melverel.cloudoffice.UI.CRM.feed.FeedApi;
import com.melverel.cloudoffice.UI.CRM.Dynamic.presenter.loader.DynamicCachePresenter;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.Task.event.ScheduleInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.first.FirstUsedActivity;
import com.melverel.cloudoffice.UI.user.first.event.FirstUsedEvent;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.ClipboardUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.log.LogUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.FloatingActionButton;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.prefs.ThemeHelper;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrHandler;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.b.PtrUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public abstract class DynamicListBaseFragment extends BaseFragment implements CRMDynamicListView, ListViewExtensionFooter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public boolean canCreate = false;
    protected String gid;
    @Nullable
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    @BindView(R.id.content)
    View content;
    @BindView(R.id.tv_empty_dynamic)
    TextView dynamicEmptyView;
    @BindView(R.id.listView)
    protected FloatingActionListViewExtensionFooter listViewExtensionFooter;
    @BindView(R.id.fa_floating_button)
    protected FloatingActionButton floatingActionButton;
    protected FeedApi operator;
    protected DynamicListCommentFragment commentFragment;
    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout swipe_refresh_layout;
    protected boolean replyAdded = false;
    private boolean replyPending = false;
    private int replyTop;
    private int anchorPosition;
    private int anchorOffset;
    protected DynamicListAdapter adapter;
    protected int loadOffset;
    protected DynamicCachePresenter model;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);
        // The saved state is read first so that a recreated fragment uses the gid written in
        // onSaveInstanceState, under the same key, rather than the original arguments.
        if (savedInstanceState != null) {
            gid = savedInstanceState.getString("GID_EXTRA");
        } else {
            gid = getArguments().getString("GID_EXTRA");
        }
        operator = new FeedApi(getActivity(), new DataCallbackListener(this));
        model = new DynamicCachePresenter(this);
        model.setMentionGroupId(gid);
        model.setDynamicService(operator);
        commentFragment = (DynamicListCommentFragment) getChildFragmentManager().findFragmentById(R.id.ft_reply_layout);
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.kr, null);
        // The header must be added before setAdapter, and it shifts every adapter position by one
        // in list coordinates.
        listViewExtensionFooter.addHeaderView(headerView);
        setupHeader(R.id.headerContainer);
        adapter = createAdapter();
        adapter.setListView(listViewExtensionFooter);
        listViewExtensionFooter.setAdapter(adapter);
        swipe_refresh_layout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
                onRefresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                return PtrDefaultHandler.canDoRefresh(frame, content, header);
            }
        });
        listViewExtensionFooter.setOnListViewLoadMoreListener(this);
        // The footer stays hidden until the first page tells whether more items exist.
        listViewExtensionFooter.setState(ListViewExtensionFooter.FooterState.HIDE);
        listViewExtensionFooter.setOnTouchListener((view, event) -> onReplyTouch(view, event));
        commentFragment.getReplyEditText().setAtListener(() -> reloadDynamics());
        setupViews();
        if (shouldShowRefresh()) {
            PtrUtil.autoRefresh(true, swipe_refresh_layout);
        }
        if (floatingActionButton != null) {
            floatingActionButton.setOnClickListener(view -> onFloatingButtonClick(view));
        }
        if (autoScrollBackLayout != null) {
            autoScrollBackLayout.init();
        }
    }

    private boolean onReplyTouch(View view, MotionEvent event) {
        // Dragging or cancelling a touch on the list closes the reply box, any popup and the
        // keyboard. The method returns false so the list still receives the event and scrolls.
        if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (commentFragment.getCommentLayout().getVisibility() == View.VISIBLE) {
                commentFragment.hideReply(false);
            }
            if (adapter != null) {
                adapter.clearExpandedContent();
            }
            hideInput2();
        }
        return false;
    }

    private void reloadDynamics() {
        model.openAtSignPicker(gid);
    }

    private void onFloatingButtonClick(View view) {
        if (canCreate) {
            // When the first-use guide is shown it takes this click. A later FirstUsedEvent
            // replays the click once the guide is done.
            if (FirstUsedActivity.start(getActivity(), floatingActionButton.getId(), "206", DynamicListBaseFragment.class)) {
                return;
            }
            adapter.clearExpandedContent();
            createDynamic();
        }
    }

    public abstract void createDynamic();

    @Override
    public void onResume() {
        super.onResume();
        if (commentFragment != null && commentFragment.getCommentLayout() != null && commentFragment.getCommentLayout().getVisibility() == View.VISIBLE) {
            showInputDelayed();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        adapter.clearExpandedContent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onActivityCreated so that bus events stop reaching a
        // fragment whose views are gone.
        EventBusUtil.unregister(this);
    }


    public void onEventMainThread(FirstUsedEvent firstUsedEvent) {
        // Only events whose identity matches this class replay the click, and only while the
        // button is visible. The 300ms delay lets the guide screen close first.
        if (floatingActionButton != null && IdentityUtils.hasIdentity(DynamicListBaseFragment.class, firstUsedEvent.getMessage())) {
            if (floatingActionButton != null && floatingActionButton.getVisibility() == View.VISIBLE
                    ) {
                floatingActionButton.postDelayed(() -> performFloatingClick(), 300);
            }
        }
    }

    private void performFloatingClick() {
        if (floatingActionButton != null) {
            floatingActionButton.performClick();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.ko;
    }

    public void onEventMainThread(ContactInput input) {
        if (adapter != null) {
            adapter.updateNewsInfo(input.getHint(), input.getOwner());
        }
    }

    public void onEventMainThread(CustomerCollector c) {
        if (adapter != null) {
            adapter.updateTagInfo(c.getTitle(), c.getSource());
        }
    }


    public void onEventMainThread(DynamicReplyEvent event) {
        // Only a state of 1 together with a type of 1 counts as success; anything else shows the
        // server error.
        if (event.getState() != 1 || event.getActionType() != 1) {
            ToastUtils.showError(getActivity(), gid, event.getCode(), event.getMessage());
        } else {
            adapter.removeCommentById(event.getFeedId(), event.getCommentId());
        }
    }


    public void onEventMainThread(ContactSelection out) {
        // Contact picks for other purposes arrive on the same bus and are ignored here.
        if (out.sign.equals("WRITE_DYNAMIC_FOR_AT_SIGN")) {
            model.insertMentions(out, commentFragment.getReplyEditText());
            showInputDelayed();
        }
    }


    public void onEventMainThread(ApiResponse response) {
        // Only a new feed for this fragment's gid is inserted. The list is scrolled to the top
        // first so the item added at position 0 is visible.
        if (response.getState() == 1 && gid != null && gid.equals(String.valueOf(response.getData().getGid()))) {
            ListScrollHelper.scrollListToTop(listViewExtensionFooter);
            adapter.insertItem(0, response.getData());
            dynamicEmptyView.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
            onDataChanged();
        }
    }

    public void onReplySelected(DynamicFeedInfo feed) {

    }

    public void onEventMainThread(DynamicSelection o) {
        if (o.isSelected()) {
            onItemUpdated(o.isEnabled(), o.getText(), o.getOwner());
        } else {
            ToastUtils.showError(getActivity(), gid, o.getCount(), o.getLabel());
        }
    }


    public void onEventMainThread(ResponseWrapper response) {
        if (response.getState() == 1) {
            adapter.addComment(response.getTitle(), response.getData());
            // Overwrites the stored preference for this key once the comment has been posted.
            ThemeHelper.putPreference(response.getTitle(), "");
            commentFragment.hideReply(false);
            commentFragment.resetInput();
            ToastUtils.show(getActivityContext(), getResources().getString(R.string.cma), 1);
        } else {
            ToastUtils.showError(getActivity(), gid, response.getCode(), response.getMessage());
        }
        hideInput2();
    }

    public void onEventMainThread(CustomerStarResponse response) {
        if (response.getState() == 1) {
            adapter.updateDynamicPosition(response.getExtraText(), response.getExtraCount());
            onItemLiked(response.getExtraCount());
        } else {
            ToastUtils.showError(getActivity(), gid, response.getCode(), response.getMessage());
        }
    }


    public void onItemLiked(int position) {

    }


    public void onEventMainThread(ScheduleInfo info) {
        // Only schedule changes for the current gid trigger a reload.
        if (info.getSchedule().gid.equals(gid)) {
            onRefresh();
        }
    }

    public void onEventMainThread(ItemBase item) {
        // A type of 1 marks success; any other type shows the error carried by the event.
        if (item.getType() == 1) {
            replyAdded = true;
            adapter.removeDynamicById(item.getText());
            adapter.clearExpandedContent();
            onItemLiked(item.getPosition());
            ThemeHelper.putPreference(item.getText(), "");
            commentFragment.hideReply(false);
            commentFragment.resetInput();
            ToastUtils.show(getActivity(), getString(R.string.aqi), 1);
        } else {
            ToastUtils.showError(getActivity(), gid, item.getCount(), item.getTitle());
        }
        // Runs on both paths, so the empty view always matches the adapter after the event.
        updateEmptyView();
    }

    public void updateEmptyView() {
        dynamicEmptyView.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
    }

    public void onEventMainThread(DynamicUpdateEvent event) {
        adapter.onDynamicUpdated(event);
    }

    public void onListLoaded(DynamicListResponse response) {
        // Responses can arrive after the fragment is detached; touching views or resources then
        // would fail, so they are dropped.
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return;
        }
        // The spinner is stopped here only when loading failed or there is no network.
        // DataCallbackListener already stops it before calling this method on every response.
        if (!response.isLoaded() || !NetworkUtil.isNetworkAvailable(getActivity())) {
            if (swipe_refresh_layout != null) {
                swipe_refresh_layout.setRefreshing(false);
            }
        }
        dismissLoading();

        // loadOffset is 0 only after onRefresh, so the subclass hook runs for first loads and
        // refreshes but not for appended pages.
        if (loadOffset == 0) {
            onDynamicLoaded(response);
        }

        // Page 0 replaces the whole list; any other page is appended to what is already loaded.
        if (response.getPage() == 0) {
            adapter.setItems(response.getItems());
        } else {
            adapter.addItems(response.getItems());
        }
        // More items exist on the server while the reported total exceeds what the adapter holds.
        // Once they are equal the footer is hidden and no further load is offered.
        if (response.getCount() > adapter.getCount()) {
            listViewExtensionFooter.setState(ListViewExtensionFooter.FooterState.RESET);
            // after a short delay, load the next page if the list bottom is already visible
            Observable.timer(300L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Object aLong) {
                            loadMoreIfNeeded((Long) aLong);
                        }

                        public void loadMoreIfNeeded(Long aLong) {
                            int bottom = adapter.getCount() - 1;
                            // Loads the next page straight away when the list bottom is already on
                            // screen, for example when the first page is too short to scroll. With
                            // 20 items, bottom is 19, so any last visible position of 18 or more
                            // triggers onLoadNext. The list position includes the header, so this
                            // check fires one item early.
                            if (listViewExtensionFooter.getLastVisiblePosition() >= bottom - 1) {
                                onLoadNext();
                            }
                        }
                    });
        } else {
            listViewExtensionFooter.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
        // Shown only when the adapter ends up empty, including after a failed first load.
        dynamicEmptyView.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
    }

    public abstract void onDynamicLoaded(DynamicListResponse response);


    protected void onPraiseChanged(String feedId, int position, boolean isLiked) {
        DynamicFeed feed = adapter.getItem(position);
        model.onContentAction(feedId, isLiked, feed);
    }


    protected void deleteDynamic(int position) {
        DynamicFeed feed = adapter.getItem(position);
        model.confirmDelete(feed);
    }


    public void openDetails(int position) {
        DynamicFeed feed = adapter.getItem(position);
        DynamicDetailsActivity.launch(getActivity(), feed.getFeedId(), String.valueOf(feed.getGid()));
    }


    public void onReplyOperate(String feedId, String replyId, int position) {
        // Toggles: an item that is already liked is unliked, otherwise it is liked.
        if (adapter.getItem(position).isSupported()) {
            operator.e(feedId, replyId);
        } else {
            operator.f(feedId, replyId);
        }
    }


    public void showOperateMenu(String feedId, String replyId, String feedUid, boolean isLiked) {
        // The second menu entry exists only when isLiked is true, so index 1 can only be chosen in
        // that case.
        CharSequence[] items = isLiked
                ? new CharSequence[]{
                getString(R.string.aqd),
                getString(R.string.aqf)}
                : new CharSequence[]{
                getString(R.string.aqd)};
        new MessageDialogs.ListDialogBuilder(getActivity())
                .setItems(items, (dialog, which) -> onMenuSelected(feedId, replyId, feedUid, dialog, which))
                .show();
    }

    private void onMenuSelected(String feedId, String replyId, String feedUid, DialogInterface dialog, int which) {
        // Index 0 copies, index 1 asks for confirmation before deleting. Any other index does
        // nothing.
        switch (which) {
            case 0: {
                ClipboardUtil.copy(feedId, getActivity());
                ToastUtils.show(getActivity(), getString(R.string.aqe), 1);
            }
            break;
            case 1:
                confirmDelete(replyId, feedUid);
                break;
        }
    }


    /**
     * Nothing is deleted until the positive button is pressed; the negative button just closes the
     * dialog.
     */
    protected void confirmDelete(String replyId, String feedUid) {
        new AlertDialog.Builder(getActivity(), R.style.j3)
                .setMessage(getString(R.string.aqg) + "\n" + getString(R.string.afq))
                .setPositiveButton(R.string.au7, (dialog, which) -> onDeleteConfirmed(replyId, feedUid, dialog, which))
                .setNegativeButton(R.string.a6l, null)
                .show();
    }

    private void onDeleteConfirmed(String replyId, String feedUid, DialogInterface dialog, int which) {
        operator.deleteReply(replyId, feedUid, gid);
    }


    protected void showReplyBox(View view, int firstVisibleItem, String replyUid, int height) {
        // Cleared on every open so the layout listener cannot close the box while it and the
        // keyboard are still settling; markReplyFocused re-arms it after 500ms.
        replyPending = false;
        // This listener runs on every layout pass of the edit text and feeds checkReplyPosition.
        commentFragment.getReplyEditText().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            checkReplyPosition();
        });
        commentFragment.getReplyEditText().setPreview(true);
        showInputDelayed();
        // The adapter position is shifted by one because a header view is added to the list before
        // the adapter is set, so list position 0 is the header and adapter item N sits at list
        // position N + 1.
        anchorPosition = firstVisibleItem + 1;
        // The anchor offset is how far above the list bottom the tapped item's top should end up:
        // the item height plus a dimension resource, minus 6dp. For example, a height of 200px, a
        // 120px dimension and 6dp = 18px at 3x density give an offset of 302px, so in a 1000px
        // list the item top lands at 698px.
        anchorOffset = height;
        anchorOffset += getResources().getDimension(R.dimen.fx) - DisplayUtil.dp2px(getActivity(), 6f);
        scrollToAnchor();
        commentFragment.getReplyEditText().requestFocus();
        // The feed is looked up by firstVisibleItem as an adapter position, without the header
        // shift used for anchorPosition.
        commentFragment.bindDynamic(adapter.getItem(firstVisibleItem));
        // An empty replyUid means a comment on the feed itself rather than a reply to a user, so
        // the hint is cleared.
        if (TextUtils.isEmpty(replyUid)) {
            commentFragment.getReplyEditText().setHint("");
        }
        commentFragment.showReplyInput();
        commentFragment.setReplyTo(replyUid);
        commentFragment.getReplyEditText().setPreview(false);
        // The 500ms delay must stay longer than the keyboard animation, or checkReplyPosition
        // would treat the box's own movement as a dismissal.
        commentFragment.getReplyEditText().postDelayed(() -> markReplyFocused(), 500L);
    }

    private void checkReplyPosition() {
        int[] location = new int[2];
        commentFragment.getReplyEditText().getLocationOnScreen(location);
        LogUtil.debug("onReplyClick", "replyTop:" + replyTop + "   location[1]:" + location[1]);
        // Hides the reply box when the edit text has dropped more than 300px since the last layout
        // pass, such as when the soft keyboard closes. A replyTop of 0 means no position has been
        // recorded yet. replyPending only becomes true 500ms after the box opens, so the layout
        // passes caused by the keyboard opening never trigger this.
        if (replyTop != 0 && replyPending && location[1] - replyTop > 300) {
            hideReplyBox();
        }
        // Always records the latest position so the next layout pass compares against it.
        replyTop = location[1];
    }

    private void markReplyFocused() {
        replyPending = true;
    }

    /**
     * Scrolls after 400ms so the list height is measured once the keyboard has resized the window.
     * setSelectionFromTop takes a top offset, so it is computed as the list height minus
     * anchorOffset.
     */
    public void scrollToAnchor() {
        listViewExtensionFooter.postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(52694);
                // The runnable can outlive the screen, so it does nothing once the activity is
                // gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(52694);
                    return;
                }
                int bottom = listViewExtensionFooter.getHeight();
                listViewExtensionFooter.setSelectionFromTop(anchorPosition, bottom - anchorOffset);
                MethodBeat.o(52694);
            }
        }, 400);
    }

    /**
     * The 100ms delay gives the edit text time to become visible and focusable before the keyboard
     * is requested. It does nothing if the activity has finished in the meantime.
     */
    public void showInputDelayed() {
        commentFragment.getReplyEditText().postDelayed(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(52514);
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(52514);
                    return;
                }
                ((BaseActivity) getActivity()).showInput(commentFragment.getReplyEditText());
                MethodBeat.o(52514);
            }
        }, 100L);
    }

    public void hideInput2() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideInput(commentFragment.getReplyEditText());
        }
    }

    public void onReplyPosted(String message) {
        if (swipe_refresh_layout != null) {
            dismissLoading();
            onRefreshSearch(message);
            // Posted so that the refresh state is cleared after the current frame and any refresh
            // animation started during it.
            swipe_refresh_layout.post(() -> stopRefreshing());
        }
    }

    private void stopRefreshing() {
        swipe_refresh_layout.setRefreshing(false);
    }

    public void hideReplyBox() {
        if (commentFragment.getCommentLayout().getVisibility() == View.VISIBLE) {
            commentFragment.hideReply(false);
        }
        if (adapter != null) {
            adapter.clearExpandedContent();
        }
        hideInput2();
    }

    public void onItemUpdated(boolean isLiked, String feedId, SupportUser item) {
        adapter.refreshLikes(isLiked, feedId, item);
    }


    public void onRefreshSearch(String message) {

    }

    @Override
    public void refreshDynamic() {

    }

    public void onDynamicsAppended(List<DynamicAtModel> items) {

    }

    public void onDataChanged() {

    }

    @Override
    public void onRefresh() {
        // An offset of 0 marks a reload from the start; onListLoaded uses this to tell refreshes
        // from appended pages.
        loadOffset = 0;
    }

    @Override
    public void onLoadNext() {
        // The offset for the next page is the number of items already loaded.
        loadOffset = adapter.getCount();
        listViewExtensionFooter.setState(ListViewExtensionFooter.FooterState.LOADING);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("GID_EXTRA", gid);
    }

    public boolean shouldShowRefresh() {
        return true;
    }

    void setupViews() {

    }

    public void dismissLoading() {

    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }


    @Override
    public void onDestroy() {
        // The model and adapter are created in onActivityCreated; this method assumes that has
        // run.
        model.detach();
        adapter.clearTextRefs();
        super.onDestroy();
    }

    public String getReplyContent(int position, int action) {
        // Returns an empty string when there is no adapter, when position is past the loaded
        // items, or when the feed has no image at that index.
        if (adapter != null && adapter.getItems().size() > position) {
            DynamicFeed feedInfo = adapter.getItems().get(position);
            if (feedInfo != null) {
                if (feedInfo.getImages() != null && feedInfo.getImages().size() > action) {
                    return feedInfo.getImages().get(action).getLargeUrl();
                }
            }
        }
        return "";
    }


    public View findItemView(int pos, String tag) {
        if (listViewExtensionFooter != null) {
            // convert to item view Position
            int itemIndex = pos - (listViewExtensionFooter.getFirstVisiblePosition() - listViewExtensionFooter.getHeaderViewsCount());

            // Rows that are off screen have no view, so null is returned and the caller must
            // handle it.
            if (itemIndex < 0 || itemIndex >= listViewExtensionFooter.getChildCount()) {
                Logger.warn("Unable to get view for desired position, because it's not being displayed on screen.");
                return null;
            }

            View itemView = listViewExtensionFooter.getChildAt(itemIndex);
            if (itemView != null) {
                return itemView.findViewWithTag(tag);
            }
        }
        return null;
    }


    public DynamicListAdapter createAdapter() {
        return new DynamicListAdapter(getActivity(), new AdapterCallbackListener(this));
    }


    public abstract void setupHeader(int containerId);

    /**
     * Holds the fragment only weakly so adapter callbacks do not keep a destroyed fragment alive.
     * Every callback checks get() and does nothing once the fragment has been collected.
     */
    public static class AdapterCallbackListener extends DynamicListAdapter.DynamicActionListener {

        private WeakReference<DynamicListBaseFragment> fragmentRef;

        public AdapterCallbackListener(DynamicListBaseFragment fragment) {
            MethodBeat.i(52348);
            this.fragmentRef = new WeakReference<DynamicListBaseFragment>(fragment);
            MethodBeat.o(52348);
        }

        @Override
        public void onCommentClicked(View view, int pos, int offset) {
            MethodBeat.i(52349);
            super.onCommentClicked(view, pos, offset);
            if (fragmentRef.get() != null) {
                fragmentRef.get().showReplyBox(view, pos, "", offset);
            }
            MethodBeat.o(52349);

        }

        @Override
        public void onCommentReplyClicked(View view, int pos, String replyUid, int offset) {
            MethodBeat.i(52350);
            super.onCommentReplyClicked(view, pos, replyUid, offset);
            if (fragmentRef.get() != null) {
                fragmentRef.get().showReplyBox(view, pos, replyUid, offset);
            }
            MethodBeat.o(52350);

        }

        @Override
        public void onContentLongClicked(String feedId, int position, boolean isLiked) {
            MethodBeat.i(52351);
            super.onContentLongClicked(feedId, position, isLiked);
            if (fragmentRef.get() != null) {
                fragmentRef.get().onPraiseChanged(feedId, position, isLiked);
            }
            MethodBeat.o(52351);

        }

        @Override
        public void onItemLiked(int position) {
            MethodBeat.i(52352);
            super.onItemLiked(position);
            if (fragmentRef.get() != null) {
                fragmentRef.get().deleteDynamic(position);
            }
            MethodBeat.o(52352);

        }

        @Override
        public void onItemDeleted(int position) {
            MethodBeat.i(52353);
            super.onItemDeleted(position);
            if (fragmentRef.get() != null) {
                fragmentRef.get().openDetails(position);
            }
            MethodBeat.o(52353);

        }

        @Override
        public void onLikeClicked(String replyId, String feedId, int position) {
            MethodBeat.i(52354);
            super.onLikeClicked(replyId, feedId, position);
            if (fragmentRef.get() != null) {
                fragmentRef.get().onReplyOperate(replyId, feedId, position);
            }
            MethodBeat.o(52354);

        }

        @Override
        public void onCommentDeleted(int position, String replyId, String feedId) {
            MethodBeat.i(52355);
            super.onCommentDeleted(position, replyId, feedId);
            MethodBeat.o(52355);
        }

        @Override
        public void onMentionChanged(String replyId, String feedId, String feedUid, boolean isLiked) {
            MethodBeat.i(52356);
            super.onMentionChanged(replyId, feedId, feedUid, isLiked);
            if (fragmentRef.get() != null) {
                fragmentRef.get().showOperateMenu(replyId, feedUid, feedId, isLiked);
            }
            MethodBeat.o(52356);
        }
    }


    /**
     * Network callbacks may arrive after the fragment is gone, so the fragment is held weakly and
     * each call checks for it first.
     */
    public static class DataCallbackListener extends CRMViewCallback {

        private WeakReference<DynamicListBaseFragment> fragmentRef;

        public DataCallbackListener(DynamicListBaseFragment fragment) {
            MethodBeat.i(52227);
            this.fragmentRef = new WeakReference<DynamicListBaseFragment>(fragment);
            MethodBeat.o(52227);
        }

        @Override
        public void onListLoaded(DynamicListResponse response) {
            MethodBeat.i(52228);
            // The refresh spinner is stopped on every response before the fragment processes it.
            super.onListLoaded(response);
            if (fragmentRef.get() != null) {
                if (fragmentRef.get().swipe_refresh_layout != null) {
                    fragmentRef.get().swipe_refresh_layout.setRefreshing(false);
                }
                fragmentRef.get().onListLoaded(response);
            }
            MethodBeat.o(52228);
        }

        @Override
        public void onRequestFailed(int state, String message) {
            MethodBeat.i(52229);
            super.onRequestFailed(state, message);
            if (fragmentRef.get() != null) {
                fragmentRef.get().onReplyPosted(message);
            }
            MethodBeat.o(52229);
        }

        @Override
        public void onItemsLoaded(List<DynamicAtModel> items) {
            MethodBeat.i(52230);
            super.onItemsLoaded(items);
            if (fragmentRef.get() != null) {
                fragmentRef.get().onDynamicsAppended(items);
            }
            MethodBeat.o(52230);
        }

        @Override
        public void onUpdated(DynamicFeedInfo feedInfo) {
            MethodBeat.i(52231);
            super.onUpdated(feedInfo);
            if (fragmentRef.get() != null) {
                fragmentRef.get().onReplySelected(feedInfo);
            }
            MethodBeat.o(52231);
        }
    }
}
