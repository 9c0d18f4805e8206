package com.melverel.cloudoffice.UI.recruit.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.event.OfferRefreshEvent;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;

/**
 * Shows one offer as a web page. The edit menu opens the editor with the same extras it was
 * started with.
 */
public class RecruitOfferDetailActivity extends RecruitH5BaseActivity {
    private String recommendUid;
    private String recommendName;
    private String recommendFace;
    private String offerId;
    private String resumeId;
    private boolean isOfferApply = false;

    /**
     * The extra keys must match those read in initViews2().
     */
    public static void launch(Activity activity, String recommendUid, String recommendName, String recommendFace, String offerId, String resumeId, boolean isOfferApply) {
        MethodBeat.i(37938);
        Intent intent = new Intent(activity, RecruitOfferDetailActivity.class);
        intent.putExtra("recommend_uid", recommendUid);
        intent.putExtra("recommend_name", recommendName);
        intent.putExtra("recommend_face", recommendFace);
        intent.putExtra("offer_id", offerId);
        intent.putExtra("resume_id", resumeId);
        intent.putExtra("isOfferApply", isOfferApply);
        activity.startActivity(intent);
        MethodBeat.o(37938);
    }

    /** The title is set on the toolbar by initToolbar, so the base sets none. */
    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        MethodBeat.i(37939);
        int layoutResId = super.getLayoutResId();
        MethodBeat.o(37939);
        return layoutResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(37940);
        // Registration is paired with unregister in onDestroy, so the bus does not keep a
        // destroyed activity.
        EventBusUtil.register(this);
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate, since it looks up the toolbar title and uses webView.
        initToolbar();
        MethodBeat.o(37940);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(37941);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(37941);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(37942);
        getMenuInflater().inflate(R.menu.bg, menu);
        MethodBeat.o(37942);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        MethodBeat.i(37943);
        // The editor is launched, and the item still falls through to the base handling.
        if (menuItem.getItemId() == R.id.menu_offer_edit) {
            RecruitOfferAddOrEditActivity.launch(this, recommendUid, recommendName, recommendFace, offerId, resumeId, isOfferApply);
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
        MethodBeat.o(37943);
        return onOptionsItemSelected;
    }

    @Override
    protected void initViews2() {
        MethodBeat.i(37944);
        recommendUid = getIntent().getStringExtra("recommend_uid");
        recommendName = getIntent().getStringExtra("recommend_name");
        recommendFace = getIntent().getStringExtra("recommend_face");
        offerId = getIntent().getStringExtra("offer_id");
        resumeId = getIntent().getStringExtra("resume_id");
        isOfferApply = getIntent().getBooleanExtra("isOfferApply", false);
        // The session uid and offer id are URI-encoded so characters such as '/' or '&' cannot
        // change the path or query.
        setUrl("https://job.example/m/" + Uri.encode(AccountUtil.getSessionUid()) + "/offer/view/?offer_id=" + Uri.encode(offerId));
        MethodBeat.o(37944);
    }


    private void initToolbar() {
        MethodBeat.i(37945);
        this.toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        this.toolbarTitle.setText(R.string.c01);
        // Focus on the web view lets its input fields take the keyboard later.
        this.webView.requestFocus();
        MethodBeat.o(37945);
    }

    @Override
    protected void initRecordController() {
        MethodBeat.i(37946);
        super.initRecordController();
        // When the page asks for input, the keyboard is shown after a delay.
        jsInterface.setOnShowInputListener(() -> {
            postShowKeyboard();
        });
        MethodBeat.o(37946);
    }

    // Shows the soft keyboard after a short delay
    private void postShowKeyboard() {
        MethodBeat.i(37948);
        // Posting to the main looper keeps the keyboard call on the UI thread even if the listener
        // fires on another thread.
        new Handler(Looper.getMainLooper()).postDelayed(this::showKeyboard, 500L);
        MethodBeat.o(37948);
    }

    private void showKeyboard() {
        MethodBeat.i(37949);
        KeyboardUtils.showSoftInput(webView, 500L);
        MethodBeat.o(37949);
    }

    /**
     * EventBus calls this on the main thread for each OfferRefreshEvent. Reloading picks up edits
     * made elsewhere, such as in the editor.
     */
    public void onEventMainThread(OfferRefreshEvent event) {
        MethodBeat.i(37947);
        this.webView.reload();
        MethodBeat.o(37947);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
