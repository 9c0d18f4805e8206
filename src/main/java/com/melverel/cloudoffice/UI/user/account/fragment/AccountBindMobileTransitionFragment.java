package com.melverel.cloudoffice.UI.user.account.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.melverel.cloudoffice.UI.user2.login.LoginInfo;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.activity.AccountMobileBindInputActivity;

/**
 * Screen that leads into mobile binding, passing the account info it was created with on to the
 * input activity.
 */
public class AccountBindMobileTransitionFragment extends AccountBaseFragment {
    @BindView(R.id.bind_mobile)
    View mBindMobileBtn;
    @BindView(R.id.top_layout)
    View mTopLayout;
    private LoginInfo bindAccount;

    public static AccountBindMobileTransitionFragment newInstance(LoginInfo accountBindInfo) {
        AccountBindMobileTransitionFragment accountBindMobileTransitionFragment = new AccountBindMobileTransitionFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read back in onCreate, or bindAccount stays null.
        bundle.putParcelable("account_bind_mobile_and_login", accountBindInfo);
        accountBindMobileTransitionFragment.setArguments(bundle);
        return accountBindMobileTransitionFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when built without newInstance; bindAccount then stays null and is
        // forwarded as null on click.
        if (getArguments() != null)
            bindAccount = getArguments().getParcelable("account_bind_mobile_and_login");
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_of_account_bind_mobile_transition;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the superclass has set up the view, since mTopLayout must already be bound
        // here.
        applyTopGradient();
    }

    /**
     * Paints the top area with a vertical gradient, start color at the top and end color at the
     * bottom.
     */
    void applyTopGradient() {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{ContextCompat.getColor(getActivity(), R.color.account_safe_top_start_color),
                        ContextCompat.getColor(getActivity(), R.color.account_safe_top_end_color)});
        mTopLayout.setBackgroundDrawable(gradientDrawable);
    }

    @OnClick(R.id.bind_mobile)
    public void onBindMobile() {
        AccountMobileBindInputActivity.launch(getActivity(), bindAccount);
    }
}
