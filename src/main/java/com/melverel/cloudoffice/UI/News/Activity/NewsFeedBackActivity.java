package com.melverel.cloudoffice.UI.News.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseCaptureActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.cache.CacheSettingsHelper;
import com.melverel.cloudoffice.UI.CommonUI.Model.ApiResponse;
import com.melverel.cloudoffice.UI.CommonUI.Model.ParamBundle;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.CommonView;
import com.melverel.cloudoffice.UI.CommonUI.presenter.ComposeContract;
import com.melverel.cloudoffice.UI.CommonUI.presenter.ComposePresenter;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.News.Adapter.NewFeedBackAdapter;
import com.melverel.cloudoffice.UI.News.model.NewsDetailResult2;
import com.melverel.cloudoffice.UI.News.model.NewsTypeResult;
import com.melverel.cloudoffice.UI.Task.Adapter.PhotoAdapter;
import com.melverel.cloudoffice.Util.PreferenceHelper;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.HorizontalListView;
import com.melverel.cloudoffice.View.ImageRedCircleView;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

import java.util.List;

/**
 * 功能：问题反馈
 */

public class NewsFeedBackActivity extends BaseCaptureActivity implements CommonView, PhotoAdapter.RemoveListener {
    /**
     * Class: collects a text report, up to 15 picked images and one chosen feedback type, then
     * hands them to the presenter for submission.
     */
    ParamBundle parameter;
    private ComposeContract.Draft draft;
    private String newsId;
    private static int[] typeNameResIds = {R.string.d98,R.string.bpv,R.string.bpw,R.string.bpu,R.string.b2z,R.string.d86,R.string.btc,R.string.bbn};

    @BindView(R.id.edt_content)
    EditText mContentEdt;

    @BindView(R.id.horizontal_list_pick_image)
    HorizontalListView mPickListView;

    @BindView(R.id.bottom_layout)
    View mBottomLayout;

    @BindView(R.id.select_image)
    FrameLayout selectImage;

    @BindView(R.id.tv_pick_image_count)
    ImageRedCircleView mPickImageCountTv;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    MenuItem submitItem;
    private LoadDialog uploadDialog;
    private LoadDialog loadDialog;
    private PhotoAdapter photoAdapter;
    private ComposePresenter presenter;
    private NewFeedBackAdapter feedBackAdapter;
    private List<NewsTypeResult.TypeItem> typeItems;
    /**
     * Default type 1 is sent whenever the type list never loads or the user never taps an item.
     */
    private int feedbackType = 1;
    private String gid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(71248);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);

        Intent intent = getIntent();
        // Extra keys "new_id" and "gid" must match the ones written by start().
        newsId = intent.getStringExtra("new_id");
        gid = intent.getStringExtra("gid");

        photoAdapter = new PhotoAdapter(this, gid);
        photoAdapter.setOnRemoveListener(this);
        mPickListView.setAdapter(photoAdapter);
        // A missing or null "parameter" extra ends up as an empty ParamBundle, so the presenter
        // always gets a non-null bundle.
        parameter = getIntent().getParcelableExtra("parameter");
        if (getIntent() != null) {
            parameter = getIntent().getParcelableExtra("parameter");
        }
        if (parameter == null) {
            parameter = new ParamBundle();
        }

        presenter = new ComposePresenter (this, parameter);
        draft = new ComposeContract.Draft();
        // Must run after presenter creation but before the menu exists; its onTextChanged call
        // only takes effect once submitItem is set.
        restoreDraft();

        int multiImageSpace = getResources().getDimensionPixelSize(R.dimen.i7);
        // Each item gets a quarter of the dimension on each side; with 16 px that is 4 px left and
        // right, except the first item, which gets only the right gap.
        mRecyclerView.addItemDecoration(new SpaceItemSortViewDecoration(multiImageSpace / 4, multiImageSpace / 4));
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        feedBackAdapter = new NewFeedBackAdapter(this);
        mRecyclerView.setAdapter(feedBackAdapter);
        feedBackAdapter.setOnItemSelectedListener(new NewFeedBackAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                MethodBeat.i(71079);
                // Taps that arrive before showNews has stored the type list are ignored, leaving
                // the previous feedbackType in place.
                if(typeItems != null) {
                    feedbackType = typeItems.get(position).getType();
                }
                MethodBeat.o(71079);
            }
        });
        presenter.loadNews();

        MethodBeat.o(71248);
    }

    /**
     * Any edit, including clearing the text, enables submit; emptiness is not checked here.
     */
    @OnTextChanged(R.id.edt_content)
    public void onTextChanged(CharSequence s) {
        MethodBeat.i(71249);
        setSubmitEnabled(true);
        MethodBeat.o(71249);
    }

    private void setSubmitEnabled(boolean enable) {
        MethodBeat.i(71250);
        // submitItem is null until onCreateOptionsMenu runs, so early calls from onCreate are
        // no-ops.
        if (submitItem != null) submitItem.setEnabled(enable);
        MethodBeat.o(71250);
    }

    @OnClick(R.id.ib_pick_image)
    public void onChooseClick(View view) {
        MethodBeat.i(71251);
        checkPickLimit(true);
        MethodBeat.o(71251);
    }

    @OnClick(R.id.select_image)
    public void onSelectClick(View view) {
        MethodBeat.i(71252);
        checkPickLimit(false);
        MethodBeat.o(71252);
    }

    /**
     * Toast path (image button): at 15 or more images it warns instead of opening the picker.
     * Non-toast path (image strip): the picker opens regardless of the count.
     */
    private void checkPickLimit(boolean showToast) {
        MethodBeat.i(71253);
        boolean maxLimit = photoAdapter.getCount() >= 15;
        if (!maxLimit) openMediaPicker();
        else if (showToast) ToastUtils.showWithType(this, getString(R.string.bjy, 15), 3);
        else openMediaPicker();
        MethodBeat.o(71253);
    }

    private void openMediaPicker() {
        MethodBeat.i(71254);
        // The current selection is passed so the picker starts from it; the result arrives in
        // onReady.
        startMediaChoice(15, selectedMedia);
        MethodBeat.o(71254);
    }

    private void submitPost() {
        MethodBeat.i(71255);
        mContentEdt.getText().toString();
        // The draft object is handed over as created; the edit text is read but not put into it
        // here.
        presenter.post(draft, newsId, feedbackType, gid);
        MethodBeat.o(71255);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(71256);
        getMenuInflater().inflate(R.menu.av, menu);
        submitItem = menu.findItem(R.id.action_submit);
        // Re-runs the enable logic now that submitItem exists.
        onTextChanged(mContentEdt.getText().toString());
        boolean flag = super.onCreateOptionsMenu(menu);
        MethodBeat.o(71256);
        return flag;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(71257);
        boolean flag = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(71257);
        return flag;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(71258);
        if (item.getItemId() == R.id.action_submit) {
            submitPost();
        }
        boolean flag = super.onOptionsItemSelected(item);
        MethodBeat.o(71258);
        return flag;
    }

    private void updateImageCount(int count) {
        MethodBeat.i(71259);
        mPickImageCountTv.setText(String.valueOf(count));
        mPickImageCountTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        MethodBeat.o(71259);
    }

    @Override
    protected void onReady(String fromInformant, AlbumGroup album) {
        MethodBeat.i(71260);
        super.onReady(fromInformant, album);
        // The picker result replaces the whole selection rather than appending, so images removed
        // in the picker disappear here too.
        photoAdapter.clear();
        photoAdapter.addAll(album.getAlbums());
        mBottomLayout.setVisibility(View.VISIBLE);
        updateImageCount(photoAdapter.getCount());
        MethodBeat.o(71260);
    }

    public void showToast(String msg) {
        MethodBeat.i(71261);
        ToastUtils.show(this, msg);
        MethodBeat.o(71261);
    }

    @Override
    public EditText getSearchInput() {
        return mContentEdt;
    }

    @Override
    public PhotoAdapter getAdapter() {
        return photoAdapter;
    }

    protected void dismissLoadDialog() {
        MethodBeat.i(71262);
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        MethodBeat.o(71262);
    }

    @Override
    public void showEmpty() {
        MethodBeat.i(71263);
        ToastUtils.showWithType(this, getString(R.string.bx9), 3);
        MethodBeat.o(71263);
    }

    @Override
    public void showError() {
        MethodBeat.i(71264);
        if (isFinishing()) {
            MethodBeat.o(71264);
            return;
        }
        // The dialog is created lazily once and reused; it is cancelable so the user can dismiss
        // it.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
            loadDialog.setCanceledOnTouchOutside(true);
            loadDialog.setCancelable(true);
        }
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
        MethodBeat.o(71264);
    }

    @Override
    public void updateCount(int finished, int total) {
        MethodBeat.i(71265);
        if (uploadDialog == null) {
            uploadDialog = new LoadDialog(this);
            uploadDialog.setCancelable(true);
        }
        // Shows progress as finished out of total, e.g. 2 of 5 images uploaded.
        uploadDialog.setMessage(getString(R.string.d_q, finished, total));
        if (!uploadDialog.isShowing()) {
            uploadDialog.show();
        }
        MethodBeat.o(71265);
    }

    private void dismissUploadDialog() {
        MethodBeat.i(71266);
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
        }
        MethodBeat.o(71266);
    }

    @Override
    public void showItems(ApiResponse response) {
        MethodBeat.i(71267);
        dismissLoadDialog();
        dismissUploadDialog();
        // On success the form is cleared before finish(), so onDestroy saves an empty draft and a
        // later open starts blank.
        if (response.isSuccess()) {
            ToastUtils.showWithType(this, getString(R.string.b39), 1);
            mContentEdt.setText(null);
            photoAdapter.clear();
            mBottomLayout.setVisibility(View.GONE);
            EventBusUtil.post(new CacheSettingsHelper());
            finish();
        } else {
            ToastUtils.showError(this, 998, response.getMessage());
        }
        MethodBeat.o(71267);
    }

    @Override
    public void showFiles(NewsDetailResult2 listFiles) {
        MethodBeat.i(71268);
        dismissLoadDialog();
        dismissUploadDialog();
        // Both the outer and the inner state must equal 1 to count as success. An outer 1 with
        // another inner state does nothing, and the dialogs stay dismissed.
        if (listFiles.getStateCode() == 1) {
            if (listFiles.getItemModel() != null && listFiles.getItemModel().getReport() == 1) {
                ToastUtils.showWithType(this, getString(R.string.dc9), 1);
                mContentEdt.setText(null);
                photoAdapter.clear();
                mBottomLayout.setVisibility(View.GONE);
                finish();
            }
        } else ToastUtils.showError(this, 998, listFiles.getMessage());
        MethodBeat.o(71268);
    }

    @Override
    public void showNews(NewsTypeResult listNews) {
        MethodBeat.i(71269);
        if (listNews.getState()) {
            // A failed load keeps typeItems null, which makes item selection a no-op.
            typeItems = listNews.getItemModel().getItems();
            feedBackAdapter.setItems(typeItems);
        }
        MethodBeat.o(71269);
    }

    @Override
    public void showContent() {
        MethodBeat.i(71270);
        ToastUtils.showNoNetwork(this);
        MethodBeat.o(71270);
    }

    @Override
    public void showMessage(MessageItem msg) {
        MethodBeat.i(71271);
        ToastUtils.showError(this, msg.getErrorCode(), msg.getMessage());
        dismissLoadDialog();
        dismissUploadDialog();
        MethodBeat.o(71271);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onRemove(View view, int position) {
        MethodBeat.i(71272);
        // Keeps the picker's selection in step with the strip, so reopening the picker doesn't
        // bring back removed images.
        if (selectedMedia != null) {
            selectedMedia.setItems(photoAdapter.getItems());
        }
        if (photoAdapter.getCount() == 0) {
            mBottomLayout.setVisibility(View.GONE);
        }
        updateImageCount(photoAdapter.getCount());
        MethodBeat.o(71272);
    }

    private void showExitConfirm() {
        MethodBeat.i(71273);
        new AlertDialog.Builder(this)
                .setMessage(R.string.bha)
                .setPositiveButton(R.string.c0_, (dialog, which) -> onExitConfirmed(dialog, which))
                .setNegativeButton(R.string.a6l, null)
                .create().show();
        MethodBeat.o(71273);
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(71282);
        finish();
        MethodBeat.o(71282);
    }

    /**
     * Returns true when the back action was consumed by showing the discard dialog; only non-empty
     * text counts, and images alone do not trigger it.
     */
    private boolean handleUnsavedExit() {
        MethodBeat.i(71274);
        boolean hasPendingEdits = !TextUtils.isEmpty(mContentEdt.getText().toString());
        if (hasPendingEdits) {
            showExitConfirm();
            MethodBeat.o(71274);
            return true;
        }
        MethodBeat.o(71274);
        return false;
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(71275);
        if (handleUnsavedExit()) {
            MethodBeat.o(71275);
            return;
        }
        super.onBackPressed();
        MethodBeat.o(71275);
    }

    @Override
    protected boolean shouldInterceptBack() {
        MethodBeat.i(71276);
        if (handleUnsavedExit()) {
            MethodBeat.o(71276);
            return true;
        }
        MethodBeat.o(71276);
        return false;
    }

    /**
     * A false flag cancels the current upload and hides its progress; true is ignored.
     */
    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(71277);
        if (!event.getFlag() && presenter != null) {
            presenter.cancelUpload();
            dismissUploadDialog();
        }
        MethodBeat.o(71277);
    }

    private void restoreDraft() {
        MethodBeat.i(71278);
        // Draft key is user id plus news id, so each user keeps one draft per news item.
        String draft = PreferenceHelper.getInstance().getPreferences("new_feedback_draft").getString(YYWCloudOfficeApplication.getInstance().getAccount().getUserId() + newsId, "");
        if (!TextUtils.isEmpty(draft)) {
            mContentEdt.setText(draft);
            mContentEdt.setSelection(draft.length());
        }
        // Runs even with no stored draft.
        onTextChanged(mContentEdt.getText().toString());
        MethodBeat.o(71278);
    }

    public static void start(Context context, String id, String gid) {
        MethodBeat.i(71279);
        Intent intent = new Intent(context, NewsFeedBackActivity.class);
        intent.putExtra("new_id", id);
        intent.putExtra("gid", gid);
        context.startActivity(intent);
        MethodBeat.o(71279);
    }

    private void saveDraft(String content) {
        MethodBeat.i(71280);
        // Without an account nothing is saved; restoreDraft has no such guard.
        if (YYWCloudOfficeApplication.getInstance().getAccount() != null) {
            SharedPreferences.Editor editor = PreferenceHelper.getInstance().getPreferences("new_feedback_draft").edit();
            editor.putString(YYWCloudOfficeApplication.getInstance().getAccount().getUserId() + newsId, content);
            editor.apply();
        }
        MethodBeat.o(71280);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(71281);
        EventBusUtil.unregister(this);
        // Saves on every destroy, including configuration changes; an empty string overwrites an
        // older draft.
        saveDraft(mContentEdt.getText().toString());
        super.onDestroy();
        MethodBeat.o(71281);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dd;
    }

    @Override
    protected int getTitleResId() {
        return R.string.b38;
    }

    public class SpaceItemSortViewDecoration extends RecyclerView.ItemDecoration {

        private int leftSpace;
        private int rightSpace;

        public SpaceItemSortViewDecoration(int leftSpace, int rightSpace) {
            this.leftSpace = leftSpace;
            this.rightSpace = rightSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            MethodBeat.i(71140);
            // Position 0 gets no left gap so the first column lines up with the list edge.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.right = rightSpace;
            } else {
                outRect.left = leftSpace;
                outRect.right = rightSpace;
            }
            MethodBeat.o(71140);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this,hasFocus);
    }
}
