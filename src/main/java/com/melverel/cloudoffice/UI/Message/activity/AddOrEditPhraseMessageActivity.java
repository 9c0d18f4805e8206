package com.melverel.cloudoffice.UI.Message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.b.callbacks.TagView;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage;
import com.melverel.cloudoffice.UI.Message.event.CheckEvent;
import com.melverel.cloudoffice.UI.Message.event.ListRefreshEvent;
import com.melverel.cloudoffice.UI.Message.presenter.FavoriteContactsPresenter;
import com.melverel.cloudoffice.UI.user2.base.BaseUserActivity;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * 添加或编辑常用语
 */
public class AddOrEditPhraseMessageActivity extends BaseUserActivity implements TagView {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    /**
     * 0 when no id was passed; for new phrases it is still forwarded in the create request.
     */
    private int phraseId;
    private String content;
    private FavoriteContactsPresenter presenter;
    private boolean isNew;
    private boolean isRecruitTrick;

    @Override
    protected void readIntent(Intent intent, Bundle savedInstanceState) {
        MethodBeat.i(55495);
        phraseId = intent.getIntExtra("id", 0);
        content = getIntent().getStringExtra("content");
        // Edit mode is inferred solely from non-empty content, so editing with an empty phrase is
        // treated as adding.
        isNew = TextUtils.isEmpty(content);
        isRecruitTrick = intent.getBooleanExtra("is_recruit_trick", false);
        MethodBeat.o(55495);
    }

    @Override
    protected void initViews() {
        MethodBeat.i(55496);
        setTitle(isNew ? R.string.e8 : R.string.azl);
        MethodBeat.o(55496);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_;
    }

    @Override
    protected int getTitleResId() {
        return isNew ? R.string.e8 : R.string.azl;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(55497);
        presenter = new FavoriteContactsPresenter();
        presenter.attachView(this);
        MethodBeat.o(55497);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(55498);
        getMenuInflater().inflate(R.menu.bi, menu);
        boolean result = super.onCreateOptionsMenu(menu);
        MethodBeat.o(55498);
        return result;
    }

    /**
     * Save validates in order: blank text, text of only line breaks, length over 1500, rapid
     * repeat taps, then network; each failure returns false without posting.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(55499);
        switch (item.getItemId()) {
            case R.id.action_save:
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showWithType(this, getString(R.string.d4d), 3);
                    MethodBeat.o(55499);
                    return false;
                }
                // After trim this mostly catches inner line breaks; trim already removes
                // surrounding ones.
                if (TextUtils.isEmpty(content.replaceAll("\n", ""))) {
                    ToastUtils.showWithType(this, getString(R.string.d4d), 3);
                    MethodBeat.o(55499);
                    return false;
                }
                content = etContent.getText().toString().trim();
                // Limit matches the counter: 1500 characters pass, 1501 are rejected.
                if (content.length() > 1500) {
                    ToastUtils.showWithType(this, getString(R.string.bnk), 3);
                    MethodBeat.o(55499);
                    return false;
                }
                // Ignores a second save within 1000 ms so the request is not sent twice.
                if (DisplayUtil.isFastClick(1000L)) {
                    MethodBeat.o(55499);
                    return false;
                }

                if (!NetworkChecker.isNetworkAvailable(this)) {
                    ToastUtils.showDefaultError(this);
                    MethodBeat.o(55499);
                    return false;
                }
                showCancelableLoadingEmpty();

                // Create sends mode 0 with id in the fifth slot; edit sends mode 1 with id in the
                // third slot.
                if (isNew) {
                    presenter.postContactStatus(isRecruitTrick, 0, 0, content, phraseId, "");
                } else {
                    presenter.postContactStatus(isRecruitTrick, 1, phraseId, content, 0, "");
                }
                break;
            default:
        }
        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(55499);
        return result;
    }

    @Override
    protected void initListeners() {
        MethodBeat.i(55500);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodBeat.i(54671);
                // Up to 1500 characters shows plain "n/1500"; at 1501 or more the count turns red,
                // e.g. "1501/1500".
                if (s.length() < 1501) {
                    tvNumber.setText(String.valueOf(s.length()).concat("/1500"));
                } else {
                    tvNumber.setText(Html.fromHtml("<font color=\"#FF0000\">" + s.length() + "</font>".concat("/1500")));
                }
                MethodBeat.o(54671);
            }
        });

        // Filled after the watcher is added so the counter shows the initial length.
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content);
            etContent.setSelection(content.length());
        }
        MethodBeat.o(55500);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Empty content is not put in the intent, so the opened screen starts in add mode.
     */
    public static void startForResult(Activity activity, String content, int id, boolean isRecruitTrick, int request_code) {
        MethodBeat.i(55501);
        Intent intent = new Intent(activity, AddOrEditPhraseMessageActivity.class);
        if (!TextUtils.isEmpty(content)) {
            intent.putExtra("content", content);
        }
        intent.putExtra("id", id);
        intent.putExtra("is_recruit_trick", isRecruitTrick);
        activity.startActivityForResult(intent, request_code);
        MethodBeat.o(55501);
    }

    public static void start(Activity activity, String content, int id, boolean isRecruitTrick) {
        MethodBeat.i(55502);
        Intent intent = new Intent(activity, AddOrEditPhraseMessageActivity.class);
        if (!TextUtils.isEmpty(content)) {
            intent.putExtra("content", content);
        }
        intent.putExtra("id", id);
        intent.putExtra("is_recruit_trick", isRecruitTrick);
        activity.startActivity(intent);
        MethodBeat.o(55502);
    }

    /**
     * Always opens in add mode because empty content is dropped.
     */
    public static void startForResultWithoutContent(Activity activity, int id, boolean isRecruitTrick, int request_code) {
        MethodBeat.i(55503);
        startForResult(activity, "", id, isRecruitTrick, request_code);
        MethodBeat.o(55503);
    }

    @Override
    public void onTaskLoaded(ChatMessage chatMessage) {
        MethodBeat.i(55504);
        // On failure the server message is shown and the screen stays open.
        if (!chatMessage.isSuccess()) {
            hideLoading();
            ToastUtils.showWithType(this, chatMessage.getMessage(), 2);
            MethodBeat.o(55504);
            return;
        }
        // Refresh event is delayed 200 ms, after this screen has returned.
        etContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                ListRefreshEvent.post();
            }
        }, 200L);
        // Message type 0 and 1 select different success toasts; other types show none.
        switch (chatMessage.getMsgType()) {
            case 0:
                ToastUtils.showWithType(this, getString(R.string.c5i), 1);
                break;
            case 1:
                ToastUtils.showWithType(this, getString(R.string.c5l), 1);
                break;
            default:
        }
        hideLoading();
        CheckEvent.postChecked(true);

        // Returns the resulting message to the caller under "add_or_edit".
        Intent intent = new Intent();
        intent.putExtra("add_or_edit", chatMessage);
        setResult(RESULT_OK, intent);
        finish();
        MethodBeat.o(55504);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        MethodBeat.at(this, hasWindowFocus);
    }

}
