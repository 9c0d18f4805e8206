package com.melverel.cloudoffice.UI.user2.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.activity.BindMobileActivity;
import com.melverel.cloudoffice.UI.user2.base.BaseUserFragment;
import com.melverel.cloudoffice.UI.user2.base.FragmentLauncher;
import com.melverel.cloudoffice.UI.user2.login.LoginInfo;
import com.melverel.cloudoffice.UI.user2.view.ClickableTextView;
import com.melverel.cloudoffice.UI.user2.view.PrivacyLinkSpan;
import com.melverel.cloudoffice.Util.WebUtils;

/**
 * Intro screen shown before binding. It shows a tips line with a policy link and forwards the same
 * login info to BindMobileActivity.
 */
public class BindMobileTransitionFragment extends BaseUserFragment {

    @BindView(R.id.bind_mobile)
    View mBindMobileBtn;

    @BindView(R.id.top_layout)
    View mTopLayout;

    @BindView(R.id.tv_tips)
    ClickableTextView tvTips;

    private LoginInfo params;

    @Override
    protected void initViews() {
        MethodBeat.i(41820);
        setupViews();
        MethodBeat.o(41820);
    }

    @Override
    protected void readArguments(Bundle savedInstanceState, Bundle arguments) {
        MethodBeat.i(41821);
        // Unlike BindMobileFragment, the base readArguments is not called, so only the login info
        // is read here.
        params = arguments.getParcelable("bind_mobile_parameters");
        MethodBeat.o(41821);
    }

    void setupViews() {
        MethodBeat.i(41822);
        // Both gradient stops use the same colour, so the top layout gets a flat fill.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{ContextCompat.getColor(getActivity(), R.color.cz), ContextCompat.getColor(getActivity(), R.color.cz)});
        mTopLayout.setBackground(gd);
        // The link callback's integer is ignored; every link in the tips opens the same page.
        tvTips.setText(new PrivacyLinkSpan(getString(R.string.co_), integer -> {
            openPrivacyPolicy(integer);
        }, getString(R.string.coj)));
        MethodBeat.o(41822);
    }

    private void openPrivacyPolicy(Integer integer) {
        MethodBeat.i(41824);
        // The final false argument is passed through to WebUtils.openUrl unchanged.
        WebUtils.openUrl(getActivity(),
                "https://baike.baidu.com/item/%E4%B8%AD%E5%8D%8E%E4%BA%BA%E6%B0%91%E5%85%B1%E5%92%8C%E5%9B%BD%E7%BD%91%E7%BB%9C%E5%AE%89%E5%85%A8%E6%B3%95/16843044?fr=aladdin",
                false);
        MethodBeat.o(41824);
    }

    @OnClick(R.id.bind_mobile)
    public void onBindMobile() {
        MethodBeat.i(41823);
        // Passes params on as read. If the argument was missing, a null reaches the next screen.
        new BindMobileActivity.BindMobileBuilder(getActivity())
                .setBindParams(params)
                .setTargetClass(BindMobileActivity.class)
                .start();
        MethodBeat.o(41823);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.a6t;
    }

    /**
     * Writes only the login info and does not call super.putArguments.
     */
    public static class Builder extends FragmentLauncher {

        private LoginInfo params;

        public Builder(FragmentActivity activity) {
            super(activity);
        }

        public Builder setParams(LoginInfo params) {
            this.params = params;
            return this;
        }

        @Override
        public void putArguments(Bundle args) {
            MethodBeat.i(41858);
            args.putParcelable("bind_mobile_parameters", params);
            MethodBeat.o(41858);
        }
    }
}
