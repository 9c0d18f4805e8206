package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.view.NoArrowFrameLayoutView;
import com.melverel.cloudoffice.View.AutoResizeTextView;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Wires the views and click handlers of the office management screen into the activity passed to
 * the constructor, and undoes all of it in unbind.
 */
public class OfficeManageActivity_ViewBinding extends MVPBaseActivity_ViewBinding {

    /**
     * Holds the activity until unbind; it being null is what marks the bindings as already
     * cleared.
     */
    private OfficeManageActivity target;
    /**
     * Each listener view below is kept so unbind can detach its click listener even for views that
     * have no field on the activity.
     */
    private View managersView;
    private View inviteContactView;
    private View recycleView;
    private View exitCompanyView;
    private View statisticsView;
    private View wageManagerView;
    private View managerServiceView;
    private View managerPhotoView;
    private View customerServiceView;
    private View baseInfoView;
    private View upgradeMembersView;
    private View themeView;

    /**
     * Runs on the UI thread; every lookup here is required, so a layout missing any of these ids
     * fails at bind time instead of later with a null field.
     */
    @UiThread
    public OfficeManageActivity_ViewBinding(OfficeManageActivity officeManageActivity, View view) {
        // The base binding runs first, so its views are bound before this screen's.
        super(officeManageActivity, view);
        MethodBeat.i(75277);
        this.target = officeManageActivity;
        officeManageActivity.logo = Utils.findRequiredViewAsType(view, R.id.logo, "field 'logo'", CircleImageView.class);
        officeManageActivity.tv_company_name = Utils.findRequiredViewAsType(view, R.id.tv_company_name, "field 'tv_company_name'", AutoResizeTextView.class);
        officeManageActivity.tv_company_owner = Utils.findRequiredViewAsType(view, R.id.tv_company_owner, "field 'tv_company_owner'", TextView.class);
        // One lookup serves both the field and the click method; the description string names both
        // so a failure message points at each user of the id.
        View managers = Utils.findRequiredView(view, R.id.fl_managers, "field 'fl_managers' and method 'onManagersClick'");
        // The cast checks the type, so the layout must declare this id as a FrameLayout or a
        // subclass of it.
        officeManageActivity.fl_managers = Utils.castView(managers, R.id.fl_managers, "field 'fl_managers'", FrameLayout.class);
        this.managersView = managers;
        // A debouncing listener drops clicks that arrive too close together, so a rapid double tap
        // opens a screen once.
        managers.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(75470);
                officeManageActivity.onManagersClick();
                MethodBeat.o(75470);
            }
        });
        // Bound as a plain View with no cast, so any view type works for this id.
        officeManageActivity.dinner = Utils.findRequiredView(view, R.id.rl_dinner_service, "field 'dinner'");
        View inviteContact = Utils.findRequiredView(view, R.id.invite_contact, "field 'invite_contact' and method 'onInviteClick'");
        officeManageActivity.invite_contact = Utils.castView(inviteContact, R.id.invite_contact, "field 'invite_contact'", FrameLayout.class);
        this.inviteContactView = inviteContact;
        inviteContact.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(75189);
                officeManageActivity.onInviteClick();
                MethodBeat.o(75189);
            }
        });
        officeManageActivity.redDot = Utils.findRequiredView(view, R.id.invite_contact_red_view, "field 'redDot'");
        View recycle = Utils.findRequiredView(view, R.id.fl_recycle, "field 'fl_recycle' and method 'onRecycleClick'");
        officeManageActivity.fl_recycle = Utils.castView(recycle, R.id.fl_recycle, "field 'fl_recycle'", FrameLayout.class);
        this.recycleView = recycle;
        recycle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(75426);
                officeManageActivity.onRecycleClick();
                MethodBeat.o(75426);
            }
        });
        // This view has to be a RoundedButton, unlike the FrameLayout rows around it.
        View exitCompany = Utils.findRequiredView(view, R.id.exit_company, "field 'exit_company' and method 'onExitCompany'");
        officeManageActivity.exit_company = Utils.castView(exitCompany, R.id.exit_company, "field 'exit_company'", RoundedButton.class);
        this.exitCompanyView = exitCompany;
        exitCompany.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(75290);
                officeManageActivity.onExitCompany();
                MethodBeat.o(75290);
            }
        });
        // The activity field gets the view with no cast, and the same view is kept here for
        // unbind.
        View statistics = Utils.findRequiredView(view, R.id.rl_statistics_view, "field 'statisticsView' and method 'onStatisticsClick'");
        officeManageActivity.statisticsView = statistics;
        this.statisticsView = statistics;
        statistics.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(75595);
                officeManageActivity.onStatisticsClick();
                MethodBeat.o(75595);
            }
        });
        View wageManager = Utils.findRequiredView(view, R.id.wage_manager, "field 'wage_manager' and method 'onWageClick'");
        // The cast requires this id to be a NoArrowFrameLayoutView in the layout.
        officeManageActivity.wage_manager = Utils.castView(wageManager, R.id.wage_manager, "field 'wage_manager'", NoArrowFrameLayoutView.class);
        this.wageManagerView = wageManager;
        wageManager.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(75235);
                officeManageActivity.onWageClick();
                MethodBeat.o(75235);
            }
        });
        View managerService = Utils.findRequiredView(view, R.id.fl_manager_service, "field 'fl_manager_service' and method 'onServiceClick'");
        officeManageActivity.fl_manager_service = Utils.castView(managerService, R.id.fl_manager_service, "field 'fl_manager_service'", FrameLayout.class);
        this.managerServiceView = managerService;
        managerService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(75631);
                officeManageActivity.onServiceClick();
                MethodBeat.o(75631);
            }
        });
        View managerPhoto = Utils.findRequiredView(view, R.id.fl_manager_photo, "field 'fl_manager_photo' and method 'onServicePhotoClick'");
        officeManageActivity.fl_manager_photo = Utils.castView(managerPhoto, R.id.fl_manager_photo, "field 'fl_manager_photo'", FrameLayout.class);
        this.managerPhotoView = managerPhoto;
        managerPhoto.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(76258);
                officeManageActivity.onServicePhotoClick();
                MethodBeat.o(76258);
            }
        });
        officeManageActivity.ll_switch_group = Utils.findRequiredView(view, R.id.ll_switch_group, "field 'll_switch_group'");
        officeManageActivity.groupAvartar = Utils.findRequiredViewAsType(view, R.id.iv_group_avatar, "field 'groupAvartar'", CircleImageView.class);
        officeManageActivity.groupName = Utils.findRequiredViewAsType(view, R.id.tv_group_name, "field 'groupName'", TextView.class);
        // This row and the three after it only get a click handler; the activity keeps no field
        // for them, so only this binding holds them.
        View customerService = Utils.findRequiredView(view, R.id.rl_customer_service, "method 'onCustomnerServiceClick'");
        this.customerServiceView = customerService;
        customerService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(75779);
                officeManageActivity.onCustomnerServiceClick();
                MethodBeat.o(75779);
            }
        });
        View baseInfo = Utils.findRequiredView(view, R.id.rl_base_info, "method 'onInfoClick'");
        this.baseInfoView = baseInfo;
        baseInfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(76412);
                officeManageActivity.onInfoClick();
                MethodBeat.o(76412);
            }
        });
        // The upgrade members row calls onCouponClick; the method name does not match the id.
        View upgradeMembers = Utils.findRequiredView(view, R.id.upgrade_members, "method 'onCouponClick'");
        this.upgradeMembersView = upgradeMembers;
        upgradeMembers.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(76134);
                officeManageActivity.onCouponClick();
                MethodBeat.o(76134);
            }
        });
        View theme = Utils.findRequiredView(view, R.id.rl_theme, "method 'switchTheme'");
        this.themeView = theme;
        theme.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(76503);
                officeManageActivity.switchTheme();
                MethodBeat.o(76503);
            }
        });
        MethodBeat.o(75277);
    }

    /**
     * Clears every field set by the constructor and detaches each listener, so the activity and
     * its views can be released after teardown.
     */
    @Override
    public void unbind() {
        MethodBeat.i(75278);
        OfficeManageActivity officeManageActivity = this.target;
        // Only the first call does the work; a second call reaches the throw below.
        if (officeManageActivity != null) {
            // The target is cleared first, so a later call sees null and throws.
            this.target = null;
            officeManageActivity.logo = null;
            officeManageActivity.tv_company_name = null;
            officeManageActivity.tv_company_owner = null;
            officeManageActivity.fl_managers = null;
            officeManageActivity.dinner = null;
            officeManageActivity.invite_contact = null;
            officeManageActivity.redDot = null;
            officeManageActivity.fl_recycle = null;
            officeManageActivity.exit_company = null;
            officeManageActivity.statisticsView = null;
            officeManageActivity.wage_manager = null;
            officeManageActivity.fl_manager_service = null;
            officeManageActivity.fl_manager_photo = null;
            officeManageActivity.ll_switch_group = null;
            officeManageActivity.groupAvartar = null;
            officeManageActivity.groupName = null;
            // Detaching the listeners drops the anonymous listeners that still point at the
            // activity.
            this.managersView.setOnClickListener(null);
            this.managersView = null;
            this.inviteContactView.setOnClickListener(null);
            this.inviteContactView = null;
            this.recycleView.setOnClickListener(null);
            this.recycleView = null;
            this.exitCompanyView.setOnClickListener(null);
            this.exitCompanyView = null;
            this.statisticsView.setOnClickListener(null);
            this.statisticsView = null;
            this.wageManagerView.setOnClickListener(null);
            this.wageManagerView = null;
            this.managerServiceView.setOnClickListener(null);
            this.managerServiceView = null;
            this.managerPhotoView.setOnClickListener(null);
            this.managerPhotoView = null;
            this.customerServiceView.setOnClickListener(null);
            this.customerServiceView = null;
            this.baseInfoView.setOnClickListener(null);
            this.baseInfoView = null;
            this.upgradeMembersView.setOnClickListener(null);
            this.upgradeMembersView = null;
            this.themeView.setOnClickListener(null);
            this.themeView = null;
            // The base class unbinds last, after this screen's fields are cleared.
            super.unbind();
            MethodBeat.o(75278);
            return;
        }
        // Raised when unbind runs twice on the same binding.
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(75278);
        throw illegalStateException;
    }
}
