package com.melverel.cloudoffice.UI.recruit.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.HistoryListConfigurator;
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5EditorView;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitResumeHistoryActivity;
import com.melverel.cloudoffice.UI.recruit.event.RecruitStateEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitDetailContract;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitDetailPresenter3;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IdResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LinkResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitAllowList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitAllowResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitJsBridge;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.Resume;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetailResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeNote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeStatusList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StringResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ValueResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.BaseResponse;
import com.melverel.cloudoffice.UI.recruit.view.RecruitMemberDialog;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactEntity;
import com.melverel.cloudoffice.UI.user.contact.event.ContactGroupSelectedEvent;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ImageLoader;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ProgressBarUtil;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.view.ptr.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the edit-snapshot history of one resume in an H5 web view and answers the page's
 * JavaScript bridge calls. It also loads the resume's permission list so the list menu or the
 * member dialog can be shown.
 */
public class RecruitResumeHistoryFragment extends BaseFragment implements RecruitDetailContract.RecruitDetailDataView {

    @BindView(R.id.tv_empty_view)
    protected TextView mEmptyView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.statistics_viewer)
    H5EditorView mWebContentView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private String historyUrl;
    private String gid;
    private String baseUrl = "http://job.company.example/m/";
    private String historyPath = "/resume_edit_snap/list?resume_id=";
    private String currentUrl;
    private RecruitJsBridge jsBridge;
    private ActionDialog popupMenu;
    private RecruitDetailPresenter3 presenter;
    boolean progressVisible = true;
    private int menuType;
    private String resumeId;

    /**
     * The first argument is stored under "resume_id" and is later read as the resume id, not as a
     * URL. The second argument is the page that gets loaded. gid may be empty; buildUserInfoJson
     * then falls back to the current user code.
     */
    public static RecruitResumeHistoryFragment newInstance(String resumeUrl, String oldUrl, String gid) {
        MethodBeat.i(40702);

        RecruitResumeHistoryFragment fragment = new RecruitResumeHistoryFragment();

        Bundle bundle = new Bundle();
        bundle.putString("resume_id", resumeUrl);
        bundle.putString("history_url", oldUrl);
        bundle.putString("gid", gid);
        fragment.setArguments(bundle);

        MethodBeat.o(40702);

        return fragment;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.v2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(40703);

        super.onCreate(savedInstanceState);
        // This is balanced by the unregister call in onDestroy. Without that call, the bus would
        // keep delivering RecruitStateEvent to a destroyed fragment.
        EventBusUtil.register(this);

        MethodBeat.o(40703);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        MethodBeat.i(40704);

        super.onActivityCreated(savedInstanceState);

        jsBridge = new RecruitJsBridge();
        // Pull-to-refresh is turned off here. The refresh layout is only cleared in
        // onPageFinished, in case it was refreshing anyway.
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setRefreshing(false);
        resumeId = getArguments().getString("resume_id");
        historyUrl = getArguments().getString("history_url");
        gid = getArguments().getString("gid");

        presenter = new RecruitDetailPresenter3(this, gid);
        // The request for the resume permission list starts here, before the page loads.
        // resumeData stays null until onAllowLoaded(RecruitAllowResult) runs, so the bridge menus
        // must handle that case.
        presenter.loadRecruitInfo(resumeId, 1);
        presenter.loadExtraInfo(gid, resumeId);

        // The web view must be set up before loadHistoryPage. Otherwise the first page would load
        // without the JS interface and the custom clients.
        setupWebView();
        loadHistoryPage();

        MethodBeat.o(40704);
    }

    private void loadHistoryPage() {

        MethodBeat.i(40705);

        // currentUrl is the URL that onEventMainThread reloads. It has to be set even when the
        // history URL is empty, so a reload repeats the same load.
        currentUrl = historyUrl;
        if (!TextUtils.isEmpty(historyUrl) && SettingManager.getInstance().getConfigureSettings().isUseRcDomain()) {
            // With the alternate domain setting on, every occurrence of the host text is swapped.
            // replaceAll treats the first argument as a regex, so its dot matches any character.
            currentUrl = historyUrl.replaceAll("company.example", "recruit.example");
            mWebContentView.loadUrl(currentUrl);
        } else {
            mWebContentView.loadUrl(currentUrl);
        }

        MethodBeat.o(40705);
    }

    private void setupWebView() {

        MethodBeat.i(40706);

        // 设置垂直滚动条可用
        mWebContentView.setVerticalFadingEdgeEnabled(false);
        mWebContentView.setVerticalScrollBarEnabled(true);

        WebUtils.configureWebView(mWebContentView, false);
        // The page calls back into Java through the name "JSInterface2Java". Renaming it breaks
        // every bridge call the page makes.
        mWebContentView.addJavascriptInterface(jsBridge, "JSInterface2Java");
        // Listeners are attached to the bridge object that was just registered. Because they are
        // set on the same instance, order does not matter as long as jsBridge is not replaced.
        bindJsCallbacks();

        mWebContentView.setWebChromeClient(new CustomWebChromeClient(mWebContentView) {
            @Override
            public void onReceivedTitle(WebView view, String title) {

                MethodBeat.i(40582);

                super.onReceivedTitle(view, title);

                MethodBeat.o(40582);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                MethodBeat.i(40583);

                // ProgressBarUtil returns the new visibility flag, which is fed back on the next
                // call. onEventMainThread sets the flag to true again so a reload shows the bar.
                progressVisible = ProgressBarUtil.updateProgress(progressBar, newProgress, progressVisible);
                super.onProgressChanged(view, newProgress);

                MethodBeat.o(40583);
            }
        });

        mWebContentView.setWebViewClient(new BaseWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                MethodBeat.i(41018);

                // When offline, returning true cancels the navigation and shows a toast instead of
                // a failed page.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showNoNetwork(getActivity());
                    MethodBeat.o(41018);
                    return true;
                }

                boolean result = super.shouldOverrideUrlLoading(view, url);
                MethodBeat.o(41018);
                return result;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(41019);

                super.onPageStarted(view, url, favicon);

                MethodBeat.o(41019);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                MethodBeat.i(41020);

                super.onPageFinished(view, url);
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }

                MethodBeat.o(41020);
            }
        });
        MethodBeat.o(40706);
    }

    private void bindJsCallbacks() {

        MethodBeat.i(40707);

        // The lambda parameters shadow the fragment fields resumeId and gid. The values come from
        // the page, not from this fragment's arguments.
        jsBridge.setSnapDetailListener((resumeId, url, gid, title) -> openResumeDetail(resumeId, url, gid, title));

        jsBridge.setReplyListener(s -> openPreview(s));
        jsBridge.setShowUserInfoListener((value, callback) -> openUserContact(value, callback));
        jsBridge.setOnGetUserInfoListener(() -> {

            return buildUserInfoJson();
        });
        // The bridge names are crossed. The "action history" callback opens the permission list
        // menu, and the "manager dialog" callback opens the member dialog. The callback argument
        // is ignored in both.
        jsBridge.setActionHistoryListener(callback -> onRefreshClick(callback));
        jsBridge.setManagerDialogListener(callback -> onReloadClick(callback));

        MethodBeat.o(40707);
    }

    private void openResumeDetail(String resumeId, String url, String gid, String title) {

        MethodBeat.i(40725);

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(40725);
            return;
        }
        RecruitResumeHistoryActivity.launch(getActivity(), url, title, resumeId);

        MethodBeat.o(40725);
    }

    private void openPreview(String s) {

        MethodBeat.i(40724);

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(40724);
            return;
        }

        // This posts a RecruitStateEvent, which this fragment also receives. So a reply triggers a
        // reload of currentUrl here as well.
        RecruitStateEvent.postState(true, true, s);

        MethodBeat.o(40724);
    }

    private void openUserContact(String value, String callback) {

        MethodBeat.i(40723);

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(40723);
            return;
        }

        CloudContactHelper.openContactDetail((Context) getActivity(), gid, value, (ContactEntity) null);

        MethodBeat.o(40723);
    }

    private void onRefreshClick(String callback) {

        MethodBeat.i(40722);

        refreshList();

        MethodBeat.o(40722);
    }

    private void onReloadClick(String callback) {

        MethodBeat.i(40721);

        requestHistory();

        MethodBeat.o(40721);
    }

    public void onEventMainThread(RecruitStateEvent event) {

        MethodBeat.i(40708);

        // A null event, or an event arriving before the web view is bound, is ignored.
        if (event != null && mWebContentView != null) {
            progressVisible = true;
            mWebContentView.loadUrl(currentUrl);
        }

        MethodBeat.o(40708);
    }

    public void onEventMainThread(ContactGroupSelectedEvent event) {
    }

    /**
     * Builds the JSON handed to the page. On a JSONException it returns an empty string, never
     * null. If there is no current user, only "gid" is written.
     */
    private String buildUserInfoJson() {

        MethodBeat.i(40709);

        String str = "";
        try {
            JSONObject jsonObj = new JSONObject();
            AccountManager2 currentUserInfo = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            jsonObj.put("gid", TextUtils.isEmpty(gid) ? YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : gid);
            if (currentUserInfo != null) {
                // The keys map to the account fields as they are named in the code: user_name
                // takes the secondary domain and user_id takes the account name.
                jsonObj.put("user_name", currentUserInfo.getSecondaryDomain());
                jsonObj.put("user_id", currentUserInfo.getAccountName());
            }
            str = jsonObj.toString();
            Logger.debug("getUserInfo str=" + str);
        } catch (JSONException e) {
            e.printStackTrace();
            MethodBeat.o(40709);
            return "";
        }

        MethodBeat.o(40709);
        return str;
    }

    @Override
    public void onResume() {

        MethodBeat.i(40710);

        super.onResume();
        if (mWebContentView != null) {
            mWebContentView.resumeWebView();
        }

        MethodBeat.o(40710);
    }

    @Override
    public void onPause() {

        MethodBeat.i(40711);

        super.onPause();
        if (mWebContentView != null) {
            mWebContentView.pauseWebView();
        }

        MethodBeat.o(40711);
    }

    @Override
    public void onDestroy() {

        MethodBeat.i(40712);

        // The web view is destroyed before super.onDestroy. The presenter is detached afterward so
        // late results do not reach this view.
        if (mWebContentView != null) {
            mWebContentView.destroy();
        }

        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
        EventBusUtil.unregister(this);

        MethodBeat.o(40712);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    private RecruitAllowResult resumeData;

    @Override
    public void onAllowLoaded(RecruitAllowResult data) {

        resumeData = data;
    }

    @Override
    public void onAllowUpdated(RecruitAllowResult data) {
    }

    @Override
    public void onLinkLoaded(LinkResult data) {
    }

    @Override
    public void onDetailUpdated(ResumeDetailResult data) {

    }

    @Override
    public void onDetailLoaded(ResumeDetailResult data) {

        MethodBeat.i(40719);

        // This runs from loadRecruitInfo and keeps the detail. showMenu uses its level to decide
        // whether the title gets counts. data must not be null.
        resumeStatus = data.getDetail();

        MethodBeat.o(40719);
    }

    @Override
    public void onNoteLoaded(ResumeNote data) {
    }

    @Override
    public void onNoteUpdated(ResumeNote data) {
    }

    @Override
    public void onStatusListLoaded(ResumeStatusList data) {
    }

    @Override
    public void onValueLoaded(ValueResult data) {
    }

    @Override
    public void onValueUpdated(ValueResult data) {
    }

    @Override
    public void onIdLoaded(IdResult data) {
    }

    @Override
    public void onIdUpdated(IdResult data) {
    }

    @Override
    public void onStringLoaded(StringResult data) {
    }

    @Override
    public void onResponseLoaded(BaseResponse data) {
    }

    @Override
    public void onResponseUpdated(BaseResponse data) {
    }

    public void refreshList() {

        MethodBeat.i(40713);

        // If the permission data is not ready, this only requests it again, with flag 1. The menu
        // does not open automatically when that data arrives, so the user has to trigger it again.
        if (resumeData != null && resumeData.isDataReady()) {
            if (getActivity() == null || getActivity().isFinishing()) {
                MethodBeat.o(40713);
                return;
            }
            getActivity().runOnUiThread(() -> collectMenuItems());
        } else {
            presenter.loadRecruitInfo(resumeId, 1);
        }

        MethodBeat.o(40713);
    }

    private void collectMenuItems() {

        MethodBeat.i(40714);

        // Categories are added first and users after them. The counts are kept separately to build
        // the title suffix.
        int userCount = 0;
        int cateCount = 0;
        List<RecruitAllowList.RecruitNamedItem> publicItems = new ArrayList<>();

        // This assumes getAllowList() is not null once isDataReady() is true.
        if (resumeData.getAllowList().getAllowCategories() != null) {
            publicItems.addAll(resumeData.getAllowList().getAllowCategories());
            cateCount = resumeData.getAllowList().getAllowCategories().size();
        }
        if (resumeData.getAllowList().getAllowUsers() != null) {
            publicItems.addAll(resumeData.getAllowList().getAllowUsers());
            userCount += resumeData.getAllowList().getAllowUsers().size();
        }

        showMenu(publicItems, 1, userCount, cateCount);
        MethodBeat.o(40714);
    }

    private void showMenu(List<RecruitAllowList.RecruitNamedItem> items, int actionType, int userCount, int cateCount) {


        MethodBeat.i(40715);

        menuType = actionType;
        ManagerListAdapter adapter = new ManagerListAdapter(getActivity());
        adapter.replaceItems(items);

        ActionDialog.Builder builder = new ActionDialog.Builder(getActivity());
        builder.setItemCount(4);
        builder.setBackgroundColor(R.color.nf);
        builder.setAdapterDelegate(new HistoryListConfigurator(4));

        // Both branches set the same title, so menuType does not change the base title here.
        if (menuType == 1) {
            builder.setTitle(getString(R.string.zm));
        } else {
            builder.setTitle(getString(R.string.zm));
        }

        if (items.size() > 0) {
            // The title only gets counts when there are at least 2 items and the resume level is
            // 1, or the status is unknown. For example, 3 users and 2 categories give the base
            // title plus the two-count string. A single item never gets a suffix.
            if (menuType == 1 && resumeStatus != null && resumeStatus.getLevel() != 1) {
                builder.setTitle(getString(R.string.zm));
            } else {
                if (items.size() > 1) {
                    if (userCount > 0 && cateCount > 0) {
                        builder.setTitle(getString(R.string.zm) + "(" + getString(R.string.buv, userCount, cateCount) + ")");
                    } else if (userCount > 0) {
                        builder.setTitle(getString(R.string.zm) + "(" + getString(R.string.bb3, userCount) + ")");
                    } else if (cateCount > 0) {
                        builder.setTitle(getString(R.string.zm) + "(" + getString(R.string.atl, cateCount) + ")");
                    }
                }
            }
        }

        // More than 8 rows cap the dialog at 240dp so the list scrolls. The item count passed to
        // the builder is 4.
        if (items.size() > 8) {
            builder.setHeight(DisplayUtil.dp2px(getActivity(), 240.0F));
        }
        builder.setHeaderLayout(R.layout.afw);
        builder.setItemLayout(R.layout.afv);
        builder.setAdapter(adapter);

        popupMenu = builder.build();
        popupMenu.show();

        MethodBeat.o(40715);
    }

    public void requestHistory() {

        MethodBeat.i(40716);

        if (resumeData != null && resumeData.isDataReady()) {
            showDialogOnUi();
        } else {
            // This is like refreshList, but requests with flag 0 when the data is missing.
            presenter.loadRecruitInfo(resumeId, 0);
        }

        MethodBeat.o(40716);
    }

    public void showDialogOnUi() {

        MethodBeat.i(40717);

        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(40717);
            return;
        }
        getActivity().runOnUiThread(() -> buildAndShowDialog());

        MethodBeat.o(40717);
    }

    private void buildAndShowDialog() {

        MethodBeat.i(40720);

        new RecruitMemberDialog.Builder().setContext(getActivity()).setRecruitModel(resumeData.getAllowList()).build().dismissDialog();

        MethodBeat.o(40720);
    }

    private void dismissMenu() {

        MethodBeat.i(40718);

        if (popupMenu != null) {
            popupMenu.dismiss();
        }

        MethodBeat.o(40718);
    }

    private Resume resumeStatus;   //当前简历的状态对象

    public class ManagerListAdapter extends BaseListAdapter<RecruitAllowList.RecruitNamedItem> {

        int maxItemHeight = 0;

        public ManagerListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.a3p;
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {

            MethodBeat.i(40018);

            ImageView faceView = (ImageView) holder.findView(R.id.iv_face);
            TextView nameView = (TextView) holder.findView(R.id.tv_manager_name);
            TextView timeView = (TextView) holder.findView(R.id.tv_finish_time);
            View extraView = holder.findView(R.id.iv_extra);

            RecruitAllowList.RecruitNamedItem entity = getItem(position);

            nameView.setMaxLines(1);
            // With no face URL, an item with a non-null id gets the default avatar. The first row
            // with an empty id and one of the two special names gets the special icon instead. Any
            // other item keeps whatever image the recycled view had.
            if (TextUtils.isEmpty(entity.getFaceUrl())) {
                if (entity.getId() != null) {
                    faceView.setImageResource(R.drawable.a08);
                }
                if (TextUtils.isEmpty(entity.getId()) && position == 0 && (TextUtils.equals(entity.getName(), getString(R.string.aih)) || TextUtils.equals(entity.getName(), getString(R.string.cay)))) {
                    faceView.setImageResource(R.mipmap.bt);
                }
            } else {
                ImageLoader.loadImage(faceView, UrlUtils.resolveUrl(entity.getFaceUrl()), ImageLoader.ImageRoundType.mRoundRadius_50, 0);
            }

            nameView.setText(entity.getName());
            highLight(nameView, entity);
            timeView.setVisibility(View.GONE);
            extraView.setVisibility(View.GONE);

            // This tracks the tallest measured row seen so far. Rows that have not been measured
            // yet report 0.
            maxItemHeight = maxItemHeight > convertView.getMeasuredHeight() ? maxItemHeight : convertView.getMeasuredHeight();
            convertView.setOnClickListener(view -> onItemClick(entity, view));
            MethodBeat.o(40018);

            return convertView;
        }

        private void onItemClick(RecruitAllowList.RecruitNamedItem item, View view) {

            MethodBeat.i(40020);

            if (!NetworkUtil.isNetworkAvailable((Context) getActivity())) {
                ToastUtils.showNoNetwork(getActivity());
                MethodBeat.o(40020);
                return;
            }
            // Only items that have a face URL, meaning users, open a contact page. Category rows
            // do nothing when tapped.
            if (!TextUtils.isEmpty(item.getFaceUrl())) {
                //查看个人信息
                dismissMenu();
                CloudContactHelper.openContactDetail((Context) getActivity(), gid, item.getId(), (ContactEntity) null);
            }


            MethodBeat.o(40020);
        }


        private void highLight(TextView nameView, RecruitAllowList.RecruitNamedItem em) {

            MethodBeat.i(40019);

            // This skips styling when the host activity is finishing, to avoid touching a view
            // that is being torn down.
            if (nameView == null || (nameView.getContext() instanceof Activity && ((Activity) nameView.getContext()).isFinishing())) {
                MethodBeat.o(40019);
                return;
            }
            nameView.setTextColor(nameView.getResources().getColor(R.color.ni));

            MethodBeat.o(40019);
        }
    }
}
