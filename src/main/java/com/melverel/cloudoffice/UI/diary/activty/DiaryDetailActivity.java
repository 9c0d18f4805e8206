package com.melverel.cloudoffice.UI.diary.activty;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.MenuItemCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.diary.events.ModeEvent;
import com.melverel.cloudoffice.UI.diary.events.TabSwitchEvent;
import com.melverel.cloudoffice.UI.diary.model.DiaryDetail;
import com.melverel.cloudoffice.UI.diary.model.DiaryListResponse;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;

/**
 * Read-only view of one diary entry that can switch in place into the inherited editor; editMode
 * chooses which menu, back action and refresh behaviour apply.
 */
@Deprecated
public class DiaryDetailActivity extends DiaryEditorActivity {
    /*** 是否编辑模式  **/
    boolean editMode;

    /**hideLoading 回调之后为 false**/
    boolean gid = true;

    /**更多菜单**/
    MenuItem moreItem;
    TextView moreView;
    protected ListPopupMenu popupMenu;

    public static void launch(Context context, int diary_id) {
        MethodBeat.i(88128);
        Intent intent = new Intent(context, DiaryDetailActivity.class);
        intent.putExtra("diary_id", diary_id);
        context.startActivity(intent);
        MethodBeat.o(88128);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(88109);
        super.onCreate(savedInstanceState);
        loadDetail(true);
        MethodBeat.o(88109);
    }

    @Override
    protected void readArguments(Bundle args) {
        MethodBeat.i(88110);
        super.readArguments(args);
        // A restored bundle takes priority over the launching intent, so the id survives
        // recreation.
        if (args == null) {
            if (getIntent() != null) {
                diaryId = getIntent().getIntExtra("diary_id", 0);
            }
        } else {
            diaryId = args.getInt("diary_id");
        }
        MethodBeat.o(88110);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(88111);
        super.onSaveInstanceState(outState);
        // Id 0 means no diary was given and is not saved; readArguments then reads 0 back from a
        // missing intent extra.
        if (diaryId != 0) {
            outState.putInt("diary_id", diaryId);
        }
        MethodBeat.o(88111);
    }


    /**
     * Outside edit mode the editor fragment is only kept read-only instead of running the
     * inherited refresh.
     */
    @Override
    protected void scheduleEditorRefresh() {
        MethodBeat.i(88112);
        Log.d("gw", "diarydetail--onTheResume: ");
        if (!editMode) {
            editorFragment.setEditMode(false);
        } else {
            super.scheduleEditorRefresh();
        }
        MethodBeat.o(88112);
    }

    @Override
    protected void setupMenu(Menu menu) {
        MethodBeat.i(88113);
        if (editMode) {
            super.setupMenu(menu);
        } else {
            getMenuInflater().inflate(R.menu.c, menu);
            moreItem = menu.findItem(R.id.action_more);
            moreItem.setIcon(R.mipmap.hi);
            MenuItemCompat.setActionView(moreItem, R.layout.aks);
            MenuItemCompat.setShowAsAction(moreItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
            moreView = (TextView) moreItem.getActionView().findViewById(R.id.menu_more);
            moreView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.hi, 0);
            CalendarUtils.onThrottledClick(moreView, clickEvent -> commitAfterDebounce(clickEvent));
        }
        MethodBeat.o(88113);
    }

    private void commitAfterDebounce(Void aVoid) {
        MethodBeat.i(88137);
        // The more menu is ignored while a save or delete is in flight, while editing, or while
        // the editor fragment reports busy, so a popup cannot start a second action over a pending
        // one.
        if (submitting || editMode || editorFragment.isBusy()) {
            MethodBeat.o(88137);
            return;
        }
        // A second guard on top of the throttled click listener: a fast repeated tap is dropped
        // rather than opening a second popup.
        if (!DisplayUtil.isFastClick(this, 1000L)) {
            showMoreMenu();
        }
        MethodBeat.o(88137);
    }

    private void showMoreMenu() {
        MethodBeat.i(88114);
        popupMenu = new ListPopupMenu.Builder(this)
                .setAnchor(moreView)
                .addItem(getString(R.string.azl), R.mipmap.ok, () -> onEditClicked())
                .addItem(getString(R.string.bo6), R.mipmap.on, () -> onSecondActionClicked())
                .addItem(getString(R.string.au7), R.mipmap.pe, () -> confirmDelete())
                .build();
        popupMenu.show();
        MethodBeat.o(88114);
    }


    private void onEditClicked() {
        MethodBeat.i(88136);
        enterEditMode();
        MethodBeat.o(88136);
    }

    private void onSecondActionClicked() {
        MethodBeat.i(88135);
        setWaitingTopic(true);
        MethodBeat.o(88135);
    }

    private void confirmDelete() {
        MethodBeat.i(88133);
        CalendarUtils.showDialog(this, getResources().getString(R.string.awh),
                (dialogInterface, which) -> onDeleteConfirmed(dialogInterface, which));
        MethodBeat.o(88133);
    }

    private void onDeleteConfirmed(DialogInterface dialogInterface, int i) {
        MethodBeat.i(88134);
        presenter.loadDetail(diaryId);
        MethodBeat.o(88134);
    }


    /**
     * prepareEdit runs before editMode flips and before the menu is invalidated, so setupMenu
     * rebuilds with the editor's menu; topic list and saved location are then pushed so the editor
     * starts from the last loaded detail.
     */
    private void enterEditMode() {
        MethodBeat.i(88115);
        editorFragment.prepareEdit();
        editMode = true;
        editorFragment.setEditMode(true);
        supportInvalidateOptionsMenu();
        editorFragment.setTopicList(topicList);
        editorFragment.setLocation(savedState);
        toolbarTitle.setText("");
        editorFragment.showEditBar(true);
        MethodBeat.o(88115);
    }


    /**
     * Reloads the detail from the server before leaving edit mode, so unsaved edits are replaced
     * by the stored version; bFocus only controls whether the load dialog is shown.
     */
    public void exitEditMode(boolean bFocus) {
        MethodBeat.i(88116);
        loadDetail(bFocus);
        hideSoftInput();
        editMode = false;
        editorFragment.setEditMode(false);
        editorFragment.refreshContent(true);
        editorFragment.refreshToolbar(true);
        supportInvalidateOptionsMenu();
        setTitle(getResources().getString(R.string.awj));
        editorFragment.showEditBar(false);
        MethodBeat.o(88116);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(88117);
        // Back closes the page directly in view mode; in edit mode the inherited handling applies,
        // which may ask to discard changes.
        if (!editMode) {
            closePage();
        } else {
            super.onBackPressed();
        }
        MethodBeat.o(88117);
    }


    public void loadDetail(boolean bFocus) {
        MethodBeat.i(88118);
        fetchDetail(bFocus);
        MethodBeat.o(88118);
    }


    private void fetchDetail(boolean bFocus) {
        MethodBeat.i(88119);
        if (bFocus) {
            showLoadDialog();
        }
        presenter.loadSummary(diaryId);
        MethodBeat.o(88119);
    }

    @Override
    public void showTask(DiaryDetail diaryDetail) {
        MethodBeat.i(88120);
        dismissLoadDialog();
        submitting = false;
        if (diaryDetail.getMap() != null) {
            DiaryDetail.MapInfo mapInfo = diaryDetail.getMap();
            // Location arguments are kept when either coordinate is present; if both are empty,
            // savedState keeps whatever it held before, so a later edit may reuse a previous
            // location.
            if (!TextUtils.isEmpty(mapInfo.getLatitude()) || !TextUtils.isEmpty(mapInfo.getLongitude())) {
                Bundle args = new Bundle();
                args.putString("location", mapInfo.getLocation());
                args.putString("address", mapInfo.getAddress());
                args.putString("name", mapInfo.getLocation());
                args.putString("latitude", mapInfo.getLatitude());
                args.putString("longitude", mapInfo.getLongitude());
                args.putString("mid", mapInfo.getMid());
                savedState = args;
            }
        }
        if (diaryDetail.getTags() != null) {
            topicList = diaryDetail.getTags();
        }
        String url = diaryDetail.getUrl();
        // Network type 1 adds "&wifi=1" to the detail URL; this appends with "&", so the URL from
        // the server is expected to already carry a query string.
        if (NetworkChecker.getNetworkType(this) == 1) {
            url += "&wifi=1";
        }
        editorFragment.loadUrl(url, diaryId);
        MethodBeat.o(88120);
    }


    @Override
    public void showDiaryDetailError(DiaryDetail diaryDetail) {
        MethodBeat.i(88121);
        dismissLoadDialog();
        // A failed load clears submitting too, so the more menu is not left blocked by a stale
        // in-flight flag.
        submitting = false;
        int error_statu = diaryDetail.getCode();
        // Error code 42605003 closes the page quietly only after hideLoading has run once (gid
        // false); on the first load it falls through to showError, which also closes the page
        // outside edit mode but shows the message first.
        if (error_statu == 42605003 && !gid) {
            closePage();
        } else {
            showError(diaryDetail.getMessage());
        }
        MethodBeat.o(88121);
    }

    //保存结果返回
    @Override
    public void showSaveResult(DiaryListResponse diaryListResponse) {
        MethodBeat.i(88122);
        submitting = false;
        hideSoftInput();
        // Saving does not leave edit mode directly; the type 2 event posted here comes back to
        // onEventMainThread, which calls exitEditMode for the matching id.
        ModeEvent.postTypeTwo(diaryId);
        TabSwitchEvent.post(1);
        if (!TextUtils.isEmpty(diaryListResponse.getMessage())) {
            ToastUtils.show(this, diaryListResponse.getMessage());
        } else {
            ToastUtils.show(this, getResources().getString(R.string.a1l));
        }
        MethodBeat.o(88122);
    }

    /**
     * A failed save returns to edit mode so the user's unsaved content can be resubmitted.
     */
    @Override
    public void showFailure(DiaryListResponse diaryListResponse) {
        MethodBeat.i(88123);
        super.showFailure(diaryListResponse);
        enterEditMode();
        MethodBeat.o(88123);
    }

    //删除的数据返回
    @Override
    public void showRemoveResult(DiaryListResponse diaryListResponse) {
        MethodBeat.i(88124);
        submitting = false;
        if (!TextUtils.isEmpty(diaryListResponse.getMessage())) {
            ToastUtils.show(this, diaryListResponse.getMessage());
        } else {
            ToastUtils.show(this, getResources().getString(R.string.a0r));
        }
        // The close event is posted after the toast, so the message is queued before this page
        // handles type 1 and closes.
        ModeEvent.postTypeOne(diaryId);
        TabSwitchEvent.post(1);
        MethodBeat.o(88124);
    }

    @Override
    public void showDiaryList(TopicTagList topicTagList) {
        MethodBeat.i(88125);
        ToastUtils.showResString(this, R.string.cst);
        ModeEvent.postTypeTwo(diaryId);
        MethodBeat.o(88125);
    }

    /**
     * Outside edit mode any error closes the page, since there is no loaded content left to show;
     * while editing, the page stays open so input is kept.
     */
    @Override
    public void showError(String error) {
        MethodBeat.i(88126);
        super.showError(error);
        if (!editMode) {
            closePage();
        }
        MethodBeat.o(88126);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(88127);
        super.hideLoading();
        // Marks that the first load has finished, which changes how error 42605003 is handled
        // afterwards.
        gid = false;
        dismissLoadDialog();
        MethodBeat.o(88127);
    }


    /**
     * Events for other diary ids are ignored. Type 1 (posted after a delete) closes this page;
     * type 2 (posted after a save or a topic action) reloads and leaves edit mode without the load
     * dialog.
     */
    public void onEventMainThread(ModeEvent event) {
        MethodBeat.i(88129);
        if (event != null && event.getValue() == diaryId) {
            switch (event.getType()) {
                case 1:
                    closePage();
                    break;
                case 2:
                    exitEditMode(false);
                    break;
                default:
                    break;
            }
        }
        MethodBeat.o(88129);
    }

    @Override
    public void showDiscardDialog() {
        MethodBeat.i(88130);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.a56)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, (dialog1, which) -> onDiscardConfirmed(dialog1, which))
                .create();

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
        MethodBeat.o(88130);
    }

    private void onDiscardConfirmed(DialogInterface dialog1, int which) {
        MethodBeat.i(88131);
        dialog1.dismiss();
        // Leaving edit mode is posted to the UI thread so it runs after the dialog dismissal has
        // been handled.
        runOnUiThread(() -> refreshAfterDiscard());
        MethodBeat.o(88131);
    }

    private void refreshAfterDiscard() {
        MethodBeat.i(88132);
        exitEditMode(true);
        MethodBeat.o(88132);
    }

    @Override
    protected int getTitleResId() {
        return R.string.awj;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
