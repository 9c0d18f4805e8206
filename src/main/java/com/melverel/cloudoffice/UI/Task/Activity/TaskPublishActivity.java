/*
 * Runs the publish screen: it reads what the opener put in the intent, picks an H5 publish
 * fragment by type (2 report, 3 application, 5 activity, 6 vote, anything else a task) and swaps
 * it into the content frame. The fragment's page then drives this activity through public setters
 * that show or hide the bottom menus, tags, template, @ and editor controls, and that report
 * whether the form holds data. Attachments are held here: photos in the PhotoAdapter, the place in
 * location, the voice in the play layout. On submit, preparePublish puts the place and album onto
 * the fragment's publish data, and for type 1 this activity sends it through TaskApi. Place picks
 * come back from the map as LocationInfo events over EventBus, which is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.melverel.cloudoffice.UI.Task.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseCaptureActivity;
import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.UI.Task.Adapter.PhotoAdapter;
import com.melverel.cloudoffice.UI.Task.Fragment.ActivityPublishH5Fragment;
import com.melverel.cloudoffice.UI.Task.Fragment.ApplyPostFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.H5PostBaseFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.ReportPostFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskPostFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.VotePublishH5Fragment;
import com.melverel.cloudoffice.UI.Task.Model.RichTextStyle;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskApi;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.cloudoffice.UI.Task.presenter.TaskPostView;
import com.melverel.cloudoffice.UI.map.activity.CommonShowMapActivity;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.HorizontalListView;
import com.melverel.cloudoffice.View.ImageRedCircleView;
import com.melverel.cloudoffice.View.InterceptLongClickLinearLayout;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Publish screen for tasks, reports, applications, notices, votes and activities. The form is an
 * H5 page in a publish fragment chosen by the publish type; this activity carries the bottom
 * menus (tags, images, files, templates, @, voice, location) that the page switches on and off.
 */
public class TaskPublishActivity extends BaseCaptureActivity {
    /**
     * Intent extra keys shared by the starters, the Builder and onCreate. A key that is absent
     * falls back to the defaults read in onCreate: type 1, type id 0, attendance mode 0, and the
     * user's current group.
     */
    public static final String EXTRA_TYPE = "publish_type";
    public static final String EXTRA_TYPE_ID = "type_id";
    public static final String EXTRA_ATTENDANCE_MODE = "attendance_mode";
    public static final String EXTRA_GID = "gid";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_MEMBER_UIDS = "member_uids";
    public static final String EXTRA_MEMBER_NAMES = "member_names";
    public static final String EXTRA_TASK = "task";

    /**
     * Tabs of the group picker. They are shown and toggled only by onCrossModeChanged.
     */
    LinearLayout layout_check_group;
    RelativeLayout layout_this_group;
    TextView tv_this_group;
    View v_line_this_group;
    RelativeLayout layout_multi_group;
    TextView tv_multi_group;
    View v_line_multi_group;
    /**
     * The panel that rises with the soft keyboard, and the root layout that measures it.
     * scrollToTop hands the panel out.
     */
    KPSwitchPanelLinearLayout mRootPanel;
    KPSwitchRootRelativeLayout mKeyboardLayout;
    FrameLayout mH5PostContent;
    View mParentView;
    TextView mParentTitle;
    FrameLayout mDrawerLayout;
    ViewGroup mBottomMenuLayout;
    View mPickImageLayout;
    HorizontalListView mPickListView;
    View mBottomReplylayout;
    View mSelectTagsMenu;
    View mSelectImageMenu;
    ImageRedCircleView mImageCountView;
    View mSelectFileMenu;
    ImageRedCircleView mFileCountView;
    View mSelectTemplate;
    View mSelectAt;
    ViewGroup mRecorderLayout;
    VoicePlayLinearLayout mPlayLayout;
    View mVoiceCompleteView;
    TextView mRecorderBtn;
    TextView mAddrTv;
    View mAddrLayout;
    View mLocaleBtn;
    InterceptLongClickLinearLayout bottom_bar;
    TextView mEditorTv;
    H5EditorMenuViewReplce mBottomEditMenus;
    View mBottomMenus;
    RelativeLayout full_record_layout;

    /** Values handed in by the opener (a chat message, an attendance item...) for the form. */
    public TaskPostView.PostData presetPublishInfo;
    /** The post being edited, taken once by the publish fragment. */
    public TaskPostView.PagedPostData mEditingPostData;
    /** The data of the last publish attempt, kept for a retry. */
    public TaskPostView.PostData lastPostData;

    /**
     * Selects the fragment in switchPublishType. It also decides whether submitForm sends the
     * request itself, which happens only for 1.
     */
    private int publishType;
    private int typeId;
    /**
     * Group the form is published in: the intent's gid, or else the current user's current gid.
     */
    private String gid;
    private String editSchId;
    private int editType;
    private TaskDetail parentTask;
    /**
     * Fragment last placed by switchPublishType. Menu clicks and submitForm forward to it and do
     * nothing while it is null.
     */
    private H5PostBaseFragment currentFragment;
    private WebView editorWebView;
    private RichTextStyle editMenuStyle;
    private PhotoAdapter photoAdapter;
    /**
     * Kept after a pick, so every later single-photo result reaches the same listener until it is
     * replaced.
     */
    private OnPhotoPickedListener photoPickedListener;
    private String selectedTags;
    private String templateName;
    /**
     * Set by the page through setHasData or onNeitherFull, and by publishWithAttachments.
     * submitForm refuses only when both are false.
     */
    private boolean hasData;
    private boolean canSubmit;
    private boolean crossMode;
    private int wordCount;
    /**
     * The chosen place, or null. preparePublish copies it into lastPostData, and onLocationClose
     * clears it.
     */
    private LocationInfo location;

    /** Receives the one photo picked for a form item. */
    public interface OnPhotoPickedListener {
        void onPhotoPicked(LocalPhoto photo);
    }

    // ---------------------------------------------------------------- starters

    public static void launch(Context context, int publishType) {
        launch(context, publishType, 0);
    }

    /** Opens the publish form of a type; typeId picks the application form for type 3. */
    public static void launch(Context context, int publishType, int typeId) {
        // A null context starts nothing. The other starters and Builder.publish do the same.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, TaskPublishActivity.class);
        intent.putExtra(EXTRA_TYPE, publishType);
        intent.putExtra(EXTRA_TYPE_ID, typeId);
        startWith(context, intent);
    }

    /** Opens the form of an attendance application of the given mode. */
    public static void start(Context context, int publishType, int attendanceMode) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, TaskPublishActivity.class);
        intent.putExtra(EXTRA_TYPE, publishType);
        intent.putExtra(EXTRA_ATTENDANCE_MODE, attendanceMode);
        startWith(context, intent);
    }

    /** Opens the form of a sub-task of parent. */
    public static void start(Context context, int publishType, TaskDetail parent) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, TaskPublishActivity.class);
        intent.putExtra(EXTRA_TYPE, publishType);
        intent.putExtra(EXTRA_TASK, parent);
        // The group comes from the parent, so a sub-task is published where its parent lives.
        // Without a parent, onCreate falls back to the current group.
        if (parent != null) {
            intent.putExtra(EXTRA_GID, parent.gid);
        }
        startWith(context, intent);
    }

    private static void startWith(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity (a service or the
        // application) needs FLAG_ACTIVITY_NEW_TASK, or Android throws. An Activity context keeps
        // the new screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Fills a publish form from outside (a chat message): group, type, body and members.
     */
    public static class Builder {
        private final Context context;
        private String groupName;
        private int publishType;
        private String content;
        private final List<TgroupMember> members = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        /** Starts from an empty form of a task. */
        public Builder init() {
            groupName = null;
            // Without init the field stays 0. switchPublishType sends 0 to its default branch, so
            // the form is a task anyway.
            publishType = 1;
            content = null;
            members.clear();
            return this;
        }

        public Builder setGroupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        public Builder setPublishType(int publishType) {
            this.publishType = publishType;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder addMember(TgroupMember member) {
            // Uses the member's equals for duplicates. Adding the same member twice keeps one
            // entry, and a null member is ignored.
            if (member != null && !members.contains(member)) {
                members.add(member);
            }
            return this;
        }

        public Builder setMembers(List<TgroupMember> list) {
            // Replaces rather than appends: earlier members are dropped before the new list is
            // added through addMember, so duplicates inside the list are dropped too.
            members.clear();
            if (list != null) {
                for (TgroupMember member : list) {
                    addMember(member);
                }
            }
            return this;
        }

        public void publish() {
            if (context == null) {
                return;
            }
            // Two parallel lists, so uid and name at the same index belong to one member.
            ArrayList<String> uids = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            for (TgroupMember member : members) {
                uids.add(member.getUid());
                names.add(member.getName());
            }
            Intent intent = new Intent(context, TaskPublishActivity.class);
            intent.putExtra(EXTRA_TYPE, publishType);
            // The group name travels under the gid key. onCreate reads it as the gid, and an empty
            // one is replaced there by the current group.
            intent.putExtra(EXTRA_GID, groupName);
            intent.putExtra(EXTRA_CONTENT, content);
            // Always put, even when empty. onCreate therefore builds presetPublishInfo for every
            // Builder launch, because it checks only that the key exists.
            intent.putStringArrayListExtra(EXTRA_MEMBER_UIDS, uids);
            intent.putStringArrayListExtra(EXTRA_MEMBER_NAMES, names);
            startWith(context, intent);
        }
    }

    // ---------------------------------------------------------------- lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        publishType = intent.getIntExtra(EXTRA_TYPE, 1);
        typeId = intent.getIntExtra(EXTRA_TYPE_ID, 0);
        gid = intent.getStringExtra(EXTRA_GID);
        // An empty or missing gid falls back to the signed-in user's current group, so the
        // fragments and the PhotoAdapter always get a group.
        if (TextUtils.isEmpty(gid)) {
            gid = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGid();
        }
        parentTask = intent.getParcelableExtra(EXTRA_TASK);
        String content = intent.getStringExtra(EXTRA_CONTENT);
        // A preset is made only when there is text to prefill or members were passed. For example
        // uids "12" and "34" become actionUids "12,34". An empty list joins to an empty string,
        // and a missing list gives null.
        if (!TextUtils.isEmpty(content) || intent.hasExtra(EXTRA_MEMBER_UIDS)) {
            presetPublishInfo = new TaskPostView.PostData();
            presetPublishInfo.gid = gid;
            presetPublishInfo.content = content;
            List<String> uids = intent.getStringArrayListExtra(EXTRA_MEMBER_UIDS);
            presetPublishInfo.actionUids = uids == null ? null : TextUtils.join(",", uids);
        }
        // Sub-task mode shows the parent's subject above the form. Otherwise the parent bar is
        // removed.
        if (parentTask != null) {
            editSchId = null;
            mParentView.setVisibility(View.VISIBLE);
            mParentTitle.setText(parentTask.subject);
        } else {
            mParentView.setVisibility(View.GONE);
        }
        photoAdapter = new PhotoAdapter(this, gid);
        mPickListView.setAdapter(photoAdapter);
        // Registered before the fragment is added, so a map pick made from this screen can be
        // received. onDestroy unregisters it, otherwise the bus would keep calling
        // onEventMainThread on a destroyed activity.
        EventBus.getDefault().register(this);
        switchPublishType(publishType);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fb;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.c9, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_publish) {
            submitForm();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        resetPlayerState();
        super.onDestroy();
    }

    /**
     * Shows the publish form of a type, replacing the current one.
     */
    public void switchPublishType(int type) {
        publishType = type;
        String uid = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId();
        H5PostBaseFragment fragment;
        // Types 1, 4 and any value not listed fall to TaskPostFragment, which also gets the type
        // and the parent task. Only the application form reads the attendance mode, which defaults
        // to 0.
        switch (type) {
            case 2:
                fragment = ReportPostFragment.newInstance(gid, uid, 0);
                break;
            case 3:
                fragment = ApplyPostFragment.newInstance(gid, uid, typeId, getIntent().getIntExtra(EXTRA_ATTENDANCE_MODE, 0));
                break;
            case 5:
                fragment = ActivityPublishH5Fragment.newInstance(gid, uid, 0);
                break;
            case 6:
                fragment = VotePublishH5Fragment.newInstance(gid, uid, 0);
                break;
            default:
                fragment = TaskPostFragment.newInstance(gid, uid, 0, parentTask, 0, type);
                break;
        }
        currentFragment = fragment;
        // commitAllowingStateLoss lets a switch made after the state was saved go through without
        // an IllegalStateException. Such a change may not survive a restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_h5_post_content, fragment).commitAllowingStateLoss();
    }

    /** Sets up the voice bar: hidden until a recording is done. */
    public void initViews() {
        mVoiceCompleteView.setVisibility(View.GONE);
        // The address bar is shown only while a place is set, and the image row matches the
        // adapter's count.
        mAddrLayout.setVisibility(location == null ? View.GONE : View.VISIBLE);
        updateImageCount();
    }

    // ---------------------------------------------------------------- bound handlers

    public void onClick(View view) {
        switch (view.getId()) {
            // Each menu forwards to the current fragment's page. With no fragment yet the click is
            // dropped.
            case R.id.select_tag:
                if (currentFragment != null) {
                    currentFragment.requestTags();
                }
                break;
            case R.id.select_image:
            case R.id.ib_pick_image:
                // The keyboard is closed first so the chooser opens over a settled layout. The
                // chosen album comes back through onReady.
                hideSoftInput();
                startMediaChoice(15, photoAdapter.buildAlbum());
                break;
            case R.id.select_file:
                hideSoftInput();
                if (currentFragment != null) {
                    currentFragment.checkHasData3();
                }
                break;
            case R.id.select_template:
                if (currentFragment != null) {
                    currentFragment.selectTemplate2();
                }
                break;
            case R.id.select_at:
                if (currentFragment != null) {
                    currentFragment.insertAtCursor();
                }
                break;
            case R.id.btn_recorder:
                hideSoftInput();
                full_record_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.include_location:
            case R.id.choose_location:
                // Only opens the map. The returned adapter is not used here, and the place arrives
                // later as a LocationInfo event.
                getAdapter2();
                break;
            default:
                break;
        }
    }

    /** The editor label toggles the rich text menu. */
    public void onClickEditorBtn() {
        // Flips between visible and gone. The label's selected state mirrors the menu, so both
        // read as open or closed together.
        boolean show = mBottomEditMenus.getVisibility() != View.VISIBLE;
        mBottomEditMenus.setVisibility(show ? View.VISIBLE : View.GONE);
        mEditorTv.setSelected(show);
    }

    public void onLocationClose() {
        location = null;
        mAddrTv.setText(null);
        mAddrLayout.setVisibility(View.GONE);
        // Also clears the place from the kept publish data, so a retry after a failure does not
        // send the removed place.
        if (lastPostData != null) {
            lastPostData.location = null;
        }
    }

    // ---------------------------------------------------------------- keyboard, editor, voice

    /** The panel the soft keyboard pushes up. */
    public KPSwitchPanelLinearLayout scrollToTop() {
        return mRootPanel;
    }

    /** The keyboard came up (or went down): the full record panel gives way to it. */
    public void onFullRecordFinished(boolean keyboardShowing) {
        // Only a keyboard coming up hides the record panel. When the keyboard goes down, nothing
        // changes.
        if (keyboardShowing) {
            full_record_layout.setVisibility(View.GONE);
        }
    }

    public void setEditorWebView(WebView webView) {
        editorWebView = webView;
    }

    public void initRecordController() {
        full_record_layout.setVisibility(View.GONE);
        mRecorderLayout.setVisibility(View.VISIBLE);
        // The finished-voice bar appears only when the play layout holds a voice. Otherwise only
        // the recorder stays.
        mVoiceCompleteView.setVisibility(mPlayLayout.getVoice() == null ? View.GONE : View.VISIBLE);
    }

    public void setEditMenuStyle(RichTextStyle style) {
        editMenuStyle = style;
        // The editor label is marked selected only for a bold style. A null style clears it.
        mEditorTv.setSelected(style != null && style.isBold());
    }

    public void setWordCount(int count) {
        wordCount = count;
    }

    /** "1" shows the rich text toolbar and the emotion button respectively. */
    public void setEditorMenu(String toolbar, String emotion) {
        // Only the exact string "1" shows a control. null, "0" or any other value hides it.
        mEditorTv.setVisibility("1".equals(toolbar) ? View.VISIBLE : View.GONE);
        mBottomReplylayout.setVisibility("1".equals(emotion) ? View.VISIBLE : View.GONE);
    }

    /** Inserts text at the caret of the page's editor. */
    public void insertEditorText(String text) {
        // No-op until the page's WebView is known, and for null text.
        if (editorWebView == null || text == null) {
            return;
        }
        // JSONObject.quote turns the text into a quoted and escaped JavaScript string. For example
        // He said "hi" becomes "He said \"hi\"", so quotes or line breaks cannot end the script
        // early. execCommand then inserts at the caret of the focused editable element.
        editorWebView.evaluateJavascript("document.execCommand('insertText', false, " + JSONObject.quote(text) + ")", null);
    }

    /** The tags the user chose, as the JSON the page sent. */
    public String getReplyEditText() {
        return selectedTags;
    }

    public void onWebViewReady(WebView webView) {
        // The WebView has to be stored before the preset is inserted, because insertEditorText
        // returns early while the view is null.
        editorWebView = webView;
        if (presetPublishInfo != null && !TextUtils.isEmpty(presetPublishInfo.content)) {
            insertEditorText(presetPublishInfo.content);
        }
    }

    public void setSelectedTags(String tagsJson) {
        selectedTags = tagsJson;
    }

    /** Neither the form nor the attachments hold anything (code 0): publishing is disabled. */
    public void onNeitherFull(int code) {
        // Any nonzero code counts as data. For example code 0 gives hasData false, and code 2
        // gives true.
        setHasData(code != 0);
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
        // Asks Android to rebuild the options menu, so the menu is rebuilt whenever the data state
        // changes.
        supportInvalidateOptionsMenu();
    }

    public void setEditorVisible(boolean visible) {
        mEditorTv.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Hiding the label also closes the rich text menu, so the menu is never left open without
        // its toggle.
        if (!visible) {
            mBottomEditMenus.setVisibility(View.GONE);
        }
    }

    public void setTemplateName(String name) {
        templateName = name;
        // The name is always stored, but the title changes only for a non-empty name. An empty
        // name keeps the previous title.
        if (!TextUtils.isEmpty(name)) {
            setTitle(name);
        }
    }

    /** The id of the task being edited, empty for a new one. */
    public String showEmptyView() {
        return editSchId;
    }

    /** The type of the task being edited. */
    public int hideEmptyView() {
        return editType;
    }

    public void setBottomMenuShown(boolean shown) {
        mBottomMenus.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public void setTagsShown(boolean shown) {
        mSelectTagsMenu.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public void setTemplateShown(boolean shown) {
        mSelectTemplate.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public void setAtShown(boolean shown) {
        mSelectAt.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** The page says whether its form may be submitted; the menus follow. */
    public void publishWithAttachments(boolean canSubmit) {
        this.canSubmit = canSubmit;
        supportInvalidateOptionsMenu();
    }

    /** Cross-organisation mode has one or several groups to pick from. */
    public void onCrossModeChanged(boolean enabled) {
        crossMode = enabled;
        layout_check_group.setVisibility(enabled ? View.VISIBLE : View.GONE);
        // The two tabs are mutually exclusive. The underlines use INVISIBLE rather than GONE, so
        // they keep their space and the tabs do not shift when selection moves.
        layout_this_group.setSelected(!enabled);
        layout_multi_group.setSelected(enabled);
        v_line_this_group.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
        v_line_multi_group.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    /** The @ list of the page changed: the @ menu shows a selected state while it has people. */
    public void updateAtList() {
        // Selected only when there is a current fragment, it returns publish data, and that data
        // has a non-empty actionUids string.
        mSelectAt.setSelected(currentFragment != null && currentFragment.getPublishData() != null
                && !TextUtils.isEmpty(currentFragment.getPublishData().actionUids));
    }

    /** The fragment took the edited post; it is not handed on twice. */
    public void consumeEditingPostData() {
        // Clears the edited post once the fragment has read it, so a fragment made later by
        // switchPublishType starts empty.
        mEditingPostData = null;
    }

    /** Opens the gallery for one photo; listener gets it. */
    public void pickPhoto(OnPhotoPickedListener listener) {
        // The listener is set before the chooser opens, so onLocalPhotoChosen can deliver the
        // result to it.
        photoPickedListener = listener;
        startMediaChoice(1, null);
    }

    public void setPhotoPickedListener(OnPhotoPickedListener listener) {
        photoPickedListener = listener;
    }

    @Override
    protected void onLocalPhotoChosen(LocalPhoto item) {
        // A result without a listener, or a null photo, is dropped.
        if (photoPickedListener != null && item != null) {
            photoPickedListener.onPhotoPicked(item);
        }
    }

    @Override
    protected void onReady(String outputPath, AlbumGroup group) {
        // The base class handles the result first. A non-null group then replaces the adapter's
        // photos and the album kept for retry. A null group leaves both as they were, but the
        // count is still refreshed.
        super.onReady(outputPath, group);
        if (group != null) {
            photoAdapter.setItems(group.getAlbums());
            if (lastPostData != null) {
                lastPostData.albumBundle = group;
            }
        }
        updateImageCount();
    }

    private void updateImageCount() {
        // A null adapter counts as 0. For example 3 photos show the badge "3" along with the image
        // row, and 0 hides both.
        int count = photoAdapter == null ? 0 : photoAdapter.getCount();
        mImageCountView.setText(String.valueOf(count));
        mImageCountView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        mPickImageLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void showProgress() {
        showLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    /** Submits the current form. */
    public void submitForm() {
        if (currentFragment == null) {
            return;
        }
        // The form can be submitted if either flag is set. With both false, a message is shown and
        // nothing is sent.
        if (!hasData && !canSubmit) {
            ToastUtils.showResString(this, R.string.bxl);
            return;
        }
        // The data is captured before the fragment's publish flag is set. For types other than 1,
        // nothing further is sent from this activity.
        preparePublish();
        currentFragment.setPublishFlag(true);
        if (publishType == 1 && lastPostData != null) {
            showLoading();
            // The adapter's onPause override is where TaskApi hands back the result of the
            // request.
            new TaskApi(this, new TaskEventAdapter() {
                @Override
                public void onPause(TaskResult result) {
                    onTaskPublished(result);
                }
            }).sendTaskRequest(lastPostData);
        }
    }

    /** The server took the task (the screen closes) or refused it (its message is shown). */
    private void onTaskPublished(TaskResult result) {
        hideLoading();
        // A successful state closes the screen. Otherwise the server's message is shown and the
        // form stays for another try.
        if (result.isState()) {
            finish();
        } else {
            ToastUtils.show(this, result.getMessage());
        }
    }

    /** Stops a voice preview that is playing. */
    public void resetPlayerState() {
        // Stops only a voice that is playing, so an idle player is left alone. onDestroy calls
        // this before tearing down.
        if (mPlayLayout != null && mPlayLayout.isPlaying()) {
            mPlayLayout.showStopped(true);
        }
    }

    /** H5 forms pick their place in the page: the location bar goes. */
    public void hideLocationForH5() {
        // Both the address bar and the button that opens the map are hidden.
        mAddrLayout.setVisibility(View.GONE);
        mLocaleBtn.setVisibility(View.GONE);
    }

    /** Keeps the current form's data so a failed publish can be retried with its attachments. */
    public void preparePublish() {
        // Stores what the fragment returns and attaches the current place and album to it. If the
        // fragment has no data, lastPostData keeps its earlier value.
        if (currentFragment != null && currentFragment.getPublishData() != null) {
            lastPostData = currentFragment.getPublishData();
            lastPostData.location = location;
            lastPostData.albumBundle = photoAdapter.buildAlbum();
        }
    }

    public void showMapAddress(LocationInfo info) {
        location = info;
        // A null place is handled as closing the location, which clears the text, the bar and the
        // place in the kept data.
        if (info == null) {
            onLocationClose();
            return;
        }
        mAddrTv.setText(info.name);
        mAddrLayout.setVisibility(View.VISIBLE);
    }

    public void updatePublishState() {
        supportInvalidateOptionsMenu();
    }

    /** Opens the map to choose the place; the choice comes back as a LocationInfo event. */
    public PhotoAdapter getAdapter2() {
        CommonShowMapActivity.CommonMapIntentBuilder intentBuilder = new CommonShowMapActivity.CommonMapIntentBuilder(this);
        // The screen's identity string is passed as the sign. onEventMainThread accepts only a
        // LocationInfo whose country field carries the same string.
        intentBuilder.setSignExtra(IdentityUtils.identityString(this));
        intentBuilder.setTargetClass(CommonShowMapActivity.class);
        intentBuilder.setModuleSign(3);
        intentBuilder.start();
        return photoAdapter;
    }

    /** The remarks list was emptied: the form has no data left. */
    public void onRemarksCleared() {
        // This only changes hasData. The form can still be submitted while the page has set
        // canSubmit.
        setHasData(false);
    }

    /** A place chosen on the map for this screen. */
    public void onEventMainThread(LocationInfo info) {
        // EventBus calls this on the main thread for each posted LocationInfo while the activity
        // is registered. Picks made for other screens carry a different identity string and are
        // ignored.
        if (info != null && IdentityUtils.identityString(this).equals(info.country)) {
            showMapAddress(info);
        }
    }
}
