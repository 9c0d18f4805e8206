/*
 * Shows one forum post as server-rendered HTML inside a WebView and links the page's JavaScript
 * callbacks to native screens. newInstance seeds gid, tid, floor, the Post and a reply request.
 * onActivityCreated registers on EventBus, restores saved ids and configures the WebView, then
 * calls refreshContent. refreshContent either builds the content URL and loads it, or shows the
 * no-permission panel when the post's state is false. The host PostDetailsActivity reloads data
 * and hands it back through setPostInfo, which runs refreshContent again. EventBus events inject
 * JavaScript into the loaded page, and page alert/confirm calls become native AlertDialogs whose
 * answers return through JsResult.
 */
package com.melverel.cloudoffice.UI.circle.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.Task.entity.TaskTextSpans;
import com.melverel.cloudoffice.UI.Task.event.RetryEvent;
import com.melverel.cloudoffice.UI.circle.activity.MapFindJobSearchActivity;
import com.melverel.cloudoffice.UI.circle.activity.PostDetailsActivity;
import com.melverel.cloudoffice.UI.circle.activity.PostListByCategoryActivity;
import com.melverel.cloudoffice.UI.circle.activity.PostReplyActivity;
import com.melverel.cloudoffice.UI.circle.event.IndexEvent;
import com.melverel.cloudoffice.UI.circle.event.JsonEvent;
import com.melverel.cloudoffice.UI.circle.event.LogoutEvent;
import com.melverel.cloudoffice.UI.circle.model.Category;
import com.melverel.cloudoffice.UI.circle.model.CircleGroup;
import com.melverel.cloudoffice.UI.circle.model.FeedPost;
import com.melverel.cloudoffice.UI.circle.model.ForumTopic;
import com.melverel.cloudoffice.UI.circle.model.Post;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.view.ptr.SwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Doubles as a touch listener that consumes some two-finger gestures (see onTouch); the pinch
 * fields below belong to that handling.
 */
public class PostDetailsFragment extends BaseFragment implements View.OnTouchListener {

    @BindView(R.id.progress)
    ProgressBar mProgressBar;
    @BindView(R.id.no_permissions_layout)
    LinearLayout noPermissionsLayout;
    @BindView(R.id.content_view)
    CustomWebView mWebView;
    @BindView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Filled from the post's reply count each time refreshContent takes the viewable branch.
     */
    protected int postType;
    /**
     * Floor string the page delivers through the bridge's delivery-url callback; it is only stored
     * here.
     */
    String pendingFloor;
    private WebChromeClient chromeClient;
    private String gid;
    private String tid;
    /**
     * Sent as the URL's floor parameter; "-1" stays unless newInstance or restored state replaces
     * it.
     */
    private String floor = "-1";
    private boolean loadingFlag = false;
    private boolean replyFlag = false;
    /**
     * Created only in newInstance with gid and tid; refreshContent later adds title, creator and
     * content from the post.
     */
    private ForumTopic replyRequest;
    private Post postInfo;
    /**
     * Passed along whenever a recommend or discussion category list is opened.
     */
    private CircleGroup categoryInfo;
    /**
     * Vertical offset the chrome client scrolls back to once a page reaches 100% progress.
     */
    private int savedScrollY = 0;
    /**
     * Exposed to page scripts as "JSInterface2Java"; its listeners are set in initWebView and in
     * refreshContent.
     */
    private JavascriptBridge jsBridge = new JavascriptBridge();
    private float pinchStartDistance = 0.0F;
    private int pointerState = 0;
    /**
     * Set when the user confirms one of two fixed prompt texts, and cleared by the next
     * shouldOverrideUrlLoading, which then loads that URL inside this WebView.
     */
    private boolean blacklistPending;
    /**
     * Limits setFilter to one call per resume; onResume resets it.
     */
    private boolean uidHandled = false;
    float scale = 1.0F;

    public PostDetailsFragment() {
        MethodBeat.i(87329);
        MethodBeat.o(87329);
    }

    /**
     * The post must be non-null. Fields are assigned directly rather than through an arguments
     * Bundle, so after recreation only gid, tid and floor come back through the saved state;
     * postInfo stays null until the host calls setPostInfo.
     */
    public static PostDetailsFragment newInstance(final Post post, final String floor) {
        MethodBeat.i(87330);

        PostDetailsFragment fragment = new PostDetailsFragment();
        fragment.gid = post.gid;
        fragment.tid = post.tid;
        fragment.floor = floor;
        fragment.postInfo = post;
        fragment.replyRequest = new ForumTopic();
        fragment.replyRequest.gid = post.gid;
        fragment.replyRequest.tid = post.tid;
        MethodBeat.o(87330);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Every exit path calls MethodBeat.o with the same id passed to MethodBeat.i; keep that
        // pairing when adding early returns.
        MethodBeat.i(87331);
        super.onActivityCreated(savedInstanceState);

        // The order matters: the WebView and its clients must be set up before refreshContent sets
        // bridge listeners and loads the URL. Unregistration happens in onDestroyView.
        EventBus.getDefault().register(this);
        restoreState(savedInstanceState);
        initWebView();
        refreshContent();
        MethodBeat.o(87331);
    }

    private void restoreState(Bundle savedInstanceState) {
        MethodBeat.i(87332);
        // On first creation there is no saved state, so the values from newInstance are kept.
        if (savedInstanceState == null) {
            MethodBeat.o(87332);
            return;
        }

        gid = savedInstanceState.getString("gid");
        tid = savedInstanceState.getString("tid");
        floor = savedInstanceState.getString("floor");
        MethodBeat.o(87332);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_post_details;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(87333);
        super.onSaveInstanceState(outState);
        saveScrollPosition();
        outState.putString("gid", gid);
        outState.putString("tid", tid);
        // These three keys are the only state restoreState reads back.
        outState.putString("floor", floor);
        MethodBeat.o(87333);
    }

    private void initWebView() {
        MethodBeat.i(87334);

        WebUtils.configureWebView(mWebView, false);
        mWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        chromeClient = new ProgressWebChromeClient(mWebView);
        mWebView.setWebChromeClient(chromeClient);
        // The page's scripts reach the bridge by this exact name.
        mWebView.addJavascriptInterface(jsBridge, "JSInterface2Java");
        mWebView.setWebViewClient(new BaseWebViewClient() {


            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(87445);
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(87445);
                    return;
                }

                // The hardware layer added in onPageStarted is dropped once loading ends, and
                // network images are unblocked, so text renders before images download.
                if (mWebView.getLayerType() == WebView.LAYER_TYPE_HARDWARE)
                    mWebView.setLayerType(WebView.LAYER_TYPE_NONE, null);
                view.getSettings().setBlockNetworkImage(false);
                mProgressBar.setVisibility(View.GONE);
                // Only a PostDetailsActivity host is told to switch to message mode and schedule
                // its layout.
                if (getActivity() instanceof PostDetailsActivity) {
                    ((PostDetailsActivity) getActivity()).setMessageMode(true);
                    ((PostDetailsActivity) getActivity()).scheduleResumeLayout();
                }
                super.onPageFinished(view, url);
                MethodBeat.o(87445);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(87446);
                super.onPageStarted(view, url, favicon);
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(87446);
                    return;
                }
                if (mWebView.getLayerType() != WebView.LAYER_TYPE_HARDWARE)
                    mWebView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
                view.getSettings().setBlockNetworkImage(true);
                mProgressBar.setVisibility(View.VISIBLE);
                MethodBeat.o(87446);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                MethodBeat.i(87447);
                // After a blacklist confirmation the page is loaded in place, otherwise the URL is handed off
                if (blacklistPending) {
                    blacklistPending = false;
                    view.loadUrl(url);
                } else {
                    WebUtils.handleUrl(getActivity(), url);
                }

                MethodBeat.o(87447);
                // Returning true stops the WebView from navigating on its own. Apart from the one
                // load after a blacklist confirmation, every link goes to WebUtils.handleUrl.
                return true;
            }
        });


        // When the page reports a deleted reply, a LogoutEvent is posted.
        jsBridge.setOnDeletePostReplyListener(() -> {
            MethodBeat.i(87368);
            LogoutEvent.post();
            MethodBeat.o(87368);
        });

        mRefreshLayout.setOnRefreshListener(this::onRefreshRequested);
        MethodBeat.o(87334);
    }

    /**
     * Only two-pointer events are handled. ACTION_POINTER_DOWN records the starting distance and
     * returns false, so the event still propagates. Move, pointer-up and cancel events are
     * consumed by returning true, and all other events return false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        MethodBeat.i(87335);
        if (event.getPointerCount() != 2) {
            MethodBeat.o(87335);
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                pointerState = 0;
                pinchStartDistance = pinchDistance(event);
                break;
            case MotionEvent.ACTION_MOVE:
                MethodBeat.o(87335);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                pinchStartDistance = 0;
                pointerState = 0;
                MethodBeat.o(87335);
                return true;

        }
        MethodBeat.o(87335);
        return false;
    }

    /**
     * Euclidean distance between the first two pointers; for example, pointers at (0,0) and
     * (30,40) give 50.
     */
    private float pinchDistance(MotionEvent event) {
        MethodBeat.i(87336);
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        float distance = (float) Math.sqrt(x * x + y * y);
        MethodBeat.o(87336);
        return distance;
    }


    /**
     * Without a network, a toast is shown and the spinner stopped here. Otherwise the host reloads
     * the post, which normally returns through setPostInfo, and refreshContent then stops the
     * spinner.
     */
    private void onRefreshRequested() {
        MethodBeat.i(87337);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            mRefreshLayout.setRefreshing(false);
            MethodBeat.o(87337);
            return;
        }

        if (getActivity() instanceof PostDetailsActivity)
            ((PostDetailsActivity) getActivity()).loadPostDetails();

        MethodBeat.o(87337);
    }

    private void refreshContent() {
        MethodBeat.i(87338);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(87338);
            return;
        }

        // Runs before the null check, so the spinner stops even when no post is available yet.
        mRefreshLayout.refreshComplete();

        if (postInfo == null) {
            MethodBeat.o(87338);
            return;
        }
        // isState true means the post can be shown; false leads to the error panel with the server
        // message.
        if (postInfo.isState()) {
            replyRequest.setTitle(postInfo.getSubject());
            replyRequest.setCreatorId(postInfo.getAuthorUid());
            replyRequest.setContent(postInfo.getDesc());
            postType = postInfo.getReplyCount();
            checkOwnerPermission(loadingFlag || replyFlag);

            if (mWebView != null) {
                jsBridge.setShowUserInfoListener(this::showUserInfo);
                jsBridge.setThrowFlowerListener(this::showFlowerToast);
                jsBridge.setShowCategory((categoryID) -> logDebug(categoryID));
                jsBridge.setSearchWorkPlaceListener(this::searchWorkPlace);

                jsBridge.setOnPostReplyCommentListener(this::postReplyComment);
                jsBridge.setOnShowCommendListListener(this::showCommendList);
                jsBridge.setOnShowDiscussListListener(this::showDiscussList);
                boolean isWifi = NetworkUtils.isWifiConnected(getActivity());
                String url_fmt;
                boolean current_domain = SettingManager.getInstance().getConfigureSettings().isTestEnvironment();
                // The test-environment setting selects the host; both templates carry the same
                // query.
                if (current_domain)
                    url_fmt = "http://circle-test.example/mapp/?c=topics&gid=%1s&m=get_content&format=html&tid=%2s&floor=%3s&ver=6.0&wifi=%4s";
                else url_fmt = "https://circle.example/mapp/?c=topics&gid=%1s&m=get_content&format=html&tid=%2s&floor=%3s&ver=6.0&wifi=%4s";


                // The %1s to %4s specifiers set a minimum width of 1 and do not mark positions, so
                // the arguments fill in order. For gid "12", tid "345", floor "-1" on Wi-Fi, the
                // result ends in gid=12&…&tid=345&floor=-1&ver=6.0&wifi=1. A null floor becomes
                // "null".
                String url = String.format(url_fmt, postInfo.gid,
                        postInfo.tid, String.valueOf(floor), String.valueOf(isWifi ? 1 : 0));
                jsBridge.setOnReplyListCountListener(this::updateReplyCount);
                jsBridge.setOnDeliveryUrlListener(this::setPendingFloor);
                jsBridge.setReSubjectContentClickListener(this::onReplySubjectClick);
                mWebView.loadUrl(url);

            }
        } else {
            TextView errorTextView = (TextView) noPermissionsLayout.findViewById(R.id.tv_error_info);
            errorTextView.setText(postInfo.getMessage());
            // Server code 10021 replaces the server message with the access-denied string
            // resource.
            if (postInfo.getCode() == 10021)
                errorTextView.setText(R.string.post_access_denied);

            noPermissionsLayout.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(87338);
    }

    private static void logDebug(String text) {
    }


    /**
     * Returns early for uid "7007". Otherwise, on the first call since the last onResume, the uid
     * goes to the host's setFilter. A null uid would throw at equals.
     */
    private void showUserInfo(String uid, String uName) {
        MethodBeat.i(87367);
        TaskTextSpans.clearText(" uid " + uid);
        if (uid.equals("7007")) {
            MethodBeat.o(87367);
            return;
        }
        if (!uidHandled) {
            uidHandled = true;
            if (getActivity() instanceof PostDetailsActivity) {
                ((PostDetailsActivity) getActivity()).setFilter(uid);
            }
        }

        MethodBeat.o(87367);
    }

    private void showFlowerToast(String flower) {
        MethodBeat.i(87366);
        // When offline, the page-supplied text is replaced by the network-unavailable message.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            flower = getString(R.string.network_unavailable);
        }
        ToastUtils.show(getActivity(), flower);

        MethodBeat.o(87366);
    }


    private void searchWorkPlace(final String query) {
        MethodBeat.i(87364);

        // The map search activity is started from the UI thread.
        getActivity().runOnUiThread(() -> {
            openMapSearch(query);
        });
        MethodBeat.o(87364);
    }

    private void openMapSearch(String query) {
        MethodBeat.i(87365);

        MapFindJobSearchActivity.launch(getActivity(), query);
        MethodBeat.o(87365);
    }

    private void postReplyComment(final FeedPost info) {
        MethodBeat.i(87362);
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> openReplyActivity(info));
        MethodBeat.o(87362);
    }

    private void openReplyActivity(FeedPost info) {
        MethodBeat.i(87363);

        PostReplyActivity.startWithPid(getActivity(), info.getGid(), info.getTid(), info.getPid(), info.getAtUser());
        MethodBeat.o(87363);
    }

    /**
     * Builds a type-1 category. The id is parsed only when the string is all digits, so "42" gives
     * 42 and "a1" gives 0; a digit string too large for int, such as "99999999999", throws
     * NumberFormatException. The name is HTML-decoded, so "A&amp;B" becomes "A&B".
     */
    private void showCommendList(String categoryId, String categoryName) {
        MethodBeat.i(87360);
        Category category = new Category();
        category.setType(1);
        category.setId(TextUtils.isDigitsOnly(categoryId) ? Integer.parseInt(categoryId) : 0);
        category.setName(Html.fromHtml(categoryName).toString());
        category.setGid(gid);
        getActivity().runOnUiThread(() -> openCommendCategory(category));
        MethodBeat.o(87360);
    }

    private void openCommendCategory(Category category) {
        MethodBeat.i(87361);

        PostListByCategoryActivity.start(getActivity(), category, categoryInfo);
        MethodBeat.o(87361);
    }

    /**
     * Same construction as showCommendList, but with type 0.
     */
    private void showDiscussList(final String categoryId, final String categoryName) {
        MethodBeat.i(87358);
        Category category = new Category();
        category.setType(0);
        category.setId(TextUtils.isDigitsOnly(categoryId) ? Integer.parseInt(categoryId) : 0);
        category.setName(Html.fromHtml(categoryName).toString());
        category.setGid(gid);
        getActivity().runOnUiThread(() -> openDiscussCategory(category));
        MethodBeat.o(87358);
    }

    private void openDiscussCategory(Category category) {
        MethodBeat.i(87359);

        PostListByCategoryActivity.start(getActivity(), category, categoryInfo);
        MethodBeat.o(87359);
    }

    /**
     * Acts only when the page's gid matches this fragment's gid, ignoring case, and the host is a
     * PostDetailsActivity. It then updates the host's count and broadcasts an IndexEvent.
     */
    private void updateReplyCount(int replyCount, String gid) {
        MethodBeat.i(87357);
        if (this.gid != null && this.gid.equalsIgnoreCase(gid)) {
            if (getActivity() instanceof PostDetailsActivity) {
                ((PostDetailsActivity) getActivity()).onReplyCountChanged(replyCount);
                EventBusUtil.post(new IndexEvent(replyCount));
            }
        }
        MethodBeat.o(87357);
    }

    private void setPendingFloor(String floor) {

        this.pendingFloor = floor;
    }

    /**
     * Both arguments are ignored; the callback only asks the host to refresh the post.
     */
    private void onReplySubjectClick(String categoryId, String uid) {
        MethodBeat.i(87356);
        if (getActivity() instanceof PostDetailsActivity)
            ((PostDetailsActivity) getActivity()).refreshPost();
        MethodBeat.o(87356);
    }

    /**
     * The page's confirm() waits on result. The cancel button and the cancel path (back key or a
     * touch outside) call cancel; the confirm button calls confirm.
     */
    void showConfirmDialog(final String message, final JsResult result) {
        MethodBeat.i(87339);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setNegativeButton(R.string.dialog_cancel, (dialog1, arg11) -> {
            MethodBeat.i(87355);
            result.cancel();
            MethodBeat.o(87355);
        });
        builder.setPositiveButton(R.string.dialog_confirm, (dialog1, arg11) -> {
            MethodBeat.i(87354);
            // Only these two exact prompt texts arm blacklistPending, so the navigation that
            // follows is loaded inside the WebView rather than handed off.
            if ("将此人拉黑".equals(message) || "将此人解除黑名单".equals(message)) {
                blacklistPending = true;
            }
            result.confirm();
            MethodBeat.o(87354);
        });
        builder.setOnCancelListener(dialog12 -> {
            MethodBeat.i(87353);
            result.cancel();
            MethodBeat.o(87353);
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        MethodBeat.o(87339);
    }

    /**
     * An alert has only a confirm button; dismissing it by back key or outside touch still answers
     * result through cancel.
     */
    void showAlertDialog(String message, final JsResult result) {
        MethodBeat.i(87340);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setPositiveButton(R.string.dialog_confirm, (dialog1, arg11) -> {
            MethodBeat.i(87352);
            result.confirm();
            MethodBeat.o(87352);
        });

        builder.setOnCancelListener(dialog12 -> {
            MethodBeat.i(87351);
            result.cancel();
            MethodBeat.o(87351);
        });

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        MethodBeat.o(87340);
    }

    private void checkOwnerPermission(boolean notifyOwnerChange) {
        MethodBeat.i(87341);
        if (!TextUtils.isEmpty(postInfo.getAuthorUid())) {
            postInfo.getAuthorUid().equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode());
        }

        MethodBeat.o(87341);


    }

    @Override
    public void onDetach() {
        MethodBeat.i(87342);
        super.onDetach();

        MethodBeat.o(87342);
    }

    @Override
    public void onResume() {
        MethodBeat.i(87343);
        super.onResume();
        // Resetting here lets the next showUserInfo call set the host filter again.
        uidHandled = false;
        mWebView.resumeWebView();
        MethodBeat.o(87343);
    }

    @Override
    public void onPause() {
        MethodBeat.i(87344);
        super.onPause();
        // Saves the scroll position before pausing the WebView.
        saveScrollPosition();
        mWebView.pauseWebView();
        MethodBeat.o(87344);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(87345);
        // Undoes the register call in onActivityCreated. The WebView is destroyed before the base
        // teardown runs.
        EventBus.getDefault().unregister(this);
        mWebView.destroy();
        super.onDestroyView();
        MethodBeat.o(87345);
    }

    @OnClick(R.id.no_permissions_layout)
    public void onClick(View view) {
        MethodBeat.i(87346);
        // Taps are ignored while the fragment is not visible or while offline; otherwise the error
        // panel is hidden.
        if (!PostDetailsFragment.this.isVisible()) {
            MethodBeat.o(87346);
            return;
        }

        if (view.getId() != R.id.no_permissions_layout) {
            MethodBeat.o(87346);
            return;
        }

        if (getActivity() != null && !NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.show(getActivity(), getActivity().getString(R.string.network_unavailable));
            MethodBeat.o(87346);
            return;
        }

        if (mWebView != null) {
            if (getActivity() instanceof PostDetailsActivity) {

            }

            noPermissionsLayout.setVisibility(View.GONE);
        }

        MethodBeat.o(87346);
    }

    /**
     * Main way for the host to deliver fresh post data. It reruns refreshContent, which reloads
     * the page URL or shows the error panel.
     */
    public void setPostInfo(Post postInfo) {
        MethodBeat.i(87347);

        this.postInfo = postInfo;
        refreshContent();
        MethodBeat.o(87347);
    }

    public void saveScrollPosition() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodBeat.i(87348);
        // Child fragments receive the result before the base class handles it.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        MethodBeat.o(87348);
    }

    public void onEventMainThread(RetryEvent event) {
        MethodBeat.i(87349);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(87349);
            return;
        }
        // Asks the loaded page to run its toggle_locate_reply_list function.
        mWebView.loadUrl("javascript:toggle_locate_reply_list()");
        MethodBeat.o(87349);
    }

    public void onEventMainThread(JsonEvent event) {
        MethodBeat.i(87350);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(87350);
            return;
        }
        String result = event.getJson();
        // The JSON text is placed unchanged as the function argument, so it must be a valid
        // JavaScript expression. For example, {"n":1} produces
        // javascript:refresh_reply_list({"n":1}).
        mWebView.loadUrl("javascript:refresh_reply_list(" + result + ")");
        MethodBeat.o(87350);
    }

    /**
     * Mirrors load progress in the progress bar, restores the scroll offset when a load completes,
     * and routes JavaScript dialogs to the fragment's AlertDialogs.
     */
    class ProgressWebChromeClient extends CustomWebChromeClient {
        public ProgressWebChromeClient(WebView root) {
            super(root);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            MethodBeat.i(87549);
            if (getActivity() == null || getActivity().isFinishing()) {
                MethodBeat.o(87549);
                return;
            }

            super.onProgressChanged(view, newProgress);
            // At 100% progress, the scroll restore runs 50 ms later on the WebView's thread,
            // giving the page time to lay out first.
            if (newProgress == 100) {
                mWebView.postDelayed(this::scrollToSavedPosition, 50);
            }
            mProgressBar.setProgress(newProgress);
            MethodBeat.o(87549);
        }

        private void scrollToSavedPosition() {
            MethodBeat.i(87552);
            if (mWebView != null)
                mWebView.scrollTo(0, savedScrollY);
            MethodBeat.o(87552);
        }

        /**
         * Returning true tells the WebView that showConfirmDialog will answer result.
         */
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            MethodBeat.i(87550);
            showConfirmDialog(message, result);
            MethodBeat.o(87550);
            return true;
        }

        /**
         * Returning true tells the WebView that showAlertDialog will answer result.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            MethodBeat.i(87551);
            showAlertDialog(message, result);
            MethodBeat.o(87551);
            return true;
        }
    }
}
