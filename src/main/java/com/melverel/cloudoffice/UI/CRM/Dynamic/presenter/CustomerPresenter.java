package com.melverel.cloudoffice.UI.CRM.Dynamic.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.ChooseCustomerGroupActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMDynamicWriteActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicCustomerPageActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicWatchCallback;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;
import com.melverel.cloudoffice.UI.CRM.Model.CustomerListResult;
import com.melverel.cloudoffice.UI.CRM.Model.DeletableItem;
import com.melverel.cloudoffice.UI.CRM.Model.GroupTree;
import com.melverel.cloudoffice.UI.CRM.Model.PermissionInfo;
import com.melverel.cloudoffice.UI.CRM.Model.SettingFlag;
import com.melverel.cloudoffice.UI.CRM.Model.TaskListResult;
import com.melverel.cloudoffice.UI.CRM.Model.TextValue;
import com.melverel.cloudoffice.UI.CRM.Model.TimedModel;
import com.melverel.cloudoffice.UI.CRM.event.CustomerChangedEvent;
import com.melverel.cloudoffice.UI.CRM.event.BusinessCardResponse;
import com.melverel.cloudoffice.UI.CRM.event.NameHolder;
import com.melverel.cloudoffice.UI.CRM.mvp.view.CRMDetailView;
import com.melverel.cloudoffice.UI.CRM.mvp.view.CRMEditView;
import com.melverel.cloudoffice.UI.CRM.mvp.view.CRMInfoView;
import com.melverel.cloudoffice.UI.CRM.mvp.view.CRMListView;
import com.melverel.cloudoffice.UI.CRM.mvp.view.CRMModelView;
import com.melverel.cloudoffice.UI.CRM.mvp.view.CRMSaveView;
import com.melverel.cloudoffice.UI.CRM.mvp.view.CRMSelectView;
import com.melverel.cloudoffice.UI.CRM.mvp.view.CRMTaskView;
import com.melverel.cloudoffice.UI.CRM.mvp.view.TaskListView;
import com.melverel.cloudoffice.UI.CRM.request.CategoryRequest;
import com.melverel.cloudoffice.UI.CRM.request.ConfigRequest;
import com.melverel.cloudoffice.UI.CRM.request.ContactRequest;
import com.melverel.cloudoffice.UI.CRM.request.CrmListLoader;
import com.melverel.cloudoffice.UI.CRM.request.CrmModelPresenter;
import com.melverel.cloudoffice.UI.CRM.request.DetailRequest;
import com.melverel.cloudoffice.UI.CRM.request.OwnerRequest;
import com.melverel.cloudoffice.UI.CRM.request.ProfileRequest;
import com.melverel.cloudoffice.UI.CRM.request.SimpleCrmPresenter;
import com.melverel.cloudoffice.UI.CRM.request.StatusRequest;
import com.melverel.cloudoffice.UI.CRM.request.TemplateRequest;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactField;
import com.melverel.cloudoffice.UI.user.contact.detail.EmailEntry;
import com.melverel.cloudoffice.UI.user.contact.detail.PhoneNumber;
import com.melverel.cloudoffice.UI.user.contact.detail.PostalAddress;
import com.melverel.cloudoffice.UI.user.contact.detail.PostalAddressEntry;
import com.melverel.cloudoffice.UI.user.contact.detail.Website;
import com.melverel.cloudoffice.UI.user.contact.sync.ContactSync;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user2.fragment.MemberMobilePhoneDialogFragment;
import com.melverel.cloudoffice.Upload.util.ImageCompressor;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for CRM customer screens: builds each request, runs it, and hands the result to the
 * attached view. Every result handler casts getView() to a different view interface, so the
 * attached view must implement the one used by the method that was called, or the cast throws
 * ClassCastException.
 */
public class CustomerPresenter extends MvpPresenter {
    private static final String TAG = CustomerPresenter.class.getSimpleName();

    public void chooseCustomerGroup(String customerId) {
        ChooseCustomerGroupActivity.start(getContext(), customerId, IdentityUtils.identityString(getContext()));
    }

    /**
     * Sends a customer to url. cid goes only when the card already has an id, so a card without
     * one is sent with no cid at all. Name and company_id are skipped when empty, but remark is
     * sent whenever it is non-null, so an empty remark still goes and can clear the stored one.
     */
    public void saveCustomer(Context context, String url, ContactCard basicCustomer, String path) {
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(basicCustomer.getCid())) {
            params.put("cid", basicCustomer.getCid());
        }
        if (!TextUtils.isEmpty(basicCustomer.getName()))
            params.put("name", basicCustomer.getName());
        if (basicCustomer.getRemark() != null) {
            params.put("remark", basicCustomer.getRemark());
        }
        if (!TextUtils.isEmpty(basicCustomer.getCompanyId()))
            params.put("company_id", basicCustomer.getCompanyId());
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                long fileSize = file.length();
                Logger.debug("save before filePath=" + fileSize);
                // The second argument is true only for images over 150 KB (150 * 1024 = 153600
                // bytes). A 200 KB image therefore gets the stronger compression and a 100 KB one
                // does not. The upload uses the compressor's output path, not the original file.
                String filePath = ImageCompressor.compressThumbnail(file.getPath(), fileSize > 150L * 1024L);
                File file1 = new File(filePath);
                Logger.debug("save after filePath=" + file1.length());
                try {
                    // If putFile throws, encode has already been added, so the request goes out
                    // with encode=0 but no business_card.
                    params.putInt("encode", 0);
                    params.putFile("business_card", file1);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        //手机号数组
        if (basicCustomer.getTels() != null) {
            try {
                // Each contact list is sent as a JSON string of {label, value} objects. A null
                // list leaves the key out, while an empty list sends "[]". A JSONException drops
                // the whole key, not just the failing entry.
                JSONArray tel = new JSONArray();
                for (ContactField phoneNumber : basicCustomer.getTels()) {
                    JSONObject o = new JSONObject();
                    o.put("label", phoneNumber.label);
                    o.put("value", phoneNumber.value);
                    tel.put(o);
                }
                params.put("tel", tel.toString());
            } catch (JSONException ex) {
            }
        }

        //邮箱数组
        if (basicCustomer.getEmail() != null) {
            try {
                JSONArray nemail = new JSONArray();
                for (ContactField phoneNumber : basicCustomer.getEmail()) {
                    JSONObject o = new JSONObject();
                    o.put("label", phoneNumber.label);
                    o.put("value", phoneNumber.value);
                    nemail.put(o);
                }
                params.put("nemail", nemail.toString());
            } catch (JSONException ex) {
            }
        }

        //社交信息
        if (basicCustomer.getSocial() != null) {
            try {
                JSONArray nsocial = new JSONArray();
                for (ContactField phoneNumber : basicCustomer.getSocial()) {
                    JSONObject o = new JSONObject();
                    o.put("label", phoneNumber.label);
                    o.put("value", phoneNumber.value);
                    nsocial.put(o);
                }
                params.put("social", nsocial.toString());
            } catch (JSONException ex) {
            }
        }

        //地址数组
        if (basicCustomer.getCompanyAddress() != null) {
            try {
                JSONArray naddress = new JSONArray();
                for (ContactField phoneNumber : basicCustomer.getCompanyAddress()) {
                    JSONObject o = new JSONObject();
                    o.put("label", phoneNumber.label);
                    o.put("value", phoneNumber.value);
                    naddress.put(o);
                }
                params.put("naddress", naddress.toString());
            } catch (JSONException ex) {
            }
        }

        //网站数组
        if (basicCustomer.getCompanywebSlite() != null) {
            try {
                JSONArray nwebsite = new JSONArray();
                for (ContactField phoneNumber : basicCustomer.getCompanywebSlite()) {
                    JSONObject o = new JSONObject();
                    o.put("label", phoneNumber.label);
                    o.put("value", phoneNumber.value);
                    nwebsite.put(o);
                }
                params.put("nwebsite", nwebsite.toString());
            } catch (JSONException ex) {
            }
        }

        if (basicCustomer.getNewCompanyNames() != null) {
            try {
                JSONArray companyJson = new JSONArray();
                for (ContactField info : basicCustomer.getNewCompanyNames()) {
                    JSONObject oo = new JSONObject();
                    oo.put("label", info.label);
                    // Empty or null values become "" so every entry keeps both keys.
                    oo.put("value", TextUtils.isEmpty(info.value) ? "" : info.value);
                    companyJson.put(oo);
                }
                // Both branches send "[]" for an empty list, because an empty JSONArray serialises
                // to "[]" too.
                if (basicCustomer.getNewCompanyNames().size() > 0) {
                    params.put("new_company_name", companyJson.toString());
                } else {
                    params.put("new_company_name", "[]");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (basicCustomer.getNewPositions() != null) {
            try {
                JSONArray positionJson = new JSONArray();
                for (ContactField info : basicCustomer.getNewPositions()) {
                    JSONObject oo = new JSONObject();
                    oo.put("label", info.label);
                    oo.put("value", TextUtils.isEmpty(info.value) ? "" : info.value);
                    positionJson.put(oo);
                }
                if (basicCustomer.getNewPositions().size() > 0) {
                    params.put("new_position", positionJson.toString());
                } else {
                    params.put("new_position", "[]");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The literal text "null" is treated like a missing birthday. Calendar is sent only
        // together with birthday, never alone.
        if (!TextUtils.isEmpty(basicCustomer.getBirthday()) && !TextUtils.equals("null", basicCustomer.getBirthday())) {
            params.put("birthday", basicCustomer.getBirthday());
            params.put("calendar", basicCustomer.getCalendar());
        }
        DetailRequest business = new DetailRequest(url, getContext(), params);
        business.setModel(basicCustomer);
        business.setDownloadListener(result -> {
            handleBusinessCardResult((BusinessCardResponse) result);
        });
        business.executeRequest(HttpMethod.Post);
    }

    /**
     * Drops the result silently when no view is attached, so a response that arrives after the
     * screen is gone updates nothing.
     */
    private void handleBusinessCardResult(BusinessCardResponse callBackResult) {
        CRMDetailView view = (CRMDetailView) getView();
        if (view == null) {
            return;
        }
        if (callBackResult.isSuccess()) {
            view.onBusinessCard(callBackResult);
            CustomerChangedEvent.post(null);
        } else {
            view.onError(callBackResult.getErrorCode(), callBackResult.getMessage());
        }
    }

    /**
     * Asks for confirmation first and sends the delete request only from the positive button. A
     * null card returns without showing anything.
     */
    public void deleteCustomer(String url, ContactCard basicCustomer) {
        if (basicCustomer == null) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.j3)
                .setMessage(getContext().getString(R.string.asp) + "\n" + getContext().getString(R.string.afq))
                .setPositiveButton(R.string.au7, (dialogInterface, which) -> {
                    RequestParams params = new RequestParams();
                    params.put("customer_id", basicCustomer.getCid());
                    ConfigRequest request = new ConfigRequest(url, getContext(), params);
                    request.setDownloadListener(result -> {
                        handleDeleteResult(basicCustomer, url, (DeletableItem) result);
                    });
                    request.toTestDomain(basicCustomer.getCid());
                    request.executeRequest(HttpMethod.Post);
                })
                .setNegativeButton(R.string.a6l, null).show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    private void handleDeleteResult(ContactCard basicCustomer, String url, DeletableItem callBackResult) {
        CRMDetailView view = (CRMDetailView) getView();
        if (view == null) {
            return;
        }
        if (callBackResult.isSuccess()) {
            // A successful response can still report nothing deleted. In that case no events are
            // posted, but the server message is still shown.
            if (callBackResult.isDeleted()) {
                // type 3 tells listeners that this customer was removed
                NameHolder event = new NameHolder(basicCustomer.getCid());
                event.setLevel(3);
                EventBus.getDefault().post(event);
                // The result object is posted as well, so subscribers to DeletableItem also see
                // the deletion.
                EventBus.getDefault().post(callBackResult);
                CustomerChangedEvent.post(basicCustomer.getCid());
            }
            ToastUtils.show(getContext(), callBackResult.getMessage());
        } else {
            ToastUtils.showError(getContext(), url, callBackResult.getErrorCode(), callBackResult.getMessage());
        }
    }

    /**
     * The customerId argument is sent as company_id.
     */
    public void loadCompany(String url, String customerId) {
        RequestParams params = new RequestParams();
        params.put("company_id", customerId);
        params.put("new_pic", "1");
        params.put("feed", "1");
        OwnerRequest feed = new OwnerRequest(url, getContext(), params);
        feed.setDownloadListener(result -> {
            handleFeedResult((CrmGroup) result);
        });
        feed.executeRequest(HttpMethod.Get);
    }

    private void handleFeedResult(CrmGroup callBackResult) {
        CRMInfoView view = (CRMInfoView) getView();
        if (view == null) {
            return;
        }
        if (callBackResult.isSuccess()) {
            view.onGroupInfo(callBackResult);
        } else {
            view.onError(callBackResult.getErrorCode(), callBackResult.getMessage());
        }
    }

    public void loadCompanyDetail(String url, String customerId) {
        RequestParams params = new RequestParams();
        params.put("company_id", customerId);
        ContactRequest detail = new ContactRequest(url, getContext(), params);
        detail.setDownloadListener(result -> {
            handleCompanyDetailResult((PermissionInfo) result);
        });
        detail.executeRequest(HttpMethod.Get);
    }

    private void handleCompanyDetailResult(PermissionInfo callBackResult) {
        CRMModelView view = (CRMModelView) getView();
        if (view == null) {
            return;
        }
        if (callBackResult.isSuccess()) {
            view.onPermissionInfo(callBackResult);
        } else {
            view.onError(callBackResult.getErrorCode(), callBackResult.getMessage());
        }
    }

    /**
     * Only tels of type 1 count as callable. One number is dialled directly. With several, the
     * chooser opens only when the context is a BaseActivity, and otherwise nothing happens. Throws
     * if getTels() is null, since nothing checks it before the loop.
     */
    public void callCustomer(ContactCard basicCustomer) {
        ArrayList<String> phones = new ArrayList<>();
        for (ContactField phoneNumber : basicCustomer.getTels()) {
            if (phoneNumber.type == 1) {
                phones.add(phoneNumber.value);
            }
        }
        if (phones.size() == 0) {
            return;
        }
        if (phones.size() == 1) {
            DisplayUtil.callPhone(getContext(), phones.get(0));
        } else if(getContext() instanceof BaseActivity) {
            MemberMobilePhoneDialogFragment.newInstance(basicCustomer).show(((BaseActivity) getContext()).getSupportFragmentManager(), "MemberMobilePhoneDialogFragment");
        }
    }

    public void updateCompany(String url, String customerId) {
        RequestParams params = new RequestParams();
        params.put("company_id", customerId);
        ProfileRequest profile = new ProfileRequest(url, getContext(), params);
        // Redirects this request by customer id before it runs, so the call must stay ahead of
        // executeRequest.
        profile.toTestDomain(customerId);
        profile.setDownloadListener(result -> {
            handleCompanyUpdateResult((TextValue) result);
        });
        profile.executeRequest(HttpMethod.Post);
    }

    private void handleCompanyUpdateResult(TextValue callBackResult) {
        CRMTaskView view = (CRMTaskView) getView();
        if (view == null) {
            return;
        }
        if (callBackResult.isSuccess()) {
            view.onTextValue(callBackResult);
        } else {
            view.onError(callBackResult.getErrorCode(), callBackResult.getMessage());
        }
    }

    public void loadGroupTree(String url) {
        RequestParams params = new RequestParams();
        StatusRequest statusRequest = new StatusRequest(url, getContext(), params);
        statusRequest.setDownloadListener(result -> {
            handleCustomerListResult((GroupTree) result);
        });
        statusRequest.executeRequest(HttpMethod.Get);
    }

    private void handleCustomerListResult(GroupTree callBackResult) {
        CRMListView view = (CRMListView) getView();
        if (view == null) {
            return;
        }
        if (callBackResult.isSuccess()) {
            view.onGroupTree(callBackResult);
        } else {
            view.onError(callBackResult.getErrorCode(), callBackResult.getMessage());
        }
    }

    public void loadCustomer(String url, String customerId) {
        RequestParams params = new RequestParams();
        params.put("customer_id", customerId);
        params.put("new_pic", "1");
        params.put("feed", "1");
        CategoryRequest modelRequest = new CategoryRequest(url, getContext(), params);
        modelRequest.setDownloadListener(model -> {
            handleCustomerPicsResult((ContactCard) model);
        });
        modelRequest.executeRequest(HttpMethod.Get);
    }

    private void handleCustomerPicsResult(ContactCard callBackResult) {
        DynamicWatchCallback view = (DynamicWatchCallback) getView();
        if (view == null) {
            return;
        }
        if (callBackResult.isSuccess()) {
            view.onDynamicLoaded(callBackResult);
        } else {
            view.onError(callBackResult.getErrorCode(), callBackResult.getMessage());
        }
    }

    public void setRecommend(String url, String customerId, boolean recommend) {
        RequestParams params = new RequestParams();
        //op 	1 为取消推荐 | 0为推荐
        params.put("customer_id", customerId);
        // The server uses inverted values: 0 means recommend and 1 means cancel.
        params.putInt("op", recommend ? 0 : 1);
        SimpleCrmPresenter request = new SimpleCrmPresenter(url, getContext(), params);
        request.setDownloadListener(result -> {
            handleStatusResult((SettingFlag) result);
        });
        request.executeRequest(HttpMethod.Post);
    }

    private void handleStatusResult(SettingFlag callBackResult) {
        CRMEditView view = (CRMEditView) getView();
        if (view == null) {
            return;
        }
        if (callBackResult.isSuccess()) {
            view.onSettingFlag(callBackResult);
        } else {
            view.onError(callBackResult.getErrorCode(), callBackResult.getMessage());
        }
    }

    /**
     * Stars (fav true) or unstars a customer of the gid organisation; the result reaches the
     * CRMEditView as a SettingFlag.
     */
    public void setCustomerStatus(String gid, String customerId, boolean fav) {
        setRecommend(gid, customerId, fav);
    }

    /**
     * Loads the organisations with CRM customers (customer=1) for the gid organisation; the list
     * reaches the TaskListView.
     */
    public void markAsCustomer(String gid) {
        loadTemplates(gid);
    }

    public void loadTemplates(String url) {
        RequestParams params = new RequestParams();
        params.put("customer", "1");
        TemplateRequest request = new TemplateRequest(url, getContext(), params);
        request.setDownloadListener(result -> {
            handleCustomerFlagResult((TaskListResult) result);
        });
        request.executeRequest(HttpMethod.Post);
    }

    private void handleCustomerFlagResult(TaskListResult callBackResult) {
        TaskListView view = (TaskListView) getView();
        if (view == null) {
            return;
        }
        if (callBackResult.isSuccess()) {
            view.onTasksLoaded(callBackResult.getTasks());
        } else {
            view.onError(callBackResult.getErrorCode(), callBackResult.getMessage());
        }
    }

    /**
     * Shows nothing when the card is null or the activity is not alive. The cast to Activity
     * assumes the context is one.
     */
    public void showSaveToContactsDialog(final ContactCard basicCustomer) {
        if (basicCustomer != null && DisplayUtil.isActivityAlive(getContext())) {
            String[] items = new String[]{getContext().getString(R.string.aiw), getContext().getString(R.string.aka)};
            AlertDialog dialog = new MessageDialogs.ListDialogBuilder((Activity) getContext())
                    .setItems(items, (dialog1, which) -> {
                        onActionChosen(basicCustomer, dialog1, which);
                    }).create();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    private void onActionChosen(ContactCard basicCustomer, DialogInterface dialog, int which) {
        // The second list item (index 1) saves with the screatly flag set, and the first saves
        // without it.
        saveToContacts(getContext(), basicCustomer, which == 1 ? true : false);
    }

    //保存到通讯录
    public static void saveToContacts(Context context, ContactCard basicCustomer, boolean screatly) {
        com.melverel.cloudoffice.UI.user.contact.detail.ContactCard contactRecord = new com.melverel.cloudoffice.UI.user.contact.detail.ContactCard();
        contactRecord.setDisplayName(basicCustomer.getName());

        if (!TextUtils.isEmpty(basicCustomer.getCompany()) || (!TextUtils.isEmpty(basicCustomer.getPosition()))) {
            PostalAddress postalAddress = new PostalAddress();
            if (!TextUtils.isEmpty(basicCustomer.getCompany()))
                postalAddress.setCompany(basicCustomer.getCompany());
            if (!TextUtils.isEmpty(basicCustomer.getPosition())) {
                postalAddress.setTitle(basicCustomer.getPosition());
            }
            postalAddress.setType(1);
            contactRecord.getOrganizations().add(postalAddress);
        }

        List<ContactField> phoneNumbers = basicCustomer.getTels();
        if (phoneNumbers != null && phoneNumbers.size() > 0) {
            for (int i = 0; i < phoneNumbers.size(); i++) {
                ContactField phoneNumber = phoneNumbers.get(i);
                // Field types: 1, 4 and 6 are phones, 2 is email, 3 is a website, and 5 is an
                // address. Any other type is skipped.
                switch (phoneNumber.type) {
                    case 1:
                    case 4:
                    case 6: {
                        PhoneNumber pNumber = new PhoneNumber();
                        pNumber.setNumber(phoneNumber.value);
                        // Defaults to MOBILE and is overridden only for a known label, matched
                        // case-insensitively. An empty or unknown label stays MOBILE.
                        pNumber.setType(2);
                        pNumber.setLabel("MOBILE");
                        if (!TextUtils.isEmpty(phoneNumber.label) && phoneNumber.label.equalsIgnoreCase("mobile")) {
                            pNumber.setType(2);
                            pNumber.setLabel("MOBILE");
                        } else if (!TextUtils.isEmpty(phoneNumber.label) && phoneNumber.label.equalsIgnoreCase("back")) {
                            pNumber.setType(12);
                            pNumber.setLabel("MAIN");
                        } else if (!TextUtils.isEmpty(phoneNumber.label) && phoneNumber.label.equalsIgnoreCase("work")) {
                            pNumber.setType(3);
                            pNumber.setLabel("WORK");
                        } else if (!TextUtils.isEmpty(phoneNumber.label) && phoneNumber.label.equalsIgnoreCase("home")) {
                            pNumber.setType(1);
                            pNumber.setLabel("HOME");
                        } else if (!TextUtils.isEmpty(phoneNumber.label) && phoneNumber.label.equalsIgnoreCase("fax")) {
                            pNumber.setType(4);
                            pNumber.setLabel("WORK_FAX");
                        }
                        contactRecord.getPhones().add(pNumber);
                    }
                    break;
                    case 2: {
                        EmailEntry emailEntry = new EmailEntry();
                        emailEntry.setAddress(phoneNumber.value);
                        emailEntry.setType(2);
                        emailEntry.setLabel("WORK");
                        contactRecord.getEmails().add(emailEntry);
                    }
                    break;
                    case 3: {
                        Website website = new Website();
                        website.setUrl(phoneNumber.value);
                        website.setType(5);
                        website.setLabel("WORK");
                        contactRecord.getWebsites().add(website);
                    }
                    break;
                    case 5: {
                        PostalAddressEntry addressEntry = new PostalAddressEntry();
                        addressEntry.setFormatted(phoneNumber.value);
                        addressEntry.setType(2);
                        addressEntry.setLabel("WORK");
                        contactRecord.getAddresses().add(addressEntry);
                    }
                    break;
                }
            }
        }
        ContactSync.insertContact(context, contactRecord, screatly);
    }

    public void writeDynamic(ContactCard basicCustomer, String corper, boolean critical) {
        if (basicCustomer != null) {
            CRMDynamicWriteActivity.startFromChat(getContext(), basicCustomer, basicCustomer.getGId(), corper, critical,null);
        }
    }

    public void openDynamicPage(ContactCard basicCustomer) {
        if (basicCustomer != null)
            DynamicCustomerPageActivity.launch(getContext(), basicCustomer.getGId(), basicCustomer);
    }

    /**
     * An empty or null last_time is sent as "0".
     */
    public void loadDynamicList(String url, String last_time) {
        RequestParams params = new RequestParams();
        if (TextUtils.isEmpty(last_time))
            params.put("last_time", "0");
        else
            params.put("last_time", last_time);
        CrmModelPresenter presenter = new CrmModelPresenter(url, getContext(), params);
        presenter.setDownloadListener(new NetPresenter.FinishCallback() {
            @Override
            public void onFinish(Object result) {
                // The result is cast to TimedModel without a check, so this request must always
                // deliver that type.
                handleDynamicListResult((TimedModel) result);
            }

            private void handleDynamicListResult(TimedModel callBackResult) {
                CRMSelectView view = (CRMSelectView) getView();
                if (view == null) {
                    return;
                }
                if (callBackResult.isSuccess()) {
                    view.onLoaded(callBackResult);
                } else {
                    view.onUpdated(callBackResult);
                }

            }

        });
        presenter.executeRequest(HttpMethod.Get);
    }

    /**
     * Pages 15 results at a time from start=position. The customerId argument is sent as the
     * search keyword.
     */
    public void searchCustomers(String url, int position, String customerId) {
        RequestParams params = new RequestParams();
        params.put("keyword", customerId);
        params.putInt("limit", 15);
        params.putInt("start", position);
        CrmListLoader listLoader = new CrmListLoader(params, getContext(), url);
        listLoader.setDownloadListener(result -> {
            handleSearchResult(result);
        });
        listLoader.executeRequest(HttpMethod.Get);
    }

    private void handleSearchResult(CustomerListResult listResult) {
        CRMSaveView view = (CRMSaveView) getView();
        // Results that arrive after the view has detached are dropped.
        if (view != null) {
            if (listResult.isSuccess()) {
                view.onCustomerList(listResult);
            } else {
                view.onError(listResult.getErrorCode(), listResult.getMessage());
            }
        }
    }
}
