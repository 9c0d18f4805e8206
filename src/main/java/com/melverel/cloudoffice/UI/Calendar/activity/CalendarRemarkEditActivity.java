package com.melverel.cloudoffice.UI.Calendar.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarRemarkEvent;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarRemark;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.RemarkEditView;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Editor for a calendar remark. It saves through the presenter and asks before discarding unsaved
 * changes.
 */
public class CalendarRemarkEditActivity extends CalendarBaseActivity implements RemarkEditView {
    @BindView(R.id.calendar_remark)
    EditText mEditText;

    private boolean useAnimation;
    private String userId;
    private String calendarId;
    private long startTime;
    private String remark;
    private int position;

    public static void start(Context context, String gid, String userId, String calendarId,
                             long startTime, String remark, int position, boolean useAnimation) {
        MethodBeat.i(42928);
        Intent intent = new Intent(context, CalendarRemarkEditActivity.class);
        intent.putExtra("key_gid", gid);
        intent.putExtra("key_user_id", userId);
        intent.putExtra("key_calendar_id", calendarId);
        intent.putExtra("key_start_time", startTime);
        intent.putExtra("key_position", position);
        intent.putExtra("key_calendar_remark", remark);
        intent.putExtra("key_use_animation", useAnimation);
        // Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK or startActivity
        // fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(42928);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(42929);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // Animation defaults to true when the extra is missing. Callers in this screen set it
            // to false to avoid a visible transition.
            useAnimation = intent.getBooleanExtra("key_use_animation", true);
            userId = intent.getStringExtra("key_user_id");
            calendarId = intent.getStringExtra("key_calendar_id");
            startTime = intent.getLongExtra("key_start_time", 0);
            remark = intent.getStringExtra("key_calendar_remark");
            position = intent.getIntExtra("key_position", 0);
        }
        if (!useAnimation) {
            overridePendingTransition(R.anim.o, R.anim.o);
        }
        // An empty remark gets the add title, and an existing one gets the edit title.
        if (TextUtils.isEmpty(remark)) {
            setTitle(this.getString(R.string.a3i));
        } else {
            setTitle(this.getString(R.string.a3m));
        }

        mEditText.setText(remark);
        // position must be within 0 and the text length. setSelection throws for larger values,
        // for example 5 on a 3-character remark.
        mEditText.setSelection(position);

        // The soft keyboard opens after a 400 ms delay so the EditText can take focus first.
        KeyboardUtils.showSoftInput(mEditText, 400L);
        MethodBeat.o(42929);
    }

    @Override
    protected void onPause() {
        MethodBeat.i(42930);
        super.onPause();
        if (useAnimation) {
        }
        MethodBeat.o(42930);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(42931);
        getMenuInflater().inflate(R.menu.a2, menu);
        boolean returnValue = super.onCreateOptionsMenu(menu);
        MethodBeat.o(42931);
        return returnValue;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(42932);
        int i = item.getItemId();
        if (i == R.id.action_save) {
            submitRemark();
        }
        boolean returnValue = super.onOptionsItemSelected(item);
        MethodBeat.o(42932);
        return returnValue;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(42933);
        super.onDestroy();
        MethodBeat.o(42933);
    }

    @Override
    protected boolean usePresenter() {
        return true;
    }

    @Override
    protected BaseView initRecordController() {
        return this;
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(42934);
        // Back with changed text asks for confirmation. With unchanged text it leaves straight
        // away.
        if (!isRemarkUnchanged()) {
            showDiscardDialog();
            MethodBeat.o(42934);
        } else {
            super.onBackPressed();
            MethodBeat.o(42934);
        }
    }

    /**
     * This covers back paths handled by the base class, such as the toolbar's up button, with the
     * same discard check.
     */
    @Override
    protected boolean shouldInterceptBack() {
        MethodBeat.i(42935);
        if (!isRemarkUnchanged()) {
            showDiscardDialog();
            MethodBeat.o(42935);
            return true;
        }
        boolean superValue = super.shouldInterceptBack();
        MethodBeat.o(42935);
        return superValue;
    }

    @Override
    public void onSuccess(CalendarRemark remarkResp) {
        MethodBeat.i(42936);
        // A save result arriving after the screen has finished or unbound is ignored.
        if (isFinishing() || mEditText == null) {
            MethodBeat.o(42936);
            return;
        }
        hideLoadingView();
        ToastUtils.show(this, getString(R.string.a57), 1);
        // The old remark is posted alongside the server's returned value. This screen finishes on
        // its own event as well.
        CalendarRemarkEvent.post(calendarId, remark, remarkResp.getRemark());
        finish();
        MethodBeat.o(42936);
    }

    @Override
    public void onFailure(int code, String msg) {
        MethodBeat.i(42937);
        hideLoadingView();
        ToastUtils.showErrorWithCode(this, gid, code, msg);
        MethodBeat.o(42937);
    }

    private void submitRemark() {
        MethodBeat.i(42938);
        // Leading and trailing whitespace is trimmed before saving.
        String remark = mEditText.getText().toString().trim();
        // A remark made only of line breaks is saved as empty.
        if (remark.contains("\r") || remark.contains("\n")) {
            if (TextUtils.isEmpty(remark.replaceAll("\r", "").replaceAll("\n", ""))) {

                remark = remark.replaceAll("\r", "").replaceAll("\n", "");
            }
        }

        // The loading view is shown after the request starts, and onSaveSuccess or onSaveError
        // hides it.
        presenter.saveRemark(gid, userId, calendarId, startTime, remark);

        showLoadDialog();
        MethodBeat.o(42938);
    }

    private boolean isRemarkUnchanged() {
        MethodBeat.i(42939);
        // The comparison is with the untrimmed field text, so adding only surrounding spaces still
        // counts as a change. A null remark compares as "".
        boolean remarkEquals = mEditText.getText().toString().equals(remark == null ? "" : remark);
        MethodBeat.o(42939);
        return remarkEquals;

    }

    private void showDiscardDialog() {
        MethodBeat.i(42940);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.a56)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, this::onDiscardConfirmed)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(42940);
    }

    private void onDiscardConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(42942);
        finish();
        MethodBeat.o(42942);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a8g;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public Context getContext() {
        return this;
    }

    public void onEventMainThread(CalendarRemarkEvent event) {
        MethodBeat.i(42941);
        if (event != null) {
            finish();
        }
        MethodBeat.o(42941);
    }
}
