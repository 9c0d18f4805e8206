package com.melverel.cloudoffice.UI.recruit.fragment;

import com.annimon.stream.Optional;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxMenuItem;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.cache.SessionCache;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Task.Adapter.PhotoAdapter;
import com.melverel.cloudoffice.UI.Task.Model.RichTextStyle;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.PickImageLayout;
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5EditorView;
import com.melverel.cloudoffice.UI.Task.api.BatchUploader;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.recruit.activity.PositionDetialActivity;
import com.melverel.cloudoffice.UI.recruit.event.FlagPayloadEvent;
import com.melverel.cloudoffice.UI.recruit.event.SingleStringEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitSettingsContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobJsBridge;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitFilterModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitJobDetail;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ReportRemoteSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.CombinedRecruitRepository;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.TaskListSource;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.DetailPresenter;
import com.melverel.cloudoffice.UI.user.contact.export.ContactConverter;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;
import com.melverel.cloudoffice.View.LoadDialog;
import com.melverel.cloudoffice.View.RedCircleView;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumHelper;
import com.melverel.cloudoffice.plugin.gallery.album.MediaSizeHelper;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceForTaskActivity;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class RecruitAddNewPositionSaveFragment extends BaseFragment implements RecruitSettingsContract.RecruitSettingsView, AlbumHelper.Callback {
    @BindView(R.id.web_view_content)
    H5EditorView mWebContentView;
    @BindView(R.id.pick_image_layout)
    PickImageLayout mPickImageLayout;
    @BindView(R.id.h5_editor_menu_view)
    H5EditorMenuViewReplce h5_editor_menu_view;
    @BindView(R.id.tv_empty_view)
    protected TextView mEmptyView;
    @BindView(R.id.select_image)
    public FrameLayout select_image;
    @BindView(R.id.select_editor)
    protected TextView select_editor;
    @BindView(R.id.tv_pick_image_count)
    public RedCircleView tv_pick_image_count;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottom_layout;
    @BindView(R.id.bottom_reply_layout)
    RelativeLayout bottom_reply_layout;

    private List<RecruitFilterModel.RecruitFilterItem> conditionList, settingList;
    private DetailPresenter presenter;
    private int jobId;
    private boolean isEdit;
    private String jobScore, examSwitchInfo;
    private JobJsBridge positionModel;
    private boolean waitingForPick;
    LoadDialog loadDialog;
    private String contentHtml;
    private boolean saveConditions;
    private RecruitJobDetail.JobDetailInfo editData;
    private MenuItem menuItem;
    private static RecruitAddNewPositionSaveFragment instance;

    /**
     * Each call replaces the static instance and stores the edit flag, job id, score and exam
     * switch in the arguments that onViewCreated reads.
     */
    public static RecruitAddNewPositionSaveFragment newInstance(boolean isEdit, int job_id, String scoreValue, String examination) {
        instance = new RecruitAddNewPositionSaveFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_edit", isEdit);
        bundle.putInt("job_id", job_id);
        bundle.putString("job_score", scoreValue);
        bundle.putString("exam_switch_info", examination);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.up;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // Arguments are read here rather than in onCreate, so the fields are ready before the web
        // view and presenter are set up below.
        isEdit = getArguments().getBoolean("is_edit", false);
        jobId = getArguments().getInt("job_id", 0);
        jobScore = getArguments().getString("job_score");
        examSwitchInfo = getArguments().getString("exam_switch_info");
        positionModel = new JobJsBridge();
        bindEditorButton();
        setupWebView();
        createPresenter();
        // Only the test server swaps the scheme to http and the host to the rc host. Edit mode
        // adds edit_mode=1 in both cases.
        String url = "https://editorapi.office.example/html/job/job.position.html";
        // the test server loads the editor page from the rc host
        if (SettingManager.getInstance().getConfigureSettings().isTestServer()) {
            if (isEdit) {
                url = "http://editorapi.office.example/html/job/job.position.html?edit_mode=1";
            }
            url = url.replaceAll("https://", "http://");
            url = url.replaceAll("office.example", "office-rc.example");
            mWebContentView.loadUrl(url);
        } else {
            if (isEdit) {
                url = url + "?edit_mode=1";
                mWebContentView.loadUrl(url);
            } else {
                mWebContentView.loadUrl(url);
            }
        }
        initPicker();
    }

    private void createPresenter() {
        presenter =
                new DetailPresenter(this, new CombinedRecruitRepository(new ReportRemoteSource(getActivity()), new TaskListSource(getActivity())));
    }

    private void bindEditorButton() {
        select_editor.setOnClickListener(this::showEditorMenu);
    }

    /**
     * Opening the editor menu inserts any album already picked and switches later album results
     * into picking mode, which stays on for the rest of the fragment's life.
     */
    private void showEditorMenu(View clicked) {
        h5_editor_menu_view.setVisibility(View.VISIBLE);
        bottom_layout.setVisibility(View.GONE);
        h5_editor_menu_view.setOnEditorMenuVisibleListener(this::onEditorMenuVisibleChanged);
        loadAlbumSelection(selectedAlbum);
        mPickImageLayout.setVisibility(View.GONE);
        setPickingMode(true);
    }

    /**
     * The menu is hidden and the bottom bar restored whatever visibility value is reported.
     */
    private void onEditorMenuVisibleChanged(boolean visible) {
        h5_editor_menu_view.setVisibility(View.GONE);
        bottom_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.bx, menu);
        menuItem = menu.findItem(R.id.action_save);
        if (isEdit) {
            menuItem.setTitle(getString(R.string.cp2));
        } else {
            menuItem.setTitle(getString(R.string.c8c));
        }
        RxMenuItem.clicks(menuItem)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(this::onSaveClicked);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void onSaveClicked(Void aVoid) {
        // Repeated taps within 500 ms are ignored here, so one tap leads to at most one save
        // request.
        if (DisplayUtil.isFastClick(500L)) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        // The pick strip is hidden before saving, whether or not any images were picked.
        Optional.ofNullable(mPickImageLayout).ifPresent(RecruitAddNewPositionSaveFragment::hideLayout);
        // With no picked images the content is requested from the page at once; otherwise the
        // images are inserted first and the request follows from the insert callback.
        if (selectedAlbum == null || selectedAlbum.isAlbumsEmpty()) {
            mWebContentView.loadUrl(buildJsCall("getApplyInfo", ""));
        } else {
            // the apply info is requested again once the picked images are inserted
            waitingForPick = true;
            if (selectedAlbum.hasLocalAlbum()) {
                showAttachments(selectedAlbum.toMessageItems(groupId), true);
            } else {
                MediaSizeHelper.fetchSizeString(getActivity(), selectedAlbum.getCloudAlbums(),
                        this::insertPickedImage);
            }
        }
    }

    private static void hideLayout(PickImageLayout view) {
        view.setVisibility(View.GONE);
    }

    private void insertPickedImage(String size) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        waitingForPick = false;
        insertImage(size, true);
        resetPickedImages();
        // The apply info is requested 500 ms after the image script call is issued, so that the
        // editor has had time to take the inserted image before its content is read back.
        mWebContentView.postDelayed(this::reloadApplyInfo, 500L);
    }

    private void reloadApplyInfo() {
        mWebContentView.loadUrl(buildJsCall("getApplyInfo", ""));
    }

    private void setupWebView() {
        mWebContentView.setVerticalFadingEdgeEnabled(false);
        mWebContentView.setVerticalScrollBarEnabled(true);
        WebUtils.configureWebView(mWebContentView, false);
        // The bridge object must be registered under this name before the page loads, because the
        // page script calls JSInterface2Java.
        mWebContentView.addJavascriptInterface(positionModel, "JSInterface2Java");
        positionModel.setReplyDataProvider(this::buildInitJson);
        h5_editor_menu_view.setWebView(mWebContentView);
        mWebContentView.setWebChromeClient(new CustomWebChromeClient(mWebContentView) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        mWebContentView.setWebViewClient(new BaseWebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }
        });
        positionModel.setOnPutApplyListener(this::handlePutApply);
        positionModel.setOnSetTextStyleListener(this::rxSetTextStyle);
        positionModel.setOnRangTextListener(this::applyRangeText);
        positionModel.setOnReplyListener(new JavascriptBridge.ReplyListener() {
            @Override
            public void onWebReplySuccess(String startTag) {
                // Bridge callbacks do not come on the main thread, so the menu view is only
                // touched through runOnUiThread.
                getActivity().runOnUiThread(() -> dismissDialogs(startTag));
            }

            private void dismissDialogs(String startTag) {
                h5_editor_menu_view.dismissReplaceDialogs(startTag);
            }

            @Override
            public void onWebReplyWarning(String startTag) {
                getActivity().runOnUiThread(() -> showWarningMessage(startTag));
            }

            private void showWarningMessage(String startTag) {
                h5_editor_menu_view.showWarning(startTag);
            }

            @Override
            public void onReplyFailed(String startTag) {
                getActivity().runOnUiThread(() -> showInfoMessage(startTag));
            }

            private void showInfoMessage(String startTag) {
                h5_editor_menu_view.showInfo(startTag);
            }
        });
    }

    /**
     * This JSON is handed to the page through the bridge. New positions get a tips text and an
     * empty job_id; edits get an empty tips text and the job id as a string.
     */
    private String buildInitJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("tips", isEdit ? "" : getString(R.string.ce4));
            json.put("job_id", isEdit ? jobId + "" : "");
            json.put("gid", YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // If building the JSON fails, the bare job id, or an empty string for a new position,
            // is returned instead of JSON.
            return isEdit ? jobId + "" : "";
        }
    }

    private void handlePutApply(String content) {
        if (content != null) {
            parseContent(content);
        }
    }

    private void rxSetTextStyle(String styleStr) {
        // The style string is parsed on the io scheduler, and the menu buttons are styled from the
        // resulting RichTextStyle.
        Observable.create((Observable.OnSubscribe<Object>) emitter -> emitStyle(styleStr, emitter))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::applyEditMenuStyle, RecruitAddNewPositionSaveFragment::showError);
    }

    private static void emitStyle(String styleStr, Subscriber emitter) {
        RichTextStyle style = new RichTextStyle(styleStr);
        emitter.onNext(style);
        emitter.onCompleted();
    }

    private void applyEditMenuStyle(Object styleObject) {
        RichTextStyle style = (RichTextStyle) styleObject;
        h5_editor_menu_view.setEditMenuBtnStyle(style);
    }

    private static void showError(Throwable throwable) {
        Logger.error(throwable.getMessage());
    }

    private void applyRangeText(String currentText) {
        h5_editor_menu_view.showLinkDialogDelayed(currentText);
    }

    private void parseContent(String json) {
        Logger.error("json = " + json);
        JSONObject object = null;
        try {
            object = new JSONObject(json);
            contentHtml = object.optString("content");
            // Submission is posted to the web view's thread because the page delivers this content
            // through the JavaScript bridge, and the submit step reads views and shows the loading
            // state.
            mWebContentView.post(new Runnable() {
                @Override
                public void run() {
                    submitPosition();
                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request from the settings and conditions held in SessionCache and sends it.
     * Nothing is sent when the page returned empty content; a toast is shown instead and the menu
     * item stays enabled.
     */
    private void submitPosition() {
        // A missing settings list is allowed; the request then carries only the content, filter,
        // score, examination and, when editing, the job id.
        settingList = (List<RecruitFilterModel.RecruitFilterItem>) SessionCache.getInstance().get("new_position_setting");
        RequestParams params = new RequestParams();
        if (settingList != null) {
            for (RecruitFilterModel.RecruitFilterItem filterItemModel : settingList) {
                switch (filterItemModel.getFieldKey()) {
                    case "job_name":
                        params.put("job_name", filterItemModel.getValueCode());
                        break;
                    case "job_position":
                        params.put("job_position", filterItemModel.getValueCode());
                        break;
                    case "job_department":
                        params.putInt("job_department", filterItemModel.getRangeStart());
                        break;
                    case "job_number":
                        // An empty head count is sent as "0" rather than left out.
                        params.put("job_number", TextUtils.isEmpty(filterItemModel.getValueCode()) ? "0" : filterItemModel.getValueCode());
                        break;
                    case "job_pay":
                        // An empty pay value is sent as the fixed string "00000000".
                        params.put("job_pay", TextUtils.isEmpty(filterItemModel.getValueCode()) ? "00000000" : filterItemModel.getValueCode());
                        break;
                    case "area_id":
                        params.put("area_id", filterItemModel.getValueCode());
                        break;
                    case "work_time":
                        params.putInt("work_time", filterItemModel.getRangeStart());
                        break;
                    case "education":
                        params.putInt("education", filterItemModel.getRangeStart());
                        break;
                    case "work_type":
                        params.putInt("work_type", filterItemModel.getRangeStart());
                        break;
                    case "expiry_time":
                        // An empty expiry time is sent as "0".
                        params.put("expiry_time", TextUtils.isEmpty(filterItemModel.getValueCode()) ? "0" : filterItemModel.getValueCode());
                        break;
                }
            }
        }

        String filter = buildFilterCondition();
        if (!TextUtils.isEmpty(jobScore)) {
            // The score goes in as the first element of the exam_info array in form-field syntax,
            // and is left out when empty or null.
            params.put("exam_info[0][score]", jobScore);
        }
        if (TextUtils.isEmpty(contentHtml)) {
            ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(),
                    getString(R.string.ce4), 3);
            return;
        }
        params.put("content", contentHtml);
        params.put("filter", filter);
        if (isEdit) {
            params.putInt("job_id", jobId);
        }
        params.put("examination", examSwitchInfo);
        showLoading();
        presenter.loadRecord(params);
        // The save item is disabled until onSaveFinished or onError enables it again.
        Optional.ofNullable(menuItem).ifPresent(RecruitAddNewPositionSaveFragment::disableMenuItem);
    }

    private static void disableMenuItem(MenuItem item) {
        item.setEnabled(false);
    }

    /**
     * Returns the filter as JSON. When editing without saved conditions, the stored job detail is
     * used; otherwise the condition list is used. An empty string is returned only when the
     * condition list is missing on the second path.
     */
    private String buildFilterCondition() {
        Map params = new HashMap<>();
        conditionList = (List<RecruitFilterModel.RecruitFilterItem>) SessionCache.getInstance().get("new_position_setting_condition");
        // This unboxes the cached value directly, so "save_conditions" must be present in
        // SessionCache before a save.
        saveConditions = (boolean) SessionCache.getInstance().get("save_conditions");
        if (isEdit && !saveConditions) {
            editData = (RecruitJobDetail.JobDetailInfo) SessionCache.getInstance().get("edit_new_position_data");
            if (editData != null) {
                RecruitJobDetail.JobDetailInfo.FilterInfo filterInfo = editData.getFilterInfo();
                params.put("sex", filterInfo.getSex());
                // Positive ages are shifted by 15 before sending, so a stored 10 is sent as 25;
                // zero or negative values are sent as 0.
                params.put("n_age", filterInfo.getMaxAge() <= 0 ? 0 : filterInfo.getMaxAge() + 15);
                params.put("m_age", filterInfo.getMinAge() <= 0 ? 0 : filterInfo.getMinAge() + 15);
                params.put("native_place", filterInfo.getNativePlace());
                params.put("marry", filterInfo.getMarry());
                // Education levels 7 and above are all sent as 8; lower levels pass through
                // unchanged.
                params.put("education", filterInfo.getEducation() >= 7 ? 8 : filterInfo.getEducation());
                params.put("edu_type", filterInfo.getEduType());
                params.put("work_exp", filterInfo.getWorkExp());
                params.put("work_type", filterInfo.getWorkType());
                params.put("min_pay", filterInfo.getMinPay());
                params.put("max_pay", filterInfo.getMaxPay());
            }
        } else {
            if (conditionList != null) {
                for (RecruitFilterModel.RecruitFilterItem filterItemModel : conditionList) {
                    switch (filterItemModel.getFieldKey()) {
                        case "sex":
                            params.put("sex", filterItemModel.getRangeStart());
                            break;
                        case "age_range":
                            // A range end of 0 or less is sent as 0. Otherwise 15 is added, so a
                            // range of 5 to 20 is sent as 20 and 35.
                            params.put("n_age", filterItemModel.getRangeStart() <= 0 ? 0 : filterItemModel.getRangeStart() + 15);
                            params.put("m_age", filterItemModel.getRangeEnd() <= 0 ? 0 : filterItemModel.getRangeEnd() + 15);
                            break;
                        case "job_pay_new":
                            // min_pay comes from the value code and max_pay from the start text of
                            // the same item.
                            params.put("min_pay", filterItemModel.getValueCode());
                            params.put("max_pay", filterItemModel.getStartText());
                            break;
                        case "native_place":
                            params.put("native_place", filterItemModel.getValueCode());
                            break;
                        case "marry":
                            params.put("marry", filterItemModel.getRangeStart());
                            break;
                        case "education":
                            // This applies the same rule as the edit path: 7 or higher becomes 8.
                            params.put("education", filterItemModel.getRangeStart() >= 7 ? 8 : filterItemModel.getRangeStart());
                            break;
                        case "edu_type":
                            params.put("edu_type", filterItemModel.getRangeStart());
                            break;
                        case "work_exp":
                            params.put("work_exp", filterItemModel.getRangeStart());
                            break;
                        case "work_type":
                            params.put("work_type", filterItemModel.getRangeStart());
                            break;
                    }
                }
            } else {
                return "";
            }
        }
        return ContactConverter.toJson(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers calls made before view binding has run.
        if (mWebContentView != null) {
            mWebContentView.resumeEditor();
            // The page reloads user settings every time the fragment resumes.
            mWebContentView.loadUrl("javascript:updateUserSetting()");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebContentView != null) {
            mWebContentView.pauseEditor();
        }
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the event bus is unregistered and before
        // super.onDestroy runs.
        if (mWebContentView != null) {
            mWebContentView.destroy();
        }
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    public void onEventMainThread(SingleStringEvent event) {
        if (getActivity() == null)
            return;
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void setPresenter(RecruitSettingsContract.RecruitSettingsViewContract data) {

    }

    @Override
    public void onJobLoaded(JobModel model) {
        hideLoading();
        Optional.ofNullable(menuItem).ifPresent(RecruitAddNewPositionSaveFragment::enableMenuItem);
        // After a successful save the page is notified, a flag event is posted, the detail screen
        // is opened, the cached position data is cleared and the activity finishes.
        if (model == null || !model.isState()) {
            ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(),
                    model == null ? getString(isEdit ? R.string.cp4 : R.string.zl) : model.getMessage(), 3);
            return;
        }
        mWebContentView.runJavascript("saveSuccess()");
        ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(),
                getString(R.string.c7c), 1);
        EventBusUtil.post(new FlagPayloadEvent(true));
        // Without a network the detail screen is not opened and the session cache is not cleared,
        // although the save has already succeeded.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }
        Bundle params = new Bundle();
        params.putString("url", model.getJobInfo().getJobPic());
        // The job_id key carries the job's content value, as the detail screen reads it.
        params.putString("job_id", model.getJobInfo().getContent());
        params.putString("author_uid", model.getJobInfo().getGid());
        params.putString("is_allow", String.valueOf(model.getJobInfo().getCanManager()));
        params.putString("gid", YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        params.putSerializable("model", model.toRecruitmentResult(model.getJobInfo()));
        PositionDetialActivity.launch(getActivity(), params);
        // The cache is cleared only after the detail screen is launched, so a failed save keeps
        // the entered settings for a retry.
        SessionCache.getInstance().remove("new_position_setting_condition");
        SessionCache.getInstance().remove("new_position_setting");
        // This reads the edit flag from SessionCache, not the argument field, and unboxes it, so
        // "is_edit" must be cached.
        boolean isEdit = (boolean) SessionCache.getInstance().get("is_edit");
        if (isEdit) {
            SessionCache.getInstance().remove("edit_new_position_data");
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    private static void enableMenuItem(MenuItem item) {
        item.setEnabled(true);
    }

    @Override
    public void onError(int state, String error) {
        hideLoading();
        Optional.ofNullable(menuItem).ifPresent(RecruitAddNewPositionSaveFragment::restoreMenuItem);
        ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(),
                getString(isEdit ? R.string.cp4 : R.string.zl),
                3);
    }

    private static void restoreMenuItem(MenuItem item) {
        item.setEnabled(true);
    }

    @Override
    public void onFilterUpdated(RecruitFilterModel filter) {

    }

    @Override
    public void onFilterLoaded(RecruitFilterModel model) {
    }

    AlbumHelper albumHelper;

    private void initPicker() {
        groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        albumHelper = AlbumHelper.attach(getChildFragmentManager(), null);
        albumHelper.setListener(this);
        setupPickImageList();
    }

    private String groupId;
    PhotoAdapter pickImageAdapter;

    public void setupPickImageList() {
        pickImageAdapter = new PhotoAdapter(getActivity(), groupId);
        mPickImageLayout.setListAdapter(pickImageAdapter);
        mPickImageLayout.setOnPickListener(this::onPickClicked);
        mPickImageLayout.setOnItemClickListener(this::onPickItemClicked);
        pickImageAdapter.setOnRemoveListener(this::onPickItemRemoved);
    }


    private void onPickClicked(View clicked) {
        openMediaChoice();
    }

    /**
     * Tapping a picked image removes it from the strip.
     */
    private void onPickItemClicked(AdapterView<?> parent, View view, int position, long id) {
        pickImageAdapter.removeItemAt(position);
        refreshPickedImages();
    }

    private void onPickItemRemoved(View removed, int position) {
        refreshPickedImages();
    }

    @OnClick(R.id.select_image)
    public void onImageClick() {
        openMediaChoice();
    }

    AlbumGroup selectedAlbum;

    @Override
    public void showTaskList(LocalPhoto photo) {

    }

    /**
     * In picking mode the album goes straight into the editor; otherwise it fills the pick strip
     * and the count badge.
     */
    @Override
    public void onReady(String title, AlbumGroup album) {
        selectedAlbum = album;
        if (isPickingMode()) {
            loadAlbumSelection(album);
        } else {
            pickImageAdapter.clear();
            pickImageAdapter.addAll(album.getAlbums());
            imageCount = album.getAlbumCount();
            updatePickCountBadge(imageCount);
            updatePickLayoutVisibility();
        }
    }

    int imageCount;

    /**
     * Choice is capped at 15 items; the current album is passed in so earlier picks are
     * preselected.
     */
    private void openMediaChoice() {
        MediaChoiceActivity.MediaChoiceBuilder builder =
                new MediaChoiceActivity.MediaChoiceBuilder(getActivity());
        builder.setGid(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        builder.setChoiceSign(albumHelper.getDisplayName())
                .setMaxCount(15)
                .setMinSize(-1L)
                .setAlbumData(selectedAlbum)
                .setAlbumType(0)
                .setSortType(100)
                .setFilterType(100)
                .setOkMenuAlways(true)
                .setTargetActivity(MediaChoiceForTaskActivity.class);
        builder.start();
    }

    /**
     * This keeps the album in step with the adapter after an item is removed, so the next media
     * choice starts from what remains.
     */
    public void refreshPickedImages() {
        if (selectedAlbum != null) {
            selectedAlbum.setAlbums(pickImageAdapter.getItems());
        }
        updatePickCountBadge(pickImageAdapter.getCount());
        updatePickLayoutVisibility();
    }

    boolean pickingMode = false;

    public void setPickingMode(boolean pickingMode) {
        this.pickingMode = pickingMode;
    }

    public boolean isPickingMode() {
        return pickingMode;
    }

    /**
     * A null album does nothing. Local files are uploaded first, while cloud files only need their
     * size string fetched before insertion.
     */
    private void loadAlbumSelection(AlbumGroup album) {
        if (album == null) {
            return;
        }
        if (album.hasLocalAlbum()) {
            showAttachments(album.toMessageItems(groupId), true);
        } else {
            MediaSizeHelper.fetchSizeString(getActivity(), album.getCloudAlbums(),
                    this::insertAlbumImage);
        }
    }

    private void insertAlbumImage(String size) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        insertImage(size, true);
        resetPickedImages();
    }

    BatchUploader attachmentAdapter;

    /**
     * A null or empty list starts no upload. Each finished upload is inserted into the editor, and
     * per-item errors are shown through onAttachmentPicked.
     */
    public void showAttachments(List<MessageItem> items, boolean asImage) {
        if (items == null || items.isEmpty()) {
            return;
        }
        attachmentAdapter = new BatchUploader(getActivity(), items);
        attachmentAdapter.setListener(new BatchUploader.Listener() {
            @Override
            public void onItem(MessageItem item) {
                RecruitAddNewPositionSaveFragment.this.onAttachmentPicked(item);
            }

            @Override
            public void onComplete(String fileType, String url) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                insertImage(url, asImage);
                resetPickedImages();
                hideLoadDialog();
                if (waitingForPick) {
                    // The apply info is reloaded only when this upload was started by pressing
                    // save; uploads started from the editor menu only insert the image.
                    waitingForPick = false;
                    mWebContentView.postDelayed(this::loadApplyInfo, 500L);
                }
            }

            private void loadApplyInfo() {
                mWebContentView.loadUrl(buildJsCall("getApplyInfo", ""));
            }

            @Override
            public void onProgress(int current, int total) {
                showLoadProgress(current, total);
            }
        });
        attachmentAdapter.start();
    }

    public void showLoadProgress(int current, int total) {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(getActivity());
            loadDialog.setCancelable(true);
        }
        // A single file shows a plain message; several show current and total, for example 2 and
        // 5.
        loadDialog.setMessage(
                total == 1 ? getString(R.string.bv4) : getString(R.string.d_q, current, total));
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    private void hideLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    public void onAttachmentPicked(MessageItem item) {
        onUploadResult(item.getErrorCode(), item.getErrorMessage());
    }

    /**
     * A network check comes first, so an upload failed by lost connectivity shows the no-network
     * toast instead of the error code.
     */
    public void onUploadResult(int errorCode, String errorMsg) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
        } else {
            ToastUtils.showErrorWithCode(getActivity(), groupId, errorCode, errorMsg);
        }
        hideLoadDialog();
    }

    public void insertImage(String url, boolean asImage) {
        if (!TextUtils.isEmpty(url)) {
            // keep the url inside the single-quoted script argument
            String escaped = url.replace("\\", "\\\\").replace("'", "\\'");
            mWebContentView.loadUrl(
                    "javascript:setAppInserImage('" + escaped + "'," + asImage + ")");
        }
    }

    /**
     * This clears both the strip and the album's picks so they are not inserted twice.
     * selectedAlbum must not be null here, and every caller reaches it only after an album was
     * chosen.
     */
    private void resetPickedImages() {
        pickImageAdapter.clear();
        selectedAlbum.setAlbums(pickImageAdapter.getItems());
        updatePickCountBadge(0);
    }

    public void updatePickCountBadge(int count) {
        if (count > 0) {
            tv_pick_image_count.setVisibility(View.VISIBLE);
            tv_pick_image_count.setText(String.valueOf(count));
        } else {
            tv_pick_image_count.setVisibility(View.GONE);
        }
    }

    private void updatePickLayoutVisibility() {
        if (pickImageAdapter.getCount() > 0) {
            mPickImageLayout.setVisibility(View.VISIBLE);
        } else {
            mPickImageLayout.setVisibility(View.GONE);
        }
    }

    public void refreshEditorMenu() {
        if (h5_editor_menu_view != null) {
            h5_editor_menu_view.dismissMenu();
        }
    }

    private String buildJsCall(String jsFunctionName, String json) {
        return "javascript:" + jsFunctionName + "(" + json + ")";
    }
}
