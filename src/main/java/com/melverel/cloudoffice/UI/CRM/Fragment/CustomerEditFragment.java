package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.annimon.stream.Optional;
import com.melverel.calendar.library.LunarFormatter;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerDetailEditActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerImportLocalContactActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicWatchCallback;
import com.melverel.cloudoffice.UI.CRM.Adapter.CustomeAddressAdapter;
import com.melverel.cloudoffice.UI.CRM.Adapter.CustomeEmailAdapter;
import com.melverel.cloudoffice.UI.CRM.Adapter.CustomeSocialAdapter;
import com.melverel.cloudoffice.UI.CRM.Adapter.CustomeWebslitAdapter;
import com.melverel.cloudoffice.UI.CRM.Adapter.CustomerAddCompanyInfoAdapter;
import com.melverel.cloudoffice.UI.CRM.Adapter.CustomerSpinnerAddAdapter;
import com.melverel.cloudoffice.UI.CRM.Model.CompanyPositionItem;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;
import com.melverel.cloudoffice.UI.CRM.Model.CrmListCache;
import com.melverel.cloudoffice.UI.CRM.request.ResultCallback;
import com.melverel.cloudoffice.UI.CRM.feed.CRMPresenter;
import com.melverel.cloudoffice.UI.CRM.event.BusinessCardResponse;
import com.melverel.cloudoffice.UI.CRM.event.CardRecord;
import com.melverel.cloudoffice.UI.CRM.event.CustomerEvent;
import com.melverel.cloudoffice.UI.CRM.event.EmptyHolder;
import com.melverel.cloudoffice.UI.CRM.event.NameHolder;
import com.melverel.cloudoffice.UI.CRM.Dynamic.presenter.CustomerPresenter;
import com.melverel.cloudoffice.UI.CRM.mvp.view.CRMDetailView;
import com.melverel.cloudoffice.UI.Message.notify.ImageLoadHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.AddressItem;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactField;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactLabel;
import com.melverel.cloudoffice.Util.BirthdayUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.Upload.util.ImageCompressor;
import com.melverel.cloudoffice.View.LinearListView;
import com.melverel.cloudoffice.View.datepicker.LunarConverter;
import com.melverel.hsh.newtimepickerlibrary.view.TwoChoiceTimePickFragment;
import com.melverel.ohdroid.timepickerlibrary.view.TimePickFragment;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * 客户修改页面
 */
public class CustomerEditFragment extends MVPBaseFragment implements DynamicWatchCallback, CRMDetailView, LinearListView.OnItemClickListener {

    @BindView(R.id.contact_import_local_contact)
    ImageView contact_import_local_contact;
    @BindView(R.id.contact_name)
    EditText contact_name;
    /**
     * 备注
     */
    @BindView(R.id.contact_ramark)
    EditText contact_ramark;
    @BindView(R.id.contact_business_card)
    ImageView contact_business_card;
    @BindView(R.id.contact_request_focus_layout)
    LinearLayout contact_request_focus_layout;
    @BindView(R.id.contact_mobile_list)
    LinearListView contact_mobile_list;
    @BindView(R.id.group_name)
    TextView groupSubTitle;
    @BindView(R.id.company_info_list)
    LinearListView company_info_list;
    @BindView(R.id.contact_address_list)
    LinearListView contactAddressList;
    @BindView(R.id.contact_email_list)
    LinearListView contactEmailList;
    @BindView(R.id.contact_social_list)
    LinearListView contactSocialList;
    @BindView(R.id.contact_websilet_list)
    LinearListView contactWebsiletList;
    @BindView(R.id.contact_company)
    RelativeLayout contact_company;
    public static final String TAG = CustomerEditFragment.class.getSimpleName();
    @BindView(R.id.empty_layout)
    LinearLayout empty_layout;
    @BindView(R.id.content_layout)
    LinearLayout content_layout;
    /**
     * 生日
     */
    @BindView(R.id.contact_edit_birthday)
    protected TextView mBirthdayText;
    @BindView(R.id.iv_birthday_title)
    TextView mBirthdayTitle;
    @BindView(R.id.tv_add_photo)
    TextView mAddPhoto;
    @BindView(R.id.contact_edit_birthday_layout)
    RelativeLayout mContactLayout;
    private ProgressDialog progressDialog;
    protected ContactInfo birthdayInfo;
    private CustomeWebslitAdapter webSiteAdapter;
    Unbinder unbinder;


    /**
     * 客户添加状态
     */
    private int customerState;
    /**
     * 编辑或者导入的客户联系方式详细信息
     */
    private ContactCard customerContact;
    private CustomerSpinnerAddAdapter mobileAdapter;
    private CustomerAddCompanyInfoAdapter companyInfoAdapter;

    private CustomeSocialAdapter socialAdapter;
    private CustomeEmailAdapter emailAdapter;
    private CustomeAddressAdapter addressAdapter;
    /**
     * 路径
     */
    private String businessCardPath;
    private String customerId;

    private OnBusinessCardClickListener listener;
    /**
     * 电话标签缓存
     */
    private ArrayList<ContactLabel> mobileItems = null;
    /**
     * 公司名缓存
     */
    private ArrayList<ContactLabel> companyNameItems = null;
    /**
     * 职位缓存
     */
    private ArrayList<ContactLabel> companyPositionItems = null;
    /**
     * 社交缓存
     */
    private ArrayList<ContactLabel> socialItems = null;
    /**
     * 邮箱缓存
     */
    private ArrayList<ContactLabel> emailItems = null;
    /**
     * 网站缓存
     */
    private ArrayList<ContactLabel> websiteItems = null;
    /**
     * 地址缓存
     */
    private ArrayList<ContactLabel> addressItems = null;
    private CrmGroup currentGroup;
    private String circleId;

    @Override
    protected MvpPresenter createPresenter() {
        return createCustomerPresenter();
    }

    public interface OnBusinessCardClickListener {

        void onBusinessCardSelected();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnBusinessCardClickListener) {
            listener = (OnBusinessCardClickListener) activity;
        }
    }

    public static CustomerEditFragment newInstance(String circleId, String customerId, int customerState, ContactCard customerContact) {
        Bundle args = new Bundle();
        args.putString("customer_id", customerId);
        args.putInt("customer_state", customerState);
        args.putString("circleID", circleId);
        if (customerContact != null) {
            args.putParcelable("customer_contact", customerContact);
        }
        CustomerEditFragment fragment = new CustomerEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pv;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
        customerState = getArguments().getInt("customer_state", 0);
        circleId = getArguments().getString("circleID");
        customerContact = getArguments().getParcelable("customer_contact");
        customerId = getArguments().getString("customer_id");

        // Only runs when the card has more than one company. Both lists are copied and then
        // cleared, and the pairs produced from the copies are added back, then the longer list's
        // unpaired rest, so that company and position stay aligned by index and rows where both
        // are blank are dropped.
        if (customerContact != null && customerContact.getNewCompanyNames() != null && customerContact.getNewCompanyNames().size() > 1) {
            List<ContactField> companys = new ArrayList<>(customerContact.getNewCompanyNames());
            List<ContactField> positions = new ArrayList<>(customerContact.getNewPositions());
            customerContact.getNewCompanyNames().clear();
            customerContact.getNewPositions().clear();
            //公司、职位两两配对，去掉两者都为空的条目
            Observable.zip(Observable.from(companys), Observable.from(positions)
                    , CustomerEditFragment::createContactPair)
                    .subscribe(CustomerEditFragment.this::addContactPair, Throwable::printStackTrace);
            int paired = Math.min(companys.size(), positions.size());
            customerContact.getNewCompanyNames().addAll(companys.subList(paired, companys.size()));
            customerContact.getNewPositions().addAll(positions.subList(paired, positions.size()));
        }



        contact_mobile_list.setOnItemClickListener(this);
        company_info_list.setOnItemClickListener(this);
        contactAddressList.setOnItemClickListener(this);
        contactEmailList.setOnItemClickListener(this);
        contactSocialList.setOnItemClickListener(this);
        contactWebsiletList.setOnItemClickListener(this);

        /**
         * 获取顶部：电话、地址、邮箱、社交等缓存值。
         */
        mobileItems = CrmListCache.getInstance().getFriendContacts();
        companyNameItems = CrmListCache.getInstance().getGroupContacts();
        companyPositionItems = CrmListCache.getInstance().getGuestContacts();
        socialItems = CrmListCache.getInstance().getStarContacts();
        emailItems = CrmListCache.getInstance().getRecentContacts();
        websiteItems = CrmListCache.getInstance().getDeptContacts();
        addressItems = CrmListCache.getInstance().getMemberContacts();

        loadCustomerData();
        setupClickListeners();


    }

    /**
     * Returns null when both the company and the position value are empty. addContactPair skips
     * null, so such a pair never goes back into the card.
     */
    private static CompanyPositionItem createContactPair(ContactField realCompany, ContactField position) {
        if (TextUtils.isEmpty(realCompany.value) && TextUtils.isEmpty(position.value)) {
            return null;
        }
        CompanyPositionItem item = new CompanyPositionItem();
        item.setCompanyName(realCompany);
        item.setPosition(position);
        return item;
    }

    /**
     * Adds the company and the position together so the two lists on customerContact keep the same
     * length and order.
     */
    private void addContactPair(CompanyPositionItem item) {
        if (item != null) {
            customerContact.getNewCompanyNames().add(item.getCompanyName());
            customerContact.getNewPositions().add(item.getPosition());
        }
    }

    /**
     * 获取缓存值进行赋值操作
     */
    private void loadCustomerData() {
        // Only the phone, company-name and position caches decide whether a reload is needed. The
        // social, email, website and address caches may still be null when setupAdapters runs.
        if (mobileItems != null && companyNameItems != null && companyPositionItems != null) {
            setupAdapters();
        } else {
            ResultCallback callback = new ResultCallback() {
                @Override
                public void onResult(EmptyHolder holder) {
                    super.onResult(holder);
                    // The callback can arrive after the host activity has gone or is finishing.
                    // Touching the views at that point would fail, so the result is ignored.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    hideLoading();
                    if (holder.isSuccess()) {
                        content_layout.setVisibility(View.VISIBLE);
                        empty_layout.setVisibility(View.GONE);
                        mobileItems = CrmListCache.getInstance().getFriendContacts();
                        companyNameItems = CrmListCache.getInstance().getGroupContacts();
                        companyPositionItems = CrmListCache.getInstance().getGuestContacts();
                        socialItems = CrmListCache.getInstance().getStarContacts();
                        emailItems = CrmListCache.getInstance().getRecentContacts();
                        websiteItems = CrmListCache.getInstance().getDeptContacts();
                        addressItems = CrmListCache.getInstance().getMemberContacts();
                        setupAdapters();
                    } else {
                        ToastUtils.showNoNetwork(getActivity());
                        getActivity().finish();
                    }

                }
            };

            // The same rule applies offline: with no network nothing is requested, and the
            // activity closes at once.
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                CRMPresenter presenter = new CRMPresenter(getActivity(), callback);
                presenter.loadCategories();
                presenter.loadStatuses();
                presenter.loadSettings();
                presenter.loadUsers();
                presenter.loadRecords();
                presenter.loadDepartments();
                // The content stays hidden behind the empty layout until the callback reports
                // success.
                content_layout.setVisibility(View.GONE);
                empty_layout.setVisibility(View.VISIBLE);
                showLoading();
            } else {
                ToastUtils.showNoNetwork(getActivity());
                getActivity().finish();
            }
        }

    }

    /**
     * The save action submits the customer of the form.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuItem item = menu.add(0, R.id.action_ok, 0, R.string.c0_);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_ok) {
            submitCustomer();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupClickListeners() {
        // Clicks arriving within 1000 ms of each other are collapsed, so the import screen is not
        // opened twice.
        com.jakewharton.rxbinding.view.RxView.clicks(contact_import_local_contact)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(this::startImportLocalContact);

        if (birthdayInfo == null) {
            birthdayInfo = new ContactInfo();
        }

        mBirthdayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps closer together than 500 ms are ignored. This keeps a second picker from
                // stacking on the first.
                if (DisplayUtil.isFastClick(500L)) {
                    return;
                }
                mBirthdayTitle.getText().toString().trim();
                showBirthdayPicker();
            }
        });

        mContactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DisplayUtil.isFastClick(500L)) {
                    return;
                }

                mBirthdayTitle.getText().toString().trim();
                mBirthdayText.setVisibility(View.VISIBLE);
                if (birthdayInfo != null) {
                    // Tapping the whole row resets the birthday to empty, with calendar 1, before
                    // the picker opens. The picker then starts from today's date.
                    birthdayInfo.birthday = "";
                    birthdayInfo.birthdayCalendar = 1;
                }
                showBirthdayPicker();
            }
        });
    }


    private void startImportLocalContact(Void aVoid) {
        CustomerImportLocalContactActivity.launch(getActivity(), circleId, mobileItems, companyNameItems, companyPositionItems);
        // The event carries the import activity's simple name. Only a fragment hosted by that
        // activity accepts it in onEventMainThread.
        CustomerEvent.post(currentGroup, CustomerImportLocalContactActivity.class.getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onEventMainThread(final CustomerEvent event) {
        // Events are handled only when their text equals the simple name of this fragment's host
        // activity. Events aimed at other screens are left alone.
        if (event.text.equalsIgnoreCase(getActivity().getClass().getSimpleName())) {
            currentGroup = event.card;
            EventBus.getDefault().removeStickyEvent(event);
            Optional.ofNullable(getActivity())
                    .ifPresent(activity -> passCustomerToActivity(event, activity));
        }
    }

    private static void passCustomerToActivity(CustomerEvent event, FragmentActivity activity) {
        if (activity instanceof CustomerDetailEditActivity) {
            ((CustomerDetailEditActivity) activity).updateGroup(event.card.getName(), event.card.getCompanyId());
        }
    }

    public void onEventMainThread(CardRecord record) {
        setCurrentGroup(record.getCard());
    }

    /**
     * 设置输入项回调，选中后聚焦对应输入框
     */
    private void setupItemCallbacks() {
        if (mobileAdapter != null) {
            mobileAdapter.setOnLabelClickListener(this::focusMobileInput);
        }
        if (companyInfoAdapter != null) {
            companyInfoAdapter.setLabelClickListener(this::focusCompanyInput);
        }
        contact_request_focus_layout.requestFocus();
    }

    private void focusMobileInput(int position, AddressItem item) {
        // The position is used directly as a child index of the list, and the holder is read from
        // the child's tag. It relies on the list showing one child per adapter entry.
        View itemView = contact_mobile_list.getChildAt(position);
        Object holder = itemView.getTag();
        if (holder instanceof CustomerSpinnerAddAdapter.InputViewHolder) {
            CustomerSpinnerAddAdapter.InputViewHolder inputViewHolder = (CustomerSpinnerAddAdapter.InputViewHolder) holder;
            inputViewHolder.input.focusAndMoveCursorToEnd();
            KeyboardUtils.showSoftInput(inputViewHolder.input, 200L);
        }
    }

    private void focusCompanyInput(int position, ContactField contactField, boolean isCompany) {
        View itemView = company_info_list.getChildAt(position);
        Object holder = itemView.getTag();
        if (holder instanceof CustomerAddCompanyInfoAdapter.InputViewHolder) {
            CustomerAddCompanyInfoAdapter.InputViewHolder inputViewHolder = (CustomerAddCompanyInfoAdapter.InputViewHolder) holder;
            if (isCompany) {
                inputViewHolder.contact_real_company.focusAndMoveCursorToEnd();
                KeyboardUtils.showSoftInput(inputViewHolder.contact_real_company, 200L);
            } else {
                inputViewHolder.contact_position.focusAndMoveCursorToEnd();
                KeyboardUtils.showSoftInput(inputViewHolder.contact_position, 200L);
            }
        }
    }

    private void setupAdapters() {
        /*
          建立新客户
         */
        if (customerState == 1) {
            mobileAdapter = new CustomerSpinnerAddAdapter(getActivity(), AddressItem.buildList(1, 5, null, mobileItems), 5);
            contact_mobile_list.setAdapter(mobileAdapter);
            mobileAdapter.addOption(1, mobileItems);

            addressAdapter = new CustomeAddressAdapter(getActivity(), AddressItem.buildList(5, 5, null, addressItems), 5);
            contactAddressList.setAdapter(addressAdapter);
            addressAdapter.insertGroup(5, addressItems);

            emailAdapter = new CustomeEmailAdapter(getActivity(), AddressItem.buildList(2, 5, null, emailItems), 5);
            contactEmailList.setAdapter(emailAdapter);
            emailAdapter.insertLabelItems(2, emailItems);

            socialAdapter = new CustomeSocialAdapter(getActivity(), AddressItem.buildList(13, 5, null, socialItems), 5);
            contactSocialList.setAdapter(socialAdapter);
            socialAdapter.addSocialItems(13, socialItems);

            webSiteAdapter = new CustomeWebslitAdapter(getActivity(), AddressItem.buildList(6, 5, null, websiteItems), 5);
            contactWebsiletList.setAdapter(webSiteAdapter);
            webSiteAdapter.addLabels(6, websiteItems);

            companyInfoAdapter = new CustomerAddCompanyInfoAdapter(getActivity(), null, companyNameItems, companyPositionItems, 5);
            company_info_list.setAdapter(companyInfoAdapter);
            // Entry type 2 is the add row that onItemClick reacts to, and type 1 is an input row.
            // Both are added, so a new customer starts with one add row and one empty
            // company/position row.
            companyInfoAdapter.addEntry(2);
            companyInfoAdapter.addEntry(1);
            if (currentGroup != null) {
                groupSubTitle.setText(currentGroup.getName());
            }
        } else {
            if (customerContact != null) {
                bindCustomer(customerContact);
            }
            // State 2 shows the business card from a local file path. Any other non-new state
            // loads it by card id and company instead.
            if (customerState == 2) {
                if (!TextUtils.isEmpty(customerContact.getFilePath())) {
                    businessCardPath = customerContact.getFilePath();
                    ImageLoadHelper.displayImage(getActivity(), contact_business_card, "file://" + businessCardPath, "", 0);
                }
                if (currentGroup != null) {
                    groupSubTitle.setText(currentGroup.getName());
                }
            } else {

                ImageLoadHelper.loadCardImage(contact_business_card, customerContact.getBusinessCard(), null, Integer.parseInt(customerContact.getCompanyId()), 72, 72, 360);
                if (customerContact != null) {
                    if (!TextUtils.isEmpty(customerContact.getCompany())) {
                        groupSubTitle.setText(customerContact.getCompany());
                    }
                }
                if (currentGroup == null) {
                    currentGroup = new CrmGroup();
                    currentGroup.setCompanyId(customerContact.getCompanyId());
                    currentGroup.setName(customerContact.getCompany());
                }
                // State 4 requests the full detail and then switches to 3. When the detail
                // arrives, bindCustomer runs in state 3, which is the only state that fills the
                // birthday.
                if (customerState == 4) {
                    loadCustomerDetail();
                    showLoading();
                    customerState = 3;
                }
            }
        }
        setupItemCallbacks();
    }

    private void loadCustomerDetail() {
        ((CustomerPresenter) presenter).loadCustomer(circleId, customerId);
    }

    /**
     * Rebuilds every list adapter from the given card. It replaces the adapters built earlier, so
     * any unsaved input in them is discarded.
     */
    private void bindCustomer(ContactCard card) {
        /**
         * 名片
         */
        businessCardPath = card.getFilePath();

        customerContact = card;
        /**
         * 公司职位
         */
        List<ContactField> companys = card.getNewCompanyNames();
        List<ContactField> positions = card.getNewPositions();
        List<CompanyPositionItem> items = new ArrayList<>();
        if (companys != null && positions != null) {
            int companySize = companys.size();
            int positionSize = positions.size();
            // One row is built per index up to the longer of the two lists. The shorter side is
            // padded with a blank field named after the first cached label. Example: 2 companies
            // and 1 position give 2 rows, and row 2 gets an empty position.
            for (int i = 0; i < Math.max(companySize, positionSize); i++) {
                CompanyPositionItem item = new CompanyPositionItem();
                item.viewType = 1;
                if (i < companySize) {
                    item.setCompanyName(companys.get(i));
                } else {
                    fillEmptyContact(item, companyNameItems, true);
                }
                if (i < positionSize) {
                    item.setPosition(positions.get(i));
                } else {
                    fillEmptyContact(item, companyPositionItems, false);
                }

                items.add(item);
            }
        }
        companyInfoAdapter = new CustomerAddCompanyInfoAdapter(getActivity(), items, companyNameItems, companyPositionItems, 5);

        company_info_list.setAdapter(companyInfoAdapter);
        // An add row is appended only while there are fewer than 5 company rows.
        if (items.size() < 5) {
            companyInfoAdapter.addEntry(2);
        }



        contact_name.setText(card.getName());
        /**
         * 备注
         */
        contact_ramark.setText(card.getRemark());
        /**
         * 电话
         */
        mobileAdapter = new CustomerSpinnerAddAdapter(getActivity(), AddressItem.buildList(1, 5, card.getTels(), mobileItems), 5);
        contact_mobile_list.setAdapter(mobileAdapter);
        /**
         * 公司地址
         */
        addressAdapter = new CustomeAddressAdapter(getActivity(), AddressItem.buildList(5, 5, card.getCompanyAddress(), addressItems), 5);
        contactAddressList.setAdapter(addressAdapter);
        /**
         * 电子邮箱
         */
        emailAdapter = new CustomeEmailAdapter(getActivity(), AddressItem.buildList(2, 5, card.getEmail(), emailItems), 5);
        contactEmailList.setAdapter(emailAdapter);
        /**
         * 社交
         */
        socialAdapter = new CustomeSocialAdapter(getActivity(), AddressItem.buildList(13, 5, card.getSocial(), socialItems), 5);
        contactSocialList.setAdapter(socialAdapter);
        /**
         * 公司网址
         */
        webSiteAdapter = new CustomeWebslitAdapter(getActivity(), AddressItem.buildList(6, 5, card.getCompanywebSlite(), websiteItems), 5);
        contactWebsiletList.setAdapter(webSiteAdapter);

        /**
         * 生日
         */
        if (birthdayInfo == null) {
            birthdayInfo = new ContactInfo();
        }
        // The birthday is taken from the card only in state 3. "0000-00-00" is treated the same as
        // having no birthday.
        if (mBirthdayText != null && customerState == 3) {
            birthdayInfo.birthday = card.getBirthday();
            birthdayInfo.birthdayCalendar = card.getCalendar();
            //显示生日
            if (!TextUtils.isEmpty(getBirthdayText(card)) && !TextUtils.equals("0000-00-00", card.getBirthday())) {
                mBirthdayTitle.setText(getString(R.string.ak_));
                mBirthdayText.setText(getBirthdayText(card));
                mBirthdayText.setVisibility(View.VISIBLE);
            } else {

                mBirthdayTitle.setText(getString(R.string.ajx));
                mBirthdayText.setText("");
                mBirthdayText.setVisibility(View.INVISIBLE);
            }
        }
        setupItemCallbacks();
    }


    @SuppressLint("StringFormatMatches")
    public String getBirthdayText(ContactCard card) {
        if ((card != null && BirthdayUtils.isEmptyDate(card.getBirthday()))) {
            return null;
        }
        if (card.getCalendar() == 2) {
            int[] date = BirthdayUtils.parseDate(card.getBirthday());
            // The parsed array is passed in reverse order (index 2, 1, 0) to the converter.
            int[] lDate = LunarConverter.solarToLunar(date[2], date[1], date[0]);
            if (lDate != null)
                return YYWCloudOfficeApplication.getInstance().getString(R.string.aj5, lDate[2], LunarFormatter.getMonthName(YYWCloudOfficeApplication.getInstance().getApplicationContext(), lDate[1]), LunarFormatter.getDayName(YYWCloudOfficeApplication.getInstance().getApplicationContext(), lDate[0]));
        } else {
            return ((card != null) ? card.getBirthday() : null);
        }
        return "";
    }

    /**
     * Does nothing when no labels are cached. The padded side of the row then stays null.
     */
    private void fillEmptyContact(CompanyPositionItem item, ArrayList<ContactLabel> labels, boolean isCompany) {
        if (labels == null || labels.isEmpty()) {
            return;
        }
        ContactLabel label = labels.get(0);
        ContactField contactField = new ContactField();
        contactField.name = label.name;
        contactField.label = label.label;
        if (isCompany) {
            item.setCompanyName(contactField);
        } else {

            item.setPosition(contactField);
        }
    }

    protected CustomerPresenter createCustomerPresenter() {
        return new CustomerPresenter();
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @OnClick(R.id.choose_company)
    public void onChooseCompany() {
        ((CustomerPresenter) presenter).chooseCustomerGroup(circleId);
    }

    @OnClick(R.id.contact_business_card)
    public void onBusinessCardClick() {
        if (listener != null) {
            listener.onBusinessCardSelected();
        }
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    public void setCurrentGroup(CrmGroup group) {
        currentGroup = group;
        groupSubTitle.setText(group.getName());
    }

    /**
     * 收集界面中填写的客户信息
     */

    public ContactCard collectCustomer() {
        // Collects the form without validation. Unlike submitCustomer, it does not require a name
        // or a phone.
        if (customerContact == null) {
            customerContact = new ContactCard();
        }
        /**
         * 名称
         */
        String name = contact_name.getText().toString().trim();
        customerContact.setName(name);
        /**
         * 备注
         */
        if (contact_ramark != null && contact_ramark.getText() != null) {
            String ramark = contact_ramark.getText().toString().trim();
            customerContact.setRemark(ramark);
        }
        /**
         * 电话号码
         */
        if (mobileAdapter != null) {
            List<AddressItem> mobileEntries = mobileAdapter.getItems();
            ArrayList<ContactField> tels = new ArrayList<>();
            for (AddressItem entry : mobileEntries) {
                // Only viewType 1 rows hold values. Blank values are skipped, and newlines are
                // removed before a value is kept.
                if (entry.mode == 1) {
                    if (entry.entry != null && !TextUtils.isEmpty(entry.entry.value.trim())) {
                        entry.entry.value = entry.entry.value.replaceAll("\\n", "");
                        tels.add(entry.entry);
                    }
                }
            }
            customerContact.setTels(tels);
        }

        if (companyInfoAdapter != null) {
            List<CompanyPositionItem> companyEntries = companyInfoAdapter.getItems();
            ArrayList<ContactField> names = new ArrayList<>();
            ArrayList<ContactField> positions = new ArrayList<>();
            for (CompanyPositionItem entry : companyEntries) {
                if (entry.viewType == 1) {
                    // Rows where both values are empty are dropped. When a row is kept, each
                    // non-null side is added, so companies and positions normally stay paired by
                    // index.
                    if (entry.getCompanyName() != null || entry.getPosition() != null) {
                        if (!TextUtils.isEmpty(entry.getCompanyName().value) || !TextUtils.isEmpty(entry.getPosition().value)) {
                            if (entry.getCompanyName() != null) {
                                if (!TextUtils.isEmpty(entry.getCompanyName().value)) {
                                    entry.getCompanyName().value = entry.getCompanyName().value.trim().replaceAll("\\n", "");
                                }
                                names.add(entry.getCompanyName());
                            }
                            if (entry.getPosition() != null) {
                                if (!TextUtils.isEmpty(entry.getPosition().value)) {
                                    entry.getPosition().value = entry.getPosition().value.trim().replaceAll("\\n", "");
                                }
                                positions.add(entry.getPosition());
                            }
                        }
                    }
                }
            }
            customerContact.setNewCompanyNames(names);
            customerContact.setNewPositions(positions);
        }

        // With no group or an unnamed group, the customer is saved under company id "0" with the
        // default name string.
        if (currentGroup == null || TextUtils.isEmpty(currentGroup.getName())) {
            customerContact.setCompanyId("0");
            customerContact.setCompany(getActivity().getString(R.string.at2));
        } else {
            customerContact.setCompanyId(currentGroup.getCompanyId());
            customerContact.setCompany(currentGroup.getName());
        }

        if (!TextUtils.isEmpty(businessCardPath)) {
            File businessPhoto = new File(businessCardPath);
            if (businessPhoto.exists()) {
                // Files larger than 150 * 1024 = 153600 bytes are compressed from the original.
                // Smaller ones are passed with the flag false.
                boolean compressOriginal = businessPhoto.length() > 150 * 1024;
                String compressedPath = ImageCompressor.compressThumbnail(businessPhoto.getPath(), compressOriginal);

                customerContact.setFilePath(compressedPath);
            }
        }

        return customerContact;
    }


    /**
     * 生成新客户
     */
    public void submitCustomer() {
        if (customerContact == null) {
            customerContact = new ContactCard();
        }
        /**
         * 名称校验
         */
        String name = contact_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showWithType(getActivity(), getString(R.string.asi), 3);
            return;
        }
        customerContact.setName(name);
        /**
         * 备注
         */
        String ramark = contact_ramark.getText().toString().trim();
        customerContact.setRemark(ramark);

        /**
         * 电话号码校验
         */
        boolean tel = false;
        List<AddressItem> mobileEntries = mobileAdapter.getItems();
        ArrayList<ContactField> tels = new ArrayList<>();
        for (AddressItem entry : mobileEntries) {
            if (entry.mode == 1) {
                if (entry.entry != null && !TextUtils.isEmpty(entry.entry.value.trim())) {
                    entry.entry.value = entry.entry.value.replaceAll("\\n", "");
                    tels.add(entry.entry);
                    tel = true;
                }
            }
        }
        customerContact.setTels(tels);
        if (!tel) {
            ToastUtils.showWithType(getActivity(), getString(R.string.ash), 3);
            return;
        }
        /**
         * 邮箱
         */
        List<AddressItem> emailEntries = emailAdapter.getItems();
        ArrayList<ContactField> emails = new ArrayList<>();
        for (AddressItem entry : emailEntries) {
            if (entry.mode == 1) {
                if (entry.entry != null && !TextUtils.isEmpty(entry.entry.value.trim())) {
                    entry.entry.value = entry.entry.value.replaceAll("\\n", "");
                    // Every kept email field is forced to type 2 before it is saved.
                    entry.entry.type = 2;
                    emails.add(entry.entry);
                }
            }
        }
        customerContact.setEmail(emails);

        /**
         * 社交
         */
        List<AddressItem> socialEntries = socialAdapter.getItems();
        ArrayList<ContactField> socials = new ArrayList<>();
        for (AddressItem entry : socialEntries) {
            if (entry.mode == 1) {
                if (entry.entry != null && !TextUtils.isEmpty(entry.entry.value.trim())) {
                    entry.entry.value = entry.entry.value.replaceAll("\\n", "");
                    socials.add(entry.entry);
                }
            }
        }
        customerContact.setSocial(socials);


/**
 * 公司地址
 */
        List<AddressItem> addressEntries = addressAdapter.getItems();
        ArrayList<ContactField> addressItems = new ArrayList<>();
        for (AddressItem entry : addressEntries) {
            if (entry.mode == 1) {
                if (entry.entry != null && !TextUtils.isEmpty(entry.entry.value.trim())) {
                    entry.entry.value = entry.entry.value.replaceAll("\\n", "");
                    addressItems.add(entry.entry);
                }
            }

        }
        customerContact.setCompanyAddress(addressItems);
        /**
         * 公司网址
         */
        List<AddressItem> WebsiletEntries = webSiteAdapter.getItems();
        ArrayList<ContactField> websiletItems = new ArrayList<>();
        for (AddressItem entry : WebsiletEntries) {
            if (entry.mode == 1) {
                if (entry.entry != null && !TextUtils.isEmpty(entry.entry.value.trim())) {
                    entry.entry.value = entry.entry.value.replaceAll("\\n", "");
                    websiletItems.add(entry.entry);
                }
            }

        }
        customerContact.setCompanywebSlite(websiletItems);

        // Unlike collectCustomer, company rows are not filtered for empty values here. Any
        // non-null side of an input row is kept.
        List<CompanyPositionItem> companyEntries = companyInfoAdapter.getItems();
        ArrayList<ContactField> names = new ArrayList<>();
        ArrayList<ContactField> positions = new ArrayList<>();
        for (CompanyPositionItem entry : companyEntries) {
            if (entry.viewType == 1) {
                if (entry.getCompanyName() != null) {
                    names.add(entry.getCompanyName());
                }
                if (entry.getPosition() != null) {
                    positions.add(entry.getPosition());
                }
            }
        }
        customerContact.setNewCompanyNames(names);
        customerContact.setNewPositions(positions);

        if (currentGroup != null) {
            customerContact.setCompanyId(currentGroup.getCompanyId());
            customerContact.setCompany(currentGroup.getName());
        } else {
            customerContact.setCompanyId("0");
            customerContact.setCompany(getActivity().getString(R.string.at2));
        }

        // The birthday is copied only when one exists. After a row reset it is "", which is copied
        // as is.
        if (birthdayInfo != null && birthdayInfo.birthday != null) {
            customerContact.setBirthday(birthdayInfo.birthday);
            customerContact.setCalendar(birthdayInfo.birthdayCalendar);
        }

        showProgress(R.string.c7q);
        ((CustomerPresenter) presenter).saveCustomer(getActivity(), circleId, customerContact, businessCardPath);
    }

    /**
     * One dialog is reused and cannot be cancelled by the user. The message is set only when the
     * dialog is not already showing, so a second call keeps the first message.
     */
    @Override
    public void showProgress() {
        showProgress(R.string.c7q);
    }

    public void showProgress(int id) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        if (!progressDialog.isShowing()) {
            progressDialog.setMessage(getString(id));
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {

        switch (parent.getId()) {
            case R.id.contact_mobile_list:
                AddressItem entry = mobileAdapter.getItem(position);
                if (entry == null) {
                    return;
                }
                if (entry.mode == 2) {
                    mobileAdapter.addOption(entry.type, entry.items);
                }
                break;
            case R.id.company_info_list:
                CompanyPositionItem companyEntry = companyInfoAdapter.getItem(position);
                if (companyEntry == null) {
                    return;
                }
                if (companyEntry.viewType == 2) {
                    // The new input row is then looked up at the clicked position, and its company
                    // field gets the keyboard after 100 ms.
                    companyInfoAdapter.addEntry(1);

                    View child = company_info_list.getChildAt(position);
                    CustomerAddCompanyInfoAdapter.InputViewHolder holder = (CustomerAddCompanyInfoAdapter.InputViewHolder) child.getTag();
                    KeyboardUtils.showSoftInput(holder.contact_real_company, 100L);
                }
                break;
            case R.id.contact_address_list://公司地址
                AddressItem entry3 = addressAdapter.getItem(position);
                if (entry3 == null) {
                    return;
                }

                if (entry3.mode == 2) {
                    addressAdapter.insertGroup(entry3.type, entry3.items);
                }
                break;

            case R.id.contact_email_list:
                AddressItem entry4 = emailAdapter.getItem(position);
                if (entry4 == null) {
                    return;
                }

                if (entry4.mode == 2) {
                    emailAdapter.insertLabelItems(entry4.type, entry4.items);
                }
                break;

            case R.id.contact_social_list:
                AddressItem entry5 = socialAdapter.getItem(position);
                if (entry5 == null) {
                    return;
                }

                if (entry5.mode == 2) {
                    socialAdapter.addSocialItems(entry5.type, entry5.items);
                }
                break;
            case R.id.contact_websilet_list:
                AddressItem entry6 = webSiteAdapter.getItem(position);
                if (entry6 == null) {
                    return;
                }
                if (entry6.mode == 2) {
                    webSiteAdapter.addLabels(entry6.type, entry6.items);
                }
                break;
        }

    }

    public void setBusinessCardPath(String businessCardPath) {
        this.businessCardPath = businessCardPath;
        ImageLoadHelper.loadImage(getActivity(), contact_business_card,"file://"+ businessCardPath);
    }

    @Override
    public void onBusinessCard(BusinessCardResponse businessCardResponse) {
        hideProgress();
        // The activity is finished before the toast and the event are posted, so other screens
        // learn the saved card's id.
        getActivity().finish();

        ToastUtils.showWithType(getActivity(), getString(R.string.cpd), 1);
        NameHolder holder = new NameHolder(customerContact.getCid());
        EventBus.getDefault().post(holder);
    }

    @Override
    public void onError(int code, String error) {
        hideProgress();
        ToastUtils.showErrorWithCode(getActivity(), circleId, code, error);
    }

    public void onRequestFinished() {
        hideProgress();
    }

    @Override
    public void onDynamicLoaded(ContactCard card) {
        hideLoading();
        if (card != null) {
            if (card.isSuccess()) {
                bindCustomer(card);
            }
        }
    }

    public void onDetailError(int errorState, String errorMessage) {
        hideLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView. After this the bound views must
        // not be used.
        unbinder.unbind();
    }

    public void showBirthdayPicker() {

        if (birthdayInfo == null) {
            birthdayInfo = new ContactInfo();
        }
        KeyboardUtils.hideSoftInput(contact_mobile_list);
        Date currentDate = null;
        // The birthday is expected as "year-month-day". A year of 0 or below, or text that cannot
        // be parsed, falls back to today.
        if (!TextUtils.isEmpty(birthdayInfo.birthday)) {
            try {
                String[] tmp = birthdayInfo.birthday.split("-");
                int year = Integer.parseInt(tmp[0]);
                if (year > 0) {
                    // The year is forced into range: below 1931 becomes 1932, and above 2099
                    // becomes 2098. Example: 1900-05-10 opens at 1932-05-10.
                    year = year >= 1931 ? year : 1932;
                    year = year <= 2099 ? year : 2098;

                    Calendar calendar = Calendar.getInstance();
                    int month = Math.max(1, Integer.parseInt(tmp[1]));
                    month = Math.min(month, 12);
                    // The day only has a lower bound. The Calendar rolls an overlarge day forward,
                    // so 4-31 opens as May 1.
                    int day = Math.max(1, Integer.parseInt(tmp[2]));
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month - 1);
                    calendar.set(Calendar.DAY_OF_MONTH, day);

                    currentDate = calendar.getTime();
                } else {
                    currentDate = new Date();
                }

            } catch (Exception e) {
                e.printStackTrace();
                currentDate = new Date();
            }
        } else {
            currentDate = new Date();
        }
        boolean isLunar = birthdayInfo.birthdayCalendar == 2;
        final TwoChoiceTimePickFragment pickFragment = TwoChoiceTimePickFragment.showPicker(getChildFragmentManager(), currentDate, isLunar, isLunar, true, false, true);
        pickFragment.setThemeColor(ThemeDrawableUtils.getThemeColor(getActivity()));
        pickFragment.setOnDateSelectedListener((dateArray, isCalendar) -> onBirthdaySelected(pickFragment, dateArray, isCalendar));
    }

    private void onBirthdaySelected(TwoChoiceTimePickFragment pickFragment, int[] dateArray, boolean isCalendar) {
        Date date = TimePickFragment.toDateWithTime(dateArray, isCalendar);
        // A date in the future is rejected with a toast, and the picker stays open so the user can
        // pick again.
        if (date.getTime() > System.currentTimeMillis()) {
            ToastUtils.showWithType(getActivity(), getString(R.string.ahv), 3);
            return;
        }

        boolean lunar = TwoChoiceTimePickFragment.isLunar(dateArray);

        // The date is stored without zero padding, for example "1990-5-7". Calendar 2 marks a
        // lunar date, 1 a solar one.
        birthdayInfo.birthday = dateArray[0] + "-" + dateArray[1] + "-" + dateArray[2];
        birthdayInfo.birthdayCalendar = lunar ? 2 : 1;

        mBirthdayText.setText(birthdayInfo.getBirthdayText());
        mBirthdayText.setVisibility(View.VISIBLE);
        pickFragment.dismiss();
    }
}
