package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the detail fragment's views and click handlers; each clickable view is kept in a field so
 * unbind can detach its listener.
 */
public class ContactDetailPersonalInformationFragment_ViewBinding extends ContactBaseFragmentV2_ViewBinding {
    private ContactDetailPersonalInformationFragment target;
    private View pinYinView;
    private View workNumberView;
    private View moreInfoView;
    private View faceLayoutView;
    private View nameLayoutView;
    private View genderLayoutView;
    private View signatureLayoutView;
    private View mobileLayoutView;
    private View groupLayoutView;
    private View birthdayLayoutView;
    private View companyLayoutView;

    @UiThread
    public ContactDetailPersonalInformationFragment_ViewBinding(final ContactDetailPersonalInformationFragment target, View source) {
        super(target, source);
        MethodBeat.i(65957);
        this.target = target;
        target.mDetailLayout = Utils.findRequiredView(source, R.id.detail_layout, "field 'mDetailLayout'");
        // This layout is both stored on the fragment and given a click handler, so the same view
        // is held in two places.
        View view = Utils.findRequiredView(source, R.id.layout_pin_yin, "field 'layout_pin_yin' and method 'setPinyin'");
        target.layout_pin_yin = view;
        pinYinView = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a double tap
        // runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(65945);
                target.setPinyin();
                MethodBeat.o(65945);
            }
        });
        target.mFace = Utils.findRequiredViewAsType(source, R.id.face, "field 'mFace'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.tv_pin_yin_hint = Utils.findRequiredViewAsType(source, R.id.tv_pin_yin_hint, "field 'tv_pin_yin_hint'", TextView.class);
        target.iv_arrow_right_pin_yin = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right_pin_yin, "field 'iv_arrow_right_pin_yin'", ImageView.class);
        target.mMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobile'", TextView.class);
        target.mGender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'mGender'", TextView.class);
        target.mNumberAndGroupLayout = Utils.findRequiredView(source, R.id.number_and_group_layout, "field 'mNumberAndGroupLayout'");
        target.mGroup = Utils.findRequiredViewAsType(source, R.id.group, "field 'mGroup'", TextView.class);
        target.mWorkNumber = Utils.findRequiredViewAsType(source, R.id.work_number, "field 'mWorkNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.work_number_layout, "field 'mWorkNumberLayout' and method 'changeWorkNumber'");
        target.mWorkNumberLayout = view;
        workNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(65499);
                target.changeWorkNumber();
                MethodBeat.o(65499);
            }
        });
        target.mBirthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'mBirthday'", TextView.class);
        target.mSignature = Utils.findRequiredViewAsType(source, R.id.signature_content, "field 'mSignature'", TextView.class);
        view = Utils.findRequiredView(source, R.id.more_info_layout, "field 'mMoreInfoLayout' and method 'onMoreInfoClick'");
        // The lookup already returned this view; castView only checks that it is a RelativeLayout
        // before storing it.
        target.mMoreInfoLayout = Utils.castView(view, R.id.more_info_layout, "field 'mMoreInfoLayout'", RelativeLayout.class);
        moreInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(65753);
                // The clicked view is passed on because the mobile row calls the same handler, and
                // the handler can tell the two callers apart by it.
                target.onMoreInfoClick(v);
                MethodBeat.o(65753);
            }
        });
        target.tvMoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_more_info, "field 'tvMoreInfo'", TextView.class);
        // This view is only clickable and is not stored on the fragment, so only the local field
        // keeps it for unbind.
        View view2 = Utils.findRequiredView(source, R.id.face_layout, "method 'changeAvatar'");
        faceLayoutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(65655);
                target.changeAvatar();
                MethodBeat.o(65655);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.name_layout, "method 'changeName'");
        nameLayoutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(65995);
                target.changeName();
                MethodBeat.o(65995);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.gender_layout, "method 'changeGender'");
        genderLayoutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(65525);
                target.changeGender();
                MethodBeat.o(65525);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.signature_layout, "method 'onSignatureClick'");
        signatureLayoutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(65999);
                target.onSignatureClick();
                MethodBeat.o(65999);
            }
        });
        // This row shares onMoreInfoClick with the more-info layout.
        view2 = Utils.findRequiredView(source, R.id.mobile_layout, "method 'onMoreInfoClick'");
        mobileLayoutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(65104);
                target.onMoreInfoClick(v);
                MethodBeat.o(65104);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.group_layout, "method 'changeGroup'");
        groupLayoutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(64949);
                target.changeGroup();
                MethodBeat.o(64949);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.birthday_layout, "method 'changeBirthday'");
        birthdayLayoutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(65994);
                target.changeBirthday();
                MethodBeat.o(65994);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.company_layout, "method 'changeCompany'");
        companyLayoutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(65654);
                target.changeCompany();
                MethodBeat.o(65654);
            }
        });
        MethodBeat.o(65957);
    }

    @Override
    public void unbind() {
        MethodBeat.i(65958);
        ContactDetailPersonalInformationFragment target = this.target;
        // Unbinding twice throws, because the target is cleared on the first call.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(65958);
            throw illegalStateException;
        }
        this.target = null;
        target.mDetailLayout = null;
        target.layout_pin_yin = null;
        target.mFace = null;
        target.mName = null;
        target.tv_pin_yin_hint = null;
        target.iv_arrow_right_pin_yin = null;
        target.mMobile = null;
        target.mGender = null;
        target.mNumberAndGroupLayout = null;
        target.mGroup = null;
        target.mWorkNumber = null;
        target.mWorkNumberLayout = null;
        target.mBirthday = null;
        target.mSignature = null;
        target.mMoreInfoLayout = null;
        target.tvMoreInfo = null;
        // Listeners are removed before the view fields are nulled; the anonymous listeners capture
        // the fragment, so a view kept alive would otherwise keep the fragment alive too.
        pinYinView.setOnClickListener(null);
        pinYinView = null;
        workNumberView.setOnClickListener(null);
        workNumberView = null;
        moreInfoView.setOnClickListener(null);
        moreInfoView = null;
        faceLayoutView.setOnClickListener(null);
        faceLayoutView = null;
        nameLayoutView.setOnClickListener(null);
        nameLayoutView = null;
        genderLayoutView.setOnClickListener(null);
        genderLayoutView = null;
        signatureLayoutView.setOnClickListener(null);
        signatureLayoutView = null;
        mobileLayoutView.setOnClickListener(null);
        mobileLayoutView = null;
        groupLayoutView.setOnClickListener(null);
        groupLayoutView = null;
        birthdayLayoutView.setOnClickListener(null);
        birthdayLayoutView = null;
        companyLayoutView.setOnClickListener(null);
        companyLayoutView = null;
        // The superclass is unbound last, after every field this class set.
        super.unbind();
        MethodBeat.o(65958);
    }
}
