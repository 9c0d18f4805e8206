package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.LinearListView;
import com.melverel.cloudoffice.View.material.SwitchButton;

/**
 * Binds the editor form shared by the card and contact editors. Every view is required, so both
 * layouts must contain all of these ids.
 */
public class ContactEditorBaseFragment_ViewBinding extends ContactBaseFragmentV2_ViewBinding {
    private ContactEditorBaseFragment target;
    private View faceView;
    private View groupChoiceView;
    private View signatureView;
    private View pinYinView;
    private View genderLayoutView;
    private View birthdayLayoutView;

    @UiThread
    public ContactEditorBaseFragment_ViewBinding(final ContactEditorBaseFragment target, View source) {
        super(target, source);
        MethodBeat.i(64950);
        this.target = target;
        // android.R.id.list must be a LinearListView here, not a ListView as in the card detail
        // binding.
        target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", LinearListView.class);
        target.mScrollRoot = Utils.findRequiredViewAsType(source, R.id.scroll_root, "field 'mScrollRoot'", ScrollView.class);
        target.mRemarkInput = Utils.findRequiredViewAsType(source, R.id.remark_input, "field 'mRemarkInput'", EditText.class);
        target.mNameInput = Utils.findRequiredViewAsType(source, R.id.name_input, "field 'mNameInput'", EditText.class);
        target.mWorkNumberInput = Utils.findRequiredViewAsType(source, R.id.work_number_input, "field 'mWorkNumberInput'", EditText.class);
        target.mWorkNumberLayout = Utils.findRequiredView(source, R.id.work_number_layout, "field 'mWorkNumberLayout'");
        target.mAccountText = Utils.findRequiredViewAsType(source, R.id.contact_edit_account, "field 'mAccountText'", TextView.class);
        // The face view is both a field and a click target, so castView checks its type after the
        // lookup.
        View view = Utils.findRequiredView(source, R.id.face, "field 'mFace' and method 'onModifyFaceClick'");
        target.mFace = Utils.castView(view, R.id.face, "field 'mFace'", ImageView.class);
        faceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(66029);
                target.onModifyFaceClick();
                MethodBeat.o(66029);
            }
        });
        target.mGroupName = Utils.findRequiredViewAsType(source, R.id.group, "field 'mGroupName'", TextView.class);
        target.mGroupCount = Utils.findRequiredViewAsType(source, R.id.group_count, "field 'mGroupCount'", TextView.class);
        target.mGroupModifyIndicator = Utils.findRequiredView(source, R.id.group_modify_indicator, "field 'mGroupModifyIndicator'");
        target.mLockLayout = Utils.findRequiredView(source, R.id.lock_layout, "field 'mLockLayout'");
        target.mLock = Utils.findRequiredViewAsType(source, R.id.lock_switch, "field 'mLock'", SwitchButton.class);
        target.mBirthdayText = Utils.findRequiredViewAsType(source, R.id.contact_edit_birthday, "field 'mBirthdayText'", TextView.class);
        target.mGenderText = Utils.findRequiredViewAsType(source, R.id.contact_edit_gender, "field 'mGenderText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.group_layout, "field 'mGroupChoiceLayout' and method 'onGroupClick'");
        target.mGroupChoiceLayout = view;
        groupChoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(65632);
                target.onGroupClick();
                MethodBeat.o(65632);
            }
        });
        target.mFooterLayout = Utils.findRequiredView(source, R.id.footer_layout, "field 'mFooterLayout'");
        target.mDetailLayout = Utils.findRequiredView(source, R.id.detail_layout, "field 'mDetailLayout'");
        target.mGenderAndBirthdayLayout = Utils.findRequiredView(source, R.id.gender_and_birthday_layout, "field 'mGenderAndBirthdayLayout'");
        // castView fails if layout_signature is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.layout_signature, "field 'mSignatureLayout' and method 'onSignatureClick'");
        target.mSignatureLayout = Utils.castView(view, R.id.layout_signature, "field 'mSignatureLayout'", LinearLayout.class);
        signatureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(65965);
                target.onSignatureClick();
                MethodBeat.o(65965);
            }
        });
        target.mSignatureText = Utils.findRequiredViewAsType(source, R.id.text_signature, "field 'mSignatureText'", TextView.class);
        target.mMoreInfoDetailLayout = Utils.findRequiredViewAsType(source, R.id.more_info_detail_layout, "field 'mMoreInfoDetailLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_pin_yin, "field 'layout_pin_yin' and method 'setPinyin'");
        target.layout_pin_yin = view;
        pinYinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(65473);
                target.setPinyin();
                MethodBeat.o(65473);
            }
        });
        target.iv_arrow_right_pin_yin = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right_pin_yin, "field 'iv_arrow_right_pin_yin'", ImageView.class);
        target.tv_pin_yin = Utils.findRequiredViewAsType(source, R.id.tv_pin_yin, "field 'tv_pin_yin'", TextView.class);
        // The gender and birthday rows are only click targets; they are kept in fields for unbind
        // and not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.contact_edit_gender_layout, "method 'onModifyGenderClick'");
        genderLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(65666);
                target.onModifyGenderClick();
                MethodBeat.o(65666);
            }
        });
        view = Utils.findRequiredView(source, R.id.contact_edit_birthday_layout, "method 'onModifyBirthdayClick'");
        birthdayLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(65470);
                target.onModifyBirthdayClick();
                MethodBeat.o(65470);
            }
        });
        MethodBeat.o(64950);
    }

    @Override
    public void unbind() {
        MethodBeat.i(64951);
        ContactEditorBaseFragment target = this.target;
        // Throws on a repeated unbind, since the target is already null.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(64951);
            throw illegalStateException;
        }
        this.target = null;
        target.mListView = null;
        target.mScrollRoot = null;
        target.mRemarkInput = null;
        target.mNameInput = null;
        target.mWorkNumberInput = null;
        target.mWorkNumberLayout = null;
        target.mAccountText = null;
        target.mFace = null;
        target.mGroupName = null;
        target.mGroupCount = null;
        target.mGroupModifyIndicator = null;
        target.mLockLayout = null;
        target.mLock = null;
        target.mBirthdayText = null;
        target.mGenderText = null;
        target.mGroupChoiceLayout = null;
        target.mFooterLayout = null;
        target.mDetailLayout = null;
        target.mGenderAndBirthdayLayout = null;
        target.mSignatureLayout = null;
        target.mSignatureText = null;
        target.mMoreInfoDetailLayout = null;
        target.layout_pin_yin = null;
        target.iv_arrow_right_pin_yin = null;
        target.tv_pin_yin = null;
        // Listeners are detached after the fragment fields are cleared, and before the superclass
        // unbind.
        faceView.setOnClickListener(null);
        faceView = null;
        groupChoiceView.setOnClickListener(null);
        groupChoiceView = null;
        signatureView.setOnClickListener(null);
        signatureView = null;
        pinYinView.setOnClickListener(null);
        pinYinView = null;
        genderLayoutView.setOnClickListener(null);
        genderLayoutView = null;
        birthdayLayoutView.setOnClickListener(null);
        birthdayLayoutView = null;
        super.unbind();
        MethodBeat.o(64951);
    }
}
