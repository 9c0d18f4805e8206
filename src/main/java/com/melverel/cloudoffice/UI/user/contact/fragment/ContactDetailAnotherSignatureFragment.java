package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactCallbackView;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.WebUtils;

/**
 * Shows a contact's signature page in a web view, loaded only when the contact has one.
 */
public class ContactDetailAnotherSignatureFragment extends ContactBaseFragment {
    @BindView(R.id.web_view_signature)
    CustomWebView mWebView;
    private String commonGid, userId;
    @BindView(R.id.sign_root_layout)
    LinearLayout mSignRootLayout;
    private ContactInfo contactDetail;
    /**
     * The bridge is created in the constructor so it exists before initWebView registers it.
     */
    private JavascriptBridge jsBridge;

    public ContactDetailAnotherSignatureFragment() {
        MethodBeat.i(65489);
        jsBridge = new JavascriptBridge();
        MethodBeat.o(65489);
    }

    public static ContactDetailAnotherSignatureFragment newInstance(String gid, String userId) {
        MethodBeat.i(65490);
        Bundle args = new Bundle();
        args.putString("key_common_gid", gid);
        args.putString("userId", userId);
        ContactDetailAnotherSignatureFragment fragment = new ContactDetailAnotherSignatureFragment();
        fragment.setArguments(args);
        MethodBeat.o(65490);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(65491);
        super.onActivityCreated(savedInstanceState);
        // Arguments supply the ids on first creation and saved state on recreation;
        // onSaveInstanceState writes these keys to saved state.
        if (savedInstanceState == null) {
            commonGid = getArguments().getString("key_common_gid");
            userId = getArguments().getString("userId");
        } else {
            commonGid = savedInstanceState.getString("key_common_gid");
            userId = savedInstanceState.getString("userId");
        }
        initWebView();
        // Replays any detail set before the views existed; showSignature returns early on null.
        showSignature(contactDetail);
        MethodBeat.o(65491);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("key_common_gid", commonGid);
        outState.putString("userId", userId);
    }
    /**
     * An empty or null id is ignored, so the previous group id is kept.
     */
    public void setCommonGid(String commonGid) {
        MethodBeat.i(65492);
        if (!TextUtils.isEmpty(commonGid)) {
            this.commonGid = commonGid;
        }
        MethodBeat.o(65492);
    }
    @Override
    public void onResume() {
        MethodBeat.i(65493);
        super.onResume();
        if (mWebView != null) {
            mWebView.onWebViewResume();
        }
        MethodBeat.o(65493);
    }

    @Override
    public void onPause() {
        MethodBeat.i(65494);
        super.onPause();
        if (mWebView != null) {
            mWebView.onWebViewPause();
        }
        MethodBeat.o(65494);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(65495);
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
        }
        MethodBeat.o(65495);
    }

    private void initWebView() {
        MethodBeat.i(65496);
        WebUtils.configureWebView(mWebView, false);
        mWebView.addJavascriptInterface(jsBridge, "JSInterface2Java");
        // Every link is routed through WebUtils.handleUrl instead of loading inside this view;
        // returning true also swallows empty urls.
        mWebView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MethodBeat.i(65307);
                if (getActivity() == null || TextUtils.isEmpty(url)) {
                    MethodBeat.o(65307);
                    return true;
                }
                WebUtils.handleUrl(getActivity(), url);
                MethodBeat.o(65307);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(65308);
                // Callbacks can arrive after the host has gone, so they do nothing once the
                // activity is null or finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(65308);
                    return;
                }
                // Hardware layers are used while loading except on devices that WebUtils flags.
                if (WebUtils.isSpecialXiaomiDevice() || WebUtils.isSpecialSamsungDevice()) {
                    view.setLayerType(View.LAYER_TYPE_NONE, null);
                } else {
                    view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                super.onPageStarted(view, url, favicon);
                MethodBeat.o(65308);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(65309);
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(65309);
                    return;
                }
                // After loading the layer type returns to none, and only then is the root layout
                // shown.
                view.setLayerType(View.LAYER_TYPE_NONE, null);
                super.onPageFinished(view, url);
                mSignRootLayout.setVisibility(View.VISIBLE);
                MethodBeat.o(65309);
            }
        });
        mWebView.setWebChromeClient(new CustomWebChromeClient(mWebView) {
            @Override
            public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
                MethodBeat.i(64954);
                super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
                // Doubling the needed size leaves headroom; with 5 MB needed the quota becomes 10
                // MB.
                quotaUpdater.updateQuota(requiredStorage * 2);
                MethodBeat.o(64954);
            }
        });
        MethodBeat.o(65496);
    }

    /**
     * The detail is stored before the view check, so a call made before the views exist is
     * replayed from onActivityCreated.
     */
    public void showSignature(ContactInfo contactDetail) {
        MethodBeat.i(65497);
        if (contactDetail == null) {
            MethodBeat.o(65497);
            return;
        }
        this.contactDetail = contactDetail;
        if (mWebView == null || mSignRootLayout == null) {
            MethodBeat.o(65497);
            return;
        }

        // Without a signature nothing is loaded and the root layout stays as the layout sets it.
        if (contactDetail.hasSign()) {
            mWebView.loadUrl(buildSignatureUrl(commonGid, userId));
        }
        MethodBeat.o(65497);
    }

    /**
     * Builds the file path base for the group plus the member sign path; with uid 42 it ends in
     * /contact/member_sign?user_id=42.
     */
    public static String buildSignatureUrl(String gid, String uid) {
        MethodBeat.i(65498);
        String url = ApiUrls.getInstance().getFilePath(gid, false);
        String url2 = url + "/contact/member_sign" + "?user_id=" + uid;
        MethodBeat.o(65498);
        return url2;
    }


    @Override
    public int getLayoutId() {
        return R.layout.a_h;

    }

    @Override
    protected ContactCallbackView createPresenter() {
        return null;
    }

    @Override
    protected boolean shouldCreatePresenter() {
        return false;
    }

}
