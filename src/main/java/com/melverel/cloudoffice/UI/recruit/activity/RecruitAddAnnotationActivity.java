package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.utils.RecruitShareHelper;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitAddAnnotationFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitReplyFragment;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitDetailContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StringResult;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitDetailPresenter2;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.List;

/**
 * Screen for writing or editing one annotation on a recruit detail. The text is written in
 * RecruitAddAnnotationFragment, and on success the updated wrapper is posted back as a
 * DetailEvent.
 */
public class RecruitAddAnnotationActivity extends RecruitBaseActivity implements RecruitReplyFragment.ReplyCallback, RecruitDetailContract.RecruitDetailModelView {

    private String groupId;
    private RecruitDetailActivity.Annotation2 detailWrapper;
    private RecruitDetailContract.RecruitDetailPresenterView presenter;
    private RecruitAddAnnotationFragment annotationFragment;
    private String contactIds;
    private String groupIds;
    private boolean isEdit = false;

    @BindView(R.id.who_can_review)
    TextView who_can_review;
    @BindView(R.id.reply)
    protected TextView reply;
    @BindView(R.id.divider)
    View divider;


    public static void launch(Context context, String groupId, RecruitDetailActivity.Annotation2 wrapper) {
        MethodBeat.i(37593);
        launchWithEditFlag(context, groupId, wrapper, false);
        MethodBeat.o(37593);
    }

    /**
     * The extra keys "gid", "wrapper" and "isEdit" have to match the ones readIntentExtras reads.
     * A missing "wrapper" leaves detailWrapper null, and the toolbar and selection handlers then
     * fail.
     */
    public static void launchWithEditFlag(Context context, String groupId, RecruitDetailActivity.Annotation2 wrapper,
                                          boolean isEdit) {
        MethodBeat.i(37594);
        Intent intent = new Intent(context, RecruitAddAnnotationActivity.class);
        intent.putExtra("gid", groupId);
        intent.putExtra("wrapper", wrapper);
        intent.putExtra("isEdit", isEdit);
        context.startActivity(intent);
        MethodBeat.o(37594);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(37595);
        // Leaving with any non-empty text, even whitespace only, asks for confirmation before the
        // draft is dropped.
        if (!TextUtils.isEmpty(annotationFragment.getInputText())) {
            showExitConfirm();
        } else {
            super.onBackPressed();
        }
        MethodBeat.o(37595);
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(37607);
        finish();
        MethodBeat.o(37607);
    }

    private void showExitConfirm() {
        MethodBeat.i(37596);
        // The negative button has a null listener, so it only closes the dialog and the screen
        // stays open.
        DisplayUtil.showConfirmDialog(this, 0,
                R.string.c88, R.string.a6l,
                R.string.b1c, null, (dialog, which) -> onExitConfirmed(dialog, which));
        MethodBeat.o(37596);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(37597);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(37597);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(37598);
        super.onCreate(savedInstanceState);
        // Registered before the fragment is attached so ContactSelection events are caught.
        // onDestroy unregisters it, so the two calls must stay paired.
        EventBusUtil.register(this);
        // Must run before the presenter and fragment are built, because both take groupId and
        // detailWrapper from the intent.
        readIntentExtras();
        presenter = new RecruitDetailPresenter2(this, groupId);
        annotationFragment = RecruitAddAnnotationFragment.newInstance(groupId, detailWrapper, isEdit);
        annotationFragment.setCallback(this);
        // commitAllowingStateLoss lets the commit go through even after state is saved. The tag is
        // the simple class name, "RecruitAddAnnotationActivity".
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, annotationFragment,
                getClass().getSimpleName()).commitAllowingStateLoss();
        initViews();
        MethodBeat.o(37598);
    }

    private void initViews() {
        MethodBeat.i(37599);
        // An empty title is set because getTitleResId returns 0 and the toolbar shows the reply
        // and reviewer views instead.
        setTitle("");
        reply.setText(R.string.cp2);
        who_can_review.setVisibility(View.VISIBLE);
        divider.setVisibility(View.INVISIBLE);
        who_can_review.setOnClickListener(this::onReviewClick);
        reply.setOnClickListener(this::handleToolbarClick);
        MethodBeat.o(37599);
    }

    private void onReviewClick(View view) {
        MethodBeat.i(37606);
        // Tapping the reviewer label opens the reviewer picker. Reviewer changes reach this
        // class through events and callbacks.
        annotationFragment.openMultiContactChoice();
        MethodBeat.o(37606);
    }

    private void handleToolbarClick(View view) {
        MethodBeat.i(37605);
        if (!NetworkChecker.isConnected(this)) {
            ToastUtils.showDefaultError(this);
        } else {
            // The content and recipients from the fragment overwrite any ids set earlier by
            // onEventMainThread, so the fragment's values are the ones sent.
            detailWrapper.author = annotationFragment.getInputText();
            detailWrapper.contactIds = annotationFragment.getContactIds();
            detailWrapper.groupIds = annotationFragment.getGroupIds();
            // Text that is only whitespace is rejected with a toast and no request is sent. A null
            // content from the fragment would throw here.
            if (!TextUtils.isEmpty(detailWrapper.author.trim())) {
                if (isEdit) {
                    presenter.addAnnotation(detailWrapper);
                } else {
                    presenter.addAnnotation(detailWrapper);
                }
            } else {
                ToastUtils.showResString(RecruitAddAnnotationActivity.this, R.string.fo);
            }
        }
        MethodBeat.o(37605);
    }

    private void readIntentExtras() {
        MethodBeat.i(37600);
        groupId = getIntent().getStringExtra("gid");
        detailWrapper = (RecruitDetailActivity.Annotation2) getIntent().getSerializableExtra("wrapper");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        MethodBeat.o(37600);
    }

    /**
     * Builds comma-joined id lists, each ending with a comma. For example, users 5 and 7 give
     * "5,7,". An empty selection gives "". A null contacts list would throw, while a null groups
     * list is skipped.
     */
    public void onEventMainThread(ContactSelection selection) {
        MethodBeat.i(37601);
        if (selection == null) {
            MethodBeat.o(37601);
            return;
        }
        // Filtered entries are deselected before the ids are collected, so they are left out of
        // both lists.
        selection.deselectFiltered();
        List<CloudContact> selectedContacts = selection.getContacts();
        contactIds = "";
        groupIds = "";
        for (CloudContact contact :
                selectedContacts) {
            contactIds = contactIds + contact.getUserId() + ",";
        }
        List<CloudGroup> cloudGroups = selection.getGroups();
        if (null != cloudGroups && !cloudGroups.isEmpty()) {
            for (CloudGroup group : cloudGroups) {
                groupIds = groupIds + group.getCateId() + ",";
            }
        }
        detailWrapper.contactIds = contactIds;
        detailWrapper.groupIds = groupIds;
        MethodBeat.o(37601);
    }

    @Override
    public void onStringLoaded(StringResult result) {
        MethodBeat.i(37602);
        // The raw JSON of the server reply is stored as content, and the same wrapper is sent to
        // the detail screen before this one closes.
        detailWrapper.content = result.getRawJson();
        EventBusUtil.post(new RecruitDetailActivity.DetailEvent(detailWrapper));
        finish();
        MethodBeat.o(37602);
    }

    @Override
    public void onStringUpdated(StringResult result) {
        MethodBeat.i(37603);
        detailWrapper.content = result.getRawJson();
        EventBusUtil.post(new RecruitDetailActivity.DetailEvent(detailWrapper));
        finish();
        MethodBeat.o(37603);
    }

    @Override
    public void onSelected(ContactSelection selection) {
        MethodBeat.i(37604);
        RecruitShareHelper.updateSelectedSummary(selection, who_can_review);
        MethodBeat.o(37604);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.f3;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
