package com.melverel.cloudoffice.UI.Calendar.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarRemarkEvent;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarRemark;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.presenter.view.RemarkSaveView;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LinkTextView;

/**
 * Shows a calendar remark as link text and offers copy, delete and edit. Editing and deleting both
 * finish this screen.
 */
public class CalendarRemarkActivity extends CalendarBaseActivity implements RemarkSaveView {
    @BindView(R.id.calendar_remark_tv)
    LinkTextView mLinkTv;

    private String userId;
    private String calendarId;
    private long startTime;
    private String remark;

    public static void start(Context context, String gid, String userId, String calendarId,
                             long startTime, String remark) {
        MethodBeat.i(43051);
        Intent intent = new Intent(context, CalendarRemarkActivity.class);
        intent.putExtra("key_gid", gid);
        intent.putExtra("key_user_id", userId);
        intent.putExtra("key_calendar_id", calendarId);
        intent.putExtra("key_start_time", startTime);
        // An empty remark is left out of the extras, and onCreate then reads it as null.
        if (!TextUtils.isEmpty(remark)) {
            intent.putExtra("key_calendar_remark", remark);
        }

        // Starting from a non-Activity context, such as an application or service, needs
        // FLAG_ACTIVITY_NEW_TASK or startActivity fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(43051);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(43052);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("key_user_id");
            calendarId = intent.getStringExtra("key_calendar_id");
            startTime = intent.getLongExtra("key_start_time", 0);
            remark = intent.getStringExtra("key_calendar_remark");
        }
        // The text view is filled only for a non-empty remark, so a missing remark leaves the
        // layout's default content.
        if (!TextUtils.isEmpty(remark)) {
            mLinkTv.setLinkText(remark);
        }
        mLinkTv.setLinkClickListener(new LinkTextView.LinkClickListener() {
            @Override
            public boolean onLinkClick(LinkTextView textView, String url, MotionEvent event) {
                // Returning false leaves link clicks to the view's default handling.
                return false;
            }

            @Override
            public boolean onTextClick(LinkTextView textView, MotionEvent event) {
                MethodBeat.i(43459);
                // The character offset under the touch becomes the cursor position in the editor.
                // Tapping the tenth character, for example, opens the editor with the caret there.
                int position = textView.getOffsetForEvent(event);
                CalendarRemarkEditActivity.start(CalendarRemarkActivity.this, gid, userId, calendarId, startTime, remark,
                        position, false);
                // This screen finishes once the editor opens. The editor returns to whatever was
                // below, not to this view.
                finish();
                MethodBeat.o(43459);
                return false;
            }
        });
        MethodBeat.o(43052);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(43053);
        getMenuInflater().inflate(R.menu.a3, menu);

        MenuItem menuItem = menu.findItem(R.id.action_more);
        // The overflow item opens a popup with copy and delete instead of the inflated menu
        // entries.
        new ListPopupMenu.Builder(this).setMenuItemIcon(menuItem, R.mipmap.st)
                .addItem(getString(R.string.a3j), R.mipmap.pb, this::copyRemark)
                .addItem(getString(R.string.au7), R.mipmap.pe, this::showDeleteDialog)
                .build();
        boolean returnValue = super.onCreateOptionsMenu(menu);
        MethodBeat.o(43053);
        return returnValue;
    }

    private void copyRemark() {
        MethodBeat.i(43063);
        DisplayUtil.copyText(remark, this);
        MethodBeat.o(43063);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(43054);
        switch (item.getItemId()) {
            case R.id.action_delete:
                showDeleteDialog();
                break;
            case R.id.action_copy:
                DisplayUtil.copyText(remark, this);
                break;
            case R.id.action_edit:
                CalendarRemarkEditActivity.start(this, gid, userId, calendarId, startTime, remark,
                        remark == null ? 0 : remark.length(), false);
                finish();
                break;
        }
        boolean returnValue = super.onOptionsItemSelected(item);
        MethodBeat.o(43054);
        return returnValue;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(43055);
        super.onDestroy();
        MethodBeat.o(43055);
    }

    @Override
    protected boolean usePresenter() {
        return true;
    }

    @Override
    public void showProgress() {
        MethodBeat.i(43056);
        showLoadDialog();
        MethodBeat.o(43056);
    }

    @Override
    public void hideProgress() {
        MethodBeat.i(43057);
        hideLoadingView();
        MethodBeat.o(43057);
    }

    @Override
    public void onSuccess(CalendarRemark response) {
        MethodBeat.i(43058);
        ToastUtils.show(this, getResources().getString(R.string.auy), 1);
        // Empty old and new values tell listeners the remark was removed.
        CalendarRemarkEvent.post(calendarId, "", "");
        finish();
        MethodBeat.o(43058);
    }

    @Override
    public void onFailure(CalendarRemark response) {
        MethodBeat.i(43059);
        // response must not be null here, because its error code and message are read directly.
        ToastUtils.showErrorWithCode(this, gid, response.getErrorCode(), response.getErrorMessage());
        MethodBeat.o(43059);
    }


    @Override
    protected BaseView initRecordController() {
        return this;
    }


    private void showDeleteDialog() {
        MethodBeat.i(43060);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.j3)
                .setMessage(getString(R.string.a3k) + "\n" + getString(R.string.afq))
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.au7, this::onDeleteConfirmed)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(43060);
    }


    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(43062);
        // presenter is created because usePresenter() returns true. Its result arrives through
        // onDeleteSuccess or onDeleteError.
        presenter.deleteRemark(gid, userId, calendarId, startTime);
        MethodBeat.o(43062);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a8f;
    }

    @Override
    protected int getTitleResId() {
        return R.string.a3l;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Any CalendarRemarkEvent, including one this screen posts, closes it so it never shows a stale
     * remark.
     */
    public void onEventMainThread(CalendarRemarkEvent event) {
        MethodBeat.i(43061);
        if (event != null) {
            finish();
        }
        MethodBeat.o(43061);
    }

}
