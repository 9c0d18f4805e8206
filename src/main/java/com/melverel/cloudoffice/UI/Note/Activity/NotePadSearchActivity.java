package com.melverel.cloudoffice.UI.Note.Activity;


import rx.android.schedulers.AndroidSchedulers;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerDetailActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.View.DynamicShowMapViewActivity;
import com.melverel.cloudoffice.UI.Me.event.ModeEvent;
import com.melverel.cloudoffice.UI.Message.activity.MessagePictureBrowserActivity;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.event.ConfigInfo;
import com.melverel.cloudoffice.UI.Message.api.proxy.MessageApiForwarder;
import com.melverel.cloudoffice.UI.Message.api.impl.ChatMessageApi;
import com.melverel.cloudoffice.UI.Message.api.response.GroupInfoResponse;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;
import com.melverel.cloudoffice.UI.Message.presenter2.MessageContract;
import com.melverel.cloudoffice.UI.Message.presenter.MessageSharePresenter;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.News.Activity.NewsTopicListWithSearchActivity;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Note.Adapter.NotePadListAdapter;
import com.melverel.cloudoffice.UI.Note.Fragment.NoteCategorySelectFragment;
import com.melverel.cloudoffice.UI.Note.Model.NotePadListItem;
import com.melverel.cloudoffice.UI.Note.Model.NotePadListResult;
import com.melverel.cloudoffice.UI.Note.entity.NoteQuery;
import com.melverel.cloudoffice.UI.Note.f.contract.NoteContract;
import com.melverel.cloudoffice.UI.Note.f.presenter.NoteListPresenter;
import com.melverel.cloudoffice.UI.Note.f.repository.CompositeNoteRepository;
import com.melverel.cloudoffice.UI.Note.f.repository.local.LocalNoteRepository;
import com.melverel.cloudoffice.UI.Note.f.repository.remote.RemoteNoteRepository;
import com.melverel.cloudoffice.UI.Note.request.NoteSetTagApi;
import com.melverel.cloudoffice.UI.Note.request2.NoteCallback;
import com.melverel.cloudoffice.UI.Note.request2.NoteRequester;
import com.melverel.cloudoffice.UI.Search.Activity.AbsSearchActivity;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentWithTag;
import com.melverel.cloudoffice.UI.Search.Fragment.TopicSearchFragment;
import com.melverel.cloudoffice.UI.Search.Model.SearchHistory;
import com.melverel.cloudoffice.UI.Search.event.SearchHistoryState;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskCategoryLayoutFragment;
import com.melverel.cloudoffice.UI.Task.entity.ResultCallback;
import com.melverel.cloudoffice.UI.Task.event.ShareParams;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.recruit.activity.PositionDetialActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ActivityTransitions;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.TagGroup;
import com.melverel.cloudoffice.View.YYWSearchView;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class NotePadSearchActivity extends AbsSearchActivity implements AdapterView.OnItemClickListener, MvpView,
        MessageContract.MessageView, SearchFragmentWithTag.TagLabelListener, ResultCallback, ListViewExtensionFooter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.top_layout)
    View top_layout;
    @BindView(R.id.tv_dynamic_count)
    TextView mDynamicCountTv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.note_pad_listView)
    FloatingActionListViewExtensionFooter listViewExtensionFooter;
    @BindView(R.id.search_view)
    YYWSearchView search_view;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.loading_layout)
    View loading_view;
    @BindView(R.id.tv_note_search_empty)
    CommonEmptyView tv_note_search_empty;

    @BindView(R.id.tv_topic)
    @Nullable
    TextView tv_topic;

    @BindView(R.id.tag_layout)
    View tag_layout;
    @BindView(R.id.tag_divide)
    View tag_divide;

    @BindView(R.id.tag_group)
    TagGroup tag_group;

    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout scroll_back_layout;

    private InputMethodManager inputMethodManager5;
    TaskCategoryLayoutFragment categoryFragment;

    TopicTagList topic;
    boolean searchMode;

    protected TalkGroupPresenter presenter;
    String categoryId = "",
            categoryName = "",
            categoryTag = "";
    private boolean loadingMore;
    private String keyword;
    private int offset;
    private NotePadListAdapter listAdapter;
    private CompositeNoteRepository noteModel;
    private NoteRequester noteDeleter;
    private NoteCategorySelectFragment.NoteCategoryItem categoryType = NoteCategorySelectFragment.NoteCategoryItem.TYPE_ALL;
    private int pendingNoteId = -1;
    private List<SearchHistory> searchHistories = new ArrayList<>();
    private NoteListPresenter noteSearchModel;
    private MessageSharePresenter messageLoader;

    @Override
    public String getSearchGid() {
        return YYWCloudOfficeApplication.getInstance()
                .getCurrentUserCode();
    }

    private boolean isMergeMessage(NotePadListItem item) {
        // A note counts as a merged message only when the category id is -15 and it carries at
        // least one chat message. The null checks keep both the click handler and the menu from
        // dereferencing missing chat data.
        return item.getCid() == -15
                && item.getChatInfo() != null
                && item.getChatInfo().getMessages() != null
                && !item.getChatInfo().getMessages().isEmpty();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        hideSearchFragment();
        listViewExtensionFooter.setState(ListViewExtensionFooter.FooterState.HIDE);
        presenter = new TalkGroupPresenter();
        presenter.attachView(this);
        messageLoader = new MessageSharePresenter(this, new MessageApiForwarder(new ChatMessageApi()));

        noteModel = new CompositeNoteRepository(new RemoteNoteRepository(this), new LocalNoteRepository(this));
        noteSearchModel = new NoteListPresenter(listener, noteModel);
        initViews();
        iv_close.setImageDrawable(ThemeDrawableUtils.tintDarkGrayCopy(iv_close.getDrawable()));
        noteDeleter = new NoteRequester(this, new NoteListCallback());
        listAdapter = new NotePadListAdapter(this, true, "NotePadSearchActivity");
        refreshLayout.setEnabled(false);
        // Item clicks are throttled to one per second, so a double tap opens only one viewer.
        com.jakewharton.rxbinding.widget.RxAdapterView.itemClickEvents(listViewExtensionFooter).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(event -> {
            if (!CalendarUtils.checkNetworkAvailable(this)) {
                return;
            }

            NotePadListItem item = listAdapter.getItem(event.position());
            if (item != null) {
                // cid -15 together with non-empty chat messages marks a merged chat record, which
                // opens the merged-message detail. Any other note goes to the plain viewer with
                // its id, category id, category name and public flag.
                if (item.getCid() == -15 && isMergeMessage(item)) {
                    NoteMultiMergeMsgDetailActivity.start(NotePadSearchActivity.this, item.getTitle(), item.getContent(), item.getNid());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("NID_EXTRA", item.getNid());
                    bundle.putInt("NOTE_CATEGORY_ID_EXTRA", item.getCid());
                    bundle.putString("CONTENT_EXTRA_NAME", item.getCname());
                    bundle.putInt("ispublic", item.getIsPublic());
                    NotePadViewerActivity.start(NotePadSearchActivity.this, bundle);
                }

            }
        });
        listViewExtensionFooter.setAdapter(listAdapter);
        listViewExtensionFooter.setOnListViewLoadMoreListener(this);
        listViewExtensionFooter.setOnExtensionScrollListnter(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The keyboard is hidden as soon as the user starts dragging the list.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    handleToolbarClick(view);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        loading_view.setVisibility(View.GONE);
        search_view.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // The keyword is captured inside the posted runnable, so it changes on the next
                // UI-thread pass, not synchronously with the text change.
                runOnUiThread(() -> {
                    keyword = query;
                    if (isSearchEmpty()) {
                        tv_note_search_empty.setVisibility(View.GONE);
                        if (listAdapter != null) {
                            listAdapter.clearItems();
                        }
                        refreshLayout.setEnabled(false);
                        showSearchFragment();
                        // The keyword is reset to "" rather than left as whitespace, so later
                        // isEmpty checks treat it as no keyword.
                        keyword = "";
                        top_layout.setVisibility(View.VISIBLE);
                        listViewExtensionFooter.setState(ListViewExtensionFooter.FooterState.HIDE);
                        updateCountText(0);
                    } else if (TextUtils.isEmpty(query.trim())) {
                        keyword = "";
                        onRefresh();
                    }

                });

                return super.onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                if (!TextUtils.isEmpty(query.trim())) {
                    searchKeyword(query);
                    handleToolbarClick(search_view);
                } else {
                    handleToolbarClick(search_view);
                }

                return super.onQueryTextSubmit(query);
            }
        });
        search_view.setCloseClickListener();
        search_view.setQueryHint(getResources().getString(R.string.cqw));
        search_view.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            CalendarUtils.reportEvent("", " hasFOCUS " + hasFocus);

            if (hasFocus && categoryFragment != null) {
                categoryFragment.refreshCategoryPanel();
                categoryFragment.refreshTypeLabel();
            }

        });

        refreshLayout.setPtrHandler(new com.melverel.view.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
                onRefresh();
            }
        });
        inputMethodManager5 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (!TextUtils.isEmpty(keyword)) {
            search_view.setText(keyword);
        }

        // When launched with issearch, the keyword or topic from the intent is searched at once.
        // Otherwise the keyboard is opened after 500 ms, which lets the view attach first.
        if (searchMode) {
            hideSearchFragment();
            searchKeyword(keyword);
        } else {
            search_view.postDelayed(() -> {
                if (search_view != null) {
                    search_view.getEditText().requestFocus();
                    if (getCurrentFocus() != null) {
                        cn.dreamtobe.kpswitch.util.KeyboardUtil.showKeyboard(search_view.getEditText());
                    }
                }
            }, 500);
        }
        com.annimon.stream.Optional.ofNullable(scroll_back_layout).ifPresent(layout -> {
            resetScrollBack(layout);
        });
        listAdapter.setLocationClickListener((view, position, item) -> {
            try {
                MessageCard message = item.getChatInfo().getMessages().get(0).getCard();

                if (!TextUtils.isEmpty(message.getAvatar())) {
                    // The avatar field holds "x,y". Index 1 is passed as the first coordinate and
                    // index 0 as the second. Any other count of parts does nothing. A parse
                    // failure or a missing message is caught and only logged.
                    String[] tag = message.getAvatar().split(",");
                    if (tag.length == 2) {
                        DynamicShowMapViewActivity.startWithAddress(this, message.getName(),
                                message.getName(), Double.parseDouble(tag[1]), Double.parseDouble(tag[0]), message.getUrl());
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        listAdapter.setWebCardClickListener((view, position, item) -> {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.showDefaultError(this);
                return;
            }
            ChatMessage3 message = (ChatMessage3) item.getChatInfo().getMessages().get(0);
            // Status 5 is a group card and looks up the group from its subject. Status 10 is a job
            // card, whose avatar is a URL carrying job_id. Card type 5 is a customer card with two
            // comma-separated ids. Anything else opens the avatar as a web link.
            if (message.getCard().getStatus() == 5) {//群组名片
                String com_id = message.getCard().getSubject();
                presenter.resolveGroupContext(AccountUtil.getSessionUid(), com_id);
            } else if (message.getCard().getStatus() == 10) { //职位名片
                String t = message.getCard().getAvatar();
                Uri uri = Uri.parse(t);

                String jid = uri.getQueryParameter("job_id");
                Bundle bundle = new Bundle();
                bundle.putString("url", t);
                bundle.putString("job_id", jid);
                PositionDetialActivity.startWithBundle(this, (bundle));
            } else if (message.getCard().getCardType() == 5) {

                MessageCard card = message.getCard();
                if (!TextUtils.isEmpty(card.getAvatar())) {
                    String[] tag = card.getAvatar()
                            .split(",");
                    if (tag.length == 2) {
                        CustomerDetailActivity.launchFromChat(this, tag[0], tag[1], true);

                    }

                }

            } else {
                String t = message.getCard().getAvatar();
                String url = t;
                if (!TextUtils.isEmpty(message.getCard().getSourceCardId())) {
                    // The source card id is appended as a gid query parameter. "&" is used when
                    // the URL already has a query, and "?" when it does not. Example: "u?a=1"
                    // becomes "u?a=1&gid=7".
                    String prex = t.contains("?") ? t + "&" : t + "?";

                    url = prex + "gid=" + message.getCard().getSourceCardId();
                }
                WebUtils.handleUrl(this, url
                );
            }

        });
        listAdapter.setPicClickListener((pictures, position, view, index, message) -> {
            openPicture(pictures, pictures, position, view, index, message);
        });
        listAdapter.setMoreClickListener(position -> {
            onItemMenu(position);
        });
    }

    private static void resetScrollBack(AutoScrollBackLayout scroll) {
        scroll.reset();
    }

    private void onItemMenu(int position) {
        if (!NetworkUtils.isNetworkAvailable(NotePadSearchActivity.this)) {
            ToastUtils.showError(NotePadSearchActivity.this);
            return;
        }
        // For cid -15 this only checks that chat info exists, not that it holds messages, so it is
        // looser than isMergeMessage.
        if (listAdapter.getItem(position).getCid() == -15 && listAdapter.getItem(position).getChatInfo() != null) {
            showItemMenu(listAdapter.getItem(position), true);
        } else {
            showItemMenu(listAdapter.getItem(position), false);

        }

    }

    private void showItemMenu(final NotePadListItem item, boolean isMerge) {

        final Dialog dialog = new Dialog(NotePadSearchActivity.this, R.style.hw);
        View view = LayoutInflater.from(NotePadSearchActivity.this).inflate(R.layout.al3, null);
        TextView setCategoryText = (TextView) view.findViewById(R.id.tv_set_topic);
        TextView copyText = (TextView) view.findViewById(R.id.tv_copy);
        TextView deleteText = (TextView) view.findViewById(R.id.tv_delete);
        TextView cancelText = (TextView) view.findViewById(R.id.tv_cancel);
        setCategoryText.setVisibility(View.GONE);
        copyText.setVisibility(View.GONE);
        // For merged items, the topic and copy entries stay hidden and get no listeners, so only
        // delete and cancel work.
        if (!isMerge) {
            com.jakewharton.rxbinding.view.RxView.clicks(setCategoryText).throttleFirst(800, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> {
                        if (item != null && item.getTags() != null) {
                            // The note id is remembered here so that the topic-picker result,
                            // which arrives later as a ShareParams event, is applied to this note
                            // rather than used as a search filter.
                            pendingNoteId = item.getNid();
                            NewsTopicListWithSearchActivity.startNotePicker(NotePadSearchActivity.this,
                                    item.getTags().getTagNames(), AccountUtil.getSessionUid(), "NotePadSearchActivity", R.string.cze);
                            dialog.dismiss();
                        }

                    });
            com.jakewharton.rxbinding.view.RxView.clicks(copyText).throttleFirst(800, TimeUnit.MILLISECONDS)
                    .subscribe(aVoid -> {
                        if (item != null && item.getContent() != null) {
                            DisplayUtil.copyToClipboard(item.getContent(), NotePadSearchActivity.this);
                            ToastUtils.showWithType(NotePadSearchActivity.this, getString(R.string.bzb)
                                    , 1);

                            dialog.dismiss();
                        }

                    });
        }

        com.jakewharton.rxbinding.view.RxView.clicks(deleteText).throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    new AlertDialog.Builder(NotePadSearchActivity.this, R.style.j3)
                            .setMessage(getString(R.string.bz7))
                            .setPositiveButton(R.string.au7, (dialog1, which) -> {

                                noteDeleter.deleteNote(item.getNid());
                            })
                            .setNegativeButton(R.string.a6l, null)
                            .show();
                    dialog.dismiss();

                });

        com.jakewharton.rxbinding.view.RxView.clicks(cancelText).throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    dialog.dismiss();
                });

        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow
                .getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        dialog.show();
    }

    /**
     * 查看图片
     */
    public void openPicture(List<PictureMessage> allHasImagePhotos, List<PictureMessage> pics, int position, View v, int count, ChatMessage3 message) {

        PictureMessage imageMessage = pics.get(position);
        if (imageMessage.getState()) {

            // A picture that is not in the list yet is added and the list is re-sorted, so its
            // index matches the browser's ordering. The list passed in is changed in place.
            int pos = allHasImagePhotos.indexOf(imageMessage);
            if (pos < 0) {
                allHasImagePhotos.add(imageMessage);
                Collections.sort(allHasImagePhotos);
                pos = allHasImagePhotos.indexOf(imageMessage);
            }
            ConfigInfo info = new ConfigInfo();
            info.setCount(pos < 0 ? 0 : pos);
            info.setTags(collectVisiblePictures());


            boolean isCached = false;
            // Pic type 2 skips the cache check and is always treated as not cached. Tall or
            // uncached pictures are opened without the shared-element transition image.
            if (imageMessage.getPicType() != 2) {
                try {
                    isCached = UrlUtils.isMessageCached(this, message.getSessionId(), message.getMessageId(), imageMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            MessagePictureBrowserActivity.startWithOptionalTransition(this, v, ActivityTransitions
                    .joinKeyValue(imageMessage.getMid(), imageMessage.getSendTime()), count, message.chatId, info,
                    imageMessage.isTall() || !isCached, message.circleId, allHasImagePhotos);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    private List<String> collectVisiblePictures() {
        List<String> tags = new ArrayList<>();
        if (listViewExtensionFooter != null) {
            // Visible rows are converted to adapter indexes by subtracting the header rows, and
            // the result is clamped at 0.
            int firstPos = Math.max(listViewExtensionFooter.getFirstVisiblePosition() - listViewExtensionFooter.getHeaderViewsCount(), 0);
            int lastPos = firstPos + listViewExtensionFooter.getChildCount() - 1;
            for (int i = firstPos; i <= lastPos; i++) {
                // The whole visible range is skipped unless the adapter holds more items than the
                // last visible index. This avoids an out-of-range get when footer rows are counted
                // among the children.
                if (firstPos >= 0 && listAdapter.getItems().size() > lastPos
                        && listAdapter.getItems().get(i).getChatInfo() != null
                        && listAdapter.getItems().get(i).getChatInfo().getMessages() != null
                        && !listAdapter.getItems().get(i).getChatInfo().getMessages().isEmpty()
                        && listAdapter.getItems().get(i).getChatInfo().getMessages().get(0).getPicture() != null) {

                    PictureMessage message = listAdapter.getItems().get(i).getChatInfo().getMessages().get(0).getPicture();
                    if (message != null) {
                        String t = ActivityTransitions.joinKeyValue(message.getMid(), message.getSendTime());
                        tags.add(t);
                    }

                }
            }

        }
        return tags;
    }


    /**
     * The screen counts as "empty" only when all of these hold: a blank or whitespace keyword, no
     * selected topics, no time range, and a type that is not text, link or location. In that state
     * the result list is cleared and the search history fragment is shown instead. Topic or the
     * empty view being null also makes this false.
     */
    private boolean isSearchEmpty() {
        // When topic is null this returns false, so callers fall through to loading. initExtras
        // replaces a missing topic with an empty list, which keeps this test meaningful.
        return ((TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim()))) && tv_note_search_empty != null
                && topic != null
                && topic.isEmpty() &&
                TextUtils.isEmpty(categoryId) && TextUtils.isEmpty(categoryName)
                && categoryType != null
                && categoryType != NoteCategorySelectFragment.NoteCategoryItem.TYPE_TEXT
                && categoryType != NoteCategorySelectFragment.NoteCategoryItem.TYPE_LINK
                && categoryType != NoteCategorySelectFragment.NoteCategoryItem.TYPE_LOCATION;
    }

    @Override
    protected void initExtras(Bundle extras) {
        super.initExtras(extras);
        if (getIntent() != null) {
            topic = getIntent().getParcelableExtra("topic");
            searchMode = getIntent().getBooleanExtra("issearch", false);
            keyword = getIntent().getStringExtra("keyword");
            if (topic == null) {
                topic = new TopicTagList();
            }
        }
    }

    @Override
    protected void ensureSearchFragment() {
        super.ensureSearchFragment();
    }

    private void initViews() {
        categoryFragment = TaskCategoryLayoutFragment.newInstance(getSearchGid(), "", categoryId, categoryName, categoryTag, categoryType, true);
        // commitAllowingStateLoss lets this transaction run even if state has already been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.top_layout, categoryFragment, "categoryFragment").commitAllowingStateLoss();
        categoryFragment.setCategoryListener(new TaskCategoryLayoutFragment.CategoryListener() {
            @Override
            public void onTimeRangeChanged(String id, String name, int flag) {
                categoryId = id;
                categoryName = name;
                offset = 0;
                if (isSearchEmpty()) {
                    tv_note_search_empty.setVisibility(View.GONE);
                    if (listAdapter != null) {
                        listAdapter.clearItems();
                        updateCountText(listAdapter.getCount());
                    }
                    listViewExtensionFooter.setState(ListViewExtensionFooter.FooterState.HIDE);
                    refreshLayout.setEnabled(false);
                    showSearchFragment();

                    // With no range selected at all, the method stops here, leaving the keyword
                    // and the top bar unchanged.
                    if (TextUtils.isEmpty(categoryId) && TextUtils.isEmpty(categoryName)) {
                        return;
                    }
                    keyword = "";
                    top_layout.setVisibility(View.VISIBLE);
                } else {
                    loadPage(offset);
                }

            }

            @Override
            public void onPanelOpening() {
                search_view.clearFocus();
                handleToolbarClick(search_view);

            }

            @Override
            public void onTopicClicked() {
                categoryFragment.refreshCategoryPanel();
                categoryFragment.refreshTypeLabel();
                NewsTopicListWithSearchActivity.startNotePicker(NotePadSearchActivity.this, topic.getTagNames(),
                        getSearchGid(), "NotePadSearchActivity", R.string.cze);
            }

            @Override
            public void onLoaded(NoteCategorySelectFragment.NoteCategoryItem type) {
                // Choosing the picture type opens a separate screen and leaves categoryType
                // unchanged.
                if (type == NoteCategorySelectFragment.NoteCategoryItem.TYPE_PIC) {
                    NoteSearchPicActivity.start(NotePadSearchActivity.this);
                } else {
                    categoryType = type;
                    String[] tags = topic.getTagNameArray();
                    if (!TextUtils.isEmpty(keyword) ||
                            !TextUtils.isEmpty(categoryId) || !TextUtils.isEmpty(categoryName)
                            || (tags != null && tags.length != 0)) {
                        loadPage(0);
                    } else {
                        // The type "all" with no other filter goes back to the history screen.
                        // Other types with no filter list every note of that type.
                        if (type == NoteCategorySelectFragment.NoteCategoryItem.TYPE_ALL) {
                            if (listAdapter != null) {
                                listAdapter.clearItems();
                                updateCountText(listAdapter.getCount());
                            }
                            tv_note_search_empty.setVisibility(View.GONE);
                            // The null-safe call repeats the clear done just above.
                            com.annimon.stream.Optional.ofNullable(listAdapter).ifPresent(adapter -> {
                                adapter.clearItems();
                            });
                            tag_layout.setVisibility(View.GONE);
                            tag_divide.setVisibility(View.GONE);
                            refreshLayout.setEnabled(false);
                            showSearchFragment();
                            keyword = "";
                            top_layout.setVisibility(View.VISIBLE);

                        } else {
                            loadWithoutFilter(0);
                        }

                    }
                }

            }

            @Override
            public void onCategoryTypeChanged(int type) {

            }

            @Override
            public void onMemberChanged(String uid) {

            }
        });

        tag_group.setOnTagClickListener((view, closeView, tag, name, selected) -> {
            if (tag instanceof TopicTag) {
                topic.getTags().remove(tag);
                if (isSearchEmpty()) {
                    if (listAdapter != null) {
                        listAdapter.clearItems();
                        updateCountText(listAdapter.getCount());
                    }
                    tv_note_search_empty.setVisibility(View.GONE);
                    com.annimon.stream.Optional.ofNullable(listAdapter).ifPresent(adapter -> {
                        adapter.clearItems();
                    });
                    tag_layout.setVisibility(View.GONE);
                    tag_divide.setVisibility(View.GONE);
                    refreshLayout.setEnabled(false);
                    showSearchFragment();
                    keyword = "";
                    top_layout.setVisibility(View.VISIBLE);
                } else {
                    loadPage(0);
                }

            }
        });
    }

    @OnClick(R.id.tv_topic)
    void clickTag() {
        NewsTopicListWithSearchActivity.startNotePicker(this, topic.getTagNames(), getSearchGid(),
                "NotePadSearchActivity", R.string.cze);
    }

    private void searchKeyword(String query) {
        keyword = query;
        performSearch(query);
        hideSearchFragment();
        loadPage(0);
    }

    private void loadPage(int page) {
        // Loads stop once the activity is finishing. Without a network connection, only the
        // refresh spinner is stopped.
        if (CalendarUtils.isActivityFinished(NotePadSearchActivity.this)) {
            return;
        }
        if (!CalendarUtils.checkNetworkAvailable(this)) {
            refreshLayout.setRefreshing(false);
            return;
        }
        if (categoryFragment != null && categoryFragment.isAdded()) {
            categoryFragment.refreshCategoryPanel();
            categoryFragment.refreshTypeLabel();
        }
        refreshLayout.setEnabled(true);
        offset = page;
        String[] tags = topic.getTagNameArray();
        // With no keyword, no time range and no tags, the filtered search is skipped and the plain
        // list is loaded from page 0, whatever page was asked for.
        if (TextUtils.isEmpty(keyword) &&
                TextUtils.isEmpty(categoryId) && TextUtils.isEmpty(categoryName)
                && (tags == null || (tags != null && tags.length == 0))) {
            loadWithoutFilter(0);
        } else {
            // Integer.MIN_VALUE is passed as the first argument whenever any filter is present.
            // Keyword, time range and tags all travel in this single request, together with the
            // type code from getRequestType.
            noteDeleter.searchNotes(Integer.MIN_VALUE, keyword, page, tags, categoryId, categoryName, getRequestType());
        }
        if (loading_view != null) {
            loading_view.setVisibility(View.GONE);
        }
        loadingMore = false;
    }

    private void loadWithoutFilter(int page) {
        offset = page;
        loadingMore = false;
        noteDeleter.loadNotes(page, -1, "", false, getRequestType());
    }

    /**
     * These are the type codes sent to the server: text is 1, link is 4, location is 5, and
     * anything else, including all, is -1. Pictures never get here, because onLoaded opens a
     * separate screen for them.
     */
    private int getRequestType() {
        switch (categoryType) {
            case TYPE_TEXT:
                return 1;

            case TYPE_LINK:
                return 4;
            case TYPE_LOCATION:
                return 5;
            default:
                return -1;
        }
    }

    /**
     * If a keyword is already present, the search fragment is hidden again 300 ms after the
     * history updates, so history does not cover existing results.
     */
    @SuppressLint("RestrictedApi")
    public void onEventMainThread(SearchHistoryState state) {
        if (state == null) {
            return;
        }
        searchHistories.clear();
        searchHistories.addAll(state.getHistories());
        if (!TextUtils.isEmpty(keyword) && listViewExtensionFooter != null) {
            listViewExtensionFooter.postDelayed(()
                    -> {
                hideSearchFragment();

            }, 300);

        }

    }

    public void onEventMainThread(SearchKeyword key) {
        search_view.setText(key.getQuery());
        searchKeyword(key.getQuery());
    }

    public void onEventMainThread(ModeEvent modeEvent) {
        if (modeEvent != null) {
            // After a mode change, the list is reloaded on the main thread after a two-second
            // delay.
            Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
                loadPage(0);
            });
        }

    }

    public void onEventMainThread(NoteQuery elem) {
        // A note change reloads the list after one second. This is always posted to the main
        // looper.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {

            onRefresh();
        }, 1000);
    }

    public void onEventMainThread(ShareParams params) {
        // Only picker results tagged with this screen's name are handled, because other screens
        // post the same event type.
        if (params.getTitle().equals("NotePadSearchActivity")) {
            // A positive pendingNoteId means the picker was opened from an item menu, so the
            // chosen tags are saved on that note. Otherwise the picker was opened for searching,
            // and the tags replace the topic filter. The id goes back to -1 on both success and
            // failure, so a later picker result is not sent to a stale note.
            if (pendingNoteId > 0) {
                removeDuplicateTopics(params);
                TopicTagList tags = new TopicTagList();
                tags.setTags(params.getNewsList());
                new NoteSetTagApi(this, String.valueOf(pendingNoteId),
                        tags.getTagNameArray()).toObservable().compose(CalendarUtils.ioToMainTransformer())
                        .subscribe(result -> {
                            if (result.isSuccess()) {
                                ToastUtils.showWithType(this, getResources().getString(R.string.bu2), 1);
                                //添加成功后 刷新
                                if (listViewExtensionFooter != null) {
                                    // The reload is delayed by one second after a successful tag
                                    // change, so that the list is fetched after the update has
                                    // been applied.
                                    listViewExtensionFooter.postDelayed(() -> {
                                        onRefresh();
                                    }, 1000);
                                }

                            } else {
                                ToastUtils.showWithType(this, result.getMessage(), 2);

                            }
                            pendingNoteId = -1;
                        }, throwable -> {
                            pendingNoteId = -1;
                        });
            } else {
                if (params.getNewsList() != null) {
                    topic.setTags(params.getNewsList());
                    loadPage(0);
                }
            }

        }
    }

    /**
     * Tags with the same trimmed name are dropped, keeping the first of each. Example: ["a", " a",
     * "b"] becomes ["a", "b"]. The list in params is changed in place, and removeAll drops every
     * element equal to a later duplicate.
     */
    private void removeDuplicateTopics(ShareParams params) {
        // 去除重复的topic
        List<TopicTag> toRemovelist = new ArrayList<>();
        for (int i = 0; i < params.getNewsList().size(); i++) {
            TopicTag topic = params.getNewsList().get(i);
            for (int j = i + 1; j < params.getNewsList().size(); j++) {
                TopicTag otherTopic = params.getNewsList().get(j);
                if (topic.getName().trim().equals(otherTopic.getName().trim())) {
                    toRemovelist.add(otherTopic);
                }
            }

        }
        if (!toRemovelist.isEmpty()) {
            params.getNewsList().removeAll(toRemovelist);
        }


    }

    public void updateCountText(int count) {
        mDynamicCountTv.setText(getString(R.string.az5, count));
        // The label is hidden for zero and negative counts.
        mDynamicCountTv.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.am2;
    }

    @Override
    public int getSearchType() {
        return 7;
    }

    @Override
    public void onLoadNext() {

        if (!CalendarUtils.checkNetworkAvailable(this)) {
            return;
        }
        // loadingMore is set here, but both load paths set it back to false right after the
        // request is issued, not when the response arrives.
        loadingMore = true;
        String[] tags = topic.getTagNameArray();
        if (TextUtils.isEmpty(keyword) &&
                TextUtils.isEmpty(categoryId) && TextUtils.isEmpty(categoryName)
                && (tags == null || (tags != null && tags.length == 0))) {
            // This is the same no-filter test as in loadPage. Here the current offset is kept, so
            // load-more continues the plain list instead of restarting it.
            loadWithoutFilter(offset);
        } else {
            loadPage(offset);

        }
        listViewExtensionFooter.setState(ListViewExtensionFooter.FooterState.LOADING);
    }

    @Override
    public void onListUpdated() {
        categoryFragment.refreshCategoryPanel();
        NewsTopicListWithSearchActivity.startNotePicker(this, topic.getTagNames(), getSearchGid(), "NotePadSearchActivity", R.string.cze);

    }

    @Override
    public void onRefresh() {
        loadPage(0);
    }

    @Override
    public void onResult(Object result) {
        if (result instanceof TaskCategoryLayoutFragment) {
            categoryFragment.setChooseMemberVisible(false);
        }
    }

    @Override
    protected SearchFragmentV2 createSearchFragment() {
        return TopicSearchFragment.newInstance(getSearchGid(), 5, getSearchType());
    }

    @Override
    protected void onResume() {
        super.onResume();
        search_view.clearFocus();
        hideSoftInput();
        if (getCurrentFocus() != null) {
            cn.dreamtobe.kpswitch.util.KeyboardUtil.hideKeyboard(getCurrentFocus());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering in onDestroy pairs with the registration in onCreate, so no events reach a
        // destroyed activity.
        super.onDestroy();
        messageLoader.release();
        EventBus.getDefault().unregister(this);
    }

    public Context getViewContext() {
        return this;
    }

    @Override
    public void showMessage(MessageListResponse2 resp) {

    }

    @Override
    public void showMessageWithState(MessageListResponse2 resp, boolean hasNext) {

    }

    @Override
    public void addItem(GroupInfoResponse resp) {

    }

    @Override
    public void removeItem(GroupInfoResponse groupInfoResponse) {

    }

    @Override
    public void updateItem(GroupInfoResponse groupInfoResponse) {

    }

    @Override
    public void refreshItem(GroupInfoResponse groupInfoResponse) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @OnClick(R.id.iv_close)
    public void onCloseCllick() {
        navigateBack();
    }


    public static void launch(Context context) {
        context.startActivity(new Intent(context, NotePadSearchActivity.class));
    }

    public static void launchWithTopic(Context context, TopicTagList list) {
        Intent intent = new Intent(context, NotePadSearchActivity.class);
        intent.putExtra("issearch", true);
        intent.putExtra("topic", list);
        context.startActivity(intent);
    }

    public static void launchWithKeyword(Context context, String keyword) {
        Intent intent = new Intent(context, NotePadSearchActivity.class);
        intent.putExtra("issearch", true);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    protected NoteContract.NotePresenter listener = new NoteContract.AbsNotePresenter() {
    };

    private void handleToolbarClick(View v) {
        if (inputMethodManager5 != null) {
            inputMethodManager5.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    public class NoteListCallback extends NoteCallback {
        @Override
        public void onResult(int state, String msg) {
            super.onResult(state, msg);
            ToastUtils.show(NotePadSearchActivity.this, msg);
        }

        @Override
        public void onSortChanged(NotePadListResult notePadListResult, int offset) {
            // A response that arrives after the activity starts finishing is ignored, so it does
            // not touch views that are being torn down.
            if (isFinishing()) {
                return;
            }
            hideSearchFragment();
            search_view.clearFocus();
            hideInput(search_view);
            listAdapter.setKeyword(keyword);
            listAdapter.setSelectedTags(topic);
            top_layout.setVisibility(View.VISIBLE);
            loading_view.setVisibility(View.GONE);
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
            final List<NotePadListItem> items = notePadListResult.getItems();
            // A non-zero offset means a load-more response and appends. Zero replaces the list and
            // scrolls back to the top, so a refresh never mixes old and new results.
            if (offset != 0) {
                listAdapter.addItems(items);

            } else {
                listAdapter.replaceItems(items);
                listViewExtensionFooter.post(() -> {
                    ListScrollHelper.scrollListToTop(listViewExtensionFooter);
                });
            }
            // The adapter size, not the page number, becomes the next offset, so paging is by item
            // count. Example: pages of 20 after two loads give offset 40, and the footer stays
            // loadable while 40 is below the server total.
            NotePadSearchActivity.this.offset = listAdapter.getCount();
            // The footer is reset for another page only while fewer items are held than the total
            // the server reports. Otherwise it is hidden, which also covers an empty result with a
            // count of zero.
            if (NotePadSearchActivity.this.offset < notePadListResult.getCount()) {
                listViewExtensionFooter.setState(ListViewExtensionFooter.FooterState.RESET);
            } else {
                listViewExtensionFooter.setState(ListViewExtensionFooter.FooterState.HIDE);
            }
            if (listAdapter.getCount() > 0) {
                tv_note_search_empty.setVisibility(View.GONE);

            } else {
                tv_note_search_empty.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(keyword)) {
                    tv_note_search_empty.setText(getString(R.string.cqk, keyword));
                } else {
                    tv_note_search_empty.setText(getString(R.string.byv));
                }

            }
            // The count label shows the server's total, not the number of rows loaded so far.
            updateCountText(notePadListResult.getCount());
            if (topic.getTags().size() == 0) {
                tag_layout.setVisibility(View.GONE);
                tag_divide.setVisibility(View.GONE);

            } else {
                tag_layout.setVisibility(View.VISIBLE);
                tag_divide.setVisibility(View.VISIBLE);
            }
            tag_group.setTags(topic.getTags(), false, false);
        }

    }
}
