package com.melverel.cloudoffice.UI.Message.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarDateFormatter;
import com.melverel.cloudoffice.UI.File.view.ListPopWindow;
import com.melverel.cloudoffice.UI.Message.Adapter.ImageGlideRecycleAdapter;
import com.melverel.cloudoffice.UI.Message.Adapter.SortTypeAdapter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageSearchView;
import com.melverel.cloudoffice.UI.Message.builder.ContactTitleResolver;
import com.melverel.cloudoffice.UI.Message.builder.PictureUrlBuilder;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage4;
import com.melverel.cloudoffice.UI.Message.entity.GroupMemberCard;
import com.melverel.cloudoffice.UI.Message.entity.MessageListResponse;
import com.melverel.cloudoffice.Util.ActivityTransitions;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.event.ConfigInfo;
import com.melverel.cloudoffice.UI.Message.event.EmptyEvent;
import com.melverel.cloudoffice.UI.Message.event.ListEvent;
import com.melverel.cloudoffice.UI.Message.event.ShareEntries;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.presenter.ChatMessagePresenter;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.view.FullWidthProgressDialog;
import com.melverel.cloudoffice.UI.Note.request2.NoteCallback;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.Download.ImageHeaderCache;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrHandler;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类的用途：图片浏览窗口
 */
public class ImageRecordQueryActivity extends BaseActivity implements View.OnClickListener, MessageSearchView {
    @BindView(R.id.recycler_image)
    RecyclerView recycler_image;
    @BindView(R.id.swipeRefreshLayout)
    com.melverel.view.ptr.SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    @BindView(R.id.bottom_layout)
    View bottom_layout;
    @BindView(R.id.floot_layout)
    FrameLayout floot_title;
    @BindView(R.id.title_date_txt)
    TextView title_date_txt;
    @BindView(R.id.layout_share)
    RelativeLayout layout_share;
    @BindView(R.id.layout_down)
    RelativeLayout layout_down;
    @BindView(R.id.layout_collect)
    RelativeLayout layout_collect;
    @BindView(R.id.layout_delete)
    RelativeLayout layout_delete;
    @BindView(R.id.share_btn)
    TextView share_btn;
    @BindView(R.id.down_btn)
    TextView down_btn;
    @BindView(R.id.collect_btn)
    TextView collect_btn;
    @BindView(R.id.delete_btn)
    TextView delete_btn;


    private String groupId, circleId, groupName;
    private int offset, fromType, resumeManageId;
    private boolean isOwner, isLoaded;
    private boolean isGroupMessage = false;
    private boolean isSelectMode;
    private MenuItem chooseMenuItem;
    private ChatMessagePresenter model;
    private ProgressDialog progressDialog;
    private MessagePresenter presenter;
    private ImageGlideRecycleAdapter adapter;
    private ArrayList<ChatMessage4> messages = new ArrayList<>();
    private List<String> dateLabels = new ArrayList<>();
    private List<PictureMessage> pictures = new ArrayList<>();
    private List<ChatMessage4> selectedMessages = new ArrayList<>();
    private ArrayList<ChatMessage3> forwardMessages = new ArrayList<>();

    /*****
     * 跳转至自己界面
     */
    public static void start(Context context, boolean isGroupMessage, String groupId, String circleId, String groupName, boolean isOwner, int fromType, int manageId) {
        MethodBeat.i(55868);

        Intent intent = new Intent(context, ImageRecordQueryActivity.class);
        Bundle data = new Bundle();
        data.putBoolean(TgroupChatDetailActivity.GROUP_KEY, isGroupMessage);
        data.putString("gID", groupId);
        data.putString("circleID", circleId);
        data.putString("gName", groupName);
        data.putBoolean("isOwner", isOwner);
        data.putInt("from_type", fromType);
        data.putInt("resume_manage_id", manageId);
        intent.putExtras(data);
        context.startActivity(intent);

        MethodBeat.o(55868);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cp;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55869);

        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        circleId = getIntent().getExtras().getString("circleID");
        groupId = getIntent().getExtras().getString("gID");
        isGroupMessage = getIntent().getExtras().getBoolean(TgroupChatDetailActivity.GROUP_KEY);
        groupName = getIntent().getExtras().getString("gName");
        isOwner = getIntent().getExtras().getBoolean("isOwner");
        fromType = getIntent().getExtras().getInt("from_type");
        resumeManageId = getIntent().getExtras().getInt("resume_manage_id");
        presenter = new MessagePresenter();
        presenter.attachView(ImageRecordQueryActivity.this);

        model = new ChatMessagePresenter(groupId, circleId, new NoteCallback() {
            @Override
            public void onRefresh() {
                MethodBeat.i(55431);

                if (isFinishing()) {
                    MethodBeat.o(55431);
                    return;
                }
                ToastUtils.showWithType(ImageRecordQueryActivity.this, getString(R.string.awt), 1);
                setActionButtonState(share_btn, layout_share, false, R.drawable.z4);
                setActionButtonState(down_btn, layout_down, false, R.mipmap.c9);
                setActionButtonState(collect_btn, layout_collect, false, R.drawable.z0);
                setActionButtonState(delete_btn, layout_delete, false, R.mipmap.sd);
                if (adapter != null) {
                    adapter.clearSelection();
                }
                invalidateOptionsMenu();

                MethodBeat.o(55431);
            }

            @Override
            public void onError(String message) {
                MethodBeat.i(55432);

                ToastUtils.showWithType(ImageRecordQueryActivity.this, getString(R.string.cp7), 2);
                if (adapter != null) {
                    adapter.clearSelection();
                }
                invalidateOptionsMenu();

                MethodBeat.o(55432);
            }
        });
        model.attachView((MvpView) this);
        setTitle(R.string.bf1);
        initAdapter();
        initViews();
        swipeRefreshLayout.setRefreshing(true);
        // The first query starts from offset 0. Its last argument differs from reloadData, which
        // passes false on later pages. From type 3 maps to 1 here, just as in reloadData and in
        // deletion.
        presenter.searchMessagesByType(circleId, groupId, offset, "", 2, "", "", fromType == 3 ? 1 : 0, true);

        initListeners();

        MethodBeat.o(55869);
    }

    private void initViews() {
        MethodBeat.i(55870);

        layout_share.setVisibility(fromType == 3 ? View.GONE : View.VISIBLE);
        layout_delete.setOnClickListener(this);
        layout_down.setOnClickListener(this);
        layout_collect.setOnClickListener(this);
        layout_share.setOnClickListener(this);

        share_btn.setCompoundDrawablePadding(5);
        down_btn.setCompoundDrawablePadding(5);
        collect_btn.setCompoundDrawablePadding(5);
        delete_btn.setCompoundDrawablePadding(5);

        setActionButtonState(share_btn, layout_share, false, R.drawable.z3);
        setActionButtonState(down_btn, layout_down, false, R.mipmap.c8);
        setActionButtonState(collect_btn, layout_collect, false, R.drawable.yz);
        setActionButtonState(delete_btn, layout_delete, false, R.mipmap.pe);

        MethodBeat.o(55870);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(55871);

        getMenuInflater().inflate(R.menu.b1, menu);
        chooseMenuItem = menu.findItem(R.id.action_choose);
        if (isSelectMode) {
            chooseMenuItem.setTitle(getResources().getString(R.string.bwo));
        } else {
            chooseMenuItem.setTitle(getResources().getString(R.string.bf3));
        }

        if (tv_empty != null && tv_empty.getVisibility() == View.VISIBLE) {
            chooseMenuItem.setVisible(false);
        } else {
            chooseMenuItem.setVisible(true);
        }
        boolean res = super.onCreateOptionsMenu(menu);

        MethodBeat.o(55871);
        return res;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(55872);

        if (item.getItemId() == R.id.action_choose) {

            selectedMessages.clear();
            if (isSelectMode) {
                bottom_layout.setVisibility(View.GONE);
                adapter.setSelectMode(false);
                isSelectMode = false;
            } else {
                bottom_layout.setVisibility(View.VISIBLE);
                adapter.setSelectMode(true);
                isSelectMode = true;
            }
            setActionButtonState(share_btn, layout_share, false, R.drawable.z4);
            setActionButtonState(down_btn, layout_down, false, R.mipmap.c9);
            setActionButtonState(collect_btn, layout_collect, false, R.drawable.z0);
            setActionButtonState(delete_btn, layout_delete, false, R.mipmap.sd);
            layout_delete.setVisibility(View.VISIBLE);
            if (MessageUtils.getMessageType(groupId) != ChatMessage3.MessageType.MSG_TYPE_FRIEND && !MessageUtils.isManagerOrCreator(groupId)) {
                layout_delete.setVisibility(View.GONE);
            }
            invalidateOptionsMenu();
        }
        boolean res = super.onOptionsItemSelected(item);

        MethodBeat.o(55872);
        return res;
    }

    private void setSelectMode(boolean flag) {
        MethodBeat.i(55873);

        if (!flag) {
            selectedMessages.clear();
        }
        bottom_layout.setVisibility(flag ? View.VISIBLE : View.GONE);
        adapter.setSelectMode(flag);
        setActionButtonState(share_btn, layout_share, flag, flag ? R.drawable.z3 : R.drawable.z4);
        setActionButtonState(down_btn, layout_down, flag, flag ? R.mipmap.c8 : R.mipmap.c9);
        setActionButtonState(collect_btn, layout_collect, flag, flag ? R.drawable.yz : R.drawable.z0);
        setActionButtonState(delete_btn, layout_delete, flag, flag ? R.mipmap.pe : R.mipmap.sd);

        MethodBeat.o(55873);
    }

    /*****
     * 初始化Adapter
     */
    private void initAdapter() {
        MethodBeat.i(55874);

        adapter = new ImageGlideRecycleAdapter(this);
        adapter.setItems(messages);
        // Four spans per row: picture items (view type 2) take one span each, so four thumbnails
        // share a row, while a date label (any other view type) takes all four and fills a whole
        // row.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recycler_image.setLayoutManager(layoutManager);
        recycler_image.setAdapter(adapter);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                MethodBeat.i(54938);
                // View type 2 marks a picture cell set by appendMessages; every other type,
                // including the date label type 1, is laid out as a full-width header.
                if (adapter.getItemViewType(position) == 2) {
                    MethodBeat.o(54938);
                    return 1;
                }
                MethodBeat.o(54938);
                return 4;
            }
        });

        adapter.setOnPicItemClickListener((pictureList, position, view, viewType) -> {
            ImageRecordQueryActivity.this.openPictureBrowser(pictureList, position, view, viewType);
        });
        adapter.setOnCheckedListener(item -> {
            onItemClick(item);
        });

        MethodBeat.o(55874);
    }

    private void onItemClick(ChatMessage4 item) {
        MethodBeat.i(55908);

        updateSelection(item);

        MethodBeat.o(55908);
    }


    /****
     * 初始化监听
     */
    private void initListeners() {

        MethodBeat.i(55875);

        swipeRefreshLayout.setPtrHandler(new com.melverel.view.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(55465);
                reloadData();
                MethodBeat.o(55465);
            }
        });
        recycler_image.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                MethodBeat.i(54533);

                if (isFinishing()) {
                    MethodBeat.o(54533);
                    return;
                }

                // The floating date title shows only while the grid scrolls and hides when
                // scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (floot_title != null)
                        floot_title.setVisibility(View.GONE);
                } else {
                    if (floot_title != null)
                        floot_title.setVisibility(View.VISIBLE);
                }

                RecyclerView.LayoutManager layoutManager = recycler_image.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    int first = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // When no item is visible (position -1), the floating title is cleared to an
                    // empty string.
                    String fisrtTime = "";
                    if (first >= 0) {
                        // messages holds headers and pictures alike, so the floating date label
                        // can read the time of either kind of row.
                        if (messages.get(first) != null) {
                            fisrtTime = CalendarDateFormatter.isSameWeek(messages.get(first).getTime() * 1000) ? "本周" : CalendarDateFormatter.formatMonthDay(new Date(messages.get(first).getTime() * 1000));
                        }
                    }
                    title_date_txt.setText(fisrtTime);
                }

                MethodBeat.o(54533);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                MethodBeat.i(54534);
                super.onScrolled(recyclerView, dx, dy);
                MethodBeat.o(54534);
            }
        });

        if (autoScrollBackLayout != null) {
            autoScrollBackLayout.init();
        }

        MethodBeat.o(55875);
    }


    public void reloadData() {
        MethodBeat.i(55876);

        presenter.searchMessagesByType(circleId, groupId, offset, "", 2, "", "", fromType == 3 ? 1 : 0, false);

        MethodBeat.o(55876);
    }

    @Override
    public void onSearchResult(MessageListResponse res) {

        MethodBeat.i(55877);

        swipeRefreshLayout.setRefreshing(false);
        ArrayList<ChatMessage4> list = res.getList();
        // 按时间升序排列
        sortByTime(list);
        // The first page replaces the list; later pages are prepended by appendMessages.
        if (res.getStart() == 0) {
            messages.clear();
        }
        int emptyIndex = appendMessages(list);
        // On the first load the whole list is new, so the grid is fully refreshed and scrolled to
        // the newest item at the end. On later loads only the prepended rows change, and the
        // scroll goes to the boundary between old and new rows.
        if (!isLoaded) {
            isLoaded = true;
            adapter.notifyDataSetChanged();
            recycler_image.smoothScrollToPosition(messages.size() > 0 ? (messages.size() - 1) : 0);
        } else {
            adapter.notifyItemRangeInserted(0, emptyIndex);
            recycler_image.smoothScrollToPosition(emptyIndex);
        }

        tv_empty.setVisibility(messages != null && messages.size() > 0 ? View.GONE : View.VISIBLE);
        // The next request starts right after this page, e.g. offset 40 with count 20 gives 60.
        offset = res.getStart() + res.getLimit();
        supportInvalidateOptionsMenu();

        MethodBeat.o(55877);
    }


    @Override
    public void showError(int code, String message) {
        MethodBeat.i(55878);

        swipeRefreshLayout.setRefreshing(false);
        ToastUtils.showWithType(this, message, 2);

        MethodBeat.o(55878);
    }

    public void sortByTime(List<ChatMessage4> list) {
        MethodBeat.i(55879);

        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                MethodBeat.i(55315);
                int res = compareByTime((ChatMessage4) o1, (ChatMessage4) o2);
                MethodBeat.o(55315);
                return res;
            }

            // Ascending by time, so newer pictures come last and show at the bottom of the grid.
            // Equal times keep their order, since Collections.sort is stable.
            public int compareByTime(ChatMessage4 arg0, ChatMessage4 arg1) {
                MethodBeat.i(55314);

                int resTime = 0;
                try {
                    long time1 = arg0.getTime();
                    long time2 = arg1.getTime();
                    if (time1 > time2) {
                        resTime = 1;
                    } else if (time1 < time2) {
                        resTime = -1;
                    } else {
                        resTime = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                MethodBeat.o(55314);
                return resTime;
            }
        });

        MethodBeat.o(55879);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(55880);

        super.onDestroy();

        presenter.detachView(this);
        model.detachView(this);
        EventBusUtil.unregister(this);

        MethodBeat.o(55880);
    }

    /**
     * Turns a sorted page of messages into grid rows with date headers and prepends them to
     * messages. A null page adds nothing and returns 0.
     */
    public int appendMessages(ArrayList<ChatMessage4> list) {
        MethodBeat.i(55881);

        if (list == null) {
            MethodBeat.o(55881);
            return 0;
        }
        List<ChatMessage4> list2 = new ArrayList<>();
        int count = 0;
        for (int index = 0; index < list.size(); index++) {
            ChatMessage4 last = list.get(index);
            // Getting times are in seconds and are multiplied by 1000 for millisecond APIs, e.g.
            // 1700000000 becomes 1700000000000. Messages from the current week share one label,
            // "本周", and older ones are grouped by month and day.
            String month = formatDateLabel(list.get(index).getTime());
            // A new page is prepended above the current list, so the old top label may belong to
            // the same day as the last item of this page. It is dropped before the first item,
            // together with its entry in dateLabels, so that day gets one label, not two.
            if (messages.size() > 0) {
                if (messages.get(0).getViewType() == 1 && index == 0) {
                    String topLabel = formatDateLabel(messages.get(0).getTime());
                    if (topLabel.equals(formatDateLabel(list.get(list.size() - 1).getTime()))) {
                        // 移除原有列表头部的日期标签
                        messages.remove(0);
                        // This removes the label text of the removed header, and only when it
                        // matches the date of the last item of the new page.
                        dateLabels.remove(topLabel);
                        adapter.notifyItemRemoved(0);// 更新adapter
                    }
                }
            }

            // A date already in dateLabels gets no new header, so each distinct label appears at
            // most once across all loaded pages.
            if (dateLabels.contains(month)) {
                last.setViewType(2);
                list2.add(last);
                count++;
            } else {
                dateLabels.add(month);
                // A synthetic header row carries only the time of its first picture and view type
                // 1. It has no picture and no message id, so code that walks messages must allow
                // getPicture() and getMessageId() to be null.
                ChatMessage4 chatMessage20 = new ChatMessage4();
                chatMessage20.setTime(last.getTime());
                chatMessage20.setViewType(1);
                list2.add(chatMessage20);
                count++;
                last.setViewType(2);
                list2.add(last);
                count++;
            }
        }
        // The page goes in at index 0 because older pages are loaded by pull-to-refresh and belong
        // above what is already shown.
        messages.addAll(0, list2);

        MethodBeat.o(55881);
        // The count covers both header rows and picture rows added. For example, 3 pictures on two
        // new dates return 5, and the caller uses that as the number of rows inserted at the top.
        return count;
    }

    private static String formatDateLabel(long time) {
        return CalendarDateFormatter.isSameWeek(time * 1000) ? "本周" : CalendarDateFormatter.formatMonthDay(new Date(time * 1000));
    }

    public void openPictureBrowser(List<PictureMessage> mAdapter, int positon, View view, int viewType) {
        MethodBeat.i(55882);

        // All pictures from every loaded row are gathered into one sorted list with no duplicates,
        // so the browser can page through more than the tapped section. The list is rebuilt from
        // the loaded rows on every call.
        pictures.clear();
        for (ChatMessage4 item : messages) {
            PictureMessage msg = item.getPicture();
            if (msg != null && msg.isPicture()) {
                if (pictures.indexOf(msg) < 0) {
                    pictures.add(msg);
                    Collections.sort(pictures);
                }
            }
        }

        // The tapped position is checked against the adapter's own list; a picture that is not
        // found in the gathered list opens nothing.
        if (mAdapter != null && positon < mAdapter.size()) {
            PictureMessage currentPicture = mAdapter.get(positon);
            int selection = pictures.indexOf(currentPicture);
            if (selection < 0) {
                MethodBeat.o(55882);
                return;
            }
            ConfigInfo configInfo = new ConfigInfo();
            configInfo.setPosition(selection);
            configInfo.setUrls(getVisiblePictureUrls());
            // Pictures of type 2 are always treated as not cached. Local or uncached pictures make
            // the browser load from the source.
            boolean isCached = currentPicture.getPicType() != 2 && UrlUtils.isMessageCached(this, circleId, groupId, currentPicture);
            QueryMessagePictureBrowserActivity.launchBrowser(this, view, ActivityTransitions.joinKeyValue(currentPicture.getMessageId(), Long.valueOf(currentPicture.getTimestamp())), selection, groupId, configInfo, currentPicture.isLocal() || !isCached, circleId, groupName, isOwner, currentPicture.getMessageId(), pictures, fromType, resumeManageId);

        }

        MethodBeat.o(55882);
    }

    private List<String> getVisiblePictureUrls() {
        MethodBeat.i(55883);

        List<String> urls = new ArrayList<>();
        if (messages != null) {
            RecyclerView.LayoutManager layoutManager = recycler_image.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                int first = 0;
                first = Math.max(((GridLayoutManager) layoutManager).findFirstVisibleItemPosition(), 0);
                // The visible range is first plus the number of attached children, e.g. first 8
                // with 12 children gives 8 to 19. Header rows give no URL because they have no
                // picture.
                int last = first + recycler_image.getChildCount() - 1;
                for (int index = first; index <= last; index++) {
                    // The whole range is skipped unless messages reaches past last, so a range
                    // that runs off the end of the list yields no URLs at all.
                    if (first >= 0 && messages.size() > last) {
                        PictureMessage pictureMessage = messages.get(index).getPicture();
                        if (pictureMessage != null) {
                            urls.add(ActivityTransitions.joinKeyValue(pictureMessage.getMessageId(), Long.valueOf(pictureMessage.getTimestamp())));
                        }
                    }
                }

            }
        }

        MethodBeat.o(55883);
        return urls;
    }


    private void updateSelection(ChatMessage4 item) {
        MethodBeat.i(55884);

        if (item.isChecked()) {
            if (!selectedMessages.contains(item)) {
                selectedMessages.add(item);
            }
        } else {
            if (selectedMessages.contains(item)) {
                selectedMessages.remove(item);
            }
        }

        boolean flagCarry = false, flagDelete = false, flagShare = false;
        // Download is allowed for 1 to 15 selected items only; share, collect and delete need just
        // one selection.
        if (selectedMessages.size() > 0 && selectedMessages.size() < 16) {
            flagCarry = true;
        } else {
            flagCarry = false;
        }
        if (selectedMessages.size() > 0) {
            flagDelete = true;
            flagShare = true;
        } else {
            flagDelete = false;
            flagShare = false;
        }
        layout_share.setClickable(flagShare);
        layout_share.setEnabled(flagShare);
        setActionButtonState(share_btn, layout_share, flagShare, flagShare ? R.drawable.z3 : R.drawable.z4);
        layout_down.setClickable(flagCarry);
        layout_down.setEnabled(flagCarry);
        setActionButtonState(down_btn, layout_down, flagCarry, flagCarry ? R.mipmap.c8 : R.mipmap.c9);

        layout_collect.setClickable(flagShare);
        layout_collect.setEnabled(flagShare);
        setActionButtonState(collect_btn, layout_collect, flagShare, flagShare ? R.drawable.yz : R.drawable.z0);
        // Delete is enabled only for a friend chat, or for a group where the user is a manager or
        // creator. This is the same rule that hides the delete button in onOptionsItemSelected.
        if (flagDelete) {
            if (MessageUtils.getMessageType(groupId) != ChatMessage3.MessageType.MSG_TYPE_FRIEND && !MessageUtils.isManagerOrCreator(groupId)) {
                layout_delete.setClickable(false);
                layout_delete.setEnabled(false);
                setActionButtonState(delete_btn, layout_delete, false, R.mipmap.sd);
            } else {
                layout_delete.setClickable(true);
                layout_delete.setEnabled(true);
                setActionButtonState(delete_btn, layout_delete, true, R.mipmap.pe);
            }
        } else {
            layout_delete.setClickable(false);
            layout_delete.setEnabled(false);
            setActionButtonState(delete_btn, layout_delete, false, R.mipmap.sd);
        }

        MethodBeat.o(55884);
    }

    /**
     * Sets the enabled state and the matching icon together. The icon is given explicit bounds
     * because setCompoundDrawables, unlike the intrinsic-bounds variant, draws nothing without
     * them.
     */
    private void setActionButtonState(TextView radius, RelativeLayout radiu_layout, boolean flag, int ic_res) {
        MethodBeat.i(55885);

        radiu_layout.setClickable(flag);
        radiu_layout.setEnabled(flag);
        Drawable drawable = getResources().getDrawable(ic_res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        radius.setCompoundDrawables(drawable, null, null, null);
        radius.setCompoundDrawablePadding(5);
        int textColor = getResources().getColor(flag ? R.color.cz : R.color.e1);
        radius.setTextColor(textColor);

        MethodBeat.o(55885);
    }

    @Override
    public void onClick(View v) {
        MethodBeat.i(55886);

        // Every bottom action needs a connection; without one, only a toast is shown.
        if (!NetworkChecker.isConnected(this)) {
            ToastUtils.showResString(this, R.string.bt8);
            MethodBeat.o(55886);
            return;
        }

        switch (v.getId()) {
            case R.id.layout_share:
                // The whole list is passed, and each action keeps only the checked items.
                forwardMessages(messages);
                break;
            case R.id.layout_down:
                if (NetworkChecker.isConnected(this)) {
                    showLoadDialogWithMessage(getResources().getString(R.string.bz9));
                    downloadPictures(messages);
                }
                break;
            case R.id.layout_delete:
                AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage(R.string.d3w).setPositiveButton(R.string.au7, (dialog, which) -> {
                    deleteSelected(messages);
                    if (adapter != null) {
                        adapter.clearSelection();
                    }
                    invalidateOptionsMenu();
                }).setNegativeButton(R.string.a6l, null).show();

                alertDialog.setCancelable(true);
                alertDialog.setCanceledOnTouchOutside(true);
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                break;
            case R.id.layout_collect:
                shareAsMessage(messages);
                break;
        }

        MethodBeat.o(55886);
    }


    private void downloadPictures(List<ChatMessage4> items) {
        MethodBeat.i(55887);

        for (ChatMessage4 item : items) {
            if (item.isChecked()) {
                String resolvePictureUrl = resolvePictureUrl(item);
                // A non-empty local path wins over the best cached URL.
                resolvePictureUrl = TextUtils.isEmpty(getLocalPath(item)) ? resolvePictureUrl : getLocalPath(item);
                if (resolvePictureUrl.startsWith("file://")) {
                    FileUtils.saveImageToGallery(ImageRecordQueryActivity.this, new File(resolvePictureUrl.replace("file://", "")), null, DisplayUtil.isImageUrl(resolvePictureUrl));
                } else {
                    savePicture(ImageRecordQueryActivity.this, item, UrlUtils.resolveImageUrl(resolvePictureUrl));
                }
            }
        }

        MethodBeat.o(55887);
    }

    /**
     * Tries the original, then the middle, then the thumbnail URL, taking the first that is in the
     * header cache. If none is cached, the thumbnail URL is returned without a check.
     */
    protected String resolvePictureUrl(ChatMessage4 item) {
        MethodBeat.i(55888);

        PictureMessage pictureMessage = item.getPicture();
        PictureUrlBuilder urlBuilder = new PictureUrlBuilder(this).setCompanyId(groupId)
                .setContactId(circleId).setMessageId(pictureMessage.getMessageId());
        String thumbnailUrl = urlBuilder.setUrl(toDisplayUrl(pictureMessage.getOriginalUrl())).buildUrl();
        if (!isCached(thumbnailUrl)) {
            thumbnailUrl = urlBuilder.setUrl(toDisplayUrl(pictureMessage.getMiddleUrl())).buildUrl();
            if (!isCached(thumbnailUrl)) {
                thumbnailUrl = urlBuilder.setUrl(toDisplayUrl(pictureMessage.getThumbnailUrl())).buildUrl();
            }
        }

        MethodBeat.o(55888);
        return thumbnailUrl;
    }


    public String toDisplayUrl(String path) {
        MethodBeat.i(55889);

        // An empty path gives "", and isCached treats that as not cached.
        if (TextUtils.isEmpty(path)) {
            MethodBeat.o(55889);
            return "";
        }
        String filePath = FileUtils.isInAppStorage(ImageRecordQueryActivity.this, path) ? "file://" + path : path;
        String res = UrlUtils.resolveImageUrl(filePath);

        MethodBeat.o(55889);
        return res;
    }

    public boolean isCached(String url) {
        MethodBeat.i(55890);

        boolean res = false;
        if (TextUtils.isEmpty(url)) {
            MethodBeat.o(55890);
            return false;
        }

        res = ImageHeaderCache.getInstance().hasCache(url);

        MethodBeat.o(55890);
        return res;
    }

    protected String getLocalPath(ChatMessage4 item) {

        MethodBeat.i(55891);

        PictureMessage pictureMessage = item.getPicture();
        String filePath = toDisplayUrl(pictureMessage.getOriginalUrl());
        // The result is a non-empty name only when the original URL resolves to an image URL;
        // otherwise it is "", so callers fall back to a remote URL.
        String resName = new PictureUrlBuilder(this).setCompanyId(groupId).setContactId(circleId).setMessageId(pictureMessage.getMessageId()).setUrl(pictureMessage.getOriginalUrl()).buildUrl();
        String path = "";
        if (DisplayUtil.isImageUrl(filePath)) {
            path = resName;
        }

        MethodBeat.o(55891);
        return path;
    }

    protected void savePicture(Activity activity, ChatMessage4 item, String filePath) {
        MethodBeat.i(55892);
        filePath = DisplayUtil.isImageUrl(getLocalPath(item)) ? getLocalPath(item) : filePath;
        final String finalPath = filePath;
        Observable.create((Observable.OnSubscribe<File>) subscriber -> cacheToFile(finalPath, subscriber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> openFile(activity, item, file), error -> onSaveError(activity, error));

        MethodBeat.o(55892);
    }

    private void cacheToFile(String filePath, Subscriber<? super File> subscriber) {
        MethodBeat.i(55906);

        try {
            // This blocks on Glide's download. That is fine because savePicture subscribes on
            // Schedulers.io(). On an ExecutionException or InterruptedException, onError is sent,
            // so onSaveError runs.
            subscriber.onNext(GlideApp.with(this).asFile().load(ImageUrlHelper.getInstance().resolve(filePath)).submit().get());
            subscriber.onCompleted();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            subscriber.onError(e);
        }

        MethodBeat.o(55906);
    }

    private void openFile(Activity activity, ChatMessage4 item, File file) {
        MethodBeat.i(55905);

        if (file != null && file.exists()) {
            FileUtils.saveImageToGallery(activity, file, null, DisplayUtil.isImageUrl(getLocalPath(item)));
        }

        MethodBeat.o(55905);
    }

    private static void onSaveError(Activity activity, Throwable e) {
        MethodBeat.i(55904);

        // The EmptyEvent clears the selection and the loading state through
        // onEventMainThread(EmptyEvent).
        EventBus.getDefault().post(new EmptyEvent());
        ToastUtils.showResString(activity, R.string.cp7);

        MethodBeat.o(55904);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MethodBeat.i(55893);

        if (keyCode == KeyEvent.KEYCODE_BACK) // 拦截back按钮
        {
            // Back first leaves select mode and goes no further; a second back finishes the
            // activity.
            if (adapter.isSelectMode()) {
                setSelectMode(false);
                isSelectMode = false;
                invalidateOptionsMenu();
                MethodBeat.o(55893);
                return true;
            } else {
                finish();
                MethodBeat.o(55893);
                return true;
            }
        }
        boolean res = super.onKeyDown(keyCode, event);

        MethodBeat.o(55893);
        return res;
    }

    public void onEventMainThread(ShareEntries entries) {
        MethodBeat.i(55894);

        adapter.clearSelection();
        setActionButtonState(share_btn, layout_share, false, R.drawable.z4);
        setActionButtonState(down_btn, layout_down, false, R.mipmap.c9);
        setActionButtonState(collect_btn, layout_collect, false, R.drawable.z0);
        setActionButtonState(delete_btn, layout_delete, false, R.mipmap.sd);

        MethodBeat.o(55894);
    }

    public void onEventMainThread(ListEvent event) {
        MethodBeat.i(55895);

        if (this.messages == null || adapter == null) {
            MethodBeat.o(55895);
            return;
        }
        dismissProgress();
        // Events for other groups still reset select mode below, but they do not touch the list.
        if (event.getGroupId().equals(groupId)) {
            if (event.isSuccess()) {
                List<ChatMessage4> localPath = new ArrayList<>();
                // Each deleted id is matched by scanning the whole list. Header rows have a null
                // message id and are never matched.
                for (String string : event.getMessageIds()) {
                    for (ChatMessage4 item : this.messages) {
                        if (item.getMessageId() != null && item.getMessageId().equals(string))
                            localPath.add(item);
                    }
                }
                this.messages.removeAll(localPath);
                adapter.notifyDataSetChanged();

                if (this.messages != null && this.messages.size() > 0) {
                    // 移除后面已没有图片的日期标签
                    List<ChatMessage4> localPath3 = new ArrayList<>();
                    // The list is scanned from the end. A header whose next header (or the list
                    // end) is at most one row later has no pictures under it and is removed. For
                    // example, headers at 0 and 1 in a list of 3 mean the header at 0 is empty.
                    int first = this.messages.size() - 1;
                    int before = this.messages.size();
                    for (int i = first; i >= 0; i--) {
                        ChatMessage4 item = this.messages.get(i);
                        if (item != null && item.getViewType() == 1) {
                            if ((before - i) <= 1) {
                                localPath3.add(item);
                            }
                            before = i;
                        }
                    }
                    if (localPath3.size() > 0) {
                        this.messages.removeAll(localPath3);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            ToastUtils.showGroupMessageError(this, groupId, circleId, event.getCode(), event.getMessage(), true);
            // Zero or one remaining row cannot hold a picture under a header, so the list is
            // cleared and the empty text is shown.
            if (this.messages.size() <= 1) {
                this.messages.clear();
                tv_empty.setVisibility(View.VISIBLE);
            }
        }
        setSelectMode(false);
        isSelectMode = false;
        supportInvalidateOptionsMenu();

        MethodBeat.o(55895);
    }

    public void onEventMainThread(EmptyEvent event) {
        MethodBeat.i(55896);

        if (adapter != null) {
            adapter.clearSelection();
        }
        setActionButtonState(share_btn, layout_share, false, R.drawable.z4);
        setActionButtonState(down_btn, layout_down, false, R.mipmap.c9);
        setActionButtonState(collect_btn, layout_collect, false, R.drawable.z0);
        setActionButtonState(delete_btn, layout_delete, false, R.mipmap.sd);
        invalidateOptionsMenu();
        hideLoading11();

        MethodBeat.o(55896);
    }


    private void forwardMessages(List<ChatMessage4> list) {
        MethodBeat.i(55897);

        final String groupTitle = groupName;
        forwardMessages.clear();
        if (list.size() > 0) {
            for (ChatMessage4 message : list) {
                if (!message.isChecked()) {
                    continue;
                }
                ChatMessage3 msg = new ChatMessage3();
                msg.setMid(message.getMid());
                msg.setTid(message.getMid());
                msg.setMessageId(message.getMessageId());
                msg.setLocalId(message.getLocalId());
                msg.setGid(groupId);
                msg.setTimestamp(message.getTime());
                msg.setPictureMessage(message.getPicture());
                forwardMessages.add(msg);
            }
            // Several pictures offer two choices, forwarding one by one (item 0) or forwarding as
            // one merged record; a single picture is shared directly as a file.
            if (forwardMessages.size() > 1) {
                // 选择转发方式
                final SortTypeAdapter mTypeAdapter = new SortTypeAdapter(this, 0);
                final ListPopWindow popWindow = new ListPopWindow(this, mTypeAdapter, getString(R.string.a6l), "选择操作");
                popWindow.setBottomListener(popWindow::dismiss);
                popWindow.setPopItemListener((view, which) -> {
                    if (which == 0) { //逐条转发
                        ShareHelper.share(this, R.id.forward_mul_msg, R.string.b9w,
                                forwardMessages,
                                YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), true, true, true);
                    } else { //合并转发
                        // The merged forward names its source after the sender of the first
                        // selected message.
                        String fromUserName = forwardMessages.get(0).getSenderName();
                        ShareHelper.share(this, R.id.forward_marge_msg, R.string.b9w,
                                forwardMessages,
                                YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), true, true, true, groupTitle, fromUserName);
                    }
                    popWindow.dismiss();
                });
                popWindow.showAtLocation(share_btn, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else if (forwardMessages.size() > 0) {
                ShareHelper.share(this, R.id.forward_pic, R.string.b9w, forwardMessages.get(0).getFileInfo(), null, true, true, true);
            }

        }

        MethodBeat.o(55897);
    }

    private void shareAsMessage(List<ChatMessage4> list) {
        MethodBeat.i(55898);

        ArrayList<ChatMessage3> messages = new ArrayList<>();
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(55898);
            return;
        }
        for (ChatMessage4 item : list) {
            if (!item.isChecked()) {
                continue;
            }
            ChatMessage3 msg = new ChatMessage3();
            msg.setMid(item.getMid());
            msg.setTid(item.getMid());
            msg.setMessageId(item.getMessageId());
            msg.setLocalId(item.getLocalId());
            msg.setGid(circleId);
            msg.setCard(item.getContent());
            msg.setTimestamp(item.getTime());
            msg.setPictureMessage(item.getPicture());
            msg.setLocalPath(item.getLocalPath());
            messages.add(msg);
        }
        String title = "";
        // A lone file message gets a fixed title. Otherwise the title names the group, or, for a
        // one-to-one chat, the current user joined to the peer's name.
        if (messages.size() == 1 && messages.get(0).getFileInfo() != null) {
            title = getString(R.string.c5o);
        } else {
            title = (MessageUtils.getMessageType(groupId) == ChatMessage3.MessageType.MSG_TYPE_GROUP ? groupName : (AccountUtil.getCurrentContact().getUserName() + "和" + groupName)) + "的聊天记录";
        }
        //最多三条消息
        int msgLines = 0;
        StringBuilder descBuilder = new StringBuilder();
        JSONObject jsonMessage = new JSONObject();
        JSONArray messagesArray = new JSONArray();
        try {
            jsonMessage.put("contact_id", groupId);
            jsonMessage.put("contact_name", groupName);
            jsonMessage.put("gid", circleId);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        new ArrayList<>();
        for (ChatMessage3 message : messages) {
            JSONObject jMessage = new JSONObject();
            String name = null;
            if (message.isMine()) {
                name = AccountUtil.getCurrentContact().getUserName();
            } else {
                GroupMemberCard card = new ContactTitleResolver()
                        .setName(TextUtils.isEmpty(message.getDisplayName()) ?
                                ((DetailedMessage) message).getThumbnailUrl() : message.getDisplayName())
                        .setUid(message.getFromId()).setGid(groupId).build();
                name = card != null ? card.getName() : message.getMid();
                name = TextUtils.isEmpty(name) ? message.getFromId() : name;
            }
            try {
                jMessage.put("from_id", message.getFromId());
                jMessage.put("from_name", name);
                jMessage.put("gid", message.getGid());
                jMessage.put("send_time", message.getSendTime());
                jMessage.put("body", message.getBody());
                messagesArray.put(jMessage);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            // Only the first three messages go into the card description, one line each, with
            // inner newlines removed so every message fits on a single line.
            if (msgLines < 3) {
                if (descBuilder.length() > 0) {
                    descBuilder.append("\n");
                }
                descBuilder.append(name)
                        .append(":")
                        .append(MessageUtils.buildMessageText(message, true).replaceAll("\n", ""));
                msgLines++;
            }

        }
        try {
            // The guide card is attached only when more than one message is shared.
            if (messages.size() > 1) {
                JSONObject jGuide = new JSONObject();
                JSONObject content = new JSONObject();
                content.put("t", 7);
                content.put("title", title);
                content.put("desc", descBuilder.toString());
                jGuide.put("card", content);
                jsonMessage.put("guide", jGuide.toString());
            }
            jsonMessage.put("messages", messagesArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendShareCard(title, jsonMessage.toString());

        MethodBeat.o(55898);
    }

    private void sendShareCard(String title, String content) {
        MethodBeat.i(55899);

        model.updateDraft(title, content);

        MethodBeat.o(55899);
    }

    private void deleteSelected(List<ChatMessage4> list) {
        MethodBeat.i(55900);

        StringBuilder messageIds = new StringBuilder();
        if (list.size() > 0) {
            ArrayList<ChatMessage3> messages = new ArrayList<>();
            for (ChatMessage4 item : list) {
                ChatMessage3 chatMsg = new ChatMessage3();
                if (item.isChecked()) {
                    if (item.isSent()) {
                        chatMsg.setMid(item.getMid());
                    } else {
                        chatMsg.setMid(item.getLocalId());
                    }
                    chatMsg.setMid(item.getMid());
                    chatMsg.setTid(item.getMid());
                    chatMsg.setMessageId(item.getMessageId());
                    chatMsg.setLocalId(item.getLocalId());
                    chatMsg.setGid(circleId);
                    chatMsg.setTimestamp(item.getTime());
                    chatMsg.setSourceGroupId(item.getMessageId());
                    messages.add(chatMsg);
                    // Items are unchecked as they are collected, even if the delete is refused or
                    // there is no network further down.
                    item.setChecked(false);
                    messageIds.append(item.getMessageId()).append(",");
                }
            }
            // Drops the trailing comma, e.g. "a,b," becomes "a,b". The same deleteCharAt edits
            // messageIds, so the later messageIds.toString() calls also send "a,b".
            String idsString = messageIds.toString().length() > 0 ? messageIds.deleteCharAt(messageIds.toString().length() - 1).toString() : messageIds.toString();
            if (idsString.length() > 0) {
                if (NetworkUtil.isNetworkAvailable(this)) {
                    if (MessageUtils.getMessageType(groupId) == ChatMessage3.MessageType.MSG_TYPE_FRIEND) {
                        presenter.deleteMessages(groupId, messageIds.toString(), fromType == 3 ? 1 : 0);
                        MessageStore.getInstance().deleteMessages(messages);
                        showProgress(getString(R.string.aj0));
                    } else if (MessageUtils.isManagerOrCreator(groupId)) {
                        presenter.deleteMessages(groupId, messageIds.toString(), fromType == 3 ? 1 : 0);
                        MessageStore.getInstance().deleteMessages(messages);
                        showProgress(getString(R.string.aj0));
                    } else {
                        ToastUtils.show(this, getString(R.string.bxh));
                    }
                } else {
                    ToastUtils.showNoNetwork(this);
                }
            }
        }

        MethodBeat.o(55900);
    }

    public void showProgress(String text) {
        MethodBeat.i(55901);

        try {
            // The dialog is built once and reused. A request that comes while it is already
            // showing leaves its current text in place.
            if (progressDialog == null) {
                progressDialog = new FullWidthProgressDialog(this);
                progressDialog.setMessage(text);
                progressDialog.setCancelable(false);
                progressDialog.show();
            } else if (!progressDialog.isShowing()) {
                progressDialog.setMessage(text);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        } catch (Exception ex) {
        }

        MethodBeat.o(55901);
    }

    public void dismissProgress() {
        MethodBeat.i(55902);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        MethodBeat.o(55902);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
