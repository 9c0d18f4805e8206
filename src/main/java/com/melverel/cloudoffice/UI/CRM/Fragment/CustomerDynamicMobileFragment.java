package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Adapter.ContactPhoneAdapter;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;
import com.melverel.cloudoffice.UI.MapCommonUI.f.MapNavigator;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactField;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.View.LinearListView;

import java.util.ArrayList;

public class CustomerDynamicMobileFragment extends BaseFragment implements ContactPhoneAdapter.ContactActionListener, LinearListView.OnItemClickListener {

    private ContactPhoneAdapter adapter;
    private static final String TAG;

    static {
        MethodBeat.i(52311);
        TAG = CustomerDynamicMobileFragment.class.getSimpleName();
        MethodBeat.o(52311);
    }

    @BindView(R.id.list)
    LinearListView listView;
    public CustomerDynamicMobileFragment() {
    }
    @Override
    public int getLayoutId() {
        return R.layout.py;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(52301);
        super.onActivityCreated(savedInstanceState);
        adapter = new ContactPhoneAdapter(getActivity());
        listView.setAdapter(adapter);
        adapter.setActionListener(this);
        listView.setOnItemClickListener(this);
        MethodBeat.o(52301);
    }
    /**
     * Flattens the card's phones, emails, social entries, companies, positions, addresses,
     * websites and remark into one list in that order. Every type written here also changes the
     * list fields of the card itself, not copies.
     */
    public void showCustomerInfo(ContactCard card){
        MethodBeat.i(52302);
        ArrayList<ContactField> contactFields = new ArrayList<>();
        if (card.getTels() != null) {
            contactFields.addAll(card.getTels());
        }
        if (card.getEmail() != null) {
            for (int i = 0; i < card.getEmail().size(); ++i){
                ContactField contactField = card.getEmail().get(i);
                // Type 2 makes a tap on the row send a message in onItemClick.
                contactField.type = 2;
                contactFields.add(contactField);
            }
        }
        if (card.getSocial() != null) {
            for (int i = 0; i < card.getSocial().size(); ++i){
                ContactField contactField = card.getSocial().get(i);
                contactField.type = 13;
                contactFields.add(contactField);
            }
        }
        // Companies and positions are interleaved by index, so two companies and one position give
        // company, position, company; entries with an empty value are skipped.
        if (card.getNewCompanyNames() != null || card.getNewPositions() != null) {
            int companyLen = card.getNewCompanyNames() != null ? card.getNewCompanyNames().size() : 0;
            int positionLen = card.getNewPositions() != null ? card.getNewPositions().size() : 0;
            for (int i = 0; i < Math.max(companyLen, positionLen); i++){
                if (i < companyLen){
                    ContactField field = card.getNewCompanyNames().get(i);
                    if (!TextUtils.isEmpty(field.value)){
                        // Type 5 makes a tap open the map chooser, the same action used for
                        // addresses.
                        field.type = 5;
                        contactFields.add(field);
                    }
                }
                if (i < positionLen){
                    ContactField field = card.getNewPositions().get(i);
                    if (!TextUtils.isEmpty(field.value)){
                        field.type = 0;
                        contactFields.add(field);
                    }
                }
            }
        }
        if(card.getCompanyAddress() != null){
            for(int i = 0;i<card.getCompanyAddress().size();i++){
                ContactField contactField= card.getCompanyAddress().get(i);
                contactField.type=5;
                contactFields.add(contactField);
            }
        }
        if(card.getCompanywebSlite() != null){
            for(int i = 0;i<card.getCompanywebSlite().size();i++){
                ContactField contactField = card.getCompanywebSlite().get(i);
                contactField.type = 6;
                contactFields.add(contactField);
            }
        }
        // The remark is added as a new field labelled with a string resource, not taken from a
        // list on the card.
        if (ContactCard.isUsableValue(card.getRemark())){
            ContactField field = new ContactField();
            field.type = 0;
            field.name = getActivity().getString(R.string.atd);
            field.value = card.getRemark();
            contactFields.add(field);
        }
        // Replaces all shown rows; a card with no data yields an empty list.
        adapter.replaceItems(contactFields);
        MethodBeat.o(52302);
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        MethodBeat.i(52303);
        ContactField item = adapter.getItem(position);
        // Type 1 opens the value, type 2 sends a message, type 3 calls through a URL, and type 5
        // opens a map; other types do nothing on tap.
        if (item.type == 1) {
            NetworkUtil.showContactActionDialog(item.value, getActivity());
        }else if (item.type == 2){
            sendMessage(item);
        }else if (item.type == 3){
            callNumber(item);
        } else if(item.type==5){
            openMap(item);
        }
        MethodBeat.o(52303);
    }

    @Override
    public void onPrimaryAction(ContactField field) {
        MethodBeat.i(52304);
        if (field == null) {
            MethodBeat.o(52304);
            return;
        }
        // Failures of the display helper are only printed, so a bad value never crashes the
        // screen.
        try{
            DisplayUtil.showValue(getActivity(), field.value);
        }catch (Exception e){
            e.printStackTrace();
        }

        MethodBeat.o(52304);
    }
    private void sendMessage(ContactField field){
        MethodBeat.i(52305);
        if (field == null) {
            MethodBeat.o(52305);
            return;
        }
        try{
            DisplayUtil.sendMessage((Context) getActivity(), field.value, null, null);
        }catch (Exception e){
            e.printStackTrace();
        }
        MethodBeat.o(52305);
    }
    @Override
    public void onSecondaryAction(ContactField field) {
        MethodBeat.i(52306);
        sendMessage(field);
        MethodBeat.o(52306);
    }

    private void callNumber(ContactField field){
        MethodBeat.i(52307);
        if (field == null) {
            MethodBeat.o(52307);
            return;
        }
        // The value is handed to the URL opener as is; any exception is printed and swallowed.
        try{
            WebUtils.openUrl(getActivity(), field.value);

        }catch (Exception e){
            e.printStackTrace();
        }
        MethodBeat.o(52307);
    }
    @Override
    public void onTertiaryAction(ContactField field) {
        MethodBeat.i(52308);
        callNumber(field);
        MethodBeat.o(52308);
    }

    /**
     * 打开地图
     */
    private void openMap(ContactField contactField){
        MethodBeat.i(52309);
        if (contactField == null) {
            MethodBeat.o(52309);
            return;
        }
        // Map apps are chosen for the raw value; errors are printed and ignored.
        try{
            MapNavigator.showMapChooser(getActivity(), contactField.value);
        }catch (Exception e){
            e.printStackTrace();
        }
        MethodBeat.o(52309);
    }

    @Override
    public void onQuaternaryAction(ContactField field) {
        MethodBeat.i(52310);
        openMap(field);
        MethodBeat.o(52310);
    }
}
