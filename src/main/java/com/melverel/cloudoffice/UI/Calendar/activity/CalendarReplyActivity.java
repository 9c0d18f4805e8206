package com.melverel.cloudoffice.UI.Calendar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.core.view.MenuItemCompat;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarJsonEvent;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.GyReplyView;
import com.melverel.cloudoffice.UI.Calendar.model.RawResult;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CalendarReplyActivity extends CalendarBaseActivity implements GyReplyView {

    /**
     * Text length after the previous edit. It lets onReplyTextChanged tell typing apart from
     * deleting.
     */
    int lastLength = 0;

    @BindView(R.id.calendar_reply_edit)
    EditText replyEditText;

    /**
     * calendarId 日程id
     */
    private String calendarId;
    /**
     * startTime 日程开始时间
     */
    private long startTime;
    private String userId;
    /**
     * replyUid 回复时@的人
     */
    private String replyUid;
    /**
     * replyContent 回复内容
     */
    private String replyContent;

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(42820);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("key_user_id");
            calendarId = intent.getStringExtra("key_calendar_id");
            startTime = intent.getLongExtra("key_start_time", 0);
            replyUid = intent.getStringExtra("calendar_replyUid");
        }

        // When replying to someone, the text starts as "@uid " with the cursor after it.
        if (!TextUtils.isEmpty(replyUid)) {
            replyEditText.setText("@" + replyUid + " ");
        }
        replyEditText.setSelection(replyEditText.length());
        replyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodBeat.i(43426);
                onReplyTextChanged(s);
                MethodBeat.o(43426);
            }
        });
        MethodBeat.o(42820);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(42821);
        super.onCreateOptionsMenu(menu);
        MenuItem itemPublish = menu.add(0, R.id.action_reply, 0, R.string.cm6);
        MenuItemCompat.setShowAsAction(itemPublish, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        MethodBeat.o(42821);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(42822);
        switch (item.getItemId()) {
            case R.id.action_reply:
                // The dialog is dismissed in onReplySuccess or onReplyError.
                showLoadDialog();
                String content = replyEditText.getText().toString().trim();
                // Multi-line text becomes HTML paragraphs and blank lines are dropped. For
                // example, "a\n\nb" becomes "<p>a</p><p>b</p>". Single-line text is sent without a
                // <p> wrapper.
                if (content.contains("\n")) {
                    // wrap each non-blank line in a paragraph
                    String[] splits = content.split("\n");
                    content = "";
                    for (int i = 0; i < splits.length; i++) {
                        if (!TextUtils.isEmpty(splits[i].trim())) {
                            content = content + "<p>" + splits[i] + "</p>";
                        }
                    }
                }
                replyContent = WebUtils.linkifyHtml(content);
                // replyUid is still the value from the intent, even if other users were
                // @-mentioned in the text.
                presenter.postReply(gid, calendarId, userId, startTime, replyContent, replyUid, null);
                MethodBeat.o(42822);
                return true;
            default:
                boolean b = super.onOptionsItemSelected(item);
                MethodBeat.o(42822);
                return b;
        }
    }

    @Override
    protected boolean usePresenter() {
        return true;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(42823);
        super.onDestroy();
        MethodBeat.o(42823);
    }

    @Override
    public void onSuccess(RawResult result) {
        MethodBeat.i(42824);
        hideLoadingView();
        ToastUtils.show(this, R.string.a54);
        CalendarJsonEvent.post(result);
        finish();
        MethodBeat.o(42824);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        MethodBeat.i(42825);
        hideLoadingView();
        ToastUtils.showErrorWithCode(this, gid, errorCode, errorMessage);
        MethodBeat.o(42825);
    }

    @Override
    protected BaseView initRecordController() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void onReplyTextChanged(Editable editable) {
        MethodBeat.i(42826);
        String content = editable.toString();
        // The picker opens only when the text grew and now ends with "@". Deleting back to an "@"
        // does not reopen it.
        if (content.length() > lastLength) {
            if (content.endsWith("@")) {
                openContactChoice();
            }
        }
        // Updated on every change, including the append from onEventMainThread. That appended text
        // ends with a space, so it cannot reopen the picker.
        lastLength = replyEditText.length();
        MethodBeat.o(42826);
    }

    private void openContactChoice() {
        MethodBeat.i(42827);
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder = new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(this);
        builder.setGid(gid);
        builder.setChoiceMode(0)
                .setToolBarTitle((String) null)
                .setShowChatGroup(false)
                .setShowViewerWithSearch(false)
                .setEventBusFlag(IdentityUtils.identityString(this))
                .setActivityClass(SingleContactChoiceMainActivity.class);
        builder.start();
        MethodBeat.o(42827);
    }

    public void onEventMainThread(ContactSelection event) {
        MethodBeat.i(42828);
        // The sign must match the one set in openContactChoice. This ignores selections that other
        // screens started.
        if (ContactSelection.matchesSign(IdentityUtils.identityString(this), event)) {
            List<CloudContact> contacts = event.getContacts();
            // Contacts u1 and u2 give "@u1 @u2 ". Each mention ends with a space.
            StringBuffer buffer = new StringBuffer();
            for (CloudContact cloudContact : contacts) {
                buffer.append("@");
                buffer.append(cloudContact.getUserId());
                buffer.append(" ");
            }

            Editable editable = replyEditText.getText();
            // The "@" the user typed is removed, because every mention in the buffer brings its
            // own "@". Without this the text would show "@@u1".
            if (editable.toString().endsWith("@")) {
                editable.delete(editable.length() - 1, editable.length());
            }
            replyEditText.append(buffer);
        }
        MethodBeat.o(42828);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a8m;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
