package com.melverel.cloudoffice.UI.Me.Fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.presenter2.VideoReporter;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.circle.utils.CircleShareUtils;
import com.melverel.cloudoffice.UI.circle.utils.ShareDialog;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.dialog.MenuItem2;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// 使用帮助页面
public class HelpVideoH5Fragment extends AbsBaseH5Fragment {
    /**
     * Share fields start as empty strings rather than null; the copy action falls back to the
     * current url while shareLink is empty.
     */
    private String shareTitle = "";
    private String shareSummary = "";
    private String shareImage = "";
    private String shareLink = "";
    String title;
    String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getString(R.string.bbq);
        userId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        setHasOptionsMenu(true);
    }

    @Override
    protected void bindJsCallbacks() {
        super.bindJsCallbacks();
        jsInterface.setOnShareActionListener(new JavascriptBridge.ShareActionListener() {
            @Override
            public void onShowShareAction(String title, String summary, String imgUrl, String link) {
                // Bridge callbacks can come from outside the UI thread, so both the share fields
                // and the share dialog are handled on it.
                getActivity().runOnUiThread(()->saveShareInfo(title,summary,imgUrl,link));
            }

            private void saveShareInfo(String title, String summary, String imgUrl, String link) {
                shareTitle = title;
                shareSummary = summary;
                shareImage = imgUrl;
                shareLink = link;
            }

            @Override
            public void onPopShareDialog() {
                getActivity().runOnUiThread(()->runShare());
            }

            private void runShare() {
                shareCurrentPage();
            }
        });
    }

    @Override
    protected boolean handleUrl(WebView paramWebView, String paramString) {
        // Every navigation is passed to WebUtils and the web view never loads it itself.
        WebUtils.handleUrl(getContext(),paramString);
        return true;
    }

    @Override
    protected String getUrl() {
        return "https://yun.115.com/help";
    }

    @Override
    public void loadUrl(String url) {
        // The url is saved even when there is no web view yet, so later actions such as copy can
        // still use it.
        this.url = url;
        if (mWebView != null) {
            CalendarUtils.reportEvent("AbsBaseH5Fragment"," loading ... "+this.url);
            mWebView.loadUrl(url);
        }
    }

    private MenuItem moreMenuItem;
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.cm,menu);
        moreMenuItem = menu.findItem(R.id.action_more);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_more) {
            showMoreMenu();
        }
        return super.onOptionsItemSelected(item);
    }

    private void shareCurrentPage(){
        // Links that WebUtils treats as circle links are shared as a message card; all others go
        // through the message share builder.
        if(WebUtils.isCircleUrl(mWebView.getUrl())){
            MessageCard card = MessageCard.createLinkCard(mWebView.getTitle(),"",mWebView.getUrl());
            ShareHelper.share(getActivity(), R.id.share_business_card, R.string.cup,card,"",true,true,true);
        }else{
            MessageUtils.ShareBuilder builder = new MessageUtils.ShareBuilder();
            builder.setDescription("").setLinkUrl(mWebView.getUrl()).setTitle(mWebView.getTitle()).setAllowForward(true).setAllowComment(true);
            builder.share(getActivity());
        }
    }

    private ActionDialog popupMenu;
    private void showMoreMenu() {
        List<MenuItem2> topItems = new ArrayList<MenuItem2>();
        List<MenuItem2> bottomItems = new ArrayList<MenuItem2>();
        ActionDialog.Builder builder = new ActionDialog.Builder(getActivity());
        // The header is cleared first and set to the real layout further down, just before build.
        builder.setHeaderLayout(0);
        topItems.add(new MenuItem2(R.string.ad7, R.mipmap.qw, getString(R.string.ad7)));
        topItems.add(new MenuItem2(R.string.ad8, R.mipmap.y8, getString(R.string.ad8)));
        topItems.add(new MenuItem2(R.string.abj, R.mipmap.y_, getString(R.string.abj)));
        bottomItems.add(new MenuItem2(R.string.cup, R.mipmap.ru,getString(R.string.cup)));
        bottomItems.add(new MenuItem2(R.string.a_q, R.mipmap.s0, getString(R.string.a_q)));
        bottomItems.add(new MenuItem2(R.string.bd0, R.mipmap.ya, getString(R.string.bd0)));

        bottomItems.add(new MenuItem2(R.string.c18, R.mipmap.rw, getString(R.string.c18)));

        builder.addItemGroup(topItems);
        builder.addItemGroup(bottomItems);
        builder.setCancelable(true);
        builder.setItemClickListener((actionItem, menuId, baseMenuItem) -> onMenuItemSelected(actionItem, menuId, baseMenuItem));
        builder.setItemLayout(R.layout.abd);
        builder.setBackgroundColor(R.color.lg);
        builder.setHeaderLayout(R.layout.x0);
        // The built dialog is kept so showSubmitDialog can dismiss it after opening the submit
        // dialog.
        popupMenu = builder.build();
        View footView = popupMenu.getDialog().getHeaderView();
        // Only the first right-hand header button is left visible; it is used as the submit entry.
        footView.findViewById(R.id.header_right_button2).setVisibility(View.GONE);
        footView.findViewById(R.id.header_right_button3).setVisibility(View.GONE);
        footView.findViewById(R.id.header_resume_button).setVisibility(View.GONE);
        TextView faultButton = footView.findViewById(R.id.header_right_button);
        faultButton.setText(R.string.abg);
        faultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubmitDialog(mWebView.getUrl());
            }
        });
        popupMenu.setCancelable(true);
        popupMenu.show();
    }

    /**
     * 点击菜单选中回调
     */
    private boolean onMenuItemSelected(com.orhanobut.dialogplus.DialogPlus actionItem, int menuId, MenuItem2 baseMenuItem) {
        return handleMenuAction(actionItem, menuId);
    }

    private boolean handleMenuAction(com.orhanobut.dialogplus.DialogPlus actionItem, int menuId) {
        // Menu items are matched by their string resource id, which serves as the item id in
        // showMoreMenu. The a9w case has no matching item in showMoreMenu.
        switch (menuId) {

            case R.string.a9w:
                openInBrowser(getActivity(),mWebView.getUrl());
                break;
            case R.string.a_q:
                // Copied text has the form "<link>#\n<title>", using the link the page shared if
                // there is one, otherwise the loaded url.
                DisplayUtil.copyText(new StringBuilder(TextUtils.isEmpty(shareLink)?url:shareLink).append("#\n").append(mWebView.getTitle()).toString(), getActivity());
                break;
            case R.string.abj:
                new ShareDialog(getActivity())
                        .share(mWebView.getTitle(), mWebView.getUrl(), ShareDialog.DEFAULT_SHARE_TYPE, null);
                break;
            case R.string.ad7: {
                CircleShareUtils.saveImageWithDialog(getActivity(), mWebView.getTitle(), "通过115组织与您分享了链接："+mWebView.getTitle() + "", mWebView.getUrl(), "", 0);
            }
            break;
            case R.string.ad8:
                CircleShareUtils.saveActivityImage(getActivity(), mWebView.getTitle(), mWebView.getUrl(), "", 1);
                break;
            case R.string.bd0: {
                CircleShareUtils.shareToCommonApp(getActivity(), mWebView.getTitle(), mWebView.getTitle(), mWebView.getUrl());
            }
            break;

            case R.string.c18: {
                com.melverel.cloudoffice.Download.New.digest.ChannelInfo.openChannel(getActivity(),mWebView.getUrl());
            }
            break;
            case R.string.cup: {
                shareCurrentPage();
                break;
            }

        }
        // Every selection, even an unmatched one, closes the sheet and is reported as handled.
        actionItem.dismiss();
        return true;
    }

    public static void openInBrowser(Context context, String url) {
        try {
            Intent intent = new Intent();
            // This targets one specific browser activity. If that activity cannot be started, the
            // catch shows a toast and opens the fallback address.
            intent.setComponent(new ComponentName("com.ylmf.fastbrowser", "org.chromium.chrome.browser.document.ChromeLauncherActivity"));
            Bundle info = new Bundle();
            info.putString("customtab", url);
            intent.putExtras(info);
            context.startActivity(intent);
        } catch (Exception err) {
            ToastUtils.showResString(context,R.string.a6x);
            WebUtils.openUrl(context,"http://m.115.com");
        }
    }

    private void showSubmitDialog(String url) {
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.i4, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setView(footView)
                .setMessage(getActivity().getString(R.string.dct))
                .setPositiveButton(R.string.c0_, (dialog, which) -> onConfirmSubmit(url,dialog, which))
                .setNegativeButton(R.string.a6l, null)
                .create();
        footView.findViewById(R.id.tv_hint).setOnClickListener(v->{
            onHintClick(alertDialog, v);
        });
        alertDialog.show();
        // popupMenu must already be built; this is only reached from the header button of that
        // menu.
        popupMenu.dismiss();
    }

    private void onConfirmSubmit(String url,DialogInterface dialog, int which) {
        submitVideoUrl(url);
    }

    private void onHintClick( AlertDialog alertDialog,View v) {
        WebUtils.openPostLink( getActivity(), "http://115.com/115501/T125249.html",true);
        alertDialog.dismiss();
    }

    /**
     * Sends the page url as a JSON report with fixed typeid 0 and from 116. The toast is shown
     * even if building the JSON failed.
     */
    public void submitVideoUrl(String url) {
        try {
            JSONObject json = new JSONObject();
            json.put("typeid", 0);
            json.put("url", url);
            json.put("from", 116);
            String content = json.toString();
            new VideoReporter(getActivity(), null).uploadPayload(content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ToastUtils.showResString(getActivity(),R.string.cu6);
    }
}
