package com.melverel.cloudoffice.UI.Me.Activity.file;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.PageState;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.Base.response.ApiResultHelper;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.PictureBrowserActivity;
import com.melverel.cloudoffice.UI.CommonUI.Adapter.FragmentPictureBrowswerAdapter;
import com.melverel.cloudoffice.UI.CommonUI.Model.ItemGroup;
import com.melverel.cloudoffice.UI.File.activity.FileChooseFolderActivity;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.presenter2.FileRequests;
import com.melverel.cloudoffice.UI.Me.entity.file.FileListResponse;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.presenter.DetailPresenter;
import com.melverel.cloudoffice.UI.Me.presenter.RecordPresenter;
import com.melverel.cloudoffice.UI.Me.presenter.impl.AccountDetailPresenter;
import com.melverel.cloudoffice.UI.Me.presenter.impl.AccountRecordPresenter;
import com.melverel.cloudoffice.UI.Me.view2.AccountView;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.Util.QRCodeDecoder;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.View.LoadDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture browser over a paged file list; new pages are fetched when the user swipes to the last
 * loaded picture.
 */
public class FilesPictureBrowserActivity extends PictureBrowserActivity implements AccountView {

    private PageState pager;
    private boolean loadingMore;
    /**
     * Starts true so the first swipe to the end can load more; group 1 turns it off in onCreate.
     */
    private boolean hasMore = true;
    private String gid;
    private String cid = "0";
    private int fileGroup = 0;
    private LoadDialog loadDialog;

    private boolean isStar;//是否是在文件夹收藏中
    private boolean isManage;//是否是跳转文件管理（回收站或企业加密文件）
    private String searchText;
    private boolean needDump;

    private int sortType = 2;
    private int sortOrder = 0;
    private int pageNo = 0;
    private String sortField = "user_ptime";

    private DetailPresenter listModel;
    private RecordPresenter searchModel;
    @BindView(R.id.file_more)
    View moreMenu;
    private ListPopupMenu popupMenu;
    private int totalCount;
    private boolean moreMenuVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(75322);
        fileGroup = getIntent().getIntExtra("fileGroup", 0);
        gid = getIntent().getStringExtra("key_common_gid");
        isStar = getIntent().getBooleanExtra("isStar", false);
        isManage = getIntent().getBooleanExtra("isManage", false);
        cid = getIntent().getStringExtra("cid");
        searchText = getIntent().getStringExtra("searchText");
        needDump = getIntent().getBooleanExtra("needDump", false);
        pager = new PageState();
        listModel = new AccountDetailPresenter(this);
        searchModel = new AccountRecordPresenter(this);
        // Group 1 never pages, so it is marked as having nothing more to load.
        if (fileGroup == 1) {
            hasMore = false;
        }
        // Extras and presenters are set up before the parent onCreate, which may already use them.
        super.onCreate(savedInstanceState);
        MethodBeat.o(75322);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(75323);
        super.onDestroy();
        listModel.detachView(this);
        MethodBeat.o(75323);
    }

    protected boolean isDumpAllowed() {
        return !needDump;
    }

    @Override
    public void onPageSelected(int position) {
        MethodBeat.i(75324);
        super.onPageSelected(position);

        // Exceptions are swallowed so a bad position or item never blocks the paging check below.
        try {
            FileModel2 fileData = getPictureList().get(position);
            // Hides the more menu for a flagged file the user cannot open.
            if (null != fileData && fileData.getFpsFlag() == 1 && !FileRequests.canAccessFile(fileData, new FileListParams())) {
                moreMenuVisible = false;
            } else {
                moreMenuVisible = true;
            }
            supportInvalidateOptionsMenu();
        } catch (Exception e) {
        }

        // Skips when a load is already running or the list is exhausted, so one swipe never starts
        // two requests.
        if (loadingMore || !hasMore) {
            MethodBeat.o(75324);
            return;
        }

        // Loads the next page only on the last loaded picture; for example with 20 pictures,
        // landing on index 19 sets page 20.
        if (position + 1 >= getPictureCount()) {
            loadingMore = true;
            showLoading();
            pager.setCurrentPage(position + 1);
            loadFileList();
        }

        MethodBeat.o(75324);
    }

    public void onEventMainThread(MenuVisibilityEvent event) {
        MethodBeat.i(75325);
        moreMenuVisible = event.visible;
        supportInvalidateOptionsMenu();
        MethodBeat.o(75325);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(75326);
        MenuItem item = menu.findItem(R.id.action_more);

        if (item != null) {
            item.setVisible(moreMenuVisible);
        }

        boolean b = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(75326);
        return b;
    }

    private void loadFileList() {
        MethodBeat.i(75327);
        // Each group uses its own request code; checkLoadResult must map the same codes back.
        if (fileGroup == 0) {
            listModel.onDetailUpdated(12001, gid, pager.getCurrentPage(),
                    pager.backupItems(), cid, pageNo, sortField, sortType, sortOrder, isStar, isManage);
        } else if (fileGroup == 1) {
            listModel.onDetailLoaded(12000,
                    gid, 2, pager.getCurrentPage(),
                    pager.backupItems(), pageNo, sortField);
        } else if (fileGroup == 2) {
            if (!TextUtils.isEmpty(searchText)) {
                searchModel.onRecordLoaded(12003, gid, pager.getCurrentPage(),
                        pager.backupItems(), searchText, 2);
            } else {
                // With no search text there is nothing to search, so paging stops for good.
                dismissLoading();
                hasMore = false;
            }
        }

        MethodBeat.o(75327);
    }

    @SuppressWarnings("unchecked")
    protected List<FileModel2> getPictureList() {
        MethodBeat.i(75328);
        List<FileModel2> pictureList = (List<FileModel2>) super.getPictures();
        MethodBeat.o(75328);
        return pictureList;
    }

    @Override
    public void onFileListLoaded(ResultHolder<FileListResponse> holder, FileListResponse response) {
        MethodBeat.i(75329);
        dismissLoading();
        // On failure the loading flag is cleared so a later swipe can retry.
        if (!checkLoadResult(holder, response)) {
            loadingMore = false;
            MethodBeat.o(75329);
            return;
        }

        com.melverel.cloudoffice.UI.Me.entity.file.FileListParams params = (com.melverel.cloudoffice.UI.Me.entity.file.FileListParams) response.getData();
        if (params == null) {
            loadingMore = false;
            MethodBeat.o(75329);
            return;
        }
        totalCount = params.getCount();
        getPictureList().addAll(params.getItems());
        // The adapter is replaced after appending, so the current position is saved and restored
        // to keep the user on the same picture.
        int current = pictureViewPager.getCurrentItem();
        loadingMore = true;
        pictureViewPager.setAdapter(new FragmentPictureBrowswerAdapter(getPictureList(), FilesPictureBrowserActivity.this, getSupportFragmentManager()));
        pictureViewPager.setCurrentItem(current, false);
        // Whether more remain comes from the new picture count against the server total.
        hasMore = pager.swapBackup(getPictureCount(), totalCount);
        loadingMore = false;
        MethodBeat.o(75329);
    }

    private void dismissLoading() {
        MethodBeat.i(75330);
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        MethodBeat.o(75330);
    }

    public void showLoading() {
        MethodBeat.i(75331);
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
            loadDialog.setCanceledOnTouchOutside(false);
            loadDialog.setCancelable(true);
        }

        loadDialog.show();
        MethodBeat.o(75331);
    }

    private boolean checkLoadResult(ResultHolder<FileListResponse> holder, FileListResponse response) {
        MethodBeat.i(75332);
        // Maps the group to the request code used in loadFileList; groups outside 0 to 2 use 0.
        boolean b = ApiResultHelper.handleResult(this,
                fileGroup == 0 ? 12001 : (fileGroup == 1 ? 12000 : (fileGroup == 2 ? 12003 : 0)),
                holder, response);
        MethodBeat.o(75332);
        return b;

    }

    public static void launch(@NonNull Context context, @NonNull ItemGroup model, int fileGroup, String gid,
                              boolean isStar, boolean isManage, String cid, String searchText) {
        MethodBeat.i(75333);
        launch(context, model, fileGroup, gid, isStar, isManage, cid, searchText, false);
        MethodBeat.o(75333);

    }

    public static void launch(@NonNull Context context, @NonNull ItemGroup model, int fileGroup, String gid,
                              boolean isStar, boolean isManage, String cid, String searchText, boolean needDump) {
        MethodBeat.i(75334);
        // The picture group goes through the in-memory cache, not the intent, and is read back
        // from there when picking a folder.
        MemoryCache.getInstance().put("PictureBrowserActivity", model);
        Intent intent = new Intent(context, FilesPictureBrowserActivity.class);
        intent.putExtra("fileGroup", fileGroup);
        intent.putExtra("key_common_gid", gid);
        intent.putExtra("isStar", isStar);
        intent.putExtra("isManage", isManage);
        intent.putExtra("cid", cid);
        intent.putExtra("searchText", searchText);
        intent.putExtra("needDump", needDump);
        context.startActivity(intent);
        MethodBeat.o(75334);
    }

    @OnClick(R.id.file_more)
    public void onClickFileMore() {
        MethodBeat.i(75335);
        // Without a callback the share entry is marked hidden and the menu is not shown.
        if (TextUtils.isEmpty(getCurrentPicturePath())) {
            showShare = false;
            MethodBeat.o(75335);
            return;
        }

        showMoreMenu();
        MethodBeat.o(75335);
    }

    private void showMoreMenu() {
        MethodBeat.i(75336);
        popupMenu = new ListPopupMenu.Builder(this)
                .setAnchor(moreMenu)
                .setClickable(false)
                .addItem(getString(R.string.cul), R.drawable.aaq, () -> onFirstMenuClick())
                .addItem(getString(R.string.cph), R.mipmap.or, () -> onRefreshMenuClick())
                .addItem(getString(R.string.baf), R.mipmap.c8, () -> onMoveMenuClick())
                .addItem(getString(R.string.dn), R.mipmap.pc, () -> onDownloadMenuClick())
                .addItem(getString(R.string.c5p), R.mipmap.sl, () -> onShareMenuClick())
                .build();
        // Index order matches the order items are added above.
        popupMenu.setItemHidden(0, TextUtils.isEmpty(getPicturePath()));
        popupMenu.setItemHidden(2, needDump);
        popupMenu.setItemHidden(3, TextUtils.isEmpty(getDownloadUrl()));
        popupMenu.setItemHidden(4, !showShare);

        popupMenu.show();
        MethodBeat.o(75336);
    }


    private void onFirstMenuClick() {
        MethodBeat.i(75346);
        openCurrentPicture();
        MethodBeat.o(75346);
    }

    private void onRefreshMenuClick() {
        MethodBeat.i(75345);
        sharePicture();
        MethodBeat.o(75345);
    }

    private void onMoveMenuClick() {
        MethodBeat.i(75344);
        chooseTargetFolder();
        MethodBeat.o(75344);
    }

    private void onDownloadMenuClick() {
        MethodBeat.i(75343);
        downloadCurrentPicture();
        MethodBeat.o(75343);
    }

    private void onShareMenuClick() {
        MethodBeat.i(75342);
        QRCodeDecoder.scanQRCode(this, getCurrentPicturePath());
        MethodBeat.o(75342);
    }

    private void chooseTargetFolder() {
        MethodBeat.i(75337);
        Object model = MemoryCache.getInstance().get("PictureBrowserActivity");
        // Returns quietly when the cached group is missing, of the wrong type, or empty.
        if (model == null || !(model instanceof ItemGroup)) {
            MethodBeat.o(75337);
            return;
        }
        ItemGroup itemGroup = (ItemGroup) model;
        if (itemGroup.getItems() == null) {
            MethodBeat.o(75337);
            return;
        }
        ArrayList<FileModel2> items = (ArrayList<FileModel2>) itemGroup.getItems();
        if (items.size() <= 0) {
            MethodBeat.o(75337);
            return;
        }
        FileListParams params = new FileListParams();
        params.setFileCategory(2);
        // The first item sets the group for the whole move.
        params.setGroupId(items.get(0).getGroupId());
        params.setShareFile(true);
        params.setShowSysdir(1);
        FileChooseFolderActivity.launchMove(this, items.get(0).getGroupId(),
                params, items);
        MethodBeat.o(75337);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        MethodBeat.i(75338);
        super.onConfigurationChanged(newConfig);
        // The popup is anchored to a view, so it is dismissed when the configuration changes.
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
        MethodBeat.o(75338);
    }

    @Override
    public void hideToolbar() {
        MethodBeat.i(75339);
        super.hideToolbar();
        if (moreMenu != null) {
            moreMenu.setVisibility(View.GONE);
        }
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
        MethodBeat.o(75339);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        MethodBeat.i(75340);
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // The state is worked out from the toolbar position but never used after this.
        int state = 0;
        float y = toolbar.getY();
        if (y < 0) {
            state = -1;
            //向上滑
        } else if (y == 0) {
            state = 0;
            //默认
        } else {
            //向下滑
            state = 1;
        }
        MethodBeat.o(75340);
    }

    @Override
    public void toggleToolbar() {
        MethodBeat.i(75341);
        super.toggleToolbar();
        MethodBeat.o(75341);
    }

    public static class MenuVisibilityEvent {
        public boolean visible = true;

        public MenuVisibilityEvent(boolean visible) {
            this.visible = visible;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.amm;
    }

    public Activity getContainerActivity() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
