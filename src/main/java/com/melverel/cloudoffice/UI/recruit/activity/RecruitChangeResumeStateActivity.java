/*
 * Lets a user change a resume's status, with a written reason and a list of people to notify.
 * onCreate builds the views in code and reads the resume id, target status and group id from the
 * intent. It then titles the screen with the candidate's name and the status label and loads an
 * empty editable page as the reason editor. The confirm button calls submit, which reads the page
 * text, sends a ResumeChangeRequest and, on success, posts a ResumeStatusEvent and closes.
 * Contacts picked through SelectAt come back over the event bus and replace the notified uids.
 * Every static starter builds its intent through createIntent.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.Task.View.PickImageLayout;
import com.melverel.cloudoffice.UI.recruit.event.ResumeStatusEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.BaseResponse;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeStatusList;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeChangeRequest;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.ImageRedCircleView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改简历状态：写下原因（网页编辑区），可 @ 要通知的人，确定后提交新的状态。
 */
public class RecruitChangeResumeStateActivity extends RecruitBaseActivity {

    /**
     * Intent extra keys shared by createIntent, the starters and onCreate.
     */
    private static final String EXTRA_RESUME_ID = "resume_id";
    private static final String EXTRA_OLD_STATUS = "old_status";
    private static final String EXTRA_NEW_STATUS = "new_status";
    private static final String EXTRA_HANDLER_UID = "handler_uid";
    private static final String EXTRA_HANDLER_NAME = "handler_name";
    private static final String EXTRA_GID = "gid";
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_STATUS_LIST = "status_list";
    private static final String EXTRA_JOB_ID = "job_id";

    RelativeLayout root_layout;
    TextView toolbar_title;
    CustomWebView mWebView;
    View layout_bottom;
    View select_at;
    View mSelectImageLayout;
    View mSelectEditorLayout;
    TextView okButton;
    TextView who_can_review;
    PickImageLayout mPickImageLayout;
    ImageRedCircleView mImageCountTv;
    H5EditorMenuViewReplce mEditorMenuView;

    private String resumeId;
    private String newStatus;
    private String gid;
    /**
     * Comma-terminated list of uids to notify, for example "42," for a preset handler or "7,9,"
     * after picking two contacts; an empty string means nobody.
     */
    private String actionUids = "";
    private String actionCates = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering first lets onEventMainThread receive the ContactSelection; onDestroy
        // unregisters again.
        EventBusUtil.register(this);
        // Must run before any view field below is touched, since those fields are only filled
        // during this call.
        buildContent();
        Intent intent = getIntent();
        resumeId = intent.getStringExtra(EXTRA_RESUME_ID);
        newStatus = intent.getStringExtra(EXTRA_NEW_STATUS);
        gid = intent.getStringExtra(EXTRA_GID);
        // The serialized status list maps each status key to its label; buildTitle picks the label
        // for the target status.
        toolbar_title.setText(buildTitle(intent.getStringExtra(EXTRA_NAME),
                (ResumeStatusList) intent.getSerializableExtra(EXTRA_STATUS_LIST), newStatus));
        String handlerName = intent.getStringExtra(EXTRA_HANDLER_NAME);
        // A preset handler is shown and becomes the first notified uid, e.g. uid 42 gives "42,"; a
        // later contact pick replaces it.
        if (!TextUtils.isEmpty(handlerName)) {
            who_can_review.setText(handlerName);
            actionUids = intent.getStringExtra(EXTRA_HANDLER_UID) + ",";
        }
        // The reason is written in an editable page, read back when the change is sent.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadDataWithBaseURL(null, "<html><body contenteditable=\"true\"></body></html>", "text/html", "utf-8", null);
        okButton.setText(R.string.cp2);
        okButton.setOnClickListener(v -> submit());
    }

    /**
     * The views are built here (the shared layouts hold none of them) and bound by the generated
     * binding.
     */
    private void buildContent() {
        // root_layout is kept as a field and also handed to the binding as its source view, so
        // every child gets its id before that constructor runs.
        root_layout = new RelativeLayout(this);
        root_layout.setId(R.id.root_layout);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        root_layout.addView(column, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        column.addView(newView(new TextView(this), R.id.toolbar_title));
        column.addView(newView(new TextView(this), R.id.who_can_review));
        column.addView(newView(new TextView(this), R.id.reply));
        CustomWebView webView = new CustomWebView(this);
        webView.setId(R.id.web_view);
        // A height of 0 with weight 1 lets the editor fill whatever space the other rows leave.
        column.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        column.addView(newView(new PickImageLayout(this), R.id.pick_image_layout));
        column.addView(newView(new H5EditorMenuViewReplce(this), R.id.h5_editor_menu_view));
        LinearLayout bottom = new LinearLayout(this);
        bottom.setId(R.id.layout_bottom);
        bottom.addView(newView(new TextView(this), R.id.select_at));
        bottom.addView(newView(new TextView(this), R.id.select_image));
        bottom.addView(newView(new ImageRedCircleView(this), R.id.tv_pick_image_count));
        bottom.addView(newView(new TextView(this), R.id.select_editor));
        column.addView(bottom);
        setContentView(root_layout);
        // Created only after every id above is set and the tree is the content view; the binding
        // object itself is not stored.
        new RecruitChangeResumeStateActivity_ViewBinding(this, root_layout);
    }

    private static View newView(View view, int id) {
        view.setId(id);
        return view;
    }

    /**
     * Turns the JSON-encoded result of evaluateJavascript back into plain text. A null, or the
     * literal "null" the script yields for no value, becomes empty. Any other value is wrapped as
     * a one-element JSON array so its string literal is decoded, e.g. the quoted text a\nb becomes
     * a, a newline, then b. If parsing fails, only a leading and a trailing quote are stripped.
     */
    private static String decodeScriptString(String value) {
        if (value == null || "null".equals(value)) {
            return "";
        }
        try {
            return new JSONArray("[" + value + "]").getString(0);
        } catch (JSONException e) {
            return value.replaceAll("^\"|\"$", "");
        }
    }

    /**
     * Looks for the label whose key equals status, and the last match wins if several do. With no
     * match or no list, the raw status key is used. A non-empty name is prefixed, giving "name -
     * label".
     */
    private String buildTitle(String name, ResumeStatusList statusList, String status) {
        String label = status;
        if (statusList != null && statusList.getStatuses() != null) {
            for (ResumeStatusList.StatusItem item : statusList.getStatuses()) {
                if (TextUtils.equals(item.getKey(), status)) {
                    label = item.getValue();
                }
            }
        }
        return TextUtils.isEmpty(name) ? label : name + " - " + label;
    }

    private void submit() {
        // The callback runs later on the main thread, so the request is built inside it once the
        // reason text is known.
        mWebView.evaluateJavascript("document.body.innerText", value -> {
            String reason = decodeScriptString(value);
            ResumeChangeRequest request = new ResumeChangeRequest(getApplicationContext(), gid, resumeId, reason, actionUids, actionCates);
            // The target status travels as an extra "status" parameter next to the constructor's
            // values.
            request.addParam("status", newStatus);
            request.toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        // Only a BaseResponse with a false state counts as failure and shows its
                        // message; any other result is treated as success.
                        if (result instanceof BaseResponse && !((BaseResponse) result).isState()) {
                            ToastUtils.show(this, ((BaseResponse) result).getMessage(), 2);
                            return;
                        }
                        // Publishes the group, resume and new status to other listeners before the
                        // page closes.
                        ResumeStatusEvent.post(gid, resumeId, newStatus, null, null, -1);
                        finish();
                    }, e -> ToastUtils.showDefaultError(this));
        });
    }

    /**
     * Picks the people told of the change.
     */
    void SelectAt() {
        MultiContactChoiceMainActivity.Builder builder = new MultiContactChoiceMainActivity.Builder(this);
        // The event-bus flag is this activity's toString; onEventMainThread compares it with the
        // selection's sign to ignore picks meant for other screens.
        builder.setChoiceMode(0).setEventBusFlag(toString()).setShowCrossGroup(false);
        builder.setGid(gid);
        builder.start();
    }

    void onImageClick() {
        // Toggles the image picker; any state other than VISIBLE, including INVISIBLE, becomes
        // VISIBLE.
        mPickImageLayout.setVisibility(mPickImageLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void onEditorMenuClick() {
        // Same toggle for the formatting menu.
        mEditorMenuView.setVisibility(mEditorMenuView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void onEventMainThread(ContactSelection selection) {
        // Selections made for another picker carry a different sign and are dropped.
        if (selection == null || !toString().equals(selection.sign)) {
            return;
        }
        StringBuilder uids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        List<CloudContact> contacts = selection.getContacts();
        if (contacts != null) {
            for (CloudContact contact : contacts) {
                uids.append(contact.getUserId()).append(",");
                names.append(contact.getUserName()).append(" ");
            }
        }
        // The pick replaces the earlier list, including a preset handler; a null or empty contact
        // list clears both the uids and the shown names. Names are joined with spaces, so two
        // contacts read as "A B".
        actionUids = uids.toString();
        who_can_review.setText(names.toString().trim());
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    public Context getActivityContext() {
        return this;
    }

    /**
     * The status list must be Serializable, since onCreate reads it back with
     * getSerializableExtra.
     */
    private static Intent createIntent(Context context, String resumeId, String oldStatus, String newStatus, String gid,
                                       String name, ResumeStatusList statusList) {
        Intent intent = new Intent(context, RecruitChangeResumeStateActivity.class);
        intent.putExtra(EXTRA_RESUME_ID, resumeId);
        intent.putExtra(EXTRA_OLD_STATUS, oldStatus);
        intent.putExtra(EXTRA_NEW_STATUS, newStatus);
        intent.putExtra(EXTRA_GID, gid);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_STATUS_LIST, statusList);
        return intent;
    }

    /**
     * From a chat: the resume's current status and handler are the defaults.
     */
    public static void startWithResumeDefaults(Context context, String resumeId, String status, String handlerUid, String handlerName,
                                               String gid, ResumeStatusList statusList, String name) {
        // Passes the current status as both old and new, so the title shows the status the resume
        // already has.
        Intent intent = createIntent(context, resumeId, status, status, gid, name, statusList);
        intent.putExtra(EXTRA_HANDLER_UID, handlerUid);
        intent.putExtra(EXTRA_HANDLER_NAME, handlerName);
        context.startActivity(intent);
    }

    public static void launch(Context context, RecruitResult.RecruitCandidate candidate, ResumeStatusList statusList, String newStatus,
                              int requestCode, String gid, String name) {
        // Delegates to startWithItem with the same arguments.
        startWithItem(context, candidate, statusList, newStatus, requestCode, gid, name);
    }

    /**
     * A new handler was chosen for the resume (the status stays).
     */
    public static void launch(Context context, String resumeId, String status, String handlerUid, String handlerName, long jobId,
                              int requestCode, int mode, String gid, ResumeStatusList statusList, String name) {
        // Like startWithResumeDefaults, but it also records the job id as a long extra.
        Intent intent = createIntent(context, resumeId, status, status, gid, name, statusList);
        intent.putExtra(EXTRA_HANDLER_UID, handlerUid);
        intent.putExtra(EXTRA_HANDLER_NAME, handlerName);
        intent.putExtra(EXTRA_JOB_ID, jobId);
        context.startActivity(intent);
    }

    public static void startWithItem(Context context, RecruitResult.RecruitCandidate candidate, ResumeStatusList statusList,
                                     String newStatus, int requestCode, String gid, String name) {
        // Whatever getStatus returns is turned into its string form for the old-status extra.
        Intent intent = createIntent(context, candidate.getResumeId(), String.valueOf(candidate.getStatus()), newStatus, gid, name, statusList);
        context.startActivity(intent);
    }
}
