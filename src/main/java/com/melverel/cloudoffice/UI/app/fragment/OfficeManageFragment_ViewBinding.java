package com.melverel.cloudoffice.UI.app.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.view.NoArrowFrameLayoutView;
import com.melverel.cloudoffice.View.AutoResizeTextView;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Binds OfficeManageFragment's views and click handlers; every lookup is required, so a layout
 * missing any of these ids makes construction throw instead of leaving a null field.
 */
public class OfficeManageFragment_ViewBinding<T extends OfficeManageFragment> extends MVPBaseFragment_ViewBinding {
    private T target;

    /**
     * Kept so unbind() can detach the listener; the fragment field alone would not be enough for
     * views bound only to a method.
     */
    private View managersView;

    private View recycleView;

    private View exitCompanyView;

    private View statisticsClickView;

    private View wageManagerView;

    private View managerServiceView;

    private View baseInfoView;
    private View upgradeMembersView;
    private View themeView;

    /**
     * Runs after the base binding, so the base class's views are already in place when these are
     * looked up.
     */
    public OfficeManageFragment_ViewBinding(final T t, View view) {
        super(t, view);
        this.target = t;
        t.logo = Utils.findRequiredViewAsType(view, R.id.logo, "field 'logo'", CircleImageView.class);
        t.tv_company_name = Utils.findRequiredViewAsType(view, R.id.tv_company_name, "field 'tv_company_name'", AutoResizeTextView.class);
        t.tv_company_owner = Utils.findRequiredViewAsType(view, R.id.tv_company_owner, "field 'tv_company_owner'", TextView.class);
        // The description names both the field and the method so a failed lookup reports every
        // binding that depends on this id.
        View managers = Utils.findRequiredView(view, R.id.fl_managers, "field 'fl_managers' and method 'onManagersClick'");
        t.fl_managers = Utils.castView(managers, R.id.fl_managers, "field 'fl_managers'", FrameLayout.class);
        this.managersView = managers;
        // DebouncingOnClickListener drops a second click that arrives before the first one is
        // handled, so rapid taps open the handler once.
        managers.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onManagersClick();
            }
        });
        View recycle = Utils.findRequiredView(view, R.id.fl_recycle, "field 'fl_recycle' and method 'onRecycleClick'");
        t.fl_recycle = Utils.castView(recycle, R.id.fl_recycle, "field 'fl_recycle'", FrameLayout.class);
        this.recycleView = recycle;
        recycle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onRecycleClick();
            }
        });
        View exitCompany = Utils.findRequiredView(view, R.id.exit_company, "field 'exit_company' and method 'onExitCompany'");
        t.exit_company = Utils.castView(exitCompany, R.id.exit_company, "field 'exit_company'", RoundedButton.class);
        this.exitCompanyView = exitCompany;
        exitCompany.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onExitCompany();
            }
        });
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        View statistics = Utils.findRequiredView(view, R.id.rl_statistics_view, "field 'statisticsView' and method 'onStatisticsClick'");
        t.statisticsView = statistics;
        this.statisticsClickView = statistics;
        statistics.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onStatisticsClick();
            }
        });
        View wageManager = Utils.findRequiredView(view, R.id.wage_manager, "field 'wage_manager' and method 'onWageClick'");
        t.wage_manager = Utils.castView(wageManager, R.id.wage_manager, "field 'wage_manager'", NoArrowFrameLayoutView.class);
        this.wageManagerView = wageManager;
        wageManager.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onWageClick();
            }
        });
        View managerService = Utils.findRequiredView(view, R.id.fl_manager_service, "field 'fl_manager_service' and method 'onServiceClick'");
        t.fl_manager_service = Utils.castView(managerService, R.id.fl_manager_service, "field 'fl_manager_service'", FrameLayout.class);
        this.managerServiceView = managerService;
        managerService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onServiceClick();
            }
        });
        // Looked up without a type check; the field is only assigned, with no listener attached.
        t.ll_switch_group = Utils.findRequiredView(view, R.id.ll_switch_group, "field 'll_switch_group'");
        t.Bar = Utils.findRequiredView(view, R.id.toolbar, "field 'Bar'");
        t.groupAvartar = Utils.findRequiredViewAsType(view, R.id.iv_group_avatar, "field 'groupAvartar'", CircleImageView.class);
        t.groupName = Utils.findRequiredViewAsType(view, R.id.tv_group_name, "field 'groupName'", TextView.class);
        // Method-only binding: the fragment holds no reference, so this class is the only owner of
        // the view and its listener.
        View baseInfo = Utils.findRequiredView(view, R.id.rl_base_info, "method 'onInfoClick'");
        this.baseInfoView = baseInfo;
        baseInfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onInfoClick();
            }
        });
        View upgradeMembers = Utils.findRequiredView(view, R.id.upgrade_members, "method 'onCouponClick'");
        this.upgradeMembersView = upgradeMembers;
        upgradeMembers.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.onCouponClick();
            }
        });
        View theme = Utils.findRequiredView(view, R.id.rl_theme, "method 'switchTheme'");
        this.themeView = theme;
        theme.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.switchTheme();
            }
        });
    }

    /**
     * Clears fields and listeners so the binding no longer holds the views after the fragment's
     * view is gone. Unlike the organization binding, there is no cleared-state guard: a second
     * call fails on the already-null view fields.
     */
    @Override
    public void unbind() {
        // Read before super.unbind(), which may clear the shared target.
        T t = (T) ((OfficeManageFragment) this.target);
        super.unbind();
        t.logo = null;
        t.tv_company_name = null;
        t.tv_company_owner = null;
        t.fl_managers = null;
        t.fl_recycle = null;
        t.exit_company = null;
        t.statisticsView = null;
        t.wage_manager = null;
        t.fl_manager_service = null;
        t.ll_switch_group = null;
        t.Bar = null;
        t.groupAvartar = null;
        t.groupName = null;
        // Listeners are cleared before the reference is dropped because each anonymous listener
        // still holds the fragment.
        this.managersView.setOnClickListener(null);
        this.managersView = null;
        this.recycleView.setOnClickListener(null);
        this.recycleView = null;
        this.exitCompanyView.setOnClickListener(null);
        this.exitCompanyView = null;
        this.statisticsClickView.setOnClickListener(null);
        this.statisticsClickView = null;
        this.wageManagerView.setOnClickListener(null);
        this.wageManagerView = null;
        this.managerServiceView.setOnClickListener(null);
        this.managerServiceView = null;
        this.baseInfoView.setOnClickListener(null);
        this.baseInfoView = null;
        this.upgradeMembersView.setOnClickListener(null);
        this.upgradeMembersView = null;
        this.themeView.setOnClickListener(null);
        this.themeView = null;
    }
}
