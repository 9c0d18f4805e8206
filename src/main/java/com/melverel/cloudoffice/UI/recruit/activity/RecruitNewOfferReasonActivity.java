package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.api.TaskFileLoader;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.presenter.TaskPostView;
import com.melverel.cloudoffice.UI.recruit.utils.RecruitShareHelper;
import com.melverel.cloudoffice.UI.recruit.event.BooleanFlagEvent;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitNewOfferReasonFragment;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitNoticeContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.OfferStatus;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitOfferAttachments;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.DefaultOfferApi;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitFilterPresenter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.Set;

import org.json.JSONObject;

/**
 * Hosts the web-based offer reason form, collects who may see the offer, and submits it through
 * the presenter; it registers on EventBus in onCreate and unregisters in onDestroy.
 */
public class RecruitNewOfferReasonActivity extends RecruitBaseActivity implements RecruitNewOfferReasonFragment.DataCallback
        , RecruitNewOfferReasonFragment.SelectionListener, RecruitNoticeContract.RecruitNoticeView {

    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;
    /**
     * Counts the current selections; zero disables the reply button and blocks submission in
     * handleToolbarClick.
     */
    private int selectedCount = 0;

    @BindView(R.id.reply)
    @Nullable
    protected TextView reply;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.text_view)
    @Nullable
    TextView tvWatchInfo;

    RecruitNewOfferReasonFragment offerFragment;
    private String ownerId;
    private String groupId;
    private ContactSelection watchContact;
    private OfferStatus.OfferDetail offerParams;
    private RecruitFilterPresenter presenter;

    private TaskFileLoader attachmentPicker;
    private TaskPostView.PostData attachment;

    protected final String whoCanSeeKey = "who_can_see";

    public static void launch(Context context, OfferStatus.OfferDetail offerParams) {
        MethodBeat.i(37444);
        Intent intent = new Intent(context, RecruitNewOfferReasonActivity.class);
        intent.putExtra("NewOfferParams", offerParams);
        context.startActivity(intent);
        MethodBeat.o(37444);
    }

    /**
     * Any count of zero or less greys out the reply button and makes it unclickable; a positive
     * count restores the theme colour. The reply view is optional in the binding, so a layout
     * without it would throw here.
     */
    public void setSelectedCount(int count) {
        MethodBeat.i(37445);
        selectedCount = count;
        if (selectedCount <= 0) {
            reply.setClickable(false);
            reply.setTextColor(getResources().getColor(R.color.d5));
        } else {
            reply.setClickable(true);
            reply.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));
        }
        MethodBeat.o(37445);
    }

    /**
     * Back is handed to the fragment's web view instead of calling super, so the page decides
     * whether to close, usually by posting a CloseEvent.
     */
    @Override
    public void onBackPressed() {
        MethodBeat.i(37446);
        if (offerFragment != null) {
            offerFragment.getWebView().requestHasData();
        }
        MethodBeat.o(37446);
    }

    /**
     * Posted to close this screen; showConfirm chooses between asking first and finishing at once.
     */
    public static class CloseEvent {
        boolean showConfirm;

        public CloseEvent(boolean show) {
            showConfirm = show;
        }
    }

    public RecruitNewOfferReasonActivity() {
        super();
    }

    private void onConfirmExit(DialogInterface dialog, int which) {
        MethodBeat.i(37465);
        finish();
        MethodBeat.o(37465);
    }

    private void showExitDialog() {
        MethodBeat.i(37447);
        DisplayUtil.showConfirmDialog(this, 0, R.string.c88,
                R.string.a6l, R.string.b1c,
                null, (dialog, which) -> RecruitNewOfferReasonActivity.this.onConfirmExit(dialog, which));
        MethodBeat.o(37447);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(37448);
        // Unregistering from EventBus here stops CloseEvent from reaching an activity that has
        // already finished.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(37448);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(37449);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        // Must run before the fragment is built, because it sets groupId and the presenter that
        // later steps use.
        initOfferParams();

        setTitle(getString(R.string.cg7));
        reply.setText(getString(R.string.czo));
        reply.setTextColor(getResources().getColor(R.color.d5));
        // ownerId is never assigned in this class, so the fragment receives null for it here.
        offerFragment = RecruitNewOfferReasonFragment.newInstance(ownerId, groupId);
        offerFragment.setSelectionListener(this);
        tvWatchInfo.setVisibility(View.VISIBLE);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_content, offerFragment, getClass().getSimpleName())
                .commitAllowingStateLoss();
        setupWatchInfoListener();
        setupReplyClick();
        updateWatchInfoVisibility();
        MethodBeat.o(37449);
    }

    private void setupReplyClick() {
        MethodBeat.i(37450);
        reply.setOnClickListener(view -> handleToolbarClick(view));
        MethodBeat.o(37450);
    }

    /**
     * Checks run in order: a one-second debounce, a nonzero selection, then network availability.
     * Each failed check returns before anything is submitted.
     */
    private void handleToolbarClick(View view) {
        MethodBeat.i(37464);
        if (DisplayUtil.isFastClick(1000L)) {
            MethodBeat.o(37464);
            return;
        }
        if (selectedCount == 0) {
            ToastUtils.showWithType(this, getString(R.string.bff), 3);
            MethodBeat.o(37464);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(37464);
            return;
        }

        // A cached attachment with no network-disk files is submitted as it is. Otherwise those
        // files are resolved first, and the offer is submitted whether that load succeeds or
        // fails.
        if (MemoryCache.getInstance().get("offer_attachment") != null) {
            attachment = (TaskPostView.PostData) MemoryCache.getInstance().get("offer_attachment");
            if (attachment.files115 == null || attachment.files115.size() <= 0) {
                submitOffer(attachment, offerParams);
            } else {
                attachmentPicker = new TaskFileLoader(this);
                attachmentPicker.load(attachment, new TaskFileLoader.LoadCallback() {
                    @Override
                    public void onSuccess(String pickCode, Set<String> set) {
                        MethodBeat.i(38169);
                        // On success the loader's pick code replaces whatever pickcodes held
                        // before.
                        attachment.pickcodes.delete(0, attachment.pickcodes.length());
                        attachment.pickcodes.append(pickCode);
                        submitOffer(attachment, offerParams);
                        MethodBeat.o(38169);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        MethodBeat.i(38168);
                        submitOffer(attachment, offerParams);
                        MethodBeat.o(38168);
                    }
                });
            }

        } else {
            submitOffer(null, offerParams);
        }
        MethodBeat.o(37464);
    }

    /**
     * This does not send anything itself. It joins the pick codes into the offer's attachment and
     * registers a listener, and the request goes out when the fragment delivers its JSON.
     */
    private void submitOffer(TaskPostView.PostData attachment, OfferStatus.OfferDetail offerParams) {
        MethodBeat.i(37451);
        if (attachment != null && offerParams != null) {
            mergePickCodes(attachment);
            offerParams.setAttachment(attachment.pickcodes.toString());
        }
        offerFragment.setPutApplyListener(jsonStr -> getPlaceCountText(jsonStr));
        MethodBeat.o(37451);
    }

    /**
     * The hire reason comes from the "content" field. If parsing fails, the old reason is kept and
     * the offer is still sent with the current visibility lists.
     */
    private void getPlaceCountText(String jsonStr) {
        MethodBeat.i(37463);
        if (offerParams != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                offerParams.setHireReason(jsonObject.optString("content"));
            } catch (Exception e) {
                Logger.error(e);
            }
            offerParams.setAllowCates(offerFragment.getGroupIds());
            offerParams.setAllowUids(offerFragment.getContactIds());
            presenter.loadByType(offerParams);
        }
        MethodBeat.o(37463);
    }

    /**
     * Adds the network-disk and local pick codes to pickcodes, inserting a comma only where one is
     * missing. For example, "a" plus "b" plus "c" gives "a,b,c". The local buffer is then cleared
     * so a second call does not append it again.
     */
    private void mergePickCodes(TaskPostView.PostData data) {
        MethodBeat.i(37452);
        //合并已有附件、网盘附件和本地附件的提取码，以逗号分隔
        if (!TextUtils.isEmpty(data.pickcodes) && !data.pickcodes.toString().endsWith(",")) {
            Logger.debug("publish pickcodeslocal:" + data.pickcodes);
            data.pickcodes.append(",");
        }
        data.pickcodes.append(data.pickcodes115plus);
        Logger.debug("publish pickcodes115plus:" + data.pickcodes115plus);
        Logger.debug("publish localpickcodes:" + data.pickcodesTemp);
        if (!TextUtils.isEmpty(data.pickcodes) && !data.pickcodes.toString().endsWith(",")) {
            data.pickcodes.append(",");
        }
        data.pickcodes.append(data.pickcodesTemp);
        data.pickcodesTemp.delete(0, data.pickcodesTemp.length());
        MethodBeat.o(37452);
    }

    private void updateWatchInfoVisibility() {
        MethodBeat.i(37453);
        // offerFragment is declared with this type, so this check passes only when it is non-null.
        if (offerFragment instanceof RecruitNewOfferReasonFragment) {
            tvWatchInfo.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(37453);
    }

    private void setupWatchInfoListener() {
        MethodBeat.i(37454);
        tvWatchInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(38914);
                openContactPicker();
                MethodBeat.o(38914);
            }
        });
        MethodBeat.o(37454);
    }

    /**
     * Assumes the launch extra is present; without it getResumeId throws a NullPointerException.
     * The resume id is used as groupId.
     */
    private void initOfferParams() {
        MethodBeat.i(37455);
        offerParams = getIntent().getParcelableExtra("NewOfferParams");
        groupId = offerParams.getResumeId();
        presenter = new RecruitFilterPresenter(this, new DefaultOfferApi(this));
        MethodBeat.o(37455);
    }

    @Override
    protected boolean shouldIgnoreFontScale() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fi;
    }

    /**
     * Delivered on the main thread, so the dialog or finish runs safely on the UI.
     */
    public void onEventMainThread(CloseEvent event) {
        MethodBeat.i(37456);
        if (event.showConfirm) {
            showExitDialog();
        } else {
            finish();
        }
        MethodBeat.o(37456);
    }

    @Override
    public void onDataReady(ContactSelection selection) {
        MethodBeat.i(37457);
        RecruitShareHelper.updateSelectedSummary(selection, tvWatchInfo);
        MethodBeat.o(37457);
    }

    @Override
    public void onSelected(ContactSelection selection) {
        MethodBeat.i(37458);
        // The selection is copied so later changes by the caller do not alter the config passed to
        // the contact picker.
        watchContact = new ContactSelection(selection);
        RecruitShareHelper.updateSelectedSummary(selection, tvWatchInfo);
        MethodBeat.o(37458);
    }

    @Override
    public void onStatusLoaded(OfferStatus status) {
        MethodBeat.i(37459);
        // A null or failed status is ignored here; error reports arrive through onError.
        if (status != null && status.isSuccess()) {
            ToastUtils.showWithType(this, getString(R.string.cey), 1);
            RecruitNewOfferDetailActivity.launch(this, "https://job.example/" + YYWCloudOfficeApplication.getInstance().getCurrentUserCode() + "/offer/get_offer?offer_id=" + status.getOfferId(), status.getOfferId());
            offerFragment.getWebView().onSaveSuccess(status.getOfferId());
            // Posts true so other listeners know an offer was published, then closes this screen.
            BooleanFlagEvent.post(true);
            finish();
        }
        MethodBeat.o(37459);
    }

    @Override
    public void onSubmitError(int i, String s) {
        MethodBeat.i(37460);
        ToastUtils.showWithType(this, s, 2);
        MethodBeat.o(37460);
    }

    public void openContactPicker() {
        MethodBeat.i(37461);
        String toolbarTitle = getString(R.string.dfv);
        MultiContactChoiceMainActivity.MultiContactChoiceBuilder builder = new MultiContactChoiceMainActivity.MultiContactChoiceBuilder(this);
        // Falls back to the current user's code when ownerId is empty.
        builder.setGid(TextUtils.isEmpty(ownerId) ? YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : ownerId);
        builder.setContactFrom(0)
                .setToolBarTitle(toolbarTitle)
                .setCateId(null)
                .setChoiceConfig(watchContact).setEventBusFlag(whoCanSeeKey)
                .setFilterEmptyGroup(false)
                .setCanSwitchGroup(false)
                .setShowContactCombine(true)
                .setShowChatGroup(true)
                .setShowCrossGroup(false)
                .setGroupShowMasterGroup(true)
                .setActivityClass(MultiContactChoiceMainActivity.class);
        builder.setBackAsConfirm(false);
        builder.start();
        MethodBeat.o(37461);
    }

    @Override
    public void setPresenter(RecruitNoticeContract.RecruitNoticeViewContract presenter) {

    }

    @Override
    public void onAttachmentsLoaded(RecruitOfferAttachments attachments) {

    }

    @Override
    public void onError(int errorCode, String errorMessage) {

    }

    @Override
    protected int getTitleResId() {
        return R.string.cg7;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
