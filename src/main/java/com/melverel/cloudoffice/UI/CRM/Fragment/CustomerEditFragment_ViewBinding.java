package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.LinearListView;

public class CustomerEditFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
    private CustomerEditFragment fragment;
    private View businessCardView;
    private View companyView;
    @UiThread
    public CustomerEditFragment_ViewBinding(CustomerEditFragment fragment, View view) {
        super(fragment, view);
        MethodBeat.i(52741);
        this.fragment = fragment;
        fragment.contactAddressList = Utils.findRequiredViewAsType(view, R.id.contact_address_list, "field 'contactAddressList'", LinearListView.class);
        fragment.contactEmailList = Utils.findRequiredViewAsType(view, R.id.contact_email_list, "field 'contactEmailList'", LinearListView.class);
        fragment.contactSocialList = Utils.findRequiredViewAsType(view, R.id.contact_social_list, "field 'contactSocialList'", LinearListView.class);
        fragment.contactWebsiletList = Utils.findRequiredViewAsType(view, R.id.contact_websilet_list, "field 'contactWebsiletList'", LinearListView.class);
        // This view is both a field and a click target, so it is kept in a field for unbind to
        // detach its listener.
        View view2 = Utils.findRequiredView(view, R.id.contact_business_card, "field 'contact_business_card' and method 'onBusinessCardClick'");
        fragment.contact_business_card = Utils.castView(view2, R.id.contact_business_card, "field 'contact_business_card'", ImageView.class);
        this.businessCardView = view2;
        // The debouncing listener drops rapid repeated clicks so onBusinessCardClick is not fired
        // twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(52489);
                fragment.onBusinessCardClick();
                MethodBeat.o(52489);
            }
        });
        // Each required lookup throws if its id is missing from the layout, so every bound field
        // is non-null after construction.
        fragment.mAddPhoto = Utils.findRequiredViewAsType(view, R.id.tv_add_photo, "field 'mAddPhoto'", TextView.class);
        fragment.contact_name = Utils.findRequiredViewAsType(view, R.id.contact_name, "field 'contact_name'", EditText.class);
        fragment.contact_import_local_contact = Utils.findRequiredViewAsType(view, R.id.contact_import_local_contact, "field 'contact_import_local_contact'", ImageView.class);
        fragment.contact_mobile_list = Utils.findRequiredViewAsType(view, R.id.contact_mobile_list, "field 'contact_mobile_list'", LinearListView.class);
        // The company row, like the business card, is kept to remove its click listener later.
        View view3 = Utils.findRequiredView(view, R.id.contact_company, "field 'contact_company' and method 'onChooseCompany'");
        fragment.contact_company = Utils.castView(view3, R.id.contact_company, "field 'contact_company'", RelativeLayout.class);
        this.companyView = view3;
        // Rapid repeated taps on the company row are ignored by the debouncing listener.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(52593);
                fragment.onChooseCompany();
                MethodBeat.o(52593);
            }
        });
        fragment.company_info_list = Utils.findRequiredViewAsType(view, R.id.company_info_list, "field 'company_info_list'", LinearListView.class);
        fragment.groupSubTitle = Utils.findRequiredViewAsType(view, R.id.group_name, "field 'groupSubTitle'", TextView.class);
        fragment.content_layout = Utils.findRequiredViewAsType(view, R.id.content_layout, "field 'content_layout'", LinearLayout.class);
        fragment.empty_layout = Utils.findRequiredViewAsType(view, R.id.empty_layout, "field 'empty_layout'", LinearLayout.class);
        fragment.contact_request_focus_layout = Utils.findRequiredViewAsType(view, R.id.contact_request_focus_layout, "field 'contact_request_focus_layout'", LinearLayout.class);
        fragment.contact_ramark = Utils.findRequiredViewAsType(view, R.id.contact_ramark, "field 'contact_ramark'", EditText.class);
        fragment.mBirthdayTitle = Utils.findRequiredViewAsType(view, R.id.iv_birthday_title, "field 'mBirthdayTitle'", TextView.class);
        fragment.mContactLayout = Utils.findRequiredViewAsType(view, R.id.contact_edit_birthday_layout, "field 'mContactLayout'", RelativeLayout.class);
        fragment.mBirthdayText = Utils.findRequiredViewAsType(view, R.id.contact_edit_birthday, "field 'mBirthdayText'", TextView.class);
        MethodBeat.o(52741);
    }

    @Override
    public void unbind() {
        MethodBeat.i(52742);
        CustomerEditFragment fragment = this.fragment;
        if (fragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(52742);
            throw illegalStateException;
        } else {
            this.fragment = null;
            fragment.contactAddressList = null;
            fragment.contactEmailList = null;
            fragment.contactSocialList = null;
            fragment.contactWebsiletList = null;
            fragment.contact_business_card = null;
            fragment.mAddPhoto = null;
            fragment.contact_name = null;
            fragment.contact_import_local_contact = null;
            fragment.contact_mobile_list = null;
            fragment.contact_company = null;
            fragment.company_info_list = null;
            fragment.groupSubTitle = null;
            fragment.content_layout = null;
            fragment.empty_layout = null;
            fragment.contact_request_focus_layout = null;
            fragment.contact_ramark = null;
            fragment.mBirthdayTitle = null;
            fragment.mContactLayout = null;
            fragment.mBirthdayText = null;
            // Listeners are removed before the views are dropped so the views no longer hold the
            // fragment through the click handlers.
            this.businessCardView.setOnClickListener(null);
            this.businessCardView = null;
            this.companyView.setOnClickListener(null);
            this.companyView = null;
            // The base class unbinds its own fields last, after this class has cleared everything
            // it bound.
            super.unbind();
            MethodBeat.o(52742);
        }
    }
}
