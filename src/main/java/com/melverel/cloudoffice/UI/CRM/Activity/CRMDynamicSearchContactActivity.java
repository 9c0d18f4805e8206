package com.melverel.cloudoffice.UI.CRM.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Adapter.CRMDynamicSearchContactAdapter;
import com.melverel.cloudoffice.UI.CRM.Dynamic.Hub.Model.CRMDynamicModelHub;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.CRM.Model.CustomerListResult;
import com.melverel.cloudoffice.UI.CRM.Model.DeletableItem;
import com.melverel.cloudoffice.UI.CRM.Dynamic.presenter.CustomerPresenter;
import com.melverel.cloudoffice.UI.CRM.event.NameHolder;
import com.melverel.cloudoffice.UI.CRM.mvp.view.CRMSaveView;
import com.melverel.cloudoffice.UI.Message.Adapter.BaseFilterAdapter;
import com.melverel.cloudoffice.UI.Message.activity.MsgBaseSearchActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactField;
import com.melverel.cloudoffice.UI.user2.fragment.MemberMobilePhoneDialogFragment;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索选人界面
 */

public class CRMDynamicSearchContactActivity extends MsgBaseSearchActivity implements CRMSaveView {

    /**
     * Workgroup id for every customer search, restored from the intent or saved state before the
     * base onCreate runs.
     */
    private String contactGid;
    private List<ContactCard> contacts;
    private String keyword;
    private CustomerPresenter presenter;
    private int customerFrom;
    /**
     * Paging offset sent with each search; it goes back to 0 on a new keyword or a reload event
     * and grows by 15 after each result.
     */
    private int offset;
    private TextView emptyView;
    private CRMDynamicSearchContactAdapter adapter2;

    public CRMDynamicSearchContactActivity() {
        MethodBeat.i(51247);
        contacts = new ArrayList<>();
        MethodBeat.o(51247);
    }

    @Override
    public String getSearchGid() {
        return contactGid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields are read before super.onCreate because the base class calls createAdapter during
        // it, and createAdapter reads customerFrom.
        MethodBeat.i(51248);
        if (savedInstanceState == null) {
            Bundle bd = getIntent().getExtras();
            // 12193 is the default mode, so a start through start(), which puts no "customer_from"
            // extra, acts as mode 12193.
            customerFrom = bd.getInt("customer_from", 12193);
            contactGid = bd.getString("DYNAMIC_CHOOSE_CONTACT_GID");
            keyword = bd.getString("keyword");
        } else {
            // Only customer_from and the gid are saved, so after recreation keyword is null unless
            // the base class restores it, and no search starts automatically.
            customerFrom = savedInstanceState.getInt("customer_from", 12193);
            contactGid = savedInstanceState.getString("DYNAMIC_CHOOSE_CONTACT_GID");
            keyword = savedInstanceState.getString("keyword");
        }
        super.onCreate(savedInstanceState);
        presenter = new CustomerPresenter();
        presenter.attachView(this);
        showItems((parent, v, i, l) -> openContact(parent, v, i, l));
        initSubmitListener();
        // adapter2 is set only if the base onCreate has already called createAdapter; otherwise no
        // call listener is attached.
        if (adapter2 != null) {
            adapter2.setCallListener(this::dialMemberPhone);
        }
        footerList.setState(ListViewExtensionFooter.FooterState.HIDE);
        footerList.setOnListViewLoadMoreListener(() -> loadMore());
        footerList.setDivider(null);
        footerList.setDividerHeight(0);
        searchView.setQueryHint(getString(R.string.cqx));
        if (!TextUtils.isEmpty(keyword)) {
            searchView.setText(keyword);
            // The first search starts only when a keyword came in with the launch.
            presenter.searchCustomers(contactGid, offset, keyword);
        }
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(51437);
                if (presenter != null) {
                    // A pull-to-refresh starts again from offset 0, so the list reloads from the
                    // start.
                    offset = 0;
                    presenter.searchCustomers(contactGid, offset, keyword);
                }
                MethodBeat.o(51437);

            }
        });
        MethodBeat.o(51248);
    }

    /**
     * 打开联系人
     */
    private void openContact(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(51265);
        // Reads from the base class adapter by list position, so this assumes it holds ContactCard
        // items in the same order as shown.
        ContactCard contact2 = (ContactCard) adapter.getItems().get(position);
        // 12193 opens the customer detail and stays; 12192 and 12191 pass the contact on and
        // finish with RESULT_OK; any other mode does nothing.
        if (customerFrom == 12193) {
            CustomerDetailActivity.launch(this, contactGid, contact2.getCid());
        } else if (customerFrom == 12192) {
            CRMDynamicWriteActivity.launch(this, contact2, contactGid);
            setResult(RESULT_OK);
            finish();
        } else if (customerFrom == 12191) {
            CRMDynamicModelHub.getInstance().dispatchRecord(contact2);
            setResult(RESULT_OK);
            finish();
        }
        MethodBeat.o(51265);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        MethodBeat.i(51249);
        footerList.setState(ListViewExtensionFooter.FooterState.LOADING);
        presenter.searchCustomers(contactGid, offset, keyword);
        MethodBeat.o(51249);
    }


    /**
     * Collects the values of type 1 fields; with none it does nothing, with one it dials directly,
     * with more it lets the user pick in a dialog.
     */
    public void dialMemberPhone(ContactCard member) {
        MethodBeat.i(51250);
        List<String> numbers = new ArrayList<>();
        for (ContactField field : member.getTels()) {
            if (field.type == 1) {
                numbers.add(field.value);
            }
        }
        if (numbers.size() == 0) {
            MethodBeat.o(51250);
            return;
        }

        if (numbers.size() == 1) {
            DisplayUtil.callPhone(this, numbers.get(0));
        } else {
            MemberMobilePhoneDialogFragment.newInstance(member).show(getSupportFragmentManager(), "MemberMobilePhoneDialogFragment");
        }
        MethodBeat.o(51250);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(51251);
        outState.putInt("customer_from", customerFrom);
        outState.putString("DYNAMIC_CHOOSE_CONTACT_GID", contactGid);
        super.onSaveInstanceState(outState);
        MethodBeat.o(51251);
    }

    @Override
    protected void initEmptyState() {
        MethodBeat.i(51252);
        // The empty text starts hidden and is shown only after a search returns no contacts.
        emptyView = (TextView) findViewById(R.id.tv_empty);
        emptyView.setVisibility(View.GONE);
        MethodBeat.o(51252);
    }

    @Override
    protected void onSearchClear() {
        MethodBeat.i(51253);
        emptyView.setVisibility(View.GONE);
        MethodBeat.o(51253);
    }

    @Override
    protected BaseFilterAdapter createAdapter() {
        MethodBeat.i(51254);
        adapter2 = new CRMDynamicSearchContactAdapter(this);
        adapter2.setShowCall(customerFrom == 12193);
        MethodBeat.o(51254);
        return adapter2;
    }

    @Override
    protected void setupListView(ListView listView) {
    }

    public void initSubmitListener() {
        MethodBeat.i(51255);
        // Submitting a keyword runs a fresh search from offset 0.
        setSubmitListener((v, keyword) -> onSearchKeyword(v, keyword));
        MethodBeat.o(51255);
    }

    private void onSearchKeyword(View v, String keyword) {
        MethodBeat.i(51264);
        // Without a network connection only a toast is shown, and the keyword and offset stay as
        // they were.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(51264);
            return;
        }
        this.keyword = keyword;
        offset = 0;
        presenter.searchCustomers(contactGid, offset, this.keyword);
        MethodBeat.o(51264);
    }

    public void onEventMainThread(DeletableItem item) {
        MethodBeat.i(51256);
        if (item != null) {
            offset = 0;
            presenter.searchCustomers(contactGid, offset, keyword);
        }
        MethodBeat.o(51256);
    }

    public void onEventMainThread(NameHolder holder) {
        MethodBeat.i(51257);
        // Holders at level 3 do not trigger a reload; every other level reloads from offset 0.
        if (holder != null && holder.getLevel() != 3) {
            offset = 0;
            presenter.searchCustomers(contactGid, offset, keyword);
        }
        MethodBeat.o(51257);
    }

    /**
     * 跳转到选人搜索界面
     */
    public static void startForResult(Activity activity, String gId, int customerFrom) {
        MethodBeat.i(51258);
        startForResult(activity, gId, customerFrom, null);
        MethodBeat.o(51258);
    }

    /**
     * 跳转到选人搜索界面
     */
    public static void startForResult(Activity activity, String gId, int customerFrom, String keyWord) {
        MethodBeat.i(51259);
        Intent intent = new Intent(activity, CRMDynamicSearchContactActivity.class);// 创建Intent对象
        Bundle bd = new Bundle();
        bd.putInt("customer_from", customerFrom);
        bd.putString("DYNAMIC_CHOOSE_CONTACT_GID", gId);
        // The keyword goes into the intent itself, while mode and gid go in the bundle; putExtras
        // merges both, so onCreate finds all three.
        intent.putExtra("keyword", keyWord);
        intent.putExtras(bd);
        // Callers match the result by request code 3564.
        activity.startActivityForResult(intent, 3564); // 将Intent传递给Activity
        MethodBeat.o(51259);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(51260);
        super.onDestroy();
        presenter.detachView(this);
        MethodBeat.o(51260);
    }

    @Override
    public void onCustomerList(CustomerListResult result) {
        MethodBeat.i(51261);
        // Results that arrive after the activity started finishing are dropped.
        if (isFinishing()) {
            MethodBeat.o(51261);
            return;
        }
        hideLoading();
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // Offset 0 marks a fresh search, so earlier results are dropped; any other offset appends
        // a page.
        if (offset == 0) {
            contacts.clear();
        }
        contacts.addAll(result.getCustomers());
        // The footer stays able to load more only while rows remain past this page; with offset 0
        // and count 40, 15 < 40 keeps it, and at offset 30 the check 45 < 40 hides it.
        if (offset + 15 < result.getCount()) {
            footerList.setState(ListViewExtensionFooter.FooterState.RESET);
        } else {
            footerList.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
        // This advance matches getPageSize, so the next request starts after the rows just added.
        offset += 15;
        emptyView.setText(getString(R.string.cqk, keyword));
        emptyView.setVisibility(contacts.size() > 0 ? View.GONE : View.VISIBLE);
        adapter2.setFilterKeyword(keyword);
        adapter2.replaceItems(contacts);
        MethodBeat.o(51261);

    }

    @Override
    public void onError(int code, String msg) {
        MethodBeat.i(51262);
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // On error the offset and list stay as they were, so the same page is asked for again on
        // retry.
        ToastUtils.showErrorWithCode(this, contactGid, code, msg);
        MethodBeat.o(51262);
    }

    public int getPageSize() {
        return 15;
    }

    public static void start(Context context, String keyword, String gid) {

        MethodBeat.i(51263);
        Intent intent = new Intent(context, CRMDynamicSearchContactActivity.class);// 创建Intent对象
        intent.putExtra("keyword", keyword);
        intent.putExtra("DYNAMIC_CHOOSE_CONTACT_GID", gid);
        context.startActivity(intent);
        MethodBeat.o(51263);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
