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
import com.tencent.matrix.trace.core.MethodBeat;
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
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.TaskListSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ReportRemoteSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.CombinedRecruitRepository;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobJsBridge;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitFilterModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitJobDetail;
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

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecruitOfferH5Fragment extends BaseFragment implements RecruitSettingsContract.RecruitSettingsView, AlbumHelper.Callback {

    @BindView(R.id.h5_editor_menu_view)
    H5EditorMenuViewReplce h5_editor_menu_view;
    @BindView(R.id.bottom_reply_layout)
    RelativeLayout bottom_reply_layout;
    @BindView(R.id.web_view_content)
    H5EditorView mWebContentView;
    @BindView(R.id.tv_empty_view)
    protected TextView mEmptyView;

    @BindView(R.id.bottom_layout)
    RelativeLayout bottom_layout;
    @BindView(R.id.select_editor)
    protected TextView select_editor;

    @BindView(R.id.select_image)
    public FrameLayout select_image;
    @BindView(R.id.tv_pick_image_count)
    public RedCircleView tv_pick_image_count;

    String groupId;
    PhotoAdapter pickImageAdapter;
    BatchUploader mediaPicker;
    AlbumGroup albumSelection;
    @BindView(R.id.pick_image_layout)
    PickImageLayout mPickImageLayout;
    int imageCount;
    LoadDialog loadDialog;
    private JobJsBridge jsBridge;
    private int jobId;
    private boolean editMode;
    private DetailPresenter presenter;
    private String htmlContent;
    private MenuItem saveMenuItem;
    private RecruitJobDetail.JobDetailInfo editPositionData;
    private List<RecruitFilterModel.RecruitFilterItem> positionSettings;
    private List<RecruitFilterModel.RecruitFilterItem> conditionSettings;
    private boolean saveConditions;
    AlbumHelper albumHelper;
    private static RecruitOfferH5Fragment instance;
    private boolean pickingAlbum;
    private String jobScore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(40512);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        MethodBeat.o(40512);
    }

    public static RecruitOfferH5Fragment newInstance() {
        MethodBeat.i(40511);
        // The last instance created is kept in a static field, which holds a reference to the
        // fragment after it is gone.
        instance = new RecruitOfferH5Fragment();
        Bundle args = new Bundle();
        instance.setArguments(args);
        MethodBeat.o(40511);
        return instance;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recruit_offer_h5;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(40513);
        super.onActivityCreated(savedInstanceState);
        MethodBeat.o(40513);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(40514);
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        editMode = getArguments().getBoolean("is_edit", false);
        jobId = getArguments().getInt("job_id", 0);
        jobScore = getArguments().getString("job_score");

        jsBridge = new JobJsBridge();

        bindEditorButton();
        initWebView();
        initPresenter();
        loadWebPage();
        initAlbum();
        MethodBeat.o(40514);
    }

    private void loadWebPage() {
        MethodBeat.i(40515);
        // The test environment loads the same page over plain http on a different host, keeping
        // the edit_mode query.
        if (SettingManager.getInstance().getConfigureSettings().isTestEnvironment()) {
            // Switch the editor page to plain http on the rc host
            String url = editMode ? "https://editorapi.acme.example/html/job/job.position.html?edit_mode=1".replaceAll("https://", "http://") : "https://editorapi.acme.example/html/job/job.position.html".replaceAll("https://", "http://");
            url = url.replaceAll("acme.example", "acmerc.example");
            mWebContentView.loadUrl(url);
        } else {
            if(editMode){
                mWebContentView.loadUrl("https://editorapi.acme.example/html/job/job.position.html?edit_mode=1");
            }else {
                mWebContentView.loadUrl("https://editorapi.acme.example/html/job/job.position.html");
            }
        }
        MethodBeat.o(40515);
    }

    private void initPresenter() {
        MethodBeat.i(40516);
        ReportRemoteSource reportRemoteSource = new ReportRemoteSource(getActivity());
        TaskListSource taskListSource = new TaskListSource(getActivity());

        CombinedRecruitRepository repository = new CombinedRecruitRepository(reportRemoteSource, taskListSource);

        presenter = new DetailPresenter(this, repository);
        MethodBeat.o(40516);
    }

    private void bindEditorButton() {
        MethodBeat.i(40517);

        select_editor.setOnClickListener(view -> showEditorMenu(view));

        MethodBeat.o(40517);
    }

    private void showEditorMenu(View view) {
        MethodBeat.i(40566);

        h5_editor_menu_view.setVisibility(View.VISIBLE);

        bottom_layout.setVisibility(View.GONE);

        h5_editor_menu_view.setOnEditorMenuVisibleListener(visibility -> hideEditorMenu(visibility));
        // Opening the editor menu inserts any pending selection into the page and hides the pick
        // strip. The flag it sets routes later album results into the page as well.
        loadAlbumSelection(albumSelection);

        mPickImageLayout.setVisibility( View.GONE );
        setImagesSelected(true);

        MethodBeat.o(40566);
    }

    private void hideEditorMenu(boolean visibility) {
        MethodBeat.i(40567);

        h5_editor_menu_view.setVisibility(View.GONE);
        bottom_layout.setVisibility(View.VISIBLE);

        MethodBeat.o(40567);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MethodBeat.i(40518);
        inflater.inflate(R.menu.menu_recruit_offer, menu);
        saveMenuItem = menu.findItem(R.id.action_save);
        if (editMode) {
            saveMenuItem.setTitle(getString(R.string.recruit_menu_title_edit));
        } else {
            saveMenuItem.setTitle(getString(R.string.recruit_menu_title_new));
        }
        RxMenuItem.clicks(saveMenuItem).throttleFirst( 500, TimeUnit.MILLISECONDS).subscribe( item -> onSaveClicked(item));
        super.onCreateOptionsMenu(menu, inflater);
        MethodBeat.o(40518);
    }

    /**
     * Saving runs in stages. With no picked images the page is asked for its content straight
     * away. Otherwise the images are first uploaded or inserted, and getApplyInfo runs once that
     * finishes.
     */
    private void onSaveClicked(Void click) {
        MethodBeat.i(40562);

        // Taps closer together than 500 ms are dropped, on top of the 500 ms throttle set on the
        // menu item.
        if (DisplayUtil.isFastClick(500)) {
            MethodBeat.o(40562);
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(40562);
            return;
        }

        Optional.ofNullable(mPickImageLayout).ifPresent(view -> hidePickLayout(view));

        if (albumSelection == null || albumSelection.isAlbumsEmpty()) {
            mWebContentView.loadUrl(buildJsUrl("getApplyInfo", ""));
            MethodBeat.o(40562);
            return;
        }

        // Marks that this upload was started by Save, so a successful upload goes on to request
        // the page content.
        pickingAlbum = true;
        if (albumSelection.needsUpload()) {
            showMediaList(albumSelection.buildUploadItems(groupId), true);
        } else {
            MediaSizeHelper.fetchSizeString(getActivity(), albumSelection.getCloudAlbums(), path -> onPhotoPicked(path));
        }

        MethodBeat.o(40562);
    }

    private static void hidePickLayout(PickImageLayout mPickImageLayout) {
        MethodBeat.i(40565);
        mPickImageLayout.setVisibility(View.GONE);
        MethodBeat.o(40565);
    }

    private void onPhotoPicked(String path) {
        MethodBeat.i(40563);
        if(getActivity() == null || getActivity().isFinishing()){
            MethodBeat.o(40563);
            return;
        }

        pickingAlbum = false;
        insertImage(path, true);
        clearPickedImages();
        // The half-second delay gives the page time to take in the inserted image before its
        // content is read back.
        mWebContentView.postDelayed(() -> loadApplyInfo(), 500);
        MethodBeat.o(40563);
    }

    private void loadApplyInfo() {
        MethodBeat.i(40564);
        mWebContentView.loadUrl(buildJsUrl("getApplyInfo", ""));
        MethodBeat.o(40564);
    }

    private void initWebView() {
        MethodBeat.i(40519);
        mWebContentView.setVerticalFadingEdgeEnabled(false);
        mWebContentView.setVerticalScrollBarEnabled(true);
        WebUtils.configureWebView(mWebContentView, false);
        // The page calls back through this bridge name, so renaming it breaks every callback from
        // the editor page.
        mWebContentView.addJavascriptInterface(jsBridge, "JSInterface2Java");
        jsBridge.setReplyDataProvider(() -> buildInitJson());
        h5_editor_menu_view.setWebView(mWebContentView);

        mWebContentView.setWebChromeClient(new CustomWebChromeClient(mWebContentView) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                MethodBeat.i(40696);
                super.onReceivedTitle(view, title);
                MethodBeat.o(40696);
            }
        });
        mWebContentView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(40260);
                super.onPageStarted(view, url, favicon);
                showLoading();
                MethodBeat.o(40260);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(40261);
                super.onPageFinished(view, url);
                hideLoading();
                MethodBeat.o(40261);
            }

        });
        jsBridge.setOnPutApplyListener(json -> onPutApply(json));
        jsBridge.setOnSetTextStyleListener(style -> onSetTextStyle(style));
        jsBridge.setOnRangTextListener(style -> onRangeText(style));
        jsBridge.setOnReplyListener(new JavascriptBridge.ReplyListener() {
            @Override
            public void onWebReplySuccess(String style) {
                MethodBeat.i(40788);
                // Bridge callbacks come in off the UI thread, so menu updates are moved onto it.
                // getActivity() is null once the fragment is detached.
                getActivity().runOnUiThread(() -> showTextReply(style));
                MethodBeat.o(40788);
            }

            private void showTextReply(String style) {
                MethodBeat.i(40793);
                h5_editor_menu_view.handleTextReply(style);
                MethodBeat.o(40793);
            }

            @Override
            public void onReplyFailed(String style) {
                MethodBeat.i(40789);
                getActivity().runOnUiThread(() -> showStateReply(style));
                MethodBeat.o(40789);
            }

            private void showStateReply(String style) {
                MethodBeat.i(40792);
                h5_editor_menu_view.handleStateReply(style);
                MethodBeat.o(40792);
            }

            @Override
            public void onWebReplyWarning(String style) {
                MethodBeat.i(40790);
                getActivity().runOnUiThread(() -> showStyleReply(style));
                MethodBeat.o(40790);
            }

            private void showStyleReply(String style) {
                MethodBeat.i(40791);
                h5_editor_menu_view.handleStyleReply(style);
                MethodBeat.o(40791);
            }

        });
        MethodBeat.o(40519);
    }

    /**
     * Builds the JSON the page pulls through the bridge at start-up. New jobs get the tip text and
     * an empty job_id; edit mode sends the job id and no tip. If building fails, the bare job id
     * (or an empty string) is returned instead of JSON.
     */
    private String buildInitJson() {
        MethodBeat.i(40561);
        JSONObject json = new JSONObject();
        String initJson;
        try {
            json.put("tips", editMode ? "" : getString(R.string.recruit_content_tip));
            // job_id is sent as a string, and empty for a new job, so the page can tell creating
            // from editing.
            json.put("job_id", editMode ? (jobId + "") : "");
            json.put("gid", YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
            initJson = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            String errorResult = editMode ? (jobId + "") : "";
            MethodBeat.o(40561);
            return errorResult;
        }

        MethodBeat.o(40561);
        return initJson;
    }

    /**
     * Called by the page with the editor content after getApplyInfo is run; a null payload is
     * ignored.
     */
    private void onPutApply(String json) {
        MethodBeat.i(40560);
        if (json != null) {
            handleContentJson(json);
        }
        MethodBeat.o(40560);
    }

    private void onSetTextStyle(String style) {
        MethodBeat.i(40556);
            // The style is parsed on the io scheduler and applied to the menu on the main thread;
            // parse errors are only logged.
            Observable.create((Observable.OnSubscribe<RichTextStyle>) singleSubscriber -> emitTextStyle(style, singleSubscriber))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe( textStyle -> applyEditMenuStyle(textStyle), throwable -> showError(throwable));
        MethodBeat.o(40556);
    }

    private static void emitTextStyle(String style, Subscriber singleSubscriber) {
        MethodBeat.i(40559);
        singleSubscriber.onNext(new RichTextStyle(style));
        singleSubscriber.onCompleted();
        MethodBeat.o(40559);
    }

    private void applyEditMenuStyle(RichTextStyle textStyle) {
        MethodBeat.i(40558);
        h5_editor_menu_view.setEditMenuBtnStyle(textStyle);
        MethodBeat.o(40558);
    }

    private static void showError(Throwable throwable) {
        MethodBeat.i(40557);
        Logger.error(throwable.getMessage());
        MethodBeat.o(40557);
    }

    private void onRangeText(String style) {
        MethodBeat.i(40555);
        h5_editor_menu_view.handleRangeText(style);
        MethodBeat.o(40555);
    }

    private void handleContentJson(String json) {
        MethodBeat.i(40520);
        Logger.error("json = " + json);
        try {
            JSONObject contentJson = new JSONObject(json);
            htmlContent = contentJson.optString("content");
            // Submitting is posted to the view's thread because this callback arrives from the
            // JavaScript bridge, not the UI thread.
            mWebContentView.post(new Runnable() {
                @Override
                public void run() {
                    MethodBeat.i(40452);
                    submitForm();
                    MethodBeat.o(40452);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(40520);
    }

    private void submitForm() {
        MethodBeat.i(40521);

        // Position fields come from the session cache under "new_position_setting". If that entry
        // is missing, only content, filter, score and job id are sent.
        positionSettings = (List<RecruitFilterModel.RecruitFilterItem>) SessionCache.getInstance().get("new_position_setting");

        RequestParams params = new RequestParams();

        if (positionSettings != null) {
            for (RecruitFilterModel.RecruitFilterItem item : positionSettings) {
                switch (item.getKey()) {
                    case "job_name":
                        params.put("job_name", item.getText());
                        break;
                    case "job_position":
                        params.put("job_position", item.getText());
                        break;
                    case "job_department":
                        params.putInt("job_department", item.getValue());
                        break;
                    case "job_number":
                        params.put("job_number", item.getText());
                        break;
                    case "job_pay":
                        // An empty pay text is replaced by a fixed placeholder so the job_pay
                        // parameter is never blank.
                        params.put("job_pay", TextUtils.isEmpty(item.getText()) ? "00000000" : item.getText());
                        break;
                    case "area_id":
                        params.put("area_id", item.getText());
                        break;
                    case "work_time":
                        params.putInt("work_time", item.getValue());
                        break;
                    case "education":
                        params.putInt("education", item.getValue());
                        break;
                    case "work_type":
                        params.putInt("work_type", item.getValue());
                        break;
                }
            }
        }

        String filterJson = buildFilterJson();

        if (!TextUtils.isEmpty(jobScore)) {
            // Only the first exam entry's score is sent, and only when a score was passed in the
            // arguments.
            params.put("exam_info[0][score]", jobScore + "");
        }

        // The page's content is checked after the params are built, so an empty editor shows the
        // tip and sends nothing.
        if (TextUtils.isEmpty(htmlContent)) {
            ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(),getString(R.string.recruit_content_tip),3);
            MethodBeat.o(40521);
            return;
        }

        params.put("content", htmlContent);
        params.put("filter", filterJson);

        if (editMode) {
            params.putInt("job_id", jobId);
        }

        // The save item stays disabled until onSaveResult or onSaveFailed re-enables it, which
        // stops duplicate submits while a request is in flight.
        showLoading();
        presenter.loadRecord(params);

        Optional.ofNullable(saveMenuItem).ifPresent( item -> disableMenuItem(item));

        MethodBeat.o(40521);
    }

    private static void disableMenuItem(MenuItem item) {
        MethodBeat.i(40554);
        item.setEnabled(false);
        MethodBeat.o(40554);
    }

    private String buildFilterJson() {
        MethodBeat.i(40522);
        Map<String, Object> hashMap = new HashMap<>();

        conditionSettings = (List<RecruitFilterModel.RecruitFilterItem>) SessionCache.getInstance().get("new_position_setting_condition");
        // The unboxing cast throws if "save_conditions" was never put in the session cache, so the
        // settings screen must store it before saving.
        saveConditions = (boolean) SessionCache.getInstance().get("save_conditions");

        // In edit mode, unless the user chose to save new conditions, the filter is rebuilt from
        // the cached job being edited. Otherwise it comes from the condition list the settings
        // screen left in the session cache.
        if (editMode && !saveConditions) {
            editPositionData = (RecruitJobDetail.JobDetailInfo) SessionCache.getInstance().get("edit_new_position_data");
            RecruitJobDetail.JobDetailInfo.FilterInfo filterInfo = null;
            if (editPositionData != null) {
                filterInfo = editPositionData.getFilterInfo();

                hashMap.put("sex", filterInfo.getSex());
                // The +15 offset turns the stored age index into the age value sent in the filter;
                // for example a stored 10 is sent as 25; zero or less is sent as 0.
                hashMap.put("n_age", filterInfo.getMaxAge() <= 0 ? 0 : filterInfo.getMaxAge() + 15);
                hashMap.put("m_age", filterInfo.getMinAge() <= 0 ? 0 : filterInfo.getMinAge() + 15);
                hashMap.put("native_place", filterInfo.getNativePlace());
                hashMap.put("marry", filterInfo.getMarry());
                // Education values of 7 and above are collapsed to 8 before sending; for example
                // 7, 8 and 9 all go out as 8.
                hashMap.put("education", filterInfo.getEducation() >= 7 ? 8 : filterInfo.getEducation());
                hashMap.put("edu_type", filterInfo.getEduType());
                hashMap.put("work_exp", filterInfo.getWorkExp());
                hashMap.put("work_type", filterInfo.getWorkType());
            }
        } else {

            // No condition list means the filter parameter is sent as an empty string rather than
            // an empty JSON object.
            if (conditionSettings == null) {
                MethodBeat.o(40522);
                return "";
            }

            for (RecruitFilterModel.RecruitFilterItem item : conditionSettings) {
                switch (item.getKey()) {
                    case "sex":
                        hashMap.put("sex", item.getValue());
                        break;
                    case "age_range":
                        // Same +15 offset as the edit path: a slider value of 5 is sent as age 20,
                        // and zero or less is sent as 0.
                        hashMap.put("n_age", item.getValue() <= 0 ? 0 : item.getValue() + 15);
                        hashMap.put("m_age", item.getMaxValue() <= 0 ? 0 : item.getMaxValue() + 15);
                        break;
                    case "native_place":
                        hashMap.put("native_place", item.getText());
                        break;
                    case "marry":
                        hashMap.put("marry", item.getValue());
                        break;
                    case "education":
                        // Education 7 or higher is folded into 8, matching the edit-mode path so
                        // both sources send the same range.
                        hashMap.put("education", item.getValue() >= 7 ? 8 : item.getValue());
                        break;
                    case "edu_type":
                        hashMap.put("edu_type", item.getValue());
                        break;
                    case "work_exp":
                        hashMap.put("work_exp", item.getValue());
                        break;
                    case "work_type":
                        hashMap.put("work_type", item.getValue());
                        break;
                }
            }
        }
        String filterStr = ContactConverter.toJson(hashMap);
        MethodBeat.o(40522);
        return filterStr;
    }

    @Override
    public void onResume() {
        MethodBeat.i(40523);
        super.onResume();
        if (mWebContentView != null) {
            mWebContentView.resumeEditor();
            // Asks the page to re-read user settings each time the fragment comes back to the
            // foreground.
            mWebContentView.loadUrl("javascript:updateUserSetting()");
        }
        MethodBeat.o(40523);
    }

    @Override
    public void onPause() {
        MethodBeat.i(40524);
        super.onPause();
        if (mWebContentView != null) {
            mWebContentView.pauseEditor();
        }
        MethodBeat.o(40524);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(40525);
        if (mWebContentView != null) {
            // The WebView is destroyed here, before unregistering from the event bus.
            mWebContentView.destroy();
        }
        EventBusUtil.unregister(this);
        super.onDestroy();
        MethodBeat.o(40525);
    }

    public void setPresenter(RecruitSettingsContract.RecruitSettingsViewContract viewContract) {
    }

    @Override
    public void showLoading() {
        MethodBeat.i(40526);
        super.showLoading();
        MethodBeat.o(40526);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(40527);
        super.hideLoading();
        MethodBeat.o(40527);
    }

    public void onEventMainThread(SingleStringEvent event){
        MethodBeat.i(40528);
        if (getActivity() == null) {
            MethodBeat.o(40528);
            return;
        }
        MethodBeat.o(40528);
    }

    @Override
    public void onJobLoaded(JobModel jobModel) {
        MethodBeat.i(40529);
        hideLoading();
        Optional.ofNullable(saveMenuItem).ifPresent(item -> enableMenuItem(item));
        if (jobModel != null && jobModel.isState()) {
            mWebContentView.callJavascript("saveSuccess()");
            ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(),getString(R.string.recruit_save_success),1);

            EventBusUtil.post(new FlagPayloadEvent(true));

            // The success event has already been posted, so going offline here only skips opening
            // the detail screen and closing this one.
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                ToastUtils.showNoNetwork(getActivity());
                MethodBeat.o(40529);
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("url", jobModel.getJobInfo().getUrl());
            bundle.putString("job_id", jobModel.getJobInfo().getJobId());
            bundle.putString("author_uid", jobModel.getJobInfo().getAuthorUid());
            bundle.putString("is_allow", String.valueOf(jobModel.getJobInfo().getIsAllow()));
            bundle.putString("gid", YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
            bundle.putSerializable("model",jobModel.toRecruitmentResult(jobModel.getJobInfo()));

            PositionDetialActivity.startWithBundle(getActivity(), bundle);

            // Session entries are cleared only after a successful save, so a failed save keeps the
            // user's settings for a retry.
            SessionCache.getInstance().remove("new_position_setting_condition");
            SessionCache.getInstance().remove("new_position_setting");
            // This unboxing throws if "is_edit" is absent from the session cache.
            if((boolean)SessionCache.getInstance().get("is_edit")){
                SessionCache.getInstance().remove("edit_new_position_data");
            }

            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        } else {
            // This branch also runs when jobModel is null, and then the generic failure text is shown.
            ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(),jobModel != null ? jobModel.getMessage() : getString(editMode ? R.string.recruit_edit_failed : R.string.recruit_create_failed),3);

        }
        MethodBeat.o(40529);
    }

    private static void enableMenuItem(MenuItem item) {
        MethodBeat.i(40553);
        item.setEnabled(true);
        MethodBeat.o(40553);
    }

    @Override
    public void onError(int state, String message) {
        MethodBeat.i(40530);
        hideLoading();
        Optional.ofNullable(saveMenuItem).ifPresent(item -> restoreMenuItem(item));
        ToastUtils.showWithType(YYWCloudOfficeApplication.getInstance(),getString(editMode ? R.string.recruit_edit_failed : R.string.recruit_create_failed),3);
        MethodBeat.o(40530);
    }

    private static void restoreMenuItem(MenuItem item) {
        MethodBeat.i(40552);
        item.setEnabled(true);
        MethodBeat.o(40552);
    }

    @Override
    public void onFilterUpdated(RecruitFilterModel settings) {

    }

    @Override
    public void onFilterLoaded(RecruitFilterModel settings) {

    }

    @Override
    public void showTaskList(LocalPhoto task) {

    }

    @Override
    public void onError(String error) {

    }

    private void initAlbum() {
        MethodBeat.i(40531);
        groupId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        albumHelper = AlbumHelper.attach(getChildFragmentManager(), null);
        albumHelper.setListener(this);
        setupPickImageList();
        MethodBeat.o(40531);
    }

    public void setupPickImageList() {
        MethodBeat.i(40532);
        pickImageAdapter = new PhotoAdapter(getActivity(), groupId);
        mPickImageLayout.setListAdapter(pickImageAdapter);
        mPickImageLayout.setOnPickListener(imageView -> onPickButtonClicked(imageView));
        mPickImageLayout.setOnItemClickListener((parent, view, position, id) -> onPickItemClicked(parent, view, position, id));
        pickImageAdapter.setOnRemoveListener((view, position) -> {
            onPickImageRemoved(view, position);
        });
        MethodBeat.o(40532);
    }

    private void onPickButtonClicked(View imageView) {
        MethodBeat.i(40551);
        openMediaChoice();
        MethodBeat.o(40551);
    }

    private void onPickItemClicked(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(40550);
        pickImageAdapter.removeItemAt(position);
        refreshPickImages();
        MethodBeat.o(40550);
    }

    private void onPickImageRemoved(View view, int position) {
        MethodBeat.i(40549);
        refreshPickImages();
        MethodBeat.o(40549);
    }

    @OnClick(R.id.select_image)
    public void onImageClick() {
        MethodBeat.i(40533);
        openMediaChoice();
        MethodBeat.o(40533);
    }

    /**
     * Album result callback. While the editor menu is open the selection goes straight into the
     * page; otherwise it fills the pick strip and its count badge.
     */
    @Override
    public void onReady(String gid, AlbumGroup sel) {
        MethodBeat.i(40534);
        this.albumSelection = sel;
        if (getImagesSelected()) {
            loadAlbumSelection(sel);
        } else {
            pickImageAdapter.clear();
            pickImageAdapter.addAll(sel.getAlbums());
            imageCount = sel.getSelectedCount();
            updatePickCount(imageCount);
            updatePickLayoutVisibility();
        }
        MethodBeat.o(40534);
    }

    private void openMediaChoice() {
        MethodBeat.i(40535);
        MediaChoiceActivity.MediaChoiceBuilder builder = new MediaChoiceActivity.MediaChoiceBuilder(getActivity());
        builder.setGid(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        builder.setChoiceSign( albumHelper.getDisplayName());
        // Up to 15 images at a time, with maxSize -1 for no size limit, multi-select, and the
        // current selection passed so earlier picks stay ticked.
        builder.setMaxCount( 15);
        builder.setMaxSize( -1L);
        builder.setAlbumData( albumSelection);
        builder.setMode(0);
        builder.setCropWidth( 100);
        builder.setCropHeight( 100);
        builder.setMultiSelect( true);
        builder.setTargetActivity(MediaChoiceForTaskActivity.class);
        builder.start();
        MethodBeat.o(40535);
    }

    /**
     * Writes the adapter's items back into the selection so it matches the strip after a click or
     * removal.
     */
    public void refreshPickImages() {
        MethodBeat.i(40536);
        if (albumSelection != null) {
            albumSelection.setSelectedItems(pickImageAdapter.getItems());
        }
        updatePickCount(pickImageAdapter.getCount());
        updatePickLayoutVisibility();
        MethodBeat.o(40536);
    }

    boolean imagesSelected = false;

    public void setImagesSelected( boolean b){
        imagesSelected = b;
    }

    public boolean getImagesSelected( ){
        return imagesSelected;
    }

    private void loadAlbumSelection(AlbumGroup sel) {
        MethodBeat.i(40537);
        if (sel == null) {
            MethodBeat.o(40537);
            return;
        }
        if (sel.needsUpload()) {
            showMediaList(sel.buildUploadItems(groupId), true);
        } else {
            MediaSizeHelper.fetchSizeString(getActivity(), sel.getCloudAlbums(), path ->
                    onAlbumPathPicked(path));
        }
        MethodBeat.o(40537);
    }

    private void onAlbumPathPicked(final String path) {
        MethodBeat.i(40548);
        if(getActivity() == null || getActivity().isFinishing()){
            MethodBeat.o(40548);
            return;
        }

        insertImage(path, true);
        clearPickedImages();

        MethodBeat.o(40548);
    }

    /**
     * Uploads the items one by one with progress shown in a dialog; an empty or null list does
     * nothing. Each success inserts the image by its server id.
     */
    public void showMediaList(List<MessageItem> medias, boolean originSize) {
        MethodBeat.i(40538);
        if (medias == null || medias.isEmpty()) {
            MethodBeat.o(40538);
            return;
        }
        mediaPicker = new BatchUploader(getActivity(), medias);
        mediaPicker.setListener(new BatchUploader.Listener() {
            @Override
            public void onItem(MessageItem task) {
                MethodBeat.i(41021);
                onMediaSelected(task);
                MethodBeat.o(41021);
            }

            @Override
            public void onComplete(String path, String serverId) {
                MethodBeat.i(41022);
                if(getActivity() == null || getActivity().isFinishing()){
                    MethodBeat.o(41022);
                    return;
                }

                insertImage(serverId, originSize);
                clearPickedImages();

                dismissLoadDialog();

                // Only uploads started by Save continue to submit; uploads from the editor menu
                // just insert the image.
                if (pickingAlbum) {
                    pickingAlbum = false;
                    mWebContentView.postDelayed(() -> reloadApplyInfo(), 500);
                }
                MethodBeat.o(41022);
            }

            private void reloadApplyInfo() {
                MethodBeat.i(41024);
                mWebContentView.loadUrl(buildJsUrl("getApplyInfo", ""));
                MethodBeat.o(41024);
            }

            @Override
            public void onProgress(int successCount, int totalCount) {
                MethodBeat.i(41023);
                updateProgress(successCount, totalCount);
                MethodBeat.o(41023);
            }
        });
        mediaPicker.start();
        MethodBeat.o(40538);
    }

    public void updateProgress(int currentIndex, int total) {
        MethodBeat.i(40539);
        if (loadDialog == null) {
            loadDialog = new LoadDialog(getActivity());
            loadDialog.setCancelable(true);
        }
        // A single upload shows a plain message; several show "current of total" progress.
        loadDialog.setMessage(total == 1 ? getString(R.string.image_uploading) : getString(R.string.image_uploading_progress, currentIndex, total));
        if (!loadDialog.isShowing())
            loadDialog.show();
        MethodBeat.o(40539);
    }

    private void dismissLoadDialog() {
        MethodBeat.i(40540);
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        MethodBeat.o(40540);
    }

    public void onMediaSelected(MessageItem task) {
        MethodBeat.i(40541);
        showUploadError(task.getErrorCode(), task.getErrorMessage());
        MethodBeat.o(40541);
    }

    public void showUploadError(int errorCode, String error) {
        MethodBeat.i(40542);

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
        } else {
            ToastUtils.showErrorWithCode(getActivity(),groupId, errorCode, error);
        }
        dismissLoadDialog();
        MethodBeat.o(40542);
    }

    public void insertImage(String svrId, boolean original){
        MethodBeat.i(40543);

        if (!TextUtils.isEmpty(svrId)) {
            // Escape for the single-quoted JavaScript string literal
            String escapedId = svrId.replace("\\", "\\\\").replace("'", "\\'");
            // The second argument is inserted as the literal true or false.
            mWebContentView.loadUrl("javascript:setAppInserImage('" + escapedId + "'," + original + ")");
        }
        MethodBeat.o(40543);
    }

    private void clearPickedImages() {
        MethodBeat.i(40544);
        pickImageAdapter.clear();
        // This throws if no album result has arrived yet, because albumSelection is still null.
        albumSelection.setSelectedItems(pickImageAdapter.getItems());
        updatePickCount(0);
        MethodBeat.o(40544);
    }

    public void updatePickCount(int count) {
        MethodBeat.i(40545);
        if(count > 0){
            tv_pick_image_count.setVisibility(View.VISIBLE);
            tv_pick_image_count.setText(String.valueOf(count));

        }else {
            tv_pick_image_count.setVisibility(View.GONE);
        }

        MethodBeat.o(40545);
    }

    private void updatePickLayoutVisibility() {
        MethodBeat.i(40546);
        if (pickImageAdapter.getCount() > 0) {
            mPickImageLayout.setVisibility(View.VISIBLE);
        } else {
            mPickImageLayout.setVisibility(View.GONE);
        }
        MethodBeat.o(40546);
    }

    private String buildJsUrl(String jsFunctionName, String json) {
        return "javascript:" + jsFunctionName + "(" + json + ")";
    }
}
