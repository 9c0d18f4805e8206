/*
 * Hosts the offer editor as a web page on the recruit H5 base. initViews2 reads the launch extras
 * and builds the page address from the session user and those extras. The bottom-bar handlers
 * toggle the image picker, show the location bar, open the record panel or close the location bar.
 * The JS back callback posts the refresh event and finishes on the UI thread.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.UI.recruit.event.OfferRefreshEvent;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.HorizontalListView;
import com.melverel.cloudoffice.View.ImageRedCircleView;
import com.melverel.cloudoffice.View.InterceptLongClickLinearLayout;

/**
 * Writes a new offer for a resume, or edits an existing one (offer_id given), as a web page.
 * The native bottom bar (images, location, voice) is bound by RecruitOfferAddOrEditActivity_ViewBinding.
 * When the page is done it calls backAction(); the open offer detail is then told to reload.
 */
public class RecruitOfferAddOrEditActivity extends RecruitH5BaseActivity {
    RelativeLayout root_layout;
    Toolbar toolbar;
    TextView toolbar_title;
    RelativeLayout sch_content;
    ViewGroup mBottomMenuLayout;
    View mPickImageLayout;
    HorizontalListView mPickListView;
    View mBottomReplylayout;
    View mSelectTagsMenu;
    View mSelectImageMenu;
    ImageRedCircleView mImageCountView;
    View mSelectFileMenu;
    ImageRedCircleView mFileCountView;
    View mSelectTemplate;
    View mSelectAt;
    ViewGroup mRecorderLayout;
    VoicePlayLinearLayout mPlayLayout;
    View mVoiceCompleteView;
    TextView mRecorderBtn;
    TextView mAddrTv;
    View mAddrLayout;
    View mLocaleBtn;
    InterceptLongClickLinearLayout bottom_bar;
    TextView mEditorTv;
    H5EditorMenuViewReplce mBottomEditMenus;
    View mBottomMenus;
    RelativeLayout full_record_layout;

    private String recommendUid;
    private String recommendName;
    private String recommendFace;
    private String offerId;
    private String resumeId;
    /**
     * Sent to the page as is_apply: 1 for true and 0 for false.
     */
    private boolean isOfferApply = false;

    /**
     * Same extras as RecruitOfferDetailActivity.launch; an empty offerId opens a new offer.
     */
    public static void launch(Activity activity, String recommendUid, String recommendName, String recommendFace, String offerId, String resumeId, boolean isOfferApply) {
        Intent intent = new Intent(activity, RecruitOfferAddOrEditActivity.class);
        intent.putExtra("recommend_uid", recommendUid);
        intent.putExtra("recommend_name", recommendName);
        intent.putExtra("recommend_face", recommendFace);
        intent.putExtra("offer_id", offerId);
        intent.putExtra("resume_id", resumeId);
        intent.putExtra("isOfferApply", isOfferApply);
        activity.startActivity(intent);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set only when the title view is bound.
        if (toolbar_title != null) {
            toolbar_title.setText(R.string.c01);
        }
        // Gives focus to the web view so that keyboard input goes to the page as the screen opens.
        webView.requestFocus();
    }

    @Override
    protected void initViews2() {
        recommendUid = getIntent().getStringExtra("recommend_uid");
        recommendName = getIntent().getStringExtra("recommend_name");
        recommendFace = getIntent().getStringExtra("recommend_face");
        offerId = getIntent().getStringExtra("offer_id");
        resumeId = getIntent().getStringExtra("resume_id");
        isOfferApply = getIntent().getBooleanExtra("isOfferApply", false);
        // Same page family as the offer detail (offer/view); edit when an offer id is known, else add.
        String base = "https://job.example/m/" + Uri.encode(AccountUtil.getSessionUid())
                + (TextUtils.isEmpty(offerId) ? "/offer/add/" : "/offer/edit/");
        // Each value is Uri-encoded and a null extra becomes an empty value. For example, a null
        // offerId with resumeId "r1" and isOfferApply false gives the add path with offer_id
        // empty, resume_id=r1 and is_apply=0. The session uid is encoded into the path itself.
        setUrl(base + "?offer_id=" + Uri.encode(offerId == null ? "" : offerId)
                + "&resume_id=" + Uri.encode(resumeId == null ? "" : resumeId)
                + "&recommend_uid=" + Uri.encode(recommendUid == null ? "" : recommendUid)
                + "&is_apply=" + (isOfferApply ? 1 : 0));
    }

    @Override
    protected void initRecordController() {
        // The base record setup runs first; the back listener is added on top of it.
        super.initRecordController();
        // runOnUiThread moves the work onto the main thread whichever thread calls the listener.
        // The event is posted before finish, so the open offer detail is told to reload as this
        // screen closes.
        jsInterface.setBackListener(() -> runOnUiThread(() -> {
            OfferRefreshEvent.post();
            finish();
        }));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_image:
            case R.id.ib_pick_image:
                // Each tap flips the picker between shown and gone; both ids share the same
                // toggle.
                mPickImageLayout.setVisibility(mPickImageLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.choose_location:
            case R.id.include_location:
                // Shows the address bar and asks for a fresh location each time either location
                // button is tapped.
                mAddrLayout.setVisibility(View.VISIBLE);
                refreshLocation();
                break;
            default:
                break;
        }
    }

    /** The record button shows the full record panel; permission is asked first. */
    public void onRecorder() {
        requestRecordPermission();
        showFullRecordView(full_record_layout);
    }

    public void onLocationClose() {
        // Resets the address text to the default string before hiding the bar, so the old address
        // is not left in it.
        mAddrTv.setText(R.string.bka);
        mAddrLayout.setVisibility(View.GONE);
    }
}
