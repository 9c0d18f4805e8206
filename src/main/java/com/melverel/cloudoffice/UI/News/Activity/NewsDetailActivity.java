/*
 * Builds intents that carry a gid, a news id and optional flags, reads them back in onCreate, and
 * asks the presenter for the detail. The detail returns through onNewsDetailLoaded, which fills
 * the title, the favourite star and the web view. The reply bar's favourite and more buttons, and
 * the option sheet, all route to setNewsFavorite, and its answer updates the cached newsDetail. An
 * EventBus registration made in onCreate and removed in onDestroy reloads the detail each time a
 * NewsJsonHolder event arrives. loadDetail reads the intent fields and newsPresenter, so it must
 * run after they are set.
 */
package com.melverel.cloudoffice.UI.News.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Fragment.NewsDetailOptionFragment;
import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.callback.NewsCategoryView;
import com.melverel.cloudoffice.UI.News.event.NewsJsonHolder;
import com.melverel.cloudoffice.UI.News.model.NewsCateResult;
import com.melverel.cloudoffice.UI.News.model.NewsIdResult;
import com.melverel.cloudoffice.UI.News.model.NewsImage;
import com.melverel.cloudoffice.UI.News.model.NewsItem;
import com.melverel.cloudoffice.UI.News.presenter.NewsView;
import com.melverel.cloudoffice.UI.Task.View.CustomReplyView;
import com.melverel.cloudoffice.UI.user2.floatWindowModel.FloatWindowToNewsDetailsModel;
import com.melverel.cloudoffice.UI.user2.model.FloatWindowModel;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * 资讯详情页：按 gid 与资讯 id 取详情（NewsCateRequest），在网页视图中显示正文。
 * fromCate 为来源分类标记（-1 为无），recycle 为回收站里的资讯，singlePage 时不可左右切换。
 * 底部回复栏：回复打开回复页，收藏与更多（选项面板 NewsDetailOptionFragment）交给本页处理。
 */
public class NewsDetailActivity extends NewsBaseActivity implements NewsCategoryView,
        NewsDetailOptionFragment.OptionClickListener, CustomReplyView.ReplyClickListener {

    /**
     * Intent extra keys that onCreate reads back; the gid travels separately under key_common_gid.
     */
    public static final String KEY_NEWS_ID = "key_news_id";
    public static final String KEY_FROM_CATE = "key_from_cate";
    public static final String KEY_RECYCLE = "key_recycle";
    public static final String KEY_SINGLE_PAGE = "key_single_page";
    public static final String KEY_SAVE_POSITION = "key_save_position";
    public static final String KEY_PARAMS = "key_params";

    WebView webView;
    CustomReplyView replyBar;
    NewsDetailOptionFragment optionSheet;

    protected String newsId;
    /**
     * -1 is the default when the intent carries no category; the value is passed unchanged to
     * fetchNewsDetail.
     */
    protected int fromCate = -1;
    protected boolean recycle;
    protected boolean singlePage;
    protected boolean savePosition;
    /**
     * Last detail the presenter returned. It is null until the first load, and the favourite and
     * more actions do nothing while it is null.
     */
    protected NewsCateResult newsDetail;
    protected NewsView newsPresenter;

    /**
     * Shared starting point for most launchers: only the gid and the news id are set, so every
     * other flag falls back to its default in onCreate.
     */
    private static Intent buildIntent(Context context, String gid, String newsId) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("key_common_gid", gid);
        intent.putExtra(KEY_NEWS_ID, newsId);
        return intent;
    }

    public static void startNewsDetail(Context context, String gid, String newsId) {
        context.startActivity(buildIntent(context, gid, newsId));
    }

    public static void launchById(Context context, String gid, String newsId) {
        startNewsDetail(context, gid, newsId);
    }

    /**
     * Takes the gid and the news id from the list item.
     */
    public static void launch(Context context, NewsItem item) {
        startNewsDetail(context, item.getGid(), item.getNewsId());
    }

    /** Opens the news a reply notification points at. */
    public static void startNewsDetailFromReply(Context context, com.melverel.cloudoffice.UI.News.model.CommentListResponse.CommentItem item) {
        startNewsDetail(context, item.getGid(), item.getNewsId());
    }

    /**
     * Same as startNewsDetail, but with singlePage set to true.
     */
    public static void startNewsDetailFromPost(Context context, NewsItem item) {
        Intent intent = buildIntent(context, item.getGid(), item.getNewsId());
        intent.putExtra(KEY_SINGLE_PAGE, true);
        context.startActivity(intent);
    }

    /**
     * savePosition 为 true 时记住阅读位置；fromCate 为 1 时从分类列表进入
     */
    public static void startNewsDetailWithCate(Context context, String gid, String newsId, boolean savePosition, int fromCate) {
        Intent intent = buildIntent(context, gid, newsId);
        intent.putExtra(KEY_SAVE_POSITION, savePosition);
        intent.putExtra(KEY_FROM_CATE, fromCate);
        context.startActivity(intent);
    }

    /**
     * 回收站中的资讯；默认以回收站详情页打开
     */
    public static void startRecycledNewsDetail(Context context, String newsId, boolean recycle, boolean singlePage) {
        // When recycle is true the intent targets NewsDetailRecycleActivity instead; no gid extra
        // is added on this path.
        Intent intent = new Intent(context, recycle ? com.melverel.cloudoffice.UI.Me.Activity.NewsDetailRecycleActivity.class : NewsDetailActivity.class);
        intent.putExtra(KEY_NEWS_ID, newsId);
        intent.putExtra(KEY_RECYCLE, recycle);
        intent.putExtra(KEY_SINGLE_PAGE, singlePage);
        context.startActivity(intent);
    }

    /**
     * 从悬浮窗回到详情，参数取自悬浮窗记下的模型
     */
    public static void startNewsDetailFromFloatWindow(Context context, FloatWindowToNewsDetailsModel detailsModel, FloatWindowModel model) {
        // Copies each field the float-window model recorded, including params, which onCreate here
        // does not read. FLAG_ACTIVITY_NEW_TASK lets the start succeed from a context that is not
        // an activity.
        Intent intent = new Intent(context, detailsModel.isRecycle()
                ? com.melverel.cloudoffice.UI.Me.Activity.NewsDetailRecycleActivity.class : NewsDetailActivity.class);
        intent.putExtra("key_common_gid", detailsModel.getGid());
        intent.putExtra(KEY_NEWS_ID, detailsModel.getNewsId());
        intent.putExtra(KEY_PARAMS, detailsModel.getParams());
        intent.putExtra(KEY_FROM_CATE, detailsModel.getFromCate());
        intent.putExtra(KEY_SAVE_POSITION, detailsModel.isSavePosition());
        intent.putExtra(KEY_RECYCLE, detailsModel.isRecycle());
        intent.putExtra(KEY_SINGLE_PAGE, detailsModel.isSinglePage());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadDetail and onFavorClick use newsPresenter, so this assignment must come before
        // loadDetail below.
        newsPresenter = presenter;
        Intent intent = getIntent();
        newsId = intent.getStringExtra(KEY_NEWS_ID);
        fromCate = intent.getIntExtra(KEY_FROM_CATE, -1);
        savePosition = intent.getBooleanExtra(KEY_SAVE_POSITION, false);
        // The OR keeps a true value already held in the field, so the intent can only switch the
        // flag on, never off; singlePage works the same way on the next line.
        recycle = recycle || intent.getBooleanExtra(KEY_RECYCLE, false);
        singlePage = singlePage || intent.getBooleanExtra(KEY_SINGLE_PAGE, false);
        webView = findViewById(R.id.web_view);
        replyBar = findViewById(R.id.crv_bottom_reply);
        replyBar.setOnReplyClickListener(this);
        // Pairs with the unregister in onDestroy. Each NewsJsonHolder event posted while the page
        // lives triggers another loadDetail.
        EventBus.getDefault().register(this);
        loadDetail();
    }

    @Override
    public void onReplyClick() {
        // The reply page gets the news id under the key news_id, not KEY_NEWS_ID.
        startActivity(new Intent(this, NewsPostReplyActivity.class).putExtra("key_common_gid", gid).putExtra("news_id", newsId));
    }

    /** A reply posted from the reply screen: the detail is fetched again. */
    public void onEventMainThread(NewsJsonHolder holder) {
        // Runs on the main thread, so loadDetail can show the dialog directly.
        loadDetail();
    }

    @Override
    public void onFavorClick() {
        if (newsDetail != null) {
            // Requests the opposite of the current state, so a favourited item is un-favourited
            // and the other way round. The answer arrives in onFavoriteSet or onFavoriteFailed.
            newsPresenter.setNewsFavorite(gid, newsId, !newsDetail.isFav());
        }
    }

    @Override
    public void onMoreClick() {
        if (newsDetail == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putBoolean("isFav", newsDetail.isFav());
        // Delete is offered only when the detail carries purviews and their delete flag is set;
        // null purviews count as no permission.
        args.putBoolean("canDelete", newsDetail.getPurviews() != null && newsDetail.getPurviews().delete);
        optionSheet = new NewsDetailOptionFragment();
        optionSheet.setArguments(args);
        // The sheet is laid over the whole content area. commitAllowingStateLoss lets the commit
        // go through even after the state has been saved.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, optionSheet).commitAllowingStateLoss();
    }

    @Override
    public void onOptionClick(View v) {
        // The sheet is removed before any action runs, so every option closes it; only the
        // favourite option does anything further here.
        getSupportFragmentManager().beginTransaction().remove(optionSheet).commitAllowingStateLoss();
        if (v.getId() == R.id.action_favorite) {
            onFavorClick();
        }
    }

    @Override
    public void onFavoriteSet(NewsImage result) {
        // The server's isFavOp becomes the local state, so the star and the toast show what was
        // stored, not what was requested.
        newsDetail.setFav(result.isFavOp);
        replyBar.setFavorStart(result.isFavOp);
        ToastUtils.show(this, getString(result.isFavOp ? R.string.a6n : R.string.cz4));
    }

    @Override
    public void onFavoriteFailed(int code, String message) {
        ToastUtils.showErrorWithCode(this, gid, code, message);
    }

    protected void loadDetail() {
        // Without a news id or a presenter nothing is fetched and the loading dialog is never
        // shown.
        if (TextUtils.isEmpty(newsId) || newsPresenter == null) {
            return;
        }
        showLoadDialog();
        // The recycle flag is sent as 1 or 0. For example, a page opened through
        // startRecycledNewsDetail with recycle true asks with 1.
        newsPresenter.fetchNewsDetail(gid, newsId, fromCate, recycle ? 1 : 0);
    }

    @Override
    protected NewsBaseView getNewsView() {
        return this;
    }

    /**
     * Category results share the detail path, so a category load refreshes the page the same way.
     */
    public void onCateLoaded(NewsCateResult result) {
        onNewsDetailLoaded(result);
    }

    public void onCateFailed(int code, String message) {
        dismissLoadDialog();
        ToastUtils.showErrorWithCode(this, gid, code, message);
    }

    public void onNewsDetailLoaded(NewsCateResult result) {
        dismissLoadDialog();
        newsDetail = result;
        if (!TextUtils.isEmpty(result.getSubject())) {
            setTitle(result.getSubject());
        }
        replyBar.setFavorStart(result.isFav());
        // contentUrl wins over url. For example, an empty contentUrl with url set loads url; when
        // both are empty, the HTML in content is loaded; when that is empty too, the web view is
        // left unchanged.
        String url = !TextUtils.isEmpty(result.getContentUrl()) ? result.getContentUrl() : result.getUrl();
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else if (webView != null && !TextUtils.isEmpty(result.getContent())) {
            // A null base URL makes the HTML load against about:blank, so relative links in the
            // content have no page to resolve against.
            webView.loadDataWithBaseURL(null, result.getContent(), "text/html", "utf-8", null);
        }
    }

    public void onClick(View view) {
    }

    @Override
    public void showNewsId(NewsIdResult newsIdResult) {
    }

    @Override
    public void showCategoryName(String name) {
        // Only the cached detail changes; nothing on screen is redrawn here.
        if (newsDetail != null) {
            newsDetail.setCateName(name);
        }
    }

    @Override
    public void hideNewsId(NewsIdResult newsIdResult) {
    }

    @Override
    public void showCategoryError(String msg) {
        // Closes the dialog that loadDetail opened, so a failed category lookup does not leave it
        // spinning.
        dismissLoadDialog();
        ToastUtils.show(this, msg);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        // After this, reload events no longer reach the closing page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_of_news_detail;
    }
}
