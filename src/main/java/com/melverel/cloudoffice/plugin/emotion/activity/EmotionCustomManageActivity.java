package com.melverel.cloudoffice.plugin.emotion.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoicePagerActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoiceBaseActivity;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.event.FileEvent;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.plugin.emotion.View.DragGridNewView;
import com.melverel.cloudoffice.plugin.emotion.adapter.EmotionGridAdapter;
import com.melverel.cloudoffice.plugin.emotion.callback.EmojiItemListCallback;
import com.melverel.cloudoffice.plugin.emotion.callback.PlainResponseCallback;
import com.melverel.cloudoffice.plugin.emotion.callback.CategoryListCallback;
import com.melverel.cloudoffice.plugin.emotion.callback.PackDetailCallback;
import com.melverel.cloudoffice.plugin.emotion.callback.PackCallback;
import com.melverel.cloudoffice.plugin.emotion.loader.CustomEmotionTagLoader;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiItemDetail;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiEntry;
import com.melverel.cloudoffice.plugin.emotion.presenter.EmotionPresenter;
import com.melverel.cloudoffice.plugin.emotion.result.CategoryListResponse;
import com.melverel.cloudoffice.plugin.emotion.result.EmojiItemListResponse;
import com.melverel.cloudoffice.plugin.emotion.result.EmojiPackDetailResponse;
import com.melverel.cloudoffice.plugin.emotion.result.EmojiPackResponse;
import com.melverel.cloudoffice.plugin.emotion.result.PlainResponse;
import com.melverel.cloudoffice.plugin.emotion.result.StatusResponse;
import com.melverel.cloudoffice.plugin.emotion.event.EmojiSelectedEvent;
import com.melverel.cloudoffice.plugin.emotion.utils.EmojiFlags;
import com.melverel.cloudoffice.plugin.emotion.utils.EmotionDataHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Manages the emoji of one category (given by the "face_id" extra) or, when no id is passed, the
 * category list itself. Items can be deleted, added from picked files, and reordered by dragging,
 * and any change is broadcast when the screen stops.
 */
public class EmotionCustomManageActivity extends MVPBaseActivity  implements EmojiItemListCallback,
        PlainResponseCallback, CategoryListCallback, PackDetailCallback, PackCallback {
    private List<EmojiEntry> emotionList;
    private int deletePosition = -1;
    private boolean dataChanged = false;
    private String cateId = "";
    private EmotionGridAdapter emotionAdapter;
    private String fileType = "picFile";
    private int pickLimit = 150;
    private boolean orderChanged = false;
    private int originalPosition = -1;
    private static int pickRequestCode = 1140;
    MenuItem manageMenuItem;
    MenuItem addMenuItem;
    private DragGridNewView dragGridView;
    private String logTag = "emotionCustomManage";


    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(91189);
        EmotionPresenter emotionPresenter = createEmotionPresenter();
        MethodBeat.o(91189);
        return emotionPresenter;
    }


    @Override
    public boolean isSwipeBackEnabled() {
        MethodBeat.i(91155);
        boolean enabled = super.isSwipeBackEnabled();
        MethodBeat.o(91155);
        return enabled;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(91156);
        super.onCreate(savedInstanceState);
        // Swipe-back is turned off, most likely so that horizontal drags in the grid are not taken
        // as a back gesture.
        setSwipeBackEnabled(false);
        readIntentExtras();
        showLoadDialog();
        initData();
        loadEmotions();
        MethodBeat.o(91156);
    }


    private void loadEmotions() {
        MethodBeat.i(91157);
        // An empty cateId means no "face_id" extra was given, so the screen loads categories
        // rather than faces.
        if (cateId.isEmpty()) {
            ((EmotionPresenter) presenter).loadCustomEmotionSets();
        } else {
            ((EmotionPresenter) presenter).loadPacketDetail(cateId);
        }
        MethodBeat.o(91157);
    }

    private void readIntentExtras() {
        MethodBeat.i(91158);
        if (getIntent().getStringExtra("face_id") != null) {
            cateId = getIntent().getStringExtra("face_id");
        }

        if (getIntent().getStringExtra("title_name") != null) {
            // A blank title extra keeps the default title from getTitleResId.
            if (!getIntent().getStringExtra("title_name").trim().isEmpty()) {
                setTitle(getIntent().getStringExtra("title_name"));
            }
        }
        MethodBeat.o(91158);
    }

    private void initData() {
        MethodBeat.i(91159);
        // onCreate has already shown the loading dialog, so this second call assumes repeated
        // shows are harmless.
        showLoadDialog();
        emotionList = new ArrayList<>();
        EventBus.getDefault().register(this);
        initScreenMetrics();
        initGridView();
        MethodBeat.o(91159);
    }

    public void updateManageMenuTitle() {
        MethodBeat.i(91160);
        if (emotionAdapter!=null && manageMenuItem!=null){
            if (emotionAdapter.isDeleteMode()) {
                manageMenuItem.setTitle(R.string.ah9);
            } else {
                manageMenuItem.setTitle(R.string.blk);
            }
        }
        MethodBeat.o(91160);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(91161);
        getMenuInflater().inflate(R.menu.au, menu);
        boolean result = super.onCreateOptionsMenu(menu);
        MethodBeat.o(91161);
        return result;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(91162);
        manageMenuItem = menu.findItem(R.id.action_manage);
        addMenuItem =  menu.findItem(R.id.action_add);
        updateManageMenuTitle();
        boolean result = super.onPrepareOptionsMenu(menu);
        MethodBeat.o(91162);
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(91163);

        switch (item.getItemId()) {
            case R.id.action_add:
                openFileChooser();
                break;
            case R.id.action_manage:
                toggleManageMode();
                break;
            default:
                break;
        }

        boolean result = super.onOptionsItemSelected(item);
        MethodBeat.o(91163);
        return result;
    }

    private void openFileChooser() {
        MethodBeat.i(91164);
        FileListChoiceBaseActivity.Builder builder = new FileListChoiceBaseActivity.Builder(EmotionCustomManageActivity.this);
        // File type is set twice and max size is set twice. The later call to setChoiceMaxSize
        // (2097152 bytes, which is 2 MiB) is the one that stands if the builder keeps the last
        // value.
        builder.setFileType(3)
                .setChoiceCategory(fileType)
                .setGid(YYWCloudOfficeApplication.getInstance().getCurrentGroupId())
                .setChoiceMaxSize(1099511627776L)
                .setChoiceLimit(pickLimit)
                .setChoiceMaxSize(2097152L)
                .setFileType(3)
                .setChoiceMode(2)
                // The chooser has no preview or hide-folder option; it shows folders as usual.
                .setTargetActivity(FileListChoicePagerActivity.class);
        builder.startForResult(pickRequestCode);
        MethodBeat.o(91164);
    }


    private void toggleManageMode() {
        MethodBeat.i(91165);
        if (emotionAdapter != null) {
            if (!emotionAdapter.isDeleteMode()) {
                emotionAdapter.setDeleteMode(true);
                emotionAdapter.notifyDataSetChanged();
            } else {
                dragGridView.exitEditMode();
            }

            updateManageMenuTitle();
        }
        MethodBeat.o(91165);
    }

    private void initScreenMetrics() {
        MethodBeat.i(91166);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen size is stored in shared static fields for use elsewhere. The width is stored in
        // count and the height in index.
        EmojiFlags.count = dm.widthPixels;
        EmojiFlags.index = dm.heightPixels;
        MethodBeat.o(91166);
    }


    private void initGridView() {
        MethodBeat.i(91167);
        dragGridView = (DragGridNewView) findViewById(R.id.emoji_gridview);
        emotionAdapter = new EmotionGridAdapter(this, emotionList, dragGridView);
        dragGridView.setAdapter(emotionAdapter);
        // Mirrors each drag step into emotionList so that list order always matches the grid.
        // originalPosition keeps the index where the drag began, so a drag that returns the item
        // to its start leaves orderChanged false and nothing is saved.
        dragGridView.setOnChangeListener((oldIndex, newIndex) -> {
            MethodBeat.i(91192);
            Logger.debug("initGridView oldIndex=" + oldIndex + " newIndex=" + newIndex);
            EmojiEntry item = emotionList.get(oldIndex);//获取拖动的item
            emotionList.remove(oldIndex);
            emotionList.add(newIndex, item);
            if (originalPosition == -1) {
                originalPosition = oldIndex;
            }
            // This is recomputed on every step, so only the final position of the drag counts. For
            // example, dragging from 2 to 4 and back to 2 ends with orderChanged false.
            orderChanged = originalPosition != newIndex;
            MethodBeat.o(91192);
        });

        dragGridView.setEditListener(new DragGridNewView.DragGridEditListener() {
            @Override
            public void onStartEdit() {
                MethodBeat.i(91193);
                if (manageMenuItem != null) {
                    manageMenuItem.setTitle(R.string.ah9);
                    manageMenuItem.setEnabled(false);
                }
                MethodBeat.o(91193);
            }

            @Override
            public void onEndEdit() {
                MethodBeat.i(91194);
                if (orderChanged) {
                    saveEmotionOrder();
                }
                originalPosition = -1;
                // This is not null-checked, unlike in onEditStart. It relies on the menu having
                // been prepared before a drag edit can end.
                manageMenuItem.setEnabled(true);
                orderChanged = false;
                MethodBeat.o(91194);
            }
        });


        emotionAdapter.setDeleteListener(this::onItemClicked);

        MethodBeat.o(91167);
    }

    private void onItemClicked(int position) {
        MethodBeat.i(91191);
        if (emotionAdapter.isDeleteMode()) {
            showDeleteDialog(position);
        }
        MethodBeat.o(91191);
    }


    /**
     * Sends the whole order as "id:rank" pairs with 1-based ranks, for example "a:1,b:2,c:3". With
     * zero or one item there is no order to send, so no request is made.
     */
    public void saveEmotionOrder() {
        MethodBeat.i(91168);
        String data = "";
        if (emotionList != null && emotionList.size() > 1) {
            for (int i = 0; i < emotionList.size(); i++) {
                // String concatenation in the loop costs quadratic time, which is fine for lists
                // up to a few hundred items.
                data += emotionList.get(i).getItemId() + ":" + (i + 1);
                if (i != emotionList.size() - 1) {
                    data += ",";
                }
            }
            RequestParams requestData = new RequestParams();
            requestData.put("data", data);
            if (!cateId.isEmpty()) {
                requestData.put("cate_id", cateId);
            }
            CustomEmotionTagLoader loader = new CustomEmotionTagLoader(requestData, this);
            loader.setMethod(HttpMethod.Post);
            // The flag is set only when the request completes, so an order save that never returns
            // leaves dataChanged unset.
            loader.start(this::markDataChanged);
        }
        MethodBeat.o(91168);
    }

    private void markDataChanged(StatusResponse response) {
        dataChanged = true;
    }


    /**
     * Receives the file picker's result through EventBus. The tag check ignores events posted for
     * other pickers.
     */
    public void onEventMainThread(FileEvent fileEvent) {
        MethodBeat.i(91169);
        if (!fileEvent.getEventBusFlag().equals(fileType)) {
            MethodBeat.o(91169);
            return;
        }

        List<String> list = new ArrayList<>();
        JSONObject jsonData;
        JSONArray json = new JSONArray();
        for (FileModel2 fileModel : fileEvent.getItems()) {
            try {
                // Files without a local path are skipped entirely. If all of them are skipped, no
                // upload happens and dataChanged stays false.
                if (!TextUtils.isEmpty(fileModel.getFilePath())) {
                    list.add(fileModel.getFilePath());
                    jsonData = new JSONObject();
                    // Each entry is a one-key object that maps the file name to its URL. A JSON
                    // failure drops only that file.
                    jsonData.put(fileModel.getName(), fileModel.getUrl());
                    json.put(jsonData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        if (json.length() >= 1) {
            showLoadDialog();
            dataChanged = true;
            // When there is no category this is a plain upload. With a category, the files are
            // added into that category instead.
            if (cateId.trim().isEmpty()) {
                ((EmotionPresenter) presenter).loadCustomEmotionList(json.toString());
            } else {
                ((EmotionPresenter) presenter).addEmotionToCategory(json.toString(), cateId);
            }
        }
        MethodBeat.o(91169);
    }

    private void showDeleteDialog(int position) {
        MethodBeat.i(91170);
        AlertDialog dialog = new AlertDialog.Builder(EmotionCustomManageActivity.this).setMessage(R.string.b02)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.dh1, (dialogInterface, which) -> {
                    deleteEmotion(position, dialogInterface, which);
                }).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(91170);
    }

    private void deleteEmotion(int position, DialogInterface dialogInterface, int which) {
        MethodBeat.i(91190);
        // The position can be out of range if the list shrank after the dialog opened, so that
        // case is ignored. deletePosition is remembered so that onPlainLoaded knows which row to
        // drop.
        if (position < emotionAdapter.getCount()) {
            showLoadDialog();
            deletePosition = position;
            ((EmotionPresenter) presenter).loadCustomEmotionPacket(emotionAdapter.getEmotion(position).getItemId());
            // This is set before the server replies, so a failed delete still triggers the event
            // in onStop.
            dataChanged = true;
        }
        MethodBeat.o(91190);
    }


    @Override
    protected void onResume() {
        MethodBeat.i(91171);
        super.onResume();
        MethodBeat.o(91171);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bu;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.b01;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    public void showItems(CategoryListResponse response) {
        MethodBeat.i(91172);
        // Failures are reported to the crash reporter rather than crashing the screen, since the
        // callback may arrive during teardown.
        try {
            if (!isFinishing()) {
                hideLoadDialog();
                updateManageMenuTitle();
                // A null category list leaves the previous contents in place.
                if (response.categories!=null){
                    emotionList.clear();
                    emotionList.addAll(response.categories);
                    emotionAdapter.notifyDataSetChanged();
                }

            }

        } catch (Exception e) {
            BuglyLog.d(logTag,e.getMessage());
            CrashReport.postCatchedException(e);
        }
        MethodBeat.o(91172);
    }

    @Override
    public void onCategoryListError(int code, String msg) {
        MethodBeat.i(91173);
        hideLoadDialog();
        ToastUtils.show(this, msg);
        MethodBeat.o(91173);
    }

    @Override
    public void onPackDetailLoaded(EmojiPackDetailResponse response) {
        MethodBeat.i(91174);
        onEmotionListLoaded(response);
        MethodBeat.o(91174);
    }

    @Override
    public void onPackDetailLoadError(int code, String msg) {
        MethodBeat.i(91175);
        hideLoadDialog();
        ToastUtils.show(this, msg);
        MethodBeat.o(91175);
    }

    @Override
    public void onPackLoaded(EmojiPackResponse response) {
        MethodBeat.i(91176);
        onEmotionListLoaded(response);
        MethodBeat.o(91176);
    }

    @Override
    public void onPackLoadError(int code, String msg) {
        MethodBeat.i(91177);
        hideLoadDialog();
        ToastUtils.show(this, msg);
        MethodBeat.o(91177);
    }

    /**
     * This shared plain-response callback is treated as a delete result only when deletePosition
     * has been set. deletePosition is never reset here, so later plain responses reuse the old
     * index.
     */
    @Override
    public void onPlainLoaded(PlainResponse response) {
        MethodBeat.i(91178);
        hideLoadDialog();
        ToastUtils.showRes(getApplicationContext(), R.string.b0_);
        if (deletePosition > -1) {
            try {
                if (response.getState()) {
                    emotionList.remove(deletePosition);
                    emotionAdapter.notifyDataSetChanged();
                }
                // Deleting the last emoji clears that category's cache and closes the screen.
                if (emotionList != null && emotionList.size() == 0) {
                    EmotionDataHelper.removeEmojiCache(EmotionCustomManageActivity.this, cateId);
                    finish();
                }

            } catch (Exception e) {
                ((EmotionPresenter) presenter).loadCustomEmotionSets();
                e.printStackTrace();
            }
        }
        MethodBeat.o(91178);
    }

    /**
     * Wraps the item list in a pack response so that every load path shares onEmotionListLoaded.
     */
    @Override
    public void onItemsLoaded(EmojiItemListResponse response) {
        MethodBeat.i(91179);
        if (response!=null && response.getItems()!=null){
            EmojiPackResponse packResponse = new EmojiPackResponse();
            packResponse.setItems(response.getItems());
            onEmotionListLoaded(packResponse);
        } else {
            hideLoadDialog();
        }
        MethodBeat.o(91179);
    }

    @Override
    public void onItemsLoadError(int code, String msg) {
        MethodBeat.i(91180);
        hideLoadDialog();
        ToastUtils.show(this, msg);
        MethodBeat.o(91180);
    }

    @Override
    public void onPlainLoadError(int code, String msg) {
        MethodBeat.i(91181);
        hideLoadDialog();
        ToastUtils.show(this, msg);
        MethodBeat.o(91181);
    }


    private void onEmotionListLoaded(EmojiPackResponse response) {
        MethodBeat.i(91182);
        try {
            hideLoadDialog();
            updateManageMenuTitle();
            // An empty or null result keeps the current list, so a load that returns nothing does
            // not blank the grid.
            if (response.items!=null && response.items.size()>=1){
                List<EmojiEntry> data = new ArrayList<>();
                for(EmojiItemDetail itemDetail : response.items){
                    data.add(new EmojiEntry(itemDetail));
                }
                emotionList.clear();
                emotionList.addAll(data);
                emotionAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            BuglyLog.d(logTag,e.getMessage());
            CrashReport.postCatchedException(e);
        }
        MethodBeat.o(91182);
    }




    public static void openManager(Context context) {
        MethodBeat.i(91183);
        Intent intent = new Intent(context, EmotionCustomManageActivity.class);
        context.startActivity(intent);
        MethodBeat.o(91183);
    }

    public static void openManagerWithFace(Context context,String faceId,String titleName) {
        MethodBeat.i(91184);
        Intent intent = new Intent(context, EmotionCustomManageActivity.class);
        intent.putExtra("face_id",faceId);
        intent.putExtra("title_name",titleName);
        context.startActivity(intent);
        MethodBeat.o(91184);
    }

    @Override
    protected void onStop() {
        MethodBeat.i(91185);
        // Posts the category id, the remaining item count, and the first item, which may be null
        // when the list is empty. This lets other screens refresh without reloading.
        if (dataChanged){
            EmojiSelectedEvent.post(cateId,emotionList==null?0:emotionList.size(),emotionList!=null && emotionList.size()>=1? emotionList.get(0):null);
        }
        super.onStop();
        MethodBeat.o(91185);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(91186);
        // This matches the register call in initData. Without it the bus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        MethodBeat.o(91186);
    }

    protected EmotionPresenter createEmotionPresenter() {
        MethodBeat.i(91187);
        EmotionPresenter emotionPresenter = new EmotionPresenter();
        MethodBeat.o(91187);
        return emotionPresenter;
    }

    /**
     * While editing, Back only leaves edit mode. The screen closes on a second press.
     */
    @Override
    public void onBackPressed() {
        MethodBeat.i(91188);

        if (emotionAdapter!=null && emotionAdapter.isDeleteMode()){
           emotionAdapter.setDeleteMode(false);
           emotionAdapter.notifyDataSetChanged();
           dragGridView.exitEditMode();
           updateManageMenuTitle();
        }else {
            super.onBackPressed();
        }
        MethodBeat.o(91188);
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
