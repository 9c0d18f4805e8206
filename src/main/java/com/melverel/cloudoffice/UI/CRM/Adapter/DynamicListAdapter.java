package com.melverel.cloudoffice.UI.CRM.Adapter;



import com.annimon.stream.Collectors;
import rx.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.Activity.AttendDynamicDetailActivity;
import com.melverel.cloudoffice.UI.Attend.Activity.AttendMainActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicDetailsActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicMyPageActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicWatchListActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.View.DynamicCommnetView;
import com.melverel.cloudoffice.UI.CRM.Activity.View.DynamicContentView;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAllowModel;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicCommentModel;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeedInfo;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicUrlInfo;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.SupportUser;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.TaskRelation;
import com.melverel.cloudoffice.UI.CRM.event.DynamicUpdateEvent;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.spans.CrmDynamicLinker;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.schedulers.Schedulers;

public class DynamicListAdapter extends BaseListAdapter<DynamicFeed> {
    protected DynamicActionListener listener;
    private ListView listView;
    /**
     * -1 means no scroll position is saved.
     */
    private int savedFirstPosition = -1;
    private int savedTop = -1;

    private boolean ownerOnly = false;

    private TextView likeTextView;
    private View likeLayout;
    private View commentRootLayout;

    private SparseBooleanArray expandStates = new SparseBooleanArray();//标记是否展开

    public DynamicListAdapter(Context context, DynamicActionListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    /**
     * Returns 0 when no list is attached or it has no children.
     */
    public int getFirstChildTop() {
        if (listView != null && listView.getChildAt(0) != null)
            return listView.getChildAt(0).getTop();
        else
            return 0;
    }

    public int getFirstVisiblePosition() {
        if (listView == null)
            return 0;
        return listView.getFirstVisiblePosition();
    }

    @Override
    public int getLayoutId() {
        return R.layout.kq;
    }

    @Override
    public final View getItemView(final int position, final View convertView, final ViewHolder holder) {

        DynamicFeed dynamicfeed = getItem(position);
        final DynamicContentView mContent = (DynamicContentView) holder.findView(R.id.dc_content_layout);
        mContent.bind(dynamicfeed, position, 1);
        final View moreFooterLayout = holder.findView(R.id.comment_foorter_layout);
        final View commentRootLayout = holder.findView(R.id.comment_layout_root);
        final TextView tv_footer_text = (TextView) holder.findView(R.id.tv_footer_text);
        final TextView tv_like = (TextView) holder.findView(R.id.tv_like);
        final View ll_like_layout = holder.findView(R.id.ll_like_layout);
        final DynamicCommnetView dynamicCommnetView = (DynamicCommnetView) holder.findView(R.id.dc_comment_layout);
        onBindExtra(dynamicfeed, position, convertView, holder, mContent);
        // 展开操作
        if (!TextUtils.isEmpty(dynamicfeed.getContent()))
            mContent.getContentView().bindText(dynamicfeed.getRichContent(), expandStates, position);
        mContent.getContentView().setOnExpandStateChangeListener((v, isExpand) -> {
                    rememberScrollPosition(v, isExpand);
                }
        );
        // In owner mode, no listener is set here to open the details screen.
        if (!ownerOnly) {
            mContent.getContentView().setmTweentyListener(v -> openDetails(dynamicfeed, v));
        }

        // The comment area appears if there is at least one comment or one supporter. When there
        // are more than 5 comments, the footer shows how many are hidden and the bottom margin is
        // removed. For example, 8 comments gives 3 in the footer text.
        if (dynamicfeed.getCommentCount() > 0 || dynamicfeed.getSupporters().size() > 0) {
            commentRootLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) commentRootLayout.getLayoutParams();
            if (dynamicfeed.getCommentCount() > 5) {
                layoutParams.bottomMargin = 0;
                moreFooterLayout.setVisibility(View.VISIBLE);
                tv_footer_text.setText(String.format(context.getString(R.string.aq_), dynamicfeed.getCommentCount() - 5));
            } else {
                layoutParams.bottomMargin = DisplayUtil.dp2px(context, 10);
                moreFooterLayout.setVisibility(View.GONE);
            }

        } else
            commentRootLayout.setVisibility(View.GONE);

        // With no comments, the footer is hidden here as well, even if the block above made it
        // visible.
        if (dynamicfeed.getCommentCount() > 0) {
            dynamicCommnetView.setVisibility(View.VISIBLE);
            dynamicCommnetView.showComments(dynamicfeed.getComments(), dynamicfeed.getCommentCount());
        } else {
            dynamicCommnetView.setVisibility(View.GONE);
            moreFooterLayout.setVisibility(View.GONE);
        }

        if (dynamicfeed.getSupporters().size() > 0) {
            ll_like_layout.setVisibility(View.VISIBLE);
            tv_like.setText(dynamicfeed.getSupportText());
        } else {
            ll_like_layout.setVisibility(View.GONE);
        }

        com.jakewharton.rxbinding.view.RxView.clicks(ll_like_layout)
                .subscribe(aVoid -> {
                    //赞
                });

        com.jakewharton.rxbinding.view.RxView.clicks(tv_like)
                .subscribe(aVoid -> {
                    //赞文字
                });

        // In owner mode, the like animation is hidden. The comment layout is shown only on feeds
        // whose user id equals the current user code parsed as an int. The parse throws if that
        // code is not numeric.
        if (ownerOnly) {
            mContent.setLikeAnimVisible(false);
            int uid = Integer.parseInt(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode());
            if (dynamicfeed.getUserId() != uid) {
                mContent.setCommentLayoutVisible(false);
            } else {
                mContent.setCommentLayoutVisible(true);
            }

        } else {
            mContent.setLikeAnimVisible(true);
        }

        mContent.setLikeCommentListner(new DynamicContentView.LikeCommentListener() {
            @Override
            public void onLike(String feedId, String gid) {
                // The views of the row that was liked are kept so refreshLikes can update just
                // that row when the result arrives. These fields are cleared again in
                // refreshItemView.
                likeTextView = tv_like;
                likeLayout = ll_like_layout;
                // This field is qualified because the local commentRootLayout found above has the
                // same name and would otherwise hide it.
                DynamicListAdapter.this.commentRootLayout = commentRootLayout;
                listener.onLikeClicked(feedId, gid, position);
            }

            @Override
            public void onComment(String feedId, String gid) {
                // The offset passed is the row's measured height minus 6dp.
                listener.onCommentClicked(convertView, position, convertView.getMeasuredHeight() - DisplayUtil.dp2px(context, 6));
            }
        });

        mContent.getContentView().setOnLongClickListener(v -> onTaskLongClick(dynamicfeed, position, v));
        mContent.getShareLinkLayout().setOnLongClickListener(v -> onTagLongClick(dynamicfeed, position, v));
        // 图片长按
        mContent.getMulti_image().setOnItemLongClick(() -> onDeleteRequested(position));

        mContent.setOnAvatarClickListner((uid, uname) -> openMyPage(dynamicfeed, uid, uname));

        mContent.setOnDeleteListiner((commentId, uid) -> onCommentReply(position, dynamicfeed, commentId, uid));
        mContent.getTaskRelationPanel().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                listener.onContentLongClicked(dynamicfeed.getFormattedContent(), position, true);
                return true;
            }
        });
        mContent.getWatchView().setOnClickListener(v -> openWatchList(dynamicfeed, v));

        dynamicCommnetView.setOnCommentItemClickListner((v, tag) -> onCommentItemClick(dynamicfeed, convertView, position, v, tag));

        dynamicCommnetView.setOnLongItemClickListner((v, tag) -> onCommentLongClick(dynamicfeed, v, tag));

        com.jakewharton.rxbinding.view.RxView.clicks(mContent.getContentView()).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onFooterClick(dynamicfeed, aVoid));

        com.jakewharton.rxbinding.view.RxView.clicks(moreFooterLayout).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onBodyClick(dynamicfeed, aVoid));

        com.jakewharton.rxbinding.view.RxView.clicks(convertView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onLikeClick(mContent, position, aVoid));

        convertView.setOnLongClickListener(v -> onMemberLongClick(dynamicfeed, position, v));
        return convertView;
    }

    /**
     * On expand, the first visible position and its top offset are saved. On collapse, the list
     * returns to that spot and the saved values are reset to -1. A collapse with no earlier expand
     * restores the -1 values.
     */
    private void rememberScrollPosition(TextView v, boolean isExpand) {
        if (isExpand) {
            savedFirstPosition = listView.getFirstVisiblePosition();
            savedTop = listView.getChildAt(0).getTop();
        } else {
            listView.setSelectionFromTop(savedFirstPosition, savedTop);
            savedFirstPosition = -1;
            savedTop = -1;

        }
    }

    private void openDetails(DynamicFeed dynamicfeed, TextView v) {
        DynamicDetailsActivity.startWithFlag(context, dynamicfeed.getFeedId(), String.valueOf(dynamicfeed.getGid()), false);
    }

    private boolean onTaskLongClick(DynamicFeed dynamicfeed, int position, View v) {
        listener.onContentLongClicked(dynamicfeed.getFormattedContent(), position, true);
        return true;
    }

    private boolean onTagLongClick(DynamicFeed dynamicfeed, int position, View v) {
        if (dynamicfeed.getUrlInfo() != null) {
            DynamicUrlInfo urlInfo = dynamicfeed.getUrlInfo();
            listener.onContentLongClicked(urlInfo.getTitle() + ":" + urlInfo.getUrl(), position, true);
        }
        return true;
    }

    private boolean onDeleteRequested(int position) {
        listener.onItemLiked(position);
        return true;
    }

    private void openMyPage(DynamicFeed dynamicfeed, int uid, String uname) {
        DynamicMyPageActivity.start(context, uid, String.valueOf(dynamicfeed.getGid()), uname);
    }

    private void onCommentReply(int position, DynamicFeed dynamicfeed, String commentId, String uid) {
        listener.onCommentDeleted(position, dynamicfeed.getFeedId(), String.valueOf(dynamicfeed.getGid()));
    }

    private void openWatchList(DynamicFeed dynamicfeed, View v) {
        // The watch list items are passed through MemoryCache under this key, not through the
        // launch call.
        MemoryCache.getInstance().put("DYNAMIC_WATCH_LIST_EXTRA", dynamicfeed.getAllowPolicy().buildItems());
        boolean removable = false;
        if (dynamicfeed != null)
            removable = canManage(dynamicfeed);
        DynamicWatchListActivity.launch(context, String.valueOf(dynamicfeed.getGid()), dynamicfeed.getFeedId(), removable);
    }

    private void onCommentItemClick(DynamicFeed dynamicfeed, View convertView, int position, View v, int tag) {
        clearExpandedContent();
        // A view tag of 1 opens the details screen with a comment selected. The attendance detail
        // screen is used when hosted by AttendMainActivity. Any other tag starts a reply to the
        // comment at index tag. The offset is the distance from the row's top on screen to the
        // bottom of the clicked view.
        if (Integer.parseInt(v.getTag().toString()) == 1) {
            if (context instanceof AttendMainActivity)
                AttendDynamicDetailActivity.startSelectingComment(context, dynamicfeed.getFeedId(), String.valueOf(dynamicfeed.getGid()), true);
            else
                DynamicDetailsActivity.startWithFlag(context, dynamicfeed.getFeedId(),  String.valueOf(dynamicfeed.getGid()), true);
        } else {
            int[] location = new int[2];
            convertView.getLocationOnScreen(location);

            int[] selected = new int[2];
            v.getLocationOnScreen(selected);

            DynamicCommentModel item = dynamicfeed.getComments().get(tag);
            listener.onCommentReplyClicked(v, position, item.getCommentId(), selected[1] - location[1] + v.getMeasuredHeight());
        }
    }

    private void onCommentLongClick(DynamicFeed dynamicfeed, View v, int tag) {
        clearExpandedContent();
        // Only a tag of 0 (comment content) reacts to a long press. The tag must parse as an int.
        if (Integer.parseInt(v.getTag().toString()) == 0) {
            //评论内容
            DynamicCommentModel item = dynamicfeed.getComments().get(tag);
            listener.onMentionChanged(item.getContent(), item.getCommentId(), item.getFeedId(), item.isDeleted());
        }
    }

    //跳转详情
    private void onFooterClick(DynamicFeed dynamicfeed, Void aVoid) {
        if (context instanceof AttendMainActivity)
            AttendDynamicDetailActivity.startSelectingComment(context, dynamicfeed.getFeedId(), String.valueOf(dynamicfeed.getGid()), true);
        else
            DynamicDetailsActivity.startWithFlag(context, dynamicfeed.getFeedId(), String.valueOf(dynamicfeed.getGid()), true);
    }

    //跳转详情
    private void onBodyClick(DynamicFeed dynamicfeed, Void aVoid) {
        if (context instanceof AttendMainActivity)
            AttendDynamicDetailActivity.startSelectingComment(context, dynamicfeed.getFeedId(), String.valueOf(dynamicfeed.getGid()), true);
        else
            DynamicDetailsActivity.startWithFlag(context, dynamicfeed.getFeedId(), String.valueOf(dynamicfeed.getGid()), true);
    }

    /**
     * onItemDeleted is called only when dismissAnimating returns true. Any expanded content is
     * cleared in every case.
     */
    private void onLikeClick(DynamicContentView mContent, int position, Void aVoid) {
        if (mContent.dismissAnimating()) {
            listener.onItemDeleted(position);
        }
        clearExpandedContent();
    }

    private boolean onMemberLongClick(DynamicFeed dynamicfeed, int position, View v) {
        listener.onContentLongClicked(dynamicfeed.getFormattedContent(), position, true);
        return true;
    }

    /**
     * 判断操作权限
     * 1. 自己
     */
    private boolean canManage(DynamicFeed item) {
        long ownerId = item.getUserId();
        if (ownerId == Integer.parseInt(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode()))
            return true;
        else if (item.isFeedDeleted() ||item.isFeedDeletedOther())
            return true;
        return false;
    }

    /**
     * 更新某一动态的赞列表
     *
     * @param feedId  动态id
     * @param isLiked 赞
     * @param like    点赞的人
     */
    public void refreshLikes(boolean isLiked, String feedId, SupportUser like) {
        // The matching feed is updated off the main thread and the row is refreshed on the main
        // thread. Failures are only logged.
        rx.Observable.from(getItems())
                .filter(item -> isSameDynamicIdBoxed(feedId, item))
                .flatMap((item) -> updateLikes(isLiked, like, item))
                .map((item) -> applyLikeNames(isLiked, item))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((item) -> refreshItemView(item), DynamicListAdapter::showRefreshError);


    }

    private static Boolean isSameDynamicIdBoxed(String feedId, DynamicFeed item) {
        return item.getFeedId().equals(feedId);
    }

    /**
     * Liking adds the user only if no supporter with the same uid is already present, so repeated
     * likes do not make duplicates. Unliking removes every entry with that uid. The list is then
     * set back on the feed.
     */
    private static rx.Observable<DynamicFeed> updateLikes(boolean isLiked, SupportUser like, DynamicFeed item) {
        List<SupportUser> users = item.getSupporters();
        if (isLiked) {
            long count = com.annimon.stream.Stream.of(users)
                    .filter(s -> s.getUid().equals(like.getUid()))
                    .count();
            if (count == 0) {
                users.add(like);
            }
        } else {
            users.removeAll(
                    com.annimon.stream.Stream.of(users)
                            .filter(s -> s.getUid().equals(like.getUid()))
                            .collect(Collectors.toList()));
        }
        item.setSupporters(com.annimon.stream.Stream.of(users)
                .distinct()
                .collect(Collectors.toList()));
        return rx.Observable.just(item);
    }

    /**
     * Builds the supporter text as spans joined by ","; every name, the last one included, is
     * followed by a space. For example, supporters A, B and C give "A, B, C ".
     */
    private static DynamicFeed applyLikeNames(boolean isLiked, DynamicFeed item) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (int i = 0; i < item.getSupporters().size(); i++) {
            SupportUser user = item.getSupporters().get(i);
            CrmDynamicLinker linker = new CrmDynamicLinker();
            sb.append(linker.buildSpan(user, String.valueOf(item.getGid())));
            if (i < item.getSupporters().size() - 1) {
                sb.append(",");
            }
            sb.append(" ");
        }
        item.setSupportText(sb);
        item.setSupported(isLiked);
        return item;
    }

    private void refreshItemView(DynamicFeed item) {
        if (commentRootLayout != null) {//单个dymaic刷新
            if (item.getCommentCount() > 0 || item.getSupporters().size() > 0) {
                commentRootLayout.setVisibility(View.VISIBLE);
                if (item.getSupporters().size() > 0) {
                    likeLayout.setVisibility(View.VISIBLE);
                    likeTextView.setText(item.getSupportText());
                } else {
                    likeLayout.setVisibility(View.GONE);
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) commentRootLayout.getLayoutParams();

                if (item.getCommentCount() > 5) {
                    layoutParams.bottomMargin = 0;
                } else {
                    layoutParams.bottomMargin = DisplayUtil.dp2px(context, 10);
                }
            } else {
                commentRootLayout.setVisibility(View.GONE);
            }
            clearTextRefs();

        } else {
            // Full refresh: expand states are keyed by position, so they are cleared before the
            // rows are rebuilt.
            expandStates.clear();
            //全刷新
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notifyDataSetChanged();
            } else {
                // 低版本重设adapter并恢复滚动位置
                savedFirstPosition = listView.getFirstVisiblePosition();
                savedTop = listView.getChildAt(0).getTop();
                listView.setAdapter(this);
                listView.setSelectionFromTop(savedFirstPosition, savedTop);
                savedFirstPosition = -1;
                savedTop = -1;
            }
        }
    }

    private static void showRefreshError(Throwable throwable) {
        Logger.debug(throwable.getMessage());
    }

    private void onItemUpdated(DynamicFeed item) {
        removeItem(item);
    }

    private static boolean isSameDynamicId(String dynamicId, DynamicFeed item) {
        return item.getFeedId().equals(dynamicId);
    }

    /**
     * Removes the first feed whose id matches, if there is one.
     */
    public void removeDynamicById(String dynamicId) {
        com.annimon.stream.Stream.of(getItems())
                .filter(item -> isSameDynamicId(dynamicId, item))
                .findFirst()
                .ifPresent(this::onItemUpdated);
    }

    /**
     * The value passed as position is stored with setFavoriteState on each matching feed. The list
     * is then refreshed on the main thread.
     */
    public void updateDynamicPosition(String dynamicId, int position) {
        rx.Observable.from(getItems())
                .filter(item -> isSameDynamicIdFlag(dynamicId, item))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> setDynamicPosition(position, item), DynamicListAdapter::showLoadError);
    }

    private static Boolean isSameDynamicIdFlag(String feedId, DynamicFeed item) {
        return item.getFeedId().equals(feedId);
    }

    private void setDynamicPosition(int position, DynamicFeed item) {
        item.setFavoriteState(position);
        notifyDataSetChanged();
    }

    private static void showLoadError(Throwable throwable) {
        Logger.debug(throwable.getMessage());
    }

    private static boolean isSameDynamicKey(String dynamicId, DynamicFeed existing) {
        return existing.getFeedId().equals(dynamicId);
    }

    /**
     * Removes the first matching comment and lowers the count by one. Nothing changes if either
     * the feed or the comment is not found.
     */
    public void removeCommentById(String dynamicId, String commentId) {
        DynamicFeed feed = com.annimon.stream.Stream.of(getItems())
                .filter(item -> isSameDynamicKey(dynamicId, item))
                .findFirst()
                .orElse(null);
        if (feed != null) {
            DynamicCommentModel comment = com.annimon.stream.Stream.of(feed.getComments())
                    .filter(item -> isSameCommentId(commentId, item))
                    .findFirst()
                    .orElse(null);
            if (comment != null) {
                feed.getComments().remove(comment);
                feed.setCommentCount(feed.getCommentCount() - 1);
                notifyDataSetChanged();
            }
        }

    }

    private static boolean isSameCommentId(String commentId, DynamicCommentModel item1) {
        return item1.getCommentId().equals(commentId);
    }

    private static Boolean isSameDynamicForEvent(DynamicUpdateEvent event, DynamicFeed item) {
        return item.getFeedId().equals(event.getRemark());
    }

    public void onDynamicUpdated(DynamicUpdateEvent event) {
        rx.Observable.from(getItems())
                .filter(item -> isSameDynamicForEvent(event, item))
                .map((item) -> applyUpdate(event, item))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((item) -> refreshList(item), DynamicListAdapter::showUpdateError);
    }

    /**
     * The relation is set from the event when it reports a change. Otherwise it is cleared to
     * null.
     */
    private static DynamicFeed applyUpdate(DynamicUpdateEvent event, DynamicFeed item) {
        if (event.isChanged()) {
            item.setRelation(event.getDetail());
        } else {
            item.setRelation((TaskRelation) null);
        }
        return item;
    }

    private static void showUpdateError(Throwable throwable) {
        Logger.debug(throwable.getMessage());
    }

    private void refreshList(DynamicFeed item) {
        notifyDataSetChanged();
    }

    private static boolean isSameDynamicIdText(String dynamicId, DynamicFeed item) {
        return item.getFeedId().equals(dynamicId);
    }

    /**
     * Appends the comment and raises the count by one, only when the feed is present.
     */
    public void addComment(String dynamicId, DynamicCommentModel dynamicCommentModel) {
        DynamicFeed feed = com.annimon.stream.Stream.of(getItems())
                .filter(item -> isSameDynamicIdText(dynamicId, item))
                .findFirst()
                .orElse(null);
        if (feed != null) {
            feed.getComments().add(dynamicCommentModel);
            feed.setCommentCount(feed.getCommentCount() + 1);
            notifyDataSetChanged();
        }
    }

    /**
     * Collapses the shared animating view by setting its width to 0 and releases the static
     * reference. This does nothing when no view is animating.
     */
    public void clearExpandedContent() {
        if (DynamicContentView.animatingView == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = DynamicContentView.animatingView.getLayoutParams();
        layoutParams.width = 0;
        DynamicContentView.animatingView.setLayoutParams(layoutParams);
        DynamicContentView.animatingView = null;
    }

    public void clearTextRefs() {
        likeTextView = null;
        likeLayout = null;
        commentRootLayout = null;
    }

    public static class DynamicActionListener {

        public void onItemDeleted(int position) {
        }

        public void onItemLiked(int position) {
        }

        public void onCommentClicked(View v, int postion, int offset) {
        }

        public void onCommentReplyClicked(View view, int position, String commentId, int offset) {

        }

        public void onCommentDeleted(int position, String feedId, String todoId) {
        }

        public void onContentLongClicked(String content, int position, boolean isTask) {

        }

        public void onLikeClicked(String feedId, String todoId, int postion) {

        }

        public void onMentionChanged(String nick, String commentId, String dynamicId, boolean needDelete) {

        }
    }

    /**
     * Only the first feed with this id is updated, and then the method returns.
     */
    public void updateTagInfo(String feedId, DynamicAllowModel dynamicAllowModel) {
        for (int i = 0; i < getItems().size(); i++) {
            DynamicFeed feed = getItems().get(i);
            if (feed.getFeedId().equals(feedId)) {
                feed.setAllowPolicy(dynamicAllowModel);
                notifyDataSetChanged();
                return;
            }
        }
    }

    public void updateNewsInfo(String feedId, TopicTagList topicTagList) {
        for (int i = 0; i < getItems().size(); i++) {
            DynamicFeed feed = getItems().get(i);
            if (feed.getFeedId().equals(feedId)) {
                feed.setToc(topicTagList);
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Maps each feed id to its user utime. An empty adapter gives an empty string rather than
     * "{}". A JSONException stops the loop and returns whatever was added before it.
     */
    public String toJsonString() {
        if (getCount() == 0) {
            return "";
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                for (int i = 0; i < getItems().size(); i++) {
                    DynamicFeed feed = getItems().get(i);
                    jsonObject.put(feed.getFeedId(), feed.getUserUtime());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject.toString();
        }
    }

    /**
     * Deletions listed in the comma-separated field are applied first. Then, for each incoming
     * feed, the first local feed with the same id takes its comments, counts, supporters, utime
     * and deleted flag. The comment-deleted flag becomes true only when the page reports exactly
     * 1. Incoming feeds with no local match are ignored.
     */
    public void applyPageResult(DynamicFeedInfo feedInfo) {
        if (!TextUtils.isEmpty(feedInfo.getDeleteFeed())) {
            String[] feeds = feedInfo.getDeleteFeed().split(",");
            for (int j = 0; j < feeds.length; j++) {
                removeDynamicById(feeds[j]);
            }
        }
        List<DynamicFeed> feeds = feedInfo.getFeedList();
        for (int i = 0; i < feeds.size(); i++) {
            DynamicFeed dynamicFeed = feeds.get(i);
            for (int j = 0; j < getItems().size(); j++) {

                DynamicFeed feed = getItems().get(j);
                if (dynamicFeed.getFeedId().equals(feed.getFeedId())) {
                    feed.setComments(dynamicFeed.getComments());
                    feed.setCommentCount(dynamicFeed.getCommentCount());
                    feed.setCommentDeleted(feedInfo.getCommentDelCount() == 1 ? true : false);
                    feed.setSupporters(dynamicFeed.getSupporters());
                    feed.setSupportText(dynamicFeed.getSupportText());
                    feed.setUserUtime(dynamicFeed.getUserUtime());
                    feed.setFeedDeleted(dynamicFeed.isFeedDeleted());
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setOwnerMode(boolean ownerMode) {
        this.ownerOnly = ownerMode;
    }

    /**
     * Hook called during binding, before the default listeners are set. It is empty here.
     */
    public void onBindExtra(DynamicFeed dynamicfeed, int position, View convertView, ViewHolder holder, DynamicContentView mContent) {

    }
}
