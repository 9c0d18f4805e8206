package com.melverel.cloudoffice.plugin.emotion.activity;

import com.jakewharton.rxbinding.view.RxView;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoicePagerActivity;
import com.melverel.cloudoffice.UI.File.activity.v2.FileListChoiceBaseActivity;
import com.melverel.cloudoffice.UI.File.callback.FileListParams;
import com.melverel.cloudoffice.UI.File.callback.FileListResult3;
import com.melverel.cloudoffice.UI.File.listener.FileRenameCallback;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Me.event.FileEvent;
import com.melverel.cloudoffice.UI.Message.event.EmojiListEvent;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.MessageUtils;
import com.melverel.cloudoffice.View.InputDialog;
import com.melverel.cloudoffice.View.dragsortlist.DragSortListView;
import com.melverel.cloudoffice.plugin.emotion.adapter.EmotionManagerAdapter;
import com.melverel.cloudoffice.plugin.emotion.event.EmojiSelectedEvent;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiEntry;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiPack;
import com.melverel.cloudoffice.plugin.emotion.callback.ActionCallback;
import com.melverel.cloudoffice.plugin.emotion.callback.CategoryPageCallback;
import com.melverel.cloudoffice.plugin.emotion.callback.PackDetailCallback;
import com.melverel.cloudoffice.plugin.emotion.callback.ResultCallback;
import com.melverel.cloudoffice.plugin.emotion.callback.SaveCallback;
import com.melverel.cloudoffice.plugin.emotion.presenter.EmotionPresenter;
import com.melverel.cloudoffice.plugin.emotion.result.ActionResponse;
import com.melverel.cloudoffice.plugin.emotion.result.CategoryPageResponse;
import com.melverel.cloudoffice.plugin.emotion.result.EmojiPackDetailResponse;
import com.melverel.cloudoffice.plugin.emotion.result.ResultResponse;
import com.melverel.cloudoffice.plugin.emotion.result.SaveResponse;
import com.melverel.cloudoffice.plugin.emotion.utils.EmojiFlags;
import com.melverel.cloudoffice.plugin.emotion.utils.EmojiImageUrls;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages the user's emoji packs as a drag-sortable list, with the custom pack shown as an
 * optional list header. Lets the user rename, delete and reorder packs and add emoji from chosen
 * files. The updated list is posted back over EventBus when the screen stops.
 */
public class EmotionPacketManagerActivity extends MVPBaseActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, FileRenameCallback, CategoryPageCallback, PackDetailCallback, ResultCallback, ActionCallback, SaveCallback {
    private static int chooseFileRequestCode = 1140;
    private List<EmojiPack> packs = new ArrayList<>();
    private EmotionManagerAdapter adapter;
    private String eventKey = "emotionPacketManager";
    private int choiceMode = 150;
    @BindView(R.id.dragEmotionListview)
    DragSortListView dragListView;
    private MenuItem manageMenuItem;
    private MenuItem addMenuItem;
    private View headerView;
    private View headerItemView;
    private LinearLayout headerImageLayout;
    private ImageView headerImage;
    private TextView headerTitle;
    private TextView headerCount;
    private EmojiPack clickedPack;
    private FilePresenter filePresenter;
    private JSONArray emotionArray;
    private String folderName;
    private int renamePosition;
    private String renamedTitle;
    private EmojiPack customHeaderPack;
    private EmojiPack deletePack;
    private final String customPrefix = "custom/";
    private boolean dataChanged = false;
    private final int maxFileCount = 150;
    private boolean overLimit = false;
    private ProgressDialog progressDialog;

    @Override
    protected MvpPresenter createPresenter() {
        return createEmotionPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ek;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        setBackEnabled(true);
        readIntentExtras();
        initData();
        setupDragListView();
        bindListeners();
        hideLoadDialog();
        setTitle(R.string.b05);
    }

    private void bindListeners() {
        dragListView.setDropListener(this::moveItem);
        com.jakewharton.rxbinding.widget.RxAdapterView.itemSelections(dragListView)
                .skip(1)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(this::onPositionSelected, EmotionPacketManagerActivity::printError);
        dragListView.setOnItemLongClickListener(this::onItemLongPress);
        adapter.setListener(new EmotionManagerAdapter.ActionListener() {
            @Override
            public void onEdit(int position) {
                EmotionPacketManagerActivity.this.showRenameDialog(position);
            }

            @Override
            public void onDelete(int position) {
                EmotionPacketManagerActivity.this.showDeleteDialog(position);
            }
        });
    }

    private void moveItem(int from, int to) {
        if (!NetworkUtil.isNetworkAvailable((Context) this)) {
            MessageUtils.showNoNetwork(this);
            return;
        }
        // A drop at the same position changes nothing and sends no sort request.
        if (from != to) {
            if(!NetworkUtil.isNetworkAvailable((Context) this)){
                MessageUtils.showNoNetwork(this);
                return;
            }
            EmojiPack emojiPack = packs.get(from);
            // The item is removed first and then inserted into the shortened list. Moving index 0
            // to 2 in [A,B,C] gives [B,C,A].
            packs.remove(from);
            packs.add(to, emojiPack);
            adapter.notifyDataSetChanged();
            ((EmotionPresenter) presenter).sortEmotionPackets(packs);
            dataChanged = true;
        }
    }

    private void onPositionSelected(Integer integer) {
        toggleManageMode();
    }

    private static void printError(Throwable throwable) {
        throwable.printStackTrace();
    }

    private boolean onItemLongPress(AdapterView adapterView, View view, int i, long l) {
        toggleManageMode();
        return true;
    }

    private void initHeaderView() {
        // Views are inflated and looked up only once. Later calls just refresh the title and
        // count.
        if (headerView == null) {
            headerView = LayoutInflater.from(this).inflate(R.layout.el, null);
            headerItemView = headerView.findViewById(R.id.emotion_manager_item_relative);
            headerImageLayout = headerView.findViewById(R.id.emotion_manager_item_imageLin);
            headerImage = headerView.findViewById(R.id.emotion_manager_item_emo);
            headerTitle = headerView.findViewById(R.id.emotion_manager_item_title);
            headerCount = headerView.findViewById(R.id.emotion_manager_item_num);
        }
        if (customHeaderPack != null) {
            headerTitle.setText(customHeaderPack.getTitle());
            headerCount.setText(customHeaderPack.getFcount() + getString(R.string.b0d));
        }
        headerImageLayout.setVisibility(View.GONE);
        GlideApp.with(this).load(R.mipmap.s2).into(headerImage);
        RxView.clicks(headerItemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onHeaderClicked);
        // The header is added with customHeaderPack as its data and marked selectable.
        dragListView.addHeaderView(headerView, customHeaderPack, true);
    }

    private void onHeaderClicked(Void vo) {
        EmotionCustomManageActivity.openManager(this);
    }

    @SuppressWarnings("unchecked")
    private void readIntentExtras() {
        List<EmojiPack> tempPacks = getIntent().getExtras().getParcelableArrayList("indicatorDatas");
        if (tempPacks != null && tempPacks.size() > 0) {
            EmojiPack pack = tempPacks.get(0);
            // A first element of type "faceCustom" becomes the list header and never appears as a
            // normal row.
            if ("faceCustom".equals(pack.getIcon())) {
                customHeaderPack = pack;
                if (tempPacks.size() > 1) {
                    // subList returns a view backed by tempPacks, so later edits to packs go
                    // through that view. If the custom pack is the only element, packs stays as
                    // the empty list it was created with.
                    packs = tempPacks.subList(1, tempPacks.size());
                }
                initHeaderView();
            } else {
                packs.addAll(tempPacks);
            }
        }
    }

    private void initData() {
        filePresenter = new FilePresenter();
        filePresenter.setView(this);

        adapter = new EmotionManagerAdapter(getBaseContext(), this.packs);
        initScreenMetrics();
    }


    public void updateEditMode(boolean isEdit) {
        if (adapter != null) {
            if (!isEdit) {
                manageMenuItem.setTitle(R.string.ah9);
                dragListView.setDragEnabled(true);
            } else {
                manageMenuItem.setTitle(R.string.blk);
                dragListView.setDragEnabled(false);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.au, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        manageMenuItem = menu.findItem(R.id.action_manage);
        addMenuItem = menu.findItem(R.id.action_add);
        addMenuItem.setVisible(true);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_manage) {
            toggleManageMode();
        } else if (itemId == R.id.action_add) {
            openFileChooser();
        }
        return super.onOptionsItemSelected(item);
    }

    private void toggleManageMode() {
        if (adapter != null) {
            boolean flag = adapter.isEditMode();
            adapter.setEditMode(!flag);
            adapter.notifyDataSetChanged();
            // The pre-toggle flag is passed. Entering edit mode therefore goes through the !isEdit
            // branch, which enables dragging.
            updateEditMode(flag);
        }
    }


    private void initScreenMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen width is stored in EmojiFlags.count and screen height in EmojiFlags.index.
        EmojiFlags.count = dm.widthPixels;
        EmojiFlags.index = dm.heightPixels;
    }


    private void setupDragListView() {
        com.jakewharton.rxbinding.widget.RxAdapterView.itemClickEvents(dragListView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::handleItemClick);
        dragListView.setOnItemLongClickListener(this);
        // Dragging starts disabled and is enabled only by entering manage mode.
        dragListView.setDragEnabled(false);
        dragListView.setAdapter(adapter);
    }

    private void handleItemClick(com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent viewClickEvent) {
        // When the custom header is present, list position 0 is the header, so list positions are
        // one ahead of packs indices. For example, position 3 maps to packs.get(2).
        int index = viewClickEvent.position();
        if (customHeaderPack != null) {
            index--;
        }
        EmojiPack pack = packs.get(index);
        if (customPrefix.equals(pack.getCode()) && pack.getType() != 0) {
            EmotionCustomManageActivity.openManagerWithFace(this, pack.getFaceId(), pack.getTitle());
        }
        clickedPack = packs.get(index);
    }

    private void openFileChooser() {
        FileListChoiceBaseActivity.Builder builder = new FileListChoiceBaseActivity.Builder(this);
        builder.setFileType(3)
                .setChoiceCategory(eventKey)
                .setGid(YYWCloudOfficeApplication.getInstance().getCurrentGroupId())
                .setChoiceMaxSize(1099511627776L)
                .setChoiceLimit(choiceMode)
                .setChoiceMaxSize(2097152L)
                .setFileType(5)
                .setChoiceMode(2)
                .enableFileFlag(true)
                .setShowLocalFile(false)
                .setTargetActivity(FileListChoicePagerActivity.class);
        builder.startForResult(chooseFileRequestCode);
    }


    private void showRenameDialog(int i) {
        new InputDialog.Builder(this)
                .setMessage(R.string.b0a)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.c0_, (di, s) -> renameEmotion(i, di, s))
                .setText(packs.get(i).getTitle())
                .setCancelable(true)
                // The dialog brings up the soft input itself when shown.
                .create().show();
    }

    private void renameEmotion(int i, DialogInterface di, String s) {
        // Guards against an index that no longer exists because the list shrank while the dialog
        // was open.
        if (i >= packs.size()) {
            return;
        }
        if (TextUtils.isEmpty(s))
            MessageUtils.showResString(getApplicationContext(), R.string.b0b);
        else {
            if (!NetworkUtil.isNetworkAvailable((Context) this)) {
                MessageUtils.showNoNetwork(this);
                return;
            }
            ((EmotionPresenter) presenter).updateEmotionTag(packs.get(i).getFaceId(), s);
            di.dismiss();
            // These values are kept for onActionLoaded, which applies the new title only after the
            // server confirms.
            renamePosition = i;
            renamedTitle = s;
        }
    }

    private void showDeleteDialog(int i) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.b09)
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.dh1, (dialogInterface, i1) -> deleteEmotion(i, dialogInterface, i1))
                .create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    private void deleteEmotion(int i, DialogInterface dialogInterface, int i1) {
        if (!NetworkUtil.isNetworkAvailable((Context) this)) {
            MessageUtils.showNoNetwork(this);
            return;
        }
        // The pack is remembered so onResultLoaded can remove it from the adapter once the state
        // change succeeds.
        deletePack = packs.get(i);
        showProgress(getString(R.string.c7q));
        ((EmotionPresenter) presenter).setEmotionPacketState(deletePack.getFaceId(), 0);
        dataChanged = true;
    }

    public void onEventMainThread(EmojiSelectedEvent event) {
        dataChanged = true;
        int fileCount = event.getPosition();
        String faceId = event.getFaceId();
        EmojiEntry entry = event.getEmoji();
        String iconUrl = null;
        // A new icon is built only for entries that use the custom prefix or have imgType 0, which
        // is the negation of shouldShowPack.
        if (entry != null && !shouldShowPack(entry.getCode(), entry.getImgType())) {
            iconUrl = EmojiImageUrls.buildImageUrlForDetail(entry.getUseCode(), entry.getCode(), this);
        }
        EmojiPack currentPack = null;
        // An empty faceId means the event refers to the custom header pack. A count of zero
        // removes the header entirely.
        if ("".equals(faceId)) {
            if (fileCount == 0) {
                removeHeader();
            } else if (customHeaderPack != null) {
                customHeaderPack.setFcount("" + fileCount);
                headerCount.setText("" + fileCount);
            }
        } else {
            for (EmojiPack pack : packs) {
                if (pack.getFaceId() != null && pack.getFaceId().equals(faceId)) {
                    pack.setFcount("" + fileCount);
                    // Zero-count packs are only remembered here and removed after the loop.
                    // Removing inside the for-each would throw ConcurrentModificationException.
                    if (fileCount == 0) {
                        currentPack = pack;
                    }
                }
                // The icon is only replaced on the pack that was last clicked in the list. iconUrl
                // is non-null only when the event carries an entry.
                if (iconUrl != null && pack.getFaceId() != null && pack.getFaceId().equals(clickedPack.getFaceId())) {
                    pack.setIcon(iconUrl);
                }
            }
            if (currentPack != null) {
                packs.remove(currentPack);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void removeHeader() {
        dragListView.removeHeaderView(headerView);
        customHeaderPack = null;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        // The list is broadcast only when something was edited on this screen, so unchanged visits
        // post nothing.
        if (dataChanged) {
            EmojiListEvent emojiListEvent = new EmojiListEvent(this.packs);
            EventBus.getDefault().post(emojiListEvent);
        }
        super.onStop();
    }

    public static void start(Context context, ArrayList<EmojiPack> packs) {
        Intent intent = new Intent(context, EmotionPacketManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("indicatorDatas", packs);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected EmotionPresenter createEmotionPresenter() {
        return new EmotionPresenter();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressWarnings("unchecked")
    public void onEventMainThread(FileEvent event) {
        // Only file picks started by openFileChooser carry this tag. Events from other choosers
        // are ignored.
        if (event.getEventBusFlag().equals(eventKey)) {
            dataChanged = true;
            List<FileModel2> files = event.getItems();
            if (files.size() > 0) {
                showLoadDialog();
                folderName = null;
                StringBuilder fileIds = new StringBuilder();
                FileModel2 fileModel = null;
                emotionArray = new JSONArray();
                // Each non-folder file becomes its own {id: name} object. If several folders are
                // chosen, the last one seen sets folderName and fileModel.
                for (FileModel2 file : files) {
                    if (file.isFolder()) {
                        folderName = file.getName();
                        fileModel = file;
                    } else {
                        try {
                            JSONObject emotionObj = new JSONObject();
                            emotionObj.put(file.getFileId(), file.getName());
                            emotionArray.put(emotionObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // With no folder chosen, the files go straight to the presenter. Source 0 uploads
                // them; any other source saves them using the first file's cid.
                if (fileModel == null) {
                    if (files.get(0).getFrom() == 0) {
                        ((EmotionPresenter) presenter).addEmotion(emotionArray.toString(), files.get(0).getParentName());
                    } else {
                        ((EmotionPresenter) presenter).saveEmotion(files.get(0).getCid(), emotionArray.toString(), files.get(0).getParentName());
                    }
                } else {
                    // For a source-0 folder, its contents are listed first, limited to
                    // maxFileCount. onRenameStart then merges that listing with the individually
                    // picked files.
                    if (files.get(0).getFrom() == 0) {
                        FileListParams params = new FileListParams();
                        params.setCid(fileModel.getCid());
                        params.setLimit(maxFileCount);
                        params.setFileType(2);
                        params.setPage(1);
                        filePresenter.loadMarkedFiles(YYWCloudOfficeApplication.getInstance().getCurrentGroupId(), params, "fid,fn,sha1");
                    } else {
                        ((EmotionPresenter) presenter).updateEmotion(fileModel.getCid(), emotionArray.toString());
                    }
                }
            }
        }
    }


    @Override
    public void onActionLoaded(ActionResponse response) {
        hideLoadDialog();
        dismissProgress();
        // Depends on renamePosition and renamedTitle having been set by the most recent
        // renameEmotion call.
        packs.get(renamePosition).setTitle(renamedTitle);
        adapter.notifyDataSetChanged();
        dataChanged = true;
        MessageUtils.showResString(getApplicationContext(), R.string.b0c);
    }

    @Override
    public void onActionLoadError(int code, String msg) {
        hideLoadDialog();
        dismissProgress();
        MessageUtils.show(getApplicationContext(), msg);
    }

    @Override
    public void onResultLoaded(ResultResponse response) {
        hideLoadDialog();
        dismissProgress();
        adapter.removeItem(deletePack);
        MessageUtils.showResString(getApplicationContext(), R.string.b0_);
    }

    @Override
    public void onResultLoadError(int code, String msg) {
        hideLoadDialog();
        dismissProgress();
        MessageUtils.show(getApplicationContext(), msg);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Same header offset as handleItemClick: with the custom header shown, position 3 refers
        // to packs.get(2).
        int index = i;
        if (customHeaderPack != null) {
            index--;
        }
        EmojiPack pack = packs.get(index);
        if (customPrefix.equals(pack.getCode()) && pack.getType() != 0) {
            EmotionCustomManageActivity.openManagerWithFace(this, pack.getFaceId(), pack.getTitle());
        }
        clickedPack = packs.get(index);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        onItemClick(adapterView, view, i, l);
        return true;
    }

    @Override
    public void onPackDetailLoaded(EmojiPackDetailResponse response) {
        hideLoadDialog();
        if (overLimit) {
            MessageUtils.showResString(getApplicationContext(), R.string.b07);
        } else {
            MessageUtils.showResString(getApplicationContext(), R.string.b08);
        }
        ((EmotionPresenter) presenter).loadCustomEmotionSets();
    }

    @Override
    public void onPackDetailLoadError(int code, String msg) {
        hideLoadDialog();
        MessageUtils.show(getApplicationContext(), msg);
    }

    @Override
    public void onError(int code, String msg) {
        MessageUtils.show(getApplicationContext(), msg);
    }

    @Override
    public void onRenameStart(FileListResult3 result) {
        int total = result.getCount();
        // Records whether the folder holds more than maxFileCount files. onPackDetailLoaded later
        // uses this flag to choose which message to show.
        if (total > maxFileCount) {
            overLimit = true;
        } else {
            overLimit = false;
        }
        ArrayList<FileModel2> files = result.getFiles();
        // Nothing is sent when both the folder listing and the picked files are empty. In that
        // case the load dialog is closed here.
        if (files.size() == 0 && (emotionArray == null || emotionArray.length() == 0)) {
            MessageUtils.showResString(getApplicationContext(), R.string.b06);
            hideLoadDialog();
        } else {
            // Folder files are added to the array first, followed by the files picked directly.
            JSONArray array = new JSONArray();
            for (FileModel2 file : files) {
                try {
                    JSONObject emotionObj = new JSONObject();
                    emotionObj.put(file.getFileId(), file.getName());
                    array.put(emotionObj);
                } catch (JSONException e) {
                    Logger.debug("EmotionPacketManager", file.getName() + "  " + e.getMessage());
                }
            }
            if (emotionArray != null) {
                for (int i = 0; i < emotionArray.length(); i++) {
                    try {
                        array.put(emotionArray.get(i));
                    } catch (JSONException e) {
                        Logger.debug("EmotionPacketManager", "add failed " + i);
                    }
                }
            }
            ((EmotionPresenter) presenter).addEmotion(array.toString(), folderName);
        }
    }

    @Override
    public void onRenameDone(FileListResult3 result) {
        hideLoadDialog();
    }

    @Override
    public void onCategoryPageLoaded(CategoryPageResponse response, String msg) {
        adapter.setItems(response.getCategories());
    }

    @Override
    public void onCategoryPageLoadError(int code, String msg) {
        hideLoadDialog();
    }

    private boolean shouldShowPack(String code, int imgType) {
        return !this.customPrefix.equals(code) && imgType != 0;
    }

    @Override
    public void onSaved(SaveResponse saveResponse) {

    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    public void showProgress(String msg) {
        // A single dialog is created and reused. It cannot be cancelled by the user, so only
        // dismissProgress hides it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // While the dialog is already showing, the new message is ignored.
        if (!progressDialog.isShowing()) {
            progressDialog.setMessage(msg);
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
