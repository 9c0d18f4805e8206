package com.melverel.cloudoffice.UI.CRM.feed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.UploadHandlerBase;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.event.MarkerHolder;
import com.melverel.cloudoffice.UI.CRM.event.ModelHolder;
import com.melverel.cloudoffice.UI.CRM.request.AddressParser;
import com.melverel.cloudoffice.UI.CRM.request.CompanyPositionParser;
import com.melverel.cloudoffice.UI.CRM.request.ContactSearchPresenter;
import com.melverel.cloudoffice.UI.CRM.request.CrmListPresenter;
import com.melverel.cloudoffice.UI.CRM.request.DepartmentListRequest;
import com.melverel.cloudoffice.UI.CRM.request.EmailParser;
import com.melverel.cloudoffice.UI.CRM.request.RecordListParser;
import com.melverel.cloudoffice.UI.CRM.request.ResultCallback;
import com.melverel.cloudoffice.UI.CRM.request.SocialParser;
import com.melverel.cloudoffice.UI.CRM.request.SubmitRequest;
import com.melverel.cloudoffice.UI.CRM.request.TelParser;
import com.melverel.cloudoffice.UI.CRM.request.WebsiteParser;
import com.melverel.cloudoffice.Upload.util.ImageCompressor;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Presenter that builds request parameters for each CRM query and sends every result, success or
 * failure, to the single ResultCallback passed in.
 */
public class CRMPresenter extends UploadHandlerBase {

    private ResultCallback view;

    public CRMPresenter(Context context, ResultCallback view) {
        super(context);
        this.view = view;
    }

    /**
     * Reports a reset without any network call; the holder is marked successful with the reset
     * flag set, so the view can tell it apart from a loaded result.
     */
    public void resetState() {
        MethodBeat.i(52213);
        MarkerHolder markerHolder = new MarkerHolder();
        markerHolder.setSuccess(true);
        markerHolder.setPayload((Boolean) true);
        view.onResult(markerHolder);
        MethodBeat.o(52213);
    }

    /**
     * Pages through the list 15 rows at a time; offset is the start index, so the second page
     * starts at offset 15.
     */
    public void loadList(String keyword, int offset) {
        MethodBeat.i(52214);
        RequestParams requestParams = new RequestParams();
        requestParams.putInt("start", offset);
        requestParams.putInt("limit", 15);
        CrmListPresenter profilePresenter = new CrmListPresenter(requestParams, context, view);
        profilePresenter.toTestDomain(keyword);
        profilePresenter.execute(HttpMethod.Get);
        MethodBeat.o(52214);
    }

    public void loadCategories() {
        MethodBeat.i(52215);
        RequestParams requestParams = new RequestParams();
        TelParser profilePresenter = new TelParser(requestParams, context, view);
        profilePresenter.execute(HttpMethod.Get);
        MethodBeat.o(52215);
    }

    public void loadStatuses() {
        MethodBeat.i(52216);
        RequestParams requestParams = new RequestParams();
        CompanyPositionParser profilePresenter = new CompanyPositionParser(requestParams, context, view);
        profilePresenter.execute(HttpMethod.Get);
        MethodBeat.o(52216);
    }

    public void loadUsers() {
        MethodBeat.i(52217);
        RequestParams requestParams = new RequestParams();
        EmailParser profilePresenter = new EmailParser(requestParams, context, view);
        profilePresenter.execute(HttpMethod.Get);
        MethodBeat.o(52217);
    }

    public void loadSettings() {
        MethodBeat.i(52218);
        RequestParams requestParams = new RequestParams();
        SocialParser profilePresenter = new SocialParser(requestParams, context, view);
        profilePresenter.execute(HttpMethod.Get);
        MethodBeat.o(52218);
    }

    public void loadRecords() {
        MethodBeat.i(52219);
        RequestParams requestParams = new RequestParams();
        WebsiteParser profilePresenter = new WebsiteParser(requestParams, context, view);
        profilePresenter.execute(HttpMethod.Get);
        MethodBeat.o(52219);
    }

    public void loadDepartments() {
        MethodBeat.i(52220);
        RequestParams requestParams = new RequestParams();
        AddressParser profilePresenter = new AddressParser(requestParams, context, view);
        profilePresenter.execute(HttpMethod.Get);
        MethodBeat.o(52220);
    }

    public void loadCompanyInfo(String companyId) {
        MethodBeat.i(52221);
        RequestParams requestParams = new RequestParams();
        requestParams.put("company_id", companyId);
        DepartmentListRequest profilePresenter = new DepartmentListRequest(requestParams, context, view);
        profilePresenter.execute(HttpMethod.Get);
        MethodBeat.o(52221);
    }

    /**
     * Empty or null company and department ids are left out of the query instead of being sent as
     * empty values.
     */
    public void loadDepartmentMembers(int offset, String keyword, String companyId, String departmentId, boolean fromRemote) {
        MethodBeat.i(52222);
        RequestParams requestParams = new RequestParams();
        if (!TextUtils.isEmpty(companyId)) {
            requestParams.put("company_id", companyId);
        }
        if (!TextUtils.isEmpty(departmentId)) {
            requestParams.put("dep_id", departmentId);
        }
        RecordListParser profilePresenter = new RecordListParser(requestParams, context, view);
        profilePresenter.toTestDomain(keyword);
        profilePresenter.setFilter(fromRemote);
        profilePresenter.execute(HttpMethod.Get);
        MethodBeat.o(52222);
    }

    public void loadCustomerDetail(String customerId, boolean fromRemote) {
        MethodBeat.i(52223);
        RequestParams requestParams = new RequestParams();
        SubmitRequest profilePresenter = new SubmitRequest(requestParams, context, view);
        profilePresenter.toTestDomain(customerId);
        profilePresenter.setPending(fromRemote);
        profilePresenter.execute(HttpMethod.Get);
        MethodBeat.o(52223);
    }

    /**
     * Result reaches the view asynchronously. Errors are posted through a Handler, and success
     * arrives from the request, so the caller never gets a callback before this method returns.
     */
    public void uploadCamCard(String filePath) {
        MethodBeat.i(52224);
        ModelHolder modelHolder = new ModelHolder();
        File file = new File(filePath);
        if (file.exists()) {
            try {
                // Images larger than 150 KB are compressed before uploading
                if (file.length() > 150 * 1024) {
                    String comPressPath = ImageCompressor.compressImage(file.getPath());
                    // From here on the upload, and the size parameter below, use the compressed
                    // file, not the original.
                    file = new File(comPressPath);
                    Logger.debug("uploadCamCardPicture newPath=" + comPressPath);
                }

                Map<String, String> mHashMap = new HashMap<String, String>();
                mHashMap.put("PIN", DisplayUtil.getDeviceId(context));
                mHashMap.put("user", "account@mail.example");
                mHashMap.put("pass", "YOUR_BCR_PASSWORD");
                mHashMap.put("lang", "6");
                // Must be set after compression so the reported size matches the bytes actually
                // uploaded.
                mHashMap.put("size", "" + file.length());

                // Build the recognition service URL with URL-encoded query parameters
                StringBuilder address = new StringBuilder("https://bcr2.intsig.net/BCRService/BCR_VCF2");
                // The map is filled just above, so this branch always runs; the check only guards
                // against an empty map producing a bare "?".
                if (!mHashMap.isEmpty()) {
                    address.append("?");

                    // Parameter order follows HashMap iteration and is not fixed; only the
                    // key/value pairs matter to the query.
                    for (Map.Entry<String, String> item : mHashMap.entrySet()) {
                        address.append(item.getKey());
                        address.append("=");
                        address.append(URLEncoder.encode(item.getValue(), "UTF-8"));
                        address.append("&");
                    }
                    // Drops the trailing "&" left by the loop, e.g. "a=1&b=2&" becomes "a=1&b=2".
                    address.deleteCharAt(address.length() - 1);
                }

                RequestParams requestParams = new RequestParams();
                requestParams.putFile("file", file);
                ContactSearchPresenter searchPresenter = new ContactSearchPresenter(requestParams, context, view);
                searchPresenter.resolveHost(address.toString());
                // Passes the caller's path, not the compressed one, so results can be matched to
                // the image the caller chose.
                searchPresenter.setMobile(filePath);
                Logger.debug("uploadCamCardPicture newPath=" + filePath);
                searchPresenter.execute(HttpMethod.Post);
            } catch (Exception e) {
                modelHolder.setSuccess(false);
                modelHolder.setMessage(context.getString(R.string.c26));
                // A Handler with no Looper argument binds to the calling thread's Looper, so this
                // method must be called on a thread that has one.
                new Handler().post(() -> notifyUploadError(modelHolder));
            }

        } else {
            modelHolder.setSuccess(false);
            modelHolder.setMessage(context.getString(R.string.b5d));
            new Handler().post(() -> notifyFileMissing(modelHolder));
        }
        MethodBeat.o(52224);
    }

    private void notifyUploadError(ModelHolder holder) {
        MethodBeat.i(52226);
        view.onResult(holder);
        MethodBeat.o(52226);
    }

    private void notifyFileMissing(ModelHolder holder) {
        MethodBeat.i(52225);
        view.onResult(holder);
        MethodBeat.o(52225);
    }
}
