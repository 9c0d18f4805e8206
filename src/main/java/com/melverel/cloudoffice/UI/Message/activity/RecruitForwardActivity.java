package com.melverel.cloudoffice.UI.Message.activity;

import rx.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding.view.RxView;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageListCallback;
import com.melverel.cloudoffice.UI.Message.model.ItemListResponse;
import com.melverel.cloudoffice.UI.Message.presenter.MessageApiPresenter;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.JobSubmitContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitLocationContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IndexInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobPermission;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.DelegatingDetailApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitFilterRemoteDataSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubFormSource;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitForwardPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.SuggestionPresenter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.event.ChoiceFinishEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactChoice2;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

/**
 * Forwards a resume to one chosen recruiter. If a chat with the applicant has messages, it first
 * builds a summary of up to three of them and opens a job chat to get an index id.
 */
public class RecruitForwardActivity extends BaseActivity implements MessageListCallback ,   JobSubmitContract.JobSubmitViewContract {

    @BindView(R.id.name_view)
    TextView name_view;  @BindView(R.id.reason_view)
    EditText reason_view;
    @BindView(R.id.ok_text)
    TextView ok_text;
    @BindView(R.id.add_img)
    ImageView add_img;
    @BindView(R.id.forward_view)
    CustomSwitchSettingView forward_view;
    private String resumeId, referrerFrom, referrerTo, applicantId, groupId, jobId, resumeName, topicId, resumeType;

    /**
     * Stays false until permissions load; openChooser does nothing until then, so the chooser
     * never opens with an incomplete member list.
     */
    private boolean hasLoaded;
    /**
     * Ids of all, manage and recruiter users from the permission response, used as the chooser's
     * recruit manage list. Duplicates across the three lists are not removed.
     */
    private ArrayList<String> selectedMembers;
    private ContactChoice2 selectedTarget;
    private MessageApiPresenter forwardPresenter;
    private String currentUserId, currentTargetId;
    JobSubmitContract.JobSubmitView presenter;
    private RecruitLocationContract.RecruitLocationView callback;

    /**
     * The callback is built in the constructor, but selectedMembers is only created in onCreate; a
     * permission callback before onCreate would hit a null list.
     */
    public RecruitForwardActivity() {
        MethodBeat.i(56008);
        callback = new RecruitLocationContract.RecruitLocationPresenter() {
            @Override
            public void onPermissionLoaded(JobPermission permission) {
                MethodBeat.i(54625);
                hasLoaded = true;
                // A failed or null permission still sets hasLoaded, so the chooser can open with
                // an empty member list.
                if (permission != null && permission.isSuccess()) {
                    selectedMembers.addAll(permission.getAllUids());
                    selectedMembers.addAll(permission.getManageUids());
                    selectedMembers.addAll(permission.getRecruiterUids());
                }
                MethodBeat.o(54625);
            }

            @Override
            public void onError(int code, String message) {
            }
        };
        MethodBeat.o(56008);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fa;
    }

    /**
     * Extras are read back in onCreate under the same keys. referrer_from and referrer_to are read
     * there but never set here, so they arrive null.
     */
    public static void start(Context context,
                             String applicantId,
                             String resumeId,
                             String reusmeName, String topicId
            , String groupId, String jobId, String resumeType) {
        MethodBeat.i(56009);
        Intent intent = new Intent();
        intent.putExtra("applicantid", applicantId);
        intent.putExtra("resume_id", resumeId);
        intent.putExtra("resume_name", reusmeName);
        intent.putExtra("tid", topicId);
        intent.putExtra("gid", groupId);
        intent.putExtra("job_id", jobId);
        intent.putExtra("resume_type", resumeType);
        intent.setClass(context, RecruitForwardActivity.class);
        context.startActivity(intent);
        MethodBeat.o(56009);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(56010);
        super.onDestroy();
        EventBusUtil.unregister(this);
        // forwardPresenter is created in onCreate, so this call relies on onCreate having run.
        forwardPresenter.detachView(this);
        MethodBeat.o(56010);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(56011);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        applicantId = getIntent().getStringExtra("applicantid");
        resumeId = getIntent().getStringExtra("resume_id");
        referrerFrom = getIntent().getStringExtra("referrer_from");
        referrerTo = getIntent().getStringExtra("referrer_to");
        resumeName = getIntent().getStringExtra("resume_name");
        topicId = getIntent().getStringExtra("tid");
        groupId = getIntent().getStringExtra("gid");
        jobId = getIntent().getStringExtra("job_id");
        resumeType = getIntent().getStringExtra("resume_type");
        currentUserId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        // The group id must be read from the intent before this line, since the presenter is built
        // with it.
        presenter = new RecruitForwardPresenter(this, groupId);
        forwardPresenter = new MessageApiPresenter();
        forwardPresenter.attachView(this);
        selectedMembers = new ArrayList<>();
        setTitle(R.string.d75);
        forward_view.setChecked(true);
        // Forces the confirm text color regardless of theme.
        ok_text.setTextColor(Color.parseColor("#F88C20"));
        // Confirm and add are throttled to one click per second to avoid duplicate submissions or
        // choosers.
        RxView.clicks(ok_text).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> onOkClick(v));
        RxView.clicks(add_img).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> onAddClick(v));
        loadResume();

        MethodBeat.o(56011);
    }

    private void onOkClick(Void aVoid) {
        MethodBeat.i(56026);
        submitForward();
        MethodBeat.o(56026);
    }

    private void onAddClick(Void aVoid) {
        MethodBeat.i(56025);
        openChooser();
        MethodBeat.o(56025);
    }

    private void loadResume() {
        MethodBeat.i(56012);
        DelegatingDetailApi detailApi = new DelegatingDetailApi(new RecruitFilterRemoteDataSource(this), new StubFormSource(this));
        SuggestionPresenter presenter = new SuggestionPresenter(callback, detailApi);
        // The empty middle argument and the resume id set what is fetched; the result arrives on
        // callback.onPermissionLoaded.
        presenter.fetchSuggestions(groupId, "", resumeId);
        MethodBeat.o(56012);
    }

    private void submitForward() {
        MethodBeat.i(56013);
        // Despite its name, this call shows the loading indicator; every failure path must dismiss
        // it again.
        hideInputMethod();
        if (checkTargetSelected()) {
            String reason = reason_view.getText().toString();
            // With the switch on, the chat messages are loaded first and onListLoaded continues
            // the forward; with it off, the resume is forwarded directly with no summary or index
            // id.
            if (forward_view.isChecked()) {
                forwardPresenter.loadCountInfo(groupId, topicId);
            } else {
                // Integer.parseInt throws if resume_type is missing or not numeric.
                presenter.forwardResume(resumeName, resumeId, selectedTarget.getChoiceId()
                        , applicantId, "",
                        AccountUtil.getCurrentContact().getUserName() + "的留言", reason, "", Integer.parseInt(resumeType));
            }

        }
        MethodBeat.o(56013);
    }

    boolean checkTargetSelected() {
        MethodBeat.i(56014);
        if (selectedTarget == null) {
            ToastUtils.show(this, "请选择转发对象");
            // Closes the loading indicator opened in submitForward, since no request will follow.
            hideLoading();
            MethodBeat.o(56014);
            return false;
        }
        MethodBeat.o(56014);
        return true;
    }

    void openChooser() {
        MethodBeat.i(56015);
        if (!hasLoaded) {
            MethodBeat.o(56015);
            return;
        }
        // The current user is excluded so a resume cannot be forwarded to oneself.
        ArrayList<String> ignores = new ArrayList<>();
        ignores.add(AccountUtil.getCurrentUid());
        RecruiterChooseActivity.RecruiterChooseBuilder builder = new RecruiterChooseActivity.RecruiterChooseBuilder(this);
        // Single choice of at most one recruiter (type 15), and the chooser finishes on choice;
        // the result comes back as a ChoiceFinishEvent.
        builder.setChoiceMode(1).setToolBarTitle((String) null).setMaxSelectCount(1).setEventBusFlag(IdentityUtils.identityString(this)).setShowCrossGroup(false).setShowChatGroup(false).setShowCloudGroup(false).setFilterAccounts(ignores)
                .setContactFrom(15).setActivityClass(RecruiterChooseActivity.class);
        builder.setShowContactAll(true);
        builder.setGid(groupId);
        builder.setRecruitManageList(selectedMembers)
                .start();
        MethodBeat.o(56015);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    public void onEventMainThread(ChoiceFinishEvent event) {
        MethodBeat.i(56016);
        // Only the first choice is taken; an empty choice list would throw here.
        selectedTarget = event.getEntity().getChoices().get(0);
        showTargetName(selectedTarget.getChoiceName());
        MethodBeat.o(56016);
    }

    private void showTargetName(String finishEvent) {
        MethodBeat.i(56017);
        name_view.setText(finishEvent);
        MethodBeat.o(56017);
    }

    public void hideInputMethod() {
        MethodBeat.i(56018);
        showLoading();
        MethodBeat.o(56018);
    }


    @Override
    public void hideLoading() {
        MethodBeat.i(56019);
        super.hideLoading();
        MethodBeat.o(56019);
    }

    @Override
    public void closePage() {
        MethodBeat.i(56020);
        finish();
        MethodBeat.o(56020);
    }

    @Override
    public void onListLoadFailed(int loadId, String message) {
        ToastUtils.show(this, message);
        hideLoading();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onListLoaded(ItemListResponse response) {
        MethodBeat.i(56021);
        List<ChatMessage3> items = new ArrayList<>();
        // Card messages of type 6 are dropped, then at most the first three remaining messages are
        // summarized.
        if (response.getItems() != null && response.getItems().size() > 0) {
            for (int i = 0; i < response.getItems().size(); i++) {
                ChatMessage3 item = response.getItems().get(i);
                // messages of card type 6 are left out of the summary
                if (item.getCardInfo() == null || item.getCardInfo().getType() != 6) {
                    items.add(item);
                }
            }
        }
        StringBuilder summary = new StringBuilder();
        if (items.size() > 0) {
            String header = AccountUtil.getCurrentContact().getUserName();
            // With one message the sender test is written inverted, but the result matches the
            // loop branches: the current user's messages get the user's name, all others get the
            // resume name. For example, messages A (self) and B (applicant) give
            // "Me:a\nResumeName:b".
            if (items.size() <= 1) {
                String body = MessageUtils.getMessageText(items.get(0));
                summary.append(!items.get(0).getSenderUid().equals(AccountUtil.getCurrentUid()) ? resumeName : header)
                        .append(":" + body.replaceAll("\n", "")).append("\n");
            } else if (items.size() <= 2) {
                for (int i = 0; i < items.size(); i++) {
                    String body = MessageUtils.getMessageText(items.get(i));
                    summary.append(items.get(i).getSenderUid().equals(AccountUtil.getCurrentUid()) ? header : resumeName)
                            .append(":" + body.replaceAll("\n", "")).append("\n");
                }
            } else {
                // Only the first three are taken even when more exist.
                for (int i = 0; i < 3; i++) {
                    String body = MessageUtils.getMessageText(items.get(i));
                    summary.append(items.get(i).getSenderUid().equals(AccountUtil.getCurrentUid()) ? header : resumeName)
                            .append(":" + body.replaceAll("\n", "")).append("\n");
                }
            }
            // Removes the trailing newline after the last line.
            if (summary.length() > 0) {
                summary.delete(summary.length() - 1, summary.length());
            }
        }
        // A summary exists only if at least one message survived the filter; in that case a job
        // chat is opened first.
        sendForward(summary.toString(), !items.isEmpty());
        MethodBeat.o(56021);
    }

    private void sendForward(String summary, boolean needAccpet) {
        MethodBeat.i(56022);
        String reason = reason_view.getText().toString();
        currentTargetId = selectedTarget.getChoiceId();
        // The job chat is opened on the io scheduler and its result is delivered on the Android
        // main thread before the resume is forwarded with its index id.
        if (needAccpet) {
            presenter.sendJobChat(applicantId, currentUserId, currentTargetId, "", 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(indexInfo -> onForwardResult(reason, summary, indexInfo), error -> onForwardError(error));
        } else {
            presenter.forwardResume(resumeName, resumeId, selectedTarget.getChoiceId()
                    , applicantId, "",
                    AccountUtil.getCurrentContact().getUserName() + "的留言", reason, summary, Integer.parseInt(resumeType));
        }
        MethodBeat.o(56022);
    }

    private void onForwardResult(String reason, String summary, IndexInfo indexInfo) {
        MethodBeat.i(56024);
        // On failure the server message is shown and loading is closed, so the user can retry.
        if (indexInfo.isSuccess()) {
            presenter.forwardResume(resumeName, resumeId, selectedTarget.getChoiceId()
                    , applicantId, indexInfo.getIndexId(),
                    AccountUtil.getCurrentContact().getUserName() + "的留言", reason, summary, Integer.parseInt(resumeType));
        } else {
            ToastUtils.showWithType(this, indexInfo.getMessage(), 3);
            hideLoading();
        }
        MethodBeat.o(56024);
    }

    private void onForwardError(Throwable error) {
        MethodBeat.i(56023);
        // Every stream error is reported as no network, whatever its cause.
        ToastUtils.showNoNetwork(this);
        hideLoading();
        MethodBeat.o(56023);
    }
}
