package com.melverel.cloudoffice.UI.user.account.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.imagetransform.AvatarTransform;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.model.local.AccountStore;
import com.melverel.cloudoffice.UI.user.account.model.local.AccountStoreImpl;
import com.melverel.cloudoffice.UI.user.account.entity.LatestUserInfo;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * Shared splash base: fullscreen, no swipe-back or gesture lock, and shows either the default logo
 * or the cached company avatar and name.
 */
public class SplashBaseActivity extends BaseActivity {

    @BindView(R.id.loading_layout)
    View mLoadingLayout;

    @BindView(R.id.loading_iv)
    View mLoadingIv;

    @BindView(R.id.copyright_layout)
    View mCopyrightLayout;

    @BindView(R.id.iv_logo)
    protected
    ImageView iv_logo;

    @BindView(R.id.tv_company_name)
    protected TextView companyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(67935);
        // The fullscreen flag is added before super.onCreate, while the window is still being set
        // up.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        needGestureLock = false;
        YYWCloudOfficeApplication.getInstance().setSplashShown(true);
        // Runs from onCreate, so subclasses overriding getCachedAccount must not depend on fields
        // they set after super.onCreate.
        showCompanyInfo(getCachedAccount());
        MethodBeat.o(67935);
    }

    protected void showCompanyInfo(@Nullable LatestUserInfo userInfo){
        MethodBeat.i(67936);
        // The default logo is used when there is no account or both the avatar and the name are
        // empty; a name with no avatar still takes the avatar path, where the fallback drawable
        // covers the image.
        if (userInfo == null || (TextUtils.isEmpty(userInfo.groupAvatar) && TextUtils.isEmpty(userInfo.groupName))) {
            ViewGroup.LayoutParams lp = iv_logo.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            iv_logo.setVisibility(View.VISIBLE);
            iv_logo.setImageResource(R.mipmap.kn);
            companyName.setText(R.string.cvh);
        } else {
            // The avatar is fixed at 64dp on both sides and Glide is asked for that same size.
            int size = DisplayUtil.dp2px(this, 64.0F);
            ViewGroup.LayoutParams lp = iv_logo.getLayoutParams();
            lp.width = size;
            lp.height = size;
            com.bumptech.glide.RequestBuilder<Drawable> errAvatar = GlideApp.with(this)
                    .load(Integer.valueOf(R.drawable.a08))
                    .transform(new AvatarTransform(this));
            GlideApp.with(this)
                    .load(userInfo.groupAvatar)
                    .transform(new AvatarTransform(this))
                    .error(errAvatar)
                    .override(size, size)
                    .into(iv_logo);
            companyName.setText(userInfo.groupName);
        }
        MethodBeat.o(67936);
    }

    @Nullable
    protected LatestUserInfo getCachedAccount() {
        MethodBeat.i(67937);
        LatestUserInfo userInfo;
        AccountStore accountStore = AccountStoreImpl.create(this);
        userInfo = accountStore.getAccount();
        if (userInfo != null) {
            // An account that is not ready is removed from the store, so the next launch also
            // treats it as absent.
            if (!userInfo.isReady()) {
                accountStore.clear();

                userInfo = null;
            }
        }
        MethodBeat.o(67937);
        return userInfo;
    }

    @Override
    protected void showLoadDialog() {
        MethodBeat.i(67938);
        mLoadingLayout.setVisibility(View.VISIBLE);
        mLoadingIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.p));
        MethodBeat.o(67938);
    }

    public void hideLoading() {
        MethodBeat.i(67939);
        // May be called after the views are unbound, when the fields are null.
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
            mLoadingIv.clearAnimation();
        }
        MethodBeat.o(67939);
    }

    @Override
    public int getThemeResId() {
        return R.style.x2;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.afs;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
