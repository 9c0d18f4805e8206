package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerDetailEditActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicWatchCallback;
import com.melverel.cloudoffice.UI.CRM.Model.SettingFlag;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.CRM.event.ApiResponse;
import com.melverel.cloudoffice.UI.CRM.event.ItemBase;
import com.melverel.cloudoffice.UI.CRM.event.BusinessCardResponse;
import com.melverel.cloudoffice.UI.CRM.event.NameHolder;
import com.melverel.cloudoffice.UI.CRM.Dynamic.presenter.CustomerPresenter;
import com.melverel.cloudoffice.UI.CRM.mvp.view.CRMDetailView;
import com.melverel.cloudoffice.UI.CRM.mvp.view.CRMEditView;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.popupmenu.v2.ListPopupMenu;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RoundedButton;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

/**
 * Shows one customer: a header child plus description and phone children that are shown only when
 * the loaded card has data for them.
 */
public class CustomerDetailFragment extends MVPBaseFragment implements DynamicWatchCallback,
        CRMDetailView, CRMEditView {

    public static final String TAG = CustomerDetailFragment.class.getSimpleName();

    private CustomerHeaderFragment headerFragment;
    private CustomerDynamicDesFragment dynamicDesFragment;
    private CustomerDynamicMobileFragment dynamicMobileFragment;

    @BindView(R.id.upload_name)
    TextView upload_name;

    @BindView(R.id.publish_dynamic)
    RoundedButton publish_dynamic;

    @BindView(R.id.customer_detail_dynamic_des)
    View customer_detail_dynamic_des;

    @BindView(R.id.ll_birthday)
    LinearLayout ll_birthday;

    @BindView(R.id.tv_birthday_time)
    TextView birthday_time;

    private String circleId;
    private String customerId;
    private boolean isFromChat;
    private ContactCard customerDetail;
    private Toolbar toolbar;
    private ListPopupMenu popupMenu;
    private boolean hasDynamic = false;
    private boolean hasMobile = false;

    @Override
    public int getLayoutId() {
        return R.layout.qa;
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(52384);
        CustomerPresenter customerPresenter = newPresenter();
        MethodBeat.o(52384);
        return customerPresenter;
    }

    public void onLoadFinished() {

    }

    /**
     * Keys here must match those read in onActivityCreated and written in onSaveInstanceState.
     */
    public static CustomerDetailFragment newInstance(String circleId, String customerId, boolean isFromChat) {
        MethodBeat.i(52359);
        Bundle args = new Bundle();
        args.putString("customer_id", customerId);
        args.putString("circleID", circleId);
        args.putBoolean("is_from_chat", isFromChat);
        CustomerDetailFragment fragment = new CustomerDetailFragment();
        fragment.setArguments(args);

        MethodBeat.o(52359);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(52360);
        super.onCreate(savedInstanceState);

        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called at all.
        setHasOptionsMenu(true);

        MethodBeat.o(52360);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(52361);
        super.onActivityCreated(savedInstanceState);


        // The toolbar stays null when the host is not a BaseActivity; the popup menu is then built
        // with a null toolbar.
        try {
            toolbar = ((BaseActivity) getActivity()).getToolbar();
        } catch (Exception ignored) {
        }

        // Registered here and unregistered in onDestroy, so events can arrive after the view is
        // gone and before the fragment is destroyed.
        EventBus.getDefault().register(this);

        // On a fresh start the children are created and added; after recreation the fragment
        // manager has restored them, and adding again would stack duplicates.
        if (savedInstanceState == null) {
            headerFragment = new CustomerHeaderFragment();
            dynamicDesFragment = new CustomerDynamicDesFragment();
            dynamicMobileFragment = new CustomerDynamicMobileFragment();

            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.contact_detail_header_container, headerFragment)
                    .commit();

            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.customer_detail_dynamic_des, dynamicDesFragment)
                    .commit();
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.customer_detail_dynamic_mobile, dynamicMobileFragment)
                    .commit();

            // Arguments are read only on a fresh start; after recreation the same values come from
            // the saved state.
            circleId = getArguments().getString("circleID");
            customerId = getArguments().getString("customer_id");
            isFromChat = getArguments().getBoolean("is_from_chat");
        } else {
            // Relies on the restored children still sitting in these containers; if one is absent,
            // the calls below throw.
            headerFragment = (CustomerHeaderFragment) getChildFragmentManager().findFragmentById(R.id.contact_detail_header_container);
            dynamicDesFragment = (CustomerDynamicDesFragment) getChildFragmentManager().findFragmentById(R.id.customer_detail_dynamic_des);
            dynamicMobileFragment = (CustomerDynamicMobileFragment) getChildFragmentManager().findFragmentById(R.id.customer_detail_dynamic_mobile);

            circleId = savedInstanceState.getString("circleID");
            customerId = savedInstanceState.getString("customer_id");
            isFromChat = savedInstanceState.getBoolean("is_from_chat");
        }

        // Stars stay disabled and both sections stay hidden until onDynamicLoaded gets a result.
        loadDetail();
        showLoading();
        headerFragment.setStarClickable(false);
        // Allowing state loss keeps a commit made after state saving from throwing.
        getChildFragmentManager().beginTransaction().hide(dynamicDesFragment).commitAllowingStateLoss();
        getChildFragmentManager().beginTransaction().hide(dynamicMobileFragment).commitAllowingStateLoss();


        // throttle repeated clicks to one per second
        com.jakewharton.rxbinding.view.RxView.clicks(publish_dynamic).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onPublishClick(aVoid));


        // Opening dynamics is throttled to one click per second, like the publish button.
        com.jakewharton.rxbinding.view.RxView.clicks(customer_detail_dynamic_des).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onDynamicDesClick(aVoid));


        MethodBeat.o(52361);
    }


    private void onPublishClick(Void aVoid) {
        MethodBeat.i(52392);
        ((CustomerPresenter) presenter).writeDynamic(customerDetail, "CustomerDetailActivity", isFromChat);
        MethodBeat.o(52392);
    }

    private void onDynamicDesClick(Void aVoid) {
        MethodBeat.i(52391);
        ((CustomerPresenter) presenter).openDynamicPage(customerDetail);
        MethodBeat.o(52391);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(52362);
        super.onSaveInstanceState(outState);

        outState.putString("circleID", circleId);
        outState.putString("customer_id", customerId);
        outState.putBoolean("is_from_chat", isFromChat);

        MethodBeat.o(52362);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(52363);
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        MethodBeat.o(52363);
    }

    private void loadDetail() {
        MethodBeat.i(52364);
        ((CustomerPresenter) presenter).loadCustomer(circleId, customerId);
        MethodBeat.o(52364);
    }

    /**
     * Ignores events for other customers; type 3 closes the screen, any other type reloads the
     * detail.
     */
    public void onEventMainThread(NameHolder nameHolder) {
        MethodBeat.i(52365);
        // Throws if the event carries a null customer id.
        if (nameHolder.getName().equals(customerId)) {
            if (nameHolder.getLevel() == 3) {
                getActivity().finish();
            } else {
                ((CustomerPresenter) presenter).loadCustomer(circleId, customerId);
            }
        }
        MethodBeat.o(52365);

    }

    /**
     * Any ApiResponse reloads the detail, whichever customer it concerns.
     */
    public void onEventMainThread(ApiResponse apiResponse) {
        MethodBeat.i(52366);
        ((CustomerPresenter) presenter).loadCustomer(circleId, customerId);
        MethodBeat.o(52366);
    }

    public void onEventMainThread(ItemBase itemBase) {
        MethodBeat.i(52367);
        if (itemBase.getType() == 1) {

            // The reload is deferred by 800 ms; the runnable may still run after the view is
            // detached.
            customer_detail_dynamic_des.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MethodBeat.i(52266);
                    ((CustomerPresenter) presenter).loadCustomer(circleId, customerId);
                    MethodBeat.o(52266);
                }
            }, 800);

        }
        MethodBeat.o(52367);
    }


    protected CustomerPresenter newPresenter() {
        MethodBeat.i(52368);
        CustomerPresenter customerPresenter = new CustomerPresenter();
        MethodBeat.o(52368);
        return customerPresenter;
    }


    @Override
    public Context getViewContext() {
        MethodBeat.i(52369);
        FragmentActivity activity = getActivity();
        MethodBeat.o(52369);
        return activity;
    }

    /**
     * The same card drives header, sections, menu and upload line; customerDetail is set before
     * the menu is invalidated so onPrepareOptionsMenu sees it.
     */
    @Override
    public void onDynamicLoaded(ContactCard contactCard) {
        MethodBeat.i(52370);
        hideLoading();
        headerFragment.setStarClickable(true);
        this.customerDetail = contactCard;
        getActivity().supportInvalidateOptionsMenu();

        headerFragment.setCustomer(contactCard);

        // A null or empty info list hides the description section; a non-empty one shows it and
        // loads the items.
        if (contactCard.getInfoList() != null && contactCard.getInfoList().size() > 0) {

            if (dynamicDesFragment.isHidden()) {
                getChildFragmentManager().beginTransaction().show(dynamicDesFragment).commitAllowingStateLoss();

            }
            hasDynamic = true;
            dynamicDesFragment.loadItems(contactCard.getInfoList());
        } else {
            hasDynamic = false;
            getChildFragmentManager().beginTransaction().hide(dynamicDesFragment).commitAllowingStateLoss();

        }

        // The phone section follows the same rule as the description section, keyed on the phone
        // list.
        if (contactCard.getTels() != null && contactCard.getTels().size() > 0) {

            if (dynamicMobileFragment.isHidden()) {
                getChildFragmentManager().beginTransaction().show(dynamicMobileFragment).commitAllowingStateLoss();

            }
            hasMobile = true;
            dynamicMobileFragment.showCustomerInfo(contactCard);
        } else {
            hasMobile = false;
            getChildFragmentManager().beginTransaction().hide(dynamicMobileFragment).commitAllowingStateLoss();

        }

        // Without an upload time, the upload line keeps its previous text.
        if (TextUtils.isEmpty(contactCard.getUploadTime())) {
            MethodBeat.o(52370);
            return;
        }

        // upload time is in seconds; the year is shown only when it differs from the current one
        Calendar today = Calendar.getInstance();
        int toyearyear = today.get(Calendar.YEAR);

        Calendar yearyear = Calendar.getInstance();
        // Seconds become milliseconds; for example, 1600000000 gives 1600000000000 ms. A
        // non-numeric value throws NumberFormatException.
        yearyear.setTimeInMillis(Long.valueOf(contactCard.getUploadTime()) * 1000);
        int datayear = yearyear.get(Calendar.YEAR);
        Date date_contact = new Date(Long.valueOf(contactCard.getUploadTime()) * 1000);
        boolean is24HourFormat = android.text.format.DateFormat.is24HourFormat(getActivity());
        // Same year gives "MM-dd"; another year gives "yyyy-MM-dd". The 24-hour setting adds the
        // weekday between date and time.
        if (toyearyear == datayear) {
            if (!TextUtils.isEmpty(contactCard.getUploadTime())) {
                upload_name.setText(contactCard.getUploadName());
                upload_name.append(new StringBuilder().append(getActivity().getString(R.string.atb)).append(
                        is24HourFormat ? new SimpleDateFormat("MM-dd", Locale.CHINA).format(date_contact) + " " + DateFormatUtil.getInstance().weekdayOf(date_contact) + " " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date_contact) :
                                new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date_contact)
                ).toString());

            }

        } else {

            if (!TextUtils.isEmpty(contactCard.getUploadTime())) {
                upload_name.setText(contactCard.getUploadName());
                upload_name.append(new StringBuilder().append(getActivity().getString(R.string.atb)).append(
                        is24HourFormat ? new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date_contact) + " " + DateFormatUtil.getInstance().weekdayOf(date_contact) + " " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date_contact) :
                                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date_contact)
                ).toString());

            }
        }


        MethodBeat.o(52370);

    }

    /**
     * Any load error closes the screen after showing the reason.
     */
    @Override
    public void onError(int code, String reason) {
        MethodBeat.i(52371);
        ToastUtils.show(getActivity(), reason);
        getActivity().finish();
        MethodBeat.o(52371);
    }


    /**
     * Does nothing until a card has loaded.
     */
    public void refreshDetail() {
        MethodBeat.i(52372);
        if (customerDetail == null) {
            MethodBeat.o(52372);
            return;
        }
        ((CustomerPresenter) presenter).openDynamicPage(customerDetail);
        MethodBeat.o(52372);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MethodBeat.i(52373);
        super.onPrepareOptionsMenu(menu);
        // Menu items are adjusted only after a card exists; before that the popup keeps its
        // default items.
        Optional.ofNullable(customerDetail).ifPresent(contactCard -> updateMenuItems(contactCard));
        MethodBeat.o(52373);
    }

    private void updateMenuItems(ContactCard contactCard) {
        MethodBeat.i(52390);
        // The popup may not be built yet on this path, so it is built lazily.
        if (popupMenu == null) setupPopupMenu(toolbar);

        // Item indexes follow the addItem order in setupPopupMenu: 0 edit, 1 share, 2 save to
        // contacts, 3 delete. isEdit() drives the edit item and isDel() the delete item;
        // reordering the items changes which one each flag controls.
        popupMenu.setItemHidden(0, customerDetail.isEdit());
        popupMenu.setItemHidden(3, customerDetail.isDel());
        MethodBeat.o(52390);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MethodBeat.i(52374);
        inflater.inflate(R.menu.ai, menu);
        if (popupMenu == null) setupPopupMenu(toolbar);
        super.onCreateOptionsMenu(menu, inflater);
        MethodBeat.o(52374);
    }

    /**
     * Item order sets the indexes used by updateMenuItems.
     */
    private void setupPopupMenu(Toolbar toolbar) {
        MethodBeat.i(52375);
        popupMenu = new ListPopupMenu.Builder(getActivity())
                .setToolbar(toolbar)
                .addItem(getString(R.string.ajt), R.mipmap.ph, () -> onEditClick())
                .addItem(getString(R.string.cup), R.drawable.aaq, () -> onShareClick())
                .addItem(getString(R.string.ajn), R.mipmap.oq, () -> onSaveToContactsClick())
                .addItem(getString(R.string.au7), R.mipmap.pe, this::onActionClick)
                .build();
        MethodBeat.o(52375);
    }

    private void onEditClick() {
        MethodBeat.i(52389);
        if (customerDetail != null) {
            // 3 is passed through as the edit mode.
            CustomerDetailEditActivity.launchWithContact(getActivity(), customerDetail.getGId(), customerDetail.getCid(), 3, customerDetail);
        }
        MethodBeat.o(52389);
    }


    private void onShareClick() {
        MethodBeat.i(52388);
        if (customerDetail != null) {
            try {
                MessageCard.Builder builder = new MessageCard.Builder();
                builder.remark(customerDetail.getBusinessCard())
                        .second(customerDetail.getCid())
                        .third(customerDetail.getColor())
                        .cValue(ContactCard.extractFirstField(customerDetail.getRealCompany()))
                        .pValue(ContactCard.extractFirstField(customerDetail.getPosition()))
                        .name(customerDetail.getName())
                        .first(circleId);
                ShareHelper.share(getActivity(), R.id.share_customer_card, builder.build(), circleId, false, true, false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MethodBeat.o(52388);
    }


    private void onSaveToContactsClick() {
        MethodBeat.i(52387);
        ((CustomerPresenter) presenter).showSaveToContactsDialog(customerDetail);
        MethodBeat.o(52387);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(52376);
        // Shows the popup only when it exists and is not already showing.
        if (item.getItemId() == R.id.action_more) {
            Optional.ofNullable(popupMenu)
                    .filter((com.annimon.stream.function.Predicate<ListPopupMenu>) menu -> canShowMenu(menu))
                    .ifPresent(menu -> showMenu(menu));
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(52376);
        return onOptionsItemSelected;
    }


    private static void showMenu(ListPopupMenu menu) {
        MethodBeat.i(52385);
        menu.show();
        MethodBeat.o(52385);
    }

    private static boolean canShowMenu(ListPopupMenu menu) {
        MethodBeat.i(52386);
        boolean z = !menu.isShowing();
        MethodBeat.o(52386);
        return z;
    }

    public void onActionClick() {
        MethodBeat.i(52377);
        ((CustomerPresenter) presenter).deleteCustomer(circleId, customerDetail);
        MethodBeat.o(52377);
    }

    /**
     * The screen is closed before the toast and event, so getActivity() must still return the
     * activity during this call.
     */
    @Override
    public void onBusinessCard(BusinessCardResponse response) {
        MethodBeat.i(52378);
        getActivity().finish();
        ToastUtils.showErrorWithCode(getActivity(), circleId, response.getCode(), response.getMessage());
        // Posts the deleted customer's id so other listeners drop it; this fragment is also
        // registered and receives the event.
        EventBus.getDefault().post(new NameHolder(customerDetail.getCid()));
        MethodBeat.o(52378);
    }

    public void showActionError(int errorCode, String errorReason) {
        MethodBeat.i(52379);
        ToastUtils.showErrorWithCode(getActivity(), circleId, errorCode, errorReason);
        MethodBeat.o(52379);
    }

    public void publishDynamic(String circleId, String contactId, boolean isFromChat) {
        MethodBeat.i(52380);

        ((CustomerPresenter) presenter).setCustomerStatus(circleId, contactId, isFromChat);
        MethodBeat.o(52380);
    }

    /**
     * Sets the star state without triggering its own change handling.
     */
    public void onEventMainThread(SettingFlag message) {
        MethodBeat.i(52381);
        headerFragment.setStarredSilently(message.isEnabled());
        MethodBeat.o(52381);
    }

    @Override
    public void onSettingFlag(SettingFlag message) {
        MethodBeat.i(52382);
        EventBus.getDefault().post(message);
        MethodBeat.o(52382);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    public void showDeleteError(int code, String message) {
        MethodBeat.i(52383);
        ToastUtils.showErrorWithCode(getActivity(), circleId, code, message);
        // Puts the star back to the loaded value; throws if no card was loaded.
        headerFragment.setStarredSilently(customerDetail.isFav());
        MethodBeat.o(52383);
    }


}
