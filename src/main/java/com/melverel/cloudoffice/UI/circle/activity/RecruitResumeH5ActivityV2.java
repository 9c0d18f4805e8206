package com.melverel.cloudoffice.UI.circle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.b.callbacks.AttachmentView;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.event.ShareEntries;
import com.melverel.cloudoffice.UI.Message.model.TgroupIdResult;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.presenter.ResumeDetailPresenter;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;
import com.melverel.cloudoffice.UI.Task.Model.ResumeModel;
import com.melverel.cloudoffice.UI.circle.event.ToastEvent;
import com.melverel.cloudoffice.UI.circle.fragment.RecruitH5Fragment;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.UI.circle.presenter.CircleRepository;
import com.melverel.cloudoffice.UI.circle.presenter.GroupApi;
import com.melverel.cloudoffice.UI.circle.request.ResumeSnapRequest;
import com.melverel.cloudoffice.UI.circle.utils.CircleShareUtils;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.AppInitializer;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.Iterator;

import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

/**
 * Resume detail screen that hosts the web page in a fragment and adds like, favorite, share and
 * communicate actions on top of it. Favoriting a resume closes the screen once the request
 * succeeds.
 */
public class RecruitResumeH5ActivityV2 extends MVPBaseActivity implements AttachmentView{

    @BindView(R.id.bottom_resume_common)
    View bottomView;
    @BindView(R.id.linear_delivery_layout)
    LinearLayout communicate_layout;
    @BindView(R.id.tv_delivery)
    TextView tv_delivery;
    @BindView(R.id.iv_favor_resume)
    ImageView iv_favor;
    @BindView(R.id.linear_favor)
    ViewGroup linear_favor;
    @BindView(R.id.layout_bottom_more2)
    LinearLayout layout_bottom_more2;

    boolean liked;
    boolean favorited;

    ResumeModel resumeModel;
    RecruitH5Fragment webFragment;
    GroupApi resumeService;
    ListPopupMenu optionsPopupMenu;
    ListPopupMenu bottomPopupMenu;
    MenuItem optionsMenuItem;
    CompositeSubscription subscriptions = new CompositeSubscription();

    String resumeGid, resumeQid, snapId, resumeUrl, shareText, authorId;
    boolean deliverable;

    /**
     * The two actions are set to null in onDestroy, so a stream that fires after the screen is
     * gone has nothing to call back into.
     */
    Action0 showLoadingAction = () -> onShowLoading();
    Action0 hideLoadingAction = () -> dismissLoadingAndRefresh();


    @Override
    protected MvpPresenter createPresenter() {
        return createResumePresenter();
    }


    private void onShowLoading() {
        showLoadDialog();
    }

    /**
     * Called after each like or favorite request, so the heart icon and the popup title catch up
     * with the flipped flags.
     */
    private void dismissLoadingAndRefresh() {
        if (isActivityInvalid()) {
            return;
        }

        hideLoadDialog();
        refreshFavorState();
    }

    /**
     * An empty gid falls back to the current user's code, so the screen always has a group to load
     * against.
     */
    public static void startWithModel(@NonNull Context context, @NonNull String resumeUrl, String gid,ResumeModel model) {
        if(!CalendarUtils.checkNetworkWithDebounce(context)) return;

        if (TextUtils.isEmpty(gid)) gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();

        Intent intent = new Intent(context, RecruitResumeH5ActivityV2.class);
        intent.putExtra("url", resumeUrl);
        intent.putExtra("gid", gid);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    public static void startWithIds(@NonNull Context context, @NonNull String resumeUrl, String gid, String qid,String snapshotId,String authorId) {
        if(!CalendarUtils.checkNetworkWithDebounce(context)) return;

        if (TextUtils.isEmpty(gid)) gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();

        Intent intent = new Intent(context, RecruitResumeH5ActivityV2.class);
        intent.putExtra("url", resumeUrl);
        intent.putExtra("gid", gid);
        intent.putExtra("snap_id", snapshotId);
        intent.putExtra("qid", qid);
        intent.putExtra("author_id", authorId);
        // Starting an activity from a context that is not an Activity requires a new task, or the
        // system throws.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBusUtil.register(this);
        AppInitializer.init(getApplication());
        resumeService = new CircleRepository(this);

        readArguments(savedInstanceState);
        addWebFragment();
        loadResume();
        bindClicks();
    }


    @Override
    protected void onDestroy() {
        hideLoadingAction = null;
        showLoadingAction = null;
        subscriptions.clear();
        subscriptions.unsubscribe();
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    /**
     * Saved state wins over the intent so the same resume comes back after the process is
     * recreated. When a model is present, its qid, snapshot id and author id replace the ones
     * passed as extras.
     */
    void readArguments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            resumeUrl = savedInstanceState.getString("url");
            resumeGid = savedInstanceState.getString("gid");
            snapId = savedInstanceState.getString("snap_id");
            resumeQid = savedInstanceState.getString("qid");
            authorId = savedInstanceState.getString("author_id");
            resumeModel = savedInstanceState.getParcelable("model");
        } else if (getIntent() != null) {
            resumeUrl = getIntent().getStringExtra("url");
            resumeGid = getIntent().getStringExtra("gid");
            resumeQid = getIntent().getStringExtra("qid");
            snapId = getIntent().getStringExtra("snap_id");
            authorId = getIntent().getStringExtra("author_id");
            resumeModel = getIntent().getParcelableExtra("model");
        }

        if (TextUtils.isEmpty(resumeGid)) resumeGid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        if (resumeModel != null) {
            liked = resumeModel.isStar();
            favorited = resumeModel.isBlocked();
            resumeQid = resumeModel.getQid();
            snapId = resumeModel.getJianliSnap();
            authorId = String.valueOf(resumeModel.getAuthorId());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", resumeUrl);
        outState.putString("gid", resumeGid);
        outState.putString("author_id", authorId);
        outState.putString("snap_id", snapId);
        outState.putString("qid", resumeQid);
        outState.putParcelable("model",resumeModel);
    }

    /**
     * commitAllowingStateLoss lets the add go through even if state was already saved, at the cost
     * of possibly losing the transaction.
     */
    void addWebFragment() {
        webFragment = RecruitH5Fragment.newInstance(resumeGid, resumeUrl);
        getSupportFragmentManager().beginTransaction().add(R.id.content, webFragment).commitAllowingStateLoss();
    }

    /**
     * Runs only after the settings request succeeds. optionsMenuItem must already exist by then,
     * or hiding it throws.
     */
    void setupBottomBar() {
        createBottomMenu();
        // The 200 ms delay waits for layout to settle before the bar is shown or hidden based on
        // deliverable.
        bottomView.postDelayed(() -> updateBottomVisibility(), 200L);
        iv_favor.setVisibility(View.VISIBLE);

        int color = ContextCompat.getColor(this, R.color.q2);

        StateListDrawable sd = CalendarUtils.createStateDrawable(this,
                color, color, color, color, 0,1, color, color);
        ThemeDrawableUtils.setViewBackground(communicate_layout, sd);
        refreshFavorState();

        if (!deliverable) optionsMenuItem.setVisible(false);
    }

    private void updateBottomVisibility() {
        if (bottomView != null) {
            if (!deliverable) bottomView.setVisibility(View.GONE);
            else bottomView.setVisibility(View.VISIBLE);
        }
    }

    void refreshFavorState() {
        iv_favor.setImageResource(liked ? R.mipmap.zn : R.mipmap.zm);

        if (optionsPopupMenu != null) {
            // Item 0 is the favorite entry. Its title switches between the two strings based on
            // favorited.
            optionsPopupMenu.setItemHidden(0, false);
            optionsPopupMenu.updateItem(0, getString(favorited ? R.string.cni : R.string.cnj), R.mipmap.q9);
        }
    }

    void bindClicks() {
        CalendarUtils.onThrottledClick(linear_favor, this::onLikeClick);
        CalendarUtils.onThrottledClick(communicate_layout, this::onCommunicateClick);
    }

    void createBottomMenu() {
        bottomPopupMenu = new ListPopupMenu.Builder(this).setCustomOffset().setAnchor(layout_bottom_more2)
                .addItem(getString(R.string.ap_), R.mipmap.a19, () -> shareResume())
                .addItem(getString(R.string.cuq), R.mipmap.a18, () -> shareBusinessCard())
                .build();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 becomes the overflow anchor, and its clicks open optionsPopupMenu in place of
        // a plain menu.
        optionsMenuItem = menu.add(0, 1, 0, getString(R.string.blk));
        MenuItemCompat.setShowAsAction(optionsMenuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
        optionsPopupMenu = new ListPopupMenu.Builder(this).setMenuItemTitle(optionsMenuItem, getString(R.string.blk))
                .addItem(getString(R.string.cnj), R.mipmap.q9, () -> onFavorClick())
                .addItem(getString(R.string.bcz), R.mipmap.qs, () -> onReportClick())
                .build();
        optionsPopupMenu.setItemHidden(0, false);
        return super.onCreateOptionsMenu(menu);
    }

    void onCommunicateClick(Void v) {
        if(!CalendarUtils.checkNetworkAvailable(this)) return;

        ((ResumeDetailPresenter) presenter).loadResumeDetail(resumeGid, snapId);
    }

    void showToast(String message) {
        if(isActivityInvalid()) return;
        ToastUtils.show(this, message);
    }

    /**
     * Only a successful response sets deliverable and builds the bottom bar. A failed state or an
     * error closes the screen. A model from the server is used only when none came in with the
     * intent.
     */
    void loadResume() {
        showLoadDialog();
        subscriptions.add(resumeService.fetchGroupSettings(resumeQid, snapId)
                .subscribe(memberInfoResult -> {
                    if(isActivityInvalid()) return;

                    if (memberInfoResult.isState()) {
                        deliverable = memberInfoResult.isManager();
                        if(resumeModel == null && memberInfoResult.getMember() != null) {
                            resumeModel = memberInfoResult.getMember();
                            liked = resumeModel.isStar();
                            favorited = resumeModel.isBlocked();
                            if(!TextUtils.isEmpty(resumeModel.getQid()))
                                resumeQid = resumeModel.getQid();
                        }
                        setupBottomBar();
                    } else {
                        if(isActivityInvalid()) return;
                        ToastUtils.show(this,memberInfoResult.getMessage());
                        finish();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if(isActivityInvalid()) return;
                    finish();
                }, () -> hideLoadDialog()));

    }

    /**
     * Sends the flipped favorited value. The local flag changes only after the server reports
     * success. Nothing is sent before resumeModel is loaded.
     */
    void onFavorClick() {
        if(!CalendarUtils.checkNetworkAvailable(this)) return;
        if (resumeModel == null) return;

        subscriptions.add(resumeService.fetchGroupList(resumeModel.getJianliId(), !favorited)
                .doOnSubscribe(showLoadingAction)
                .doOnTerminate(hideLoadingAction)
                .doOnError(throwable -> {
                    throwable.printStackTrace();
                    showToast(getString(R.string.c26));
                })
                .subscribe(listResponse -> {
                    if(isActivityInvalid()) return;
                    if (listResponse.isState()) {
                        favorited = !favorited;
                        ToastUtils.show(this, !favorited ? getString(R.string.cno) : getString(R.string.cnf));
                        // The event code is 6 for favorite and 8 for unfavorite, sent so other
                        // screens can react.
                        ToastEvent.show(IdentityUtils.identityString(this), favorited ? 6 : 8);
                        // Once a resume is favorited it leaves this screen, so the activity
                        // finishes.
                        if (favorited) {
                            finish();
                        }
                    } else {
                        showToast(listResponse.getMessage());
                    }
                }, RecruitResumeH5ActivityV2::ignoreFavorError, RecruitResumeH5ActivityV2::onFavorComplete));
    }

    void onReportClick() {
        ReportActivityV2.start(this, resumeGid, authorId,true, "");
    }

    /**
     * Works like onFavorClick but for the like flag. On success it reloads the page so the web
     * content shows the new state.
     */
    void onLikeClick(Void v) {
        if(!CalendarUtils.checkNetworkAvailable(this)) return;
        if (resumeModel == null) return;

        subscriptions.add(resumeService.fetchGroupMembers(resumeGid, resumeModel.getJianliId(), !liked)
                .doOnSubscribe(showLoadingAction)
                .doOnTerminate(hideLoadingAction)
                .doOnError(throwable -> {
                    throwable.printStackTrace();
                    showToast(getString(R.string.c26));
                })
                .subscribe(listResponse -> {
                    if(isActivityInvalid()) return;
                    if (listResponse.isState()) {
                        liked = !liked;
                        ToastUtils.show(this, !liked ? getString(R.string.cwj) : getString(R.string.cwl));
                        if (webFragment != null) webFragment.reload();
                        ToastEvent.show(IdentityUtils.identityString(this), 7);
                    } else {
                        showToast(listResponse.getMessage());
                    }
                }, RecruitResumeH5ActivityV2::ignoreLikeError, RecruitResumeH5ActivityV2::onLikeComplete));

    }


    /**
     * The copied text is the URL, then "#" and a newline, then the title with the quoted position.
     */
    void shareResume() {
        shareText = resumeModel.getJianliTitle() + getString(R.string.cnv) + "\"" + resumeModel.getPosition() + "\"";
        CircleShareUtils.copyToClipboard(this, new StringBuilder(resumeUrl).append("#\n").append(shareText).toString());
    }

    private void shareBusinessCard() {
        shareText = (resumeModel.getJianliTitle() + getString(R.string.cnv) + "\"" + resumeModel.getPosition() + "\"");
        if(WebUtils.isCircleUrl(resumeUrl)) {
            ShareHelper.shareToContactChoiceWithTitle(this, R.id.share_business_card, R.string.cup,
                    MessageCard.fromLink(shareText, "",resumeUrl), "", true, true, true);
        } else {
            MessageUtils.ShareBuilder builder = new MessageUtils.ShareBuilder();

            builder.setImageUrl(resumeModel.getIcon())
                    .setCardType(7)
                    .setDescription(resumeUrl)
                    .setTitle(shareText)
                    .setAllowForward(true)
                    .setAllowComment(true);

            builder.share(this);
        }

    }

    /**
     * Only the first share target is used. If the entry list is empty, the name and gid stay empty
     * strings.
     */
    public void onEventMainThread(ShareEntries msgEvent) {
        if (msgEvent == null || msgEvent.getEntries() == null) return;
        String targetName = "", targetGid = "";
        Iterator<ShareItem> iterator = msgEvent.getEntries().iterator();
        if(iterator.hasNext()) {
            ShareItem shareItem = iterator.next();
            targetName = shareItem.getName();
            targetGid = shareItem.getGid();
        }

        subscriptions.add(new ResumeSnapRequest(this,snapId,resumeModel.getTid(),resumeQid,targetName,targetGid)
                .asObservable()
                .compose(CalendarUtils.ioToMainTransformer())
                .subscribe(listResponse -> onCommunicateResult(listResponse),
                        throwable -> throwable.printStackTrace()));

    }


    /**
     * These no-op callbacks fill the subscriber slots. Errors are already handled earlier in the
     * chain.
     */
    private static void ignoreLikeError(Throwable throwable) {

    }

    private static void onLikeComplete() {

    }

    private static void onFavorComplete() {

    }

    private static void ignoreFavorError(Throwable throwable) {

    }


    boolean isActivityInvalid() {
        return CalendarUtils.isActivityFinished(this);
    }


    @Override
    public void onTranslateLoaded(TgroupIdResult result) {

    }

    protected ResumeDetailPresenter createResumePresenter() {
        return new ResumeDetailPresenter();
    }

    @Override
    public void showError(int code, String message) {
        ToastUtils.showErrorWithCode(this,this.resumeGid,code,message);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dy;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    /**
     * Only a failed response is shown. Success needs no feedback here.
     */
    private void onCommunicateResult(ListResponse listResponse) {
        if(!listResponse.state) {
            ToastUtils.show(this, listResponse.getMessage());
        }
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

}
