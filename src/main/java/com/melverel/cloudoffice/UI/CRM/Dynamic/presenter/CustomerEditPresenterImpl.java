package com.melverel.cloudoffice.UI.CRM.Dynamic.presenter;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerCompanyGroupAddActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerDetailEditActivity;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;
import com.melverel.cloudoffice.UI.CRM.Model.DeletableItem;
import com.melverel.cloudoffice.UI.CRM.event.MarkerHolder;
import com.melverel.cloudoffice.UI.CRM.feed.CRMPresenter;
import com.melverel.cloudoffice.UI.CRM.mvp.view.CRMWriteView;
import com.melverel.cloudoffice.UI.CRM.request.ConfigRequest;
import com.melverel.cloudoffice.UI.CRM.request.ResultCallback;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactField;
import com.melverel.cloudoffice.UI.user2.fragment.MemberMobilePhoneDialogFragment;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.a.http.RequestParams;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * Both dialogs and the result callback are built on the view's activity. Because the callback is
 * created in a field initializer, it already exists when the constructor hands it to CRMPresenter.
 */
public class CustomerEditPresenterImpl implements CustomerEditPresenter {
    CRMWriteView view;
    CRMPresenter model;
    private String customerId;

    private ResultCallback callback = new ResultCallback() {

        @Override
        public void onResult(MarkerHolder marker) {
            MethodBeat.i(50651);
            // The result can arrive after the activity has closed. Showing a dialog or launching
            // from a finishing activity must be avoided, so the callback returns early.
            if (view.getBaseActivity() == null || view.getBaseActivity().isFinishing()) {
                MethodBeat.o(50651);
                return;
            }

            super.onResult(marker);
            if (marker.isSuccess()) {
                // The data is cast to Boolean. A null value or a non-Boolean value throws here.
                if ((Boolean) marker.getPayload()) {
                    // True opens the detail editor directly. False asks the user whether to create
                    // a company group first, passing a CrmGroup whose gid is the customer id.
                    CustomerDetailEditActivity.launch(view.getBaseActivity(), customerId, 1);
                } else {
                    AlertDialog dialog = new AlertDialog.Builder(view.getBaseActivity()).setMessage(R.string.ath)
                            .setPositiveButton(R.string.c0_, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    MethodBeat.i(50652);
                                    CrmGroup group = new CrmGroup();
                                    group.setGid(customerId);
                                    CustomerCompanyGroupAddActivity.launch(view.getBaseActivity(), customerId, null, 1, group);
                                    MethodBeat.o(50652);
                                }
                            }).setNegativeButton(R.string.a6l, null).show();
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                }
            } else {
                ToastUtils.show(view.getBaseActivity(), marker.getMessage());
            }
            MethodBeat.o(50651);
        }
    };

    @Override
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public CustomerEditPresenterImpl(CRMWriteView view) {
        MethodBeat.i(50655);
        this.view = view;
        // The model takes the view's activity at construction, so the view must already have an
        // activity by this point.
        model = new CRMPresenter(view.getBaseActivity(), callback);
        MethodBeat.o(50655);
    }

    @Override
    public void load() {
        MethodBeat.i(50656);
        model.resetState();
        MethodBeat.o(50656);
    }

    @Override
    public void showMobilePhones(ContactCard item) {
        MethodBeat.i(50657);
        ArrayList<String> tels = new ArrayList<>();
        // Only fields of type 1 count as mobile numbers. No numbers does nothing, exactly one
        // number dials it straight away, and more than one opens a picker.
        for (ContactField field : item.getTels()) {
            if (field.type == 1) {
                tels.add(field.value);
            }
        }
        if (tels.size() == 0) {
            MethodBeat.o(50657);
            return;
        }
        if (tels.size() == 1) {
            DisplayUtil.dialNumber(view.getBaseActivity(), tels.get(0));
            MethodBeat.o(50657);
            return;
        }

        // The picker gets the whole card, not the filtered list.
        MemberMobilePhoneDialogFragment dialogFragment = MemberMobilePhoneDialogFragment.newInstance(item);

        dialogFragment.show(view.getBaseActivity().getSupportFragmentManager(), "MemberMobilePhoneDialogFragment");
        MethodBeat.o(50657);
    }

    @Override
    public void confirmDelete(Context context, ContactCard item) {
        MethodBeat.i(50658);
        // A null item shows no dialog.
        if (item == null) {
            MethodBeat.o(50658);
            return;
        }

        // These are final copies so the anonymous listener can capture them.
        final Context d = context;
        final ContactCard contact = item;
        AlertDialog.Builder alertb = new AlertDialog.Builder(context, R.style.j3)
                .setMessage(view.getBaseActivity().getString(R.string.asp) + "\n" + view.getBaseActivity().getString(R.string.afq))
                .setPositiveButton(R.string.au7, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MethodBeat.i(50659);
                        // The request is posted with the card's cid as customer_id, while
                        // customerId is passed to the request constructor.
                        RequestParams params = new RequestParams();
                        params.put("customer_id", contact.getCid());
                        ConfigRequest request = new ConfigRequest(customerId, d, params);
                        request.setCallback(result -> handleConfigResult((DeletableItem) result));
                        request.toTestDomain(contact.getCid());
                        request.execute(HttpMethod.Post);
                        MethodBeat.o(50659);
                    }

                    private void handleConfigResult(DeletableItem result) {
                        MethodBeat.i(50660);
                        // The view is checked again because the result arrives asynchronously.
                        if (view == null) {
                            MethodBeat.o(50660);
                            return;
                        }
                        if (result.isSuccess()) {
                            view.onDraftLoaded(result);
                            // The result is broadcast on EventBus only when the server reports the
                            // item as deleted.
                            if (result.isDeleted()) {
                                EventBus.getDefault().post(result);

                            }
                        } else {
                            view.onError(result.getCode(), result.getMessage());
                        }
                        MethodBeat.o(50660);
                    }
                })
                .setNegativeButton(R.string.a6l, null);
        AlertDialog alert = alertb.show();
        alert.setCancelable(true);
        alert.setCanceledOnTouchOutside(true);
        MethodBeat.o(50658);
    }
}
