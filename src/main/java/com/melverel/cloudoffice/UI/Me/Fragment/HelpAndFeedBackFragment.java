package com.melverel.cloudoffice.UI.Me.Fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.FeedbackActivity;
import com.melverel.cloudoffice.UI.CommonUI.Model.ParamBundle;
import com.melverel.cloudoffice.UI.Me.Activity.IndustryListActivity;
import com.melverel.cloudoffice.UI.Me.presenter.InfoPresenter;
import com.melverel.cloudoffice.UI.Me.view2.MemberContract;
import com.melverel.cloudoffice.UI.Me.entity.model.CheckResult2;
import com.melverel.cloudoffice.UI.Me.entity.model.IndustryListResult;
import com.melverel.cloudoffice.UI.Me.entity.model.IntResult;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;

/**
 * Help and feedback page backed by the H5 base fragment; it also acts as the member view so the
 * presenter can report whether feedback is enabled.
 */
public class HelpAndFeedBackFragment extends AbsBaseH5Fragment implements MemberContract.MemberView{

    /**
     * Starts false so the "more" action stays hidden until the presenter reports a value of 1.
     */
    private boolean feedbackEnabled = false;
    private ListPopupMenu popupMenu;
    @Nullable
    public Activity getViewActivity() {
        return super.getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(false);
        }
        // The page's script calls back with a comma-separated tag string and a category id; both
        // go to the native feedback screen.
        jsInterface.setOnGoToFeedBackListener((tags, categoryId) -> openPostDetails(tags, categoryId));
        presenter = new InfoPresenter(this);
        // The answer arrives in onFeedbackSettingLoaded, which refreshes the options menu.
        presenter.loadInfo();
        setHasOptionsMenu(true);
    }

    private void openPostDetails(String tagName, String categoryId) {
        // With no network, nothing is opened and the call is dropped silently.
        if (!CalendarUtils.checkNetworkAvailable(getActivity())) {
            return;
        }
        if(mWebView!=null){
            // Posting to the web view moves the work off the script bridge thread onto the UI
            // thread before an activity is started.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    CalendarUtils.reportEvent("AbsBaseH5Fragment", " tagName "+ tagName);
                    ParamBundle paramBundle = new ParamBundle();
                    if (!TextUtils.isEmpty(tagName)) {
                        // Only the first two tags are used, e.g. "account,login,extra" gives
                        // cate=account and sub_cate=login; later tags are ignored.
                        String[] tags = tagName.split(",");
                        if (tags.length > 0) {
                            paramBundle.putParam("cate", tags[0]);
                        }
                        if (tags.length > 1) {
                            paramBundle.putParam("sub_cate", tags[1]);
                        }
                    }
                    if (!TextUtils.isEmpty(categoryId)) {
                        paramBundle.putParam("category", categoryId);
                    }
                    FeedbackActivity.startWithParams(getActivity(), paramBundle);
                }
            });
        }
    }

    @Override
    protected boolean handleUrl(WebView paramWebView, String paramString) {
        if (paramWebView != null) {
            // Only https links on the same host as the base page stay inside this web view; any
            // other link is passed to WebUtils.
            if (isFeedbackPageUrl(paramString)) {
                paramWebView.loadUrl(paramString);
            } else {
                WebUtils.handleUrl(getContext(), paramString);
            }
        }
        // Returning true means the web view never loads a URL on its own; every navigation goes
        // through the branch above.
        return true;
    }

    private boolean isFeedbackPageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        // The base host follows getUrl(), so switching between the two configured hosts also
        // changes which links stay in the page.
        String baseHost = Uri.parse(getUrl()).getHost();
        return "https".equalsIgnoreCase(uri.getScheme())
                && baseHost != null && baseHost.equalsIgnoreCase(uri.getHost());
    }

    @Override
    public int getLayoutId() {
        return R.layout.cl;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu,inflater);
        inflater.inflate(R.menu.b0, menu);
        MenuItem actionMenu = menu.findItem(R.id.action_more);

        popupMenu = new ListPopupMenu.Builder(getActivity())
                .setMenuItemIcon(actionMenu,actionMenu.getIcon())
                .addItem(getString(R.string.bhr),R.drawable.ajm,()->openIndustryList())
                .build();
        // The popup is built every time, but the item is only visible when the presenter has
        // enabled feedback.
        actionMenu.setVisible(feedbackEnabled);
    }

    private void openIndustryList(){
        IndustryListActivity.start(getActivity(),true);
    }

    @Override
    public void onDestroy() {
        // Dismissing the popup before teardown keeps it from outliving the fragment's window.
        if( popupMenu!=null){
            popupMenu.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected String getUrl() {
        final StringBuilder builder = new StringBuilder();
        if (SettingManager.getInstance().getConfigureSettings().isRcEnabled()) {
            builder.append("https://q.115rc.com/mapp/?c=feedback&m=index");
        } else {
            builder.append("https://q.115.com/mapp/?c=feedback&m=index");
        }
        return builder.toString();
    }

    @Override
    public void onLoadingStart() {
        stopRefresh();
    }

    InfoPresenter presenter;

    @Override
    public void showMessage(int type, String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showIntResult(IntResult result) {
        // Only a data value of exactly 1 turns the menu item on; any other value hides it.
        this.feedbackEnabled = result.getData6()==1;
        // getActivity() is used without a null check, so this must not be called after the
        // fragment is detached.
        getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void showCheck(CheckResult2 item) {

    }

    @Override
    public void showIndustries(IndustryListResult isValidResult) {

    }

    @Override
    public android.app.Activity getContainerActivity() {
        return getActivity();
    }
}
