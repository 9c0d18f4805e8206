/*
 * A coupon screen for the current organisation. It places a CouponManageFragment for the current
 * gid in the container, asks CouponManagePresenterImpl for the expense named in the intent, and
 * reacts through the CouponManageView callbacks. The presenter's answer arrives in showExpense or
 * showError, and each of these hides the loading indicator that refreshCoupons shows. The fragment
 * hands over its ViewPager through onPagerReady, and showRenewalAlert opens the VIP upgrade dialog
 * for a tapped contact.
 */
package com.melverel.cloudoffice.UI.user.contact.choice.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.VIPUpgradeAlertDialog;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.UI.user.contact.choice.fragment.CouponManageFragment;
import com.melverel.cloudoffice.UI.user.contact.model.ExpenseModel;
import com.melverel.cloudoffice.UI.user.contact.mvp.presenter.CouponManagePresenter;
import com.melverel.cloudoffice.UI.user.contact.mvp.presenter.CouponManagePresenterImpl;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.CouponManageView;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Coupon screen of an organisation: loads the coupons of an expense through
 * CouponManagePresenter and shows the members' VIP choice pages in a CouponManageFragment.
 */
public class CouponManageActivity extends BaseActivity implements CouponManageView, CouponManageFragment.OnPagerReadyListener {
    /**
     * The intent key shared by start, which writes it, and onCreate, which reads it.
     */
    private static final String EXTRA_EXPENSE_ID = "expense_id";

    private CouponManagePresenter presenter;
    private String expenseId;
    /**
     * Set only when the fragment calls onPagerReady, so it is null until then.
     */
    private ViewPager viewPager;

    /** A null expenseId lists every coupon of the current organisation. */
    public static void start(Context context, String expenseId) {
        // A null context does nothing and raises no error.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CouponManageActivity.class);
        intent.putExtra(EXTRA_EXPENSE_ID, expenseId);
        if (!(context instanceof Activity)) {
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity, such as the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        expenseId = getIntent().getStringExtra(EXTRA_EXPENSE_ID);
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard that state.
        if (savedInstanceState == null) {
            String gid = YYWCloudOfficeApplication.getInstance().getCurrentGid();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, CouponManageFragment.newInstance(gid, false, null)).commit();
        }
        // The presenter is created and the load started on every creation, recreation included, so
        // the expense is fetched again after a rotation.
        presenter = new CouponManagePresenterImpl(this);
        loadExpense();
    }

    private void loadExpense() {
        CouponManagePresenter.ExpenseData data = new CouponManagePresenter.ExpenseData();
        data.expenseId = expenseId;
        // Only expenseId is filled in, and a null id is passed on unchanged.
        presenter.submitExpense(data);
    }

    @Override
    protected int getTitleResId() {
        // No title resource here; showExpense sets the title from the loaded expense instead.
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aa2;
    }

    @Override
    public CouponManageActivity getActivity() {
        return this;
    }

    @Override
    public void showError(Exception e) {
        hideLoading();
        ToastUtils.showException(this, e);
    }

    @Override
    public void showExpense(ExpenseModel expenseModel) {
        hideLoading();
        // The current title is kept when the model is null or its title is empty.
        if (expenseModel != null && !TextUtils.isEmpty(expenseModel.getTitle())) {
            setTitle(expenseModel.getTitle());
        }
        // The options menu is rebuilt once the expense has arrived.
        supportInvalidateOptionsMenu();
    }

    @Override
    public void refreshCoupons() {
        showLoading();
    }

    /**
     * Offers the VIP upgrade of the tapped contact in the current organisation; the payment runs
     * in the dialog. choiceType is the list the contact was tapped in (the same dialog serves both).
     */
    public void showRenewalAlert(int choiceType, String userName, String userId) {
        // choiceType is not read; the same dialog opens whichever list was tapped, always for the
        // current gid.
        new VIPUpgradeAlertDialog(this, YYWCloudOfficeApplication.getInstance().getCurrentGid(), userId, userName, null).show();
    }

    @Override
    public void onPagerReady(ViewPager mViewPager) {
        viewPager = mViewPager;
    }
}
