package com.melverel.cloudoffice.UI.Calendar.Fragment.contact;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.ContactOptionAdapter;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.MapCommonUI.f.MapNavigator;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.circle.pay.PayUtils;
import com.melverel.cloudoffice.UI.circle.utils.index.LetterIndexUtils;
import com.melverel.cloudoffice.UI.user.contact.platform.entity.DeviceOrganization;
import com.melverel.cloudoffice.UI.user.contact.device.DeviceContact;
import com.melverel.cloudoffice.UI.user.contact.export.ContactConverter;
import com.melverel.cloudoffice.UI.user.contact.export.ContactItem;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.View.AvatarDrawable;
import com.melverel.cloudoffice.View.LinearListView;
import com.melverel.cloudoffice.View.RoundedImageView;

/**
 * Base screen for one device contact: shows avatar, name, company and job, and lists the contact's
 * items, routing taps and long presses by item type code.
 */
public class ContactDetailBaseFragment extends AbsCalendarFragment
        implements ContactOptionAdapter.ContactActionListener, LinearListView.OnItemClickListener {
    @BindView(R.id.face)
    RoundedImageView mFaceImageView;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.company)
    TextView mCompany;
    @BindView(R.id.jobs)
    TextView mJobs;
    @BindView(android.R.id.list)
    LinearListView mListView;

    private ContactOptionAdapter adapter;
    private String displayName;

    protected DeviceContact contact;

    @Override
    public int getLayoutId() {
        return R.layout.u7;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44040);
        super.onActivityCreated(savedInstanceState);
        adapter = new ContactOptionAdapter(getActivity());
        adapter.setActionListener(this);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        MethodBeat.o(44040);
    }

    @Override
    public void onPrimaryAction(ContactItem item) {
        MethodBeat.i(44041);
        if (item == null) {
            MethodBeat.o(44041);
            return;
        }
        // The dialer is only opened when there is a number. A null label is skipped without any
        // message.
        if (item.getLabel() != null) {
            Uri uri = Uri.parse("tel:" + item.getLabel());
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
        }
        MethodBeat.o(44041);
    }

    @Override
    public void onSecondaryAction(ContactItem item) {
        MethodBeat.i(44042);
        if (item == null) {
            MethodBeat.o(44042);
            return;
        }
        DisplayUtil.sendSms(getActivity(), item.getLabel(), null, null);
        MethodBeat.o(44042);
    }

    @Override
    public void onQuaternaryAction(ContactItem item) {
        MethodBeat.i(44043);
        if (item == null) {
            MethodBeat.o(44043);
            return;
        }
        if (item.getLabel() != null) {
            PayUtils.openWebPage(getActivity(), item.getLabel(), true);
        }
        MethodBeat.o(44043);
    }

    @Override
    public void onTertiaryAction(ContactItem item) {
        MethodBeat.i(44044);
        if (item == null) {
            MethodBeat.o(44044);
            return;
        }
        MapNavigator.showMapChooser(getActivity(), item.getLabel());
        MethodBeat.o(44044);
    }

    @Override
    public boolean onItemLongClick(ContactItem item) {
        MethodBeat.i(44045);
        if (item == null) {
            MethodBeat.o(44045);
            return false;
        }
        if (item.getTypeCode() == 1) {
            MethodBeat.o(44045);
            return false;
        }
        showCopyDialog(item.getLabel());
        MethodBeat.o(44045);
        return true;
    }

    @Override
    public void onItemClick(LinearListView parent, View view, int position, long id) {
        MethodBeat.i(44046);
        ContactItem item = (ContactItem) parent.getAdapter().getItem(position);
        switch (item.getTypeCode()) {
            case 1:
                DisplayUtil.openUrl(getActivity(), item.getLabel());
                break;
            case 2:
                onSecondaryAction(item);
                break;
            case 3:
            case 5:
                onTertiaryAction(item);
                break;
            case 6:
                onQuaternaryAction(item);
                break;
            default:
                break;
        }
        MethodBeat.o(44046);
    }

    private void showCopyDialog(String value) {
        MethodBeat.i(44047);
        // The dialog has a single entry, so every selection copies the value whatever the index.
        CharSequence[] menuItems = {getString(R.string.ap7)};

        new MessageDialogs.ListDialogBuilder(getActivity())
                .setItems(menuItems, (dialog, which) -> this.copyText(value, dialog, which))
                .setCancelable(true)
                .buildListDialog()
                .show();
        MethodBeat.o(44047);
    }

    private void copyText(String text, DialogInterface dialog, int which) {
        MethodBeat.i(44051);
        DisplayUtil.copyToClipboard(text, getActivity());
        MethodBeat.o(44051);
    }


    /**
     * Binds a contact to the views. The views must already be bound and the adapter must already
     * exist (onActivityCreated), or this throws. A null contact is stored but leaves the current
     * views unchanged.
     */
    public void bindContact(DeviceContact contact) {
        MethodBeat.i(44048);
        this.contact = contact;
        if (contact == null) {
            MethodBeat.o(44048);
            return;
        }
        // The string resource is passed as the fallback used when formatting the structured name.
        displayName = ContactConverter.formatName(contact.getStructuredName(), getActivity().getResources().getString(R.string.anp));

        if (contact.hasOrganizations()) {
            // Only the first organization is shown. Its company fills the company line and its
            // title fills the job line, and each line is hidden when its value is empty.
            DeviceOrganization organization = contact.getOrganizations().get(0);
            setTextOrHide(mCompany, organization.getCompany());
            setTextOrHide(mJobs, organization.getTitle());
        } else {
            mCompany.setVisibility(View.GONE);
            mJobs.setVisibility(View.GONE);
        }

        mName.setText(displayName);

        AvatarDrawable.AvatarDrawableBuilder builder = AvatarDrawable.builder().configure()
                .strokeWidth(0).toShapeStep().oval();

        // The avatar is a drawn round label built from the display name and its section letter,
        // not a loaded image.
        mFaceImageView.setImageDrawable(ThemeDrawableUtils.buildLabel(builder, true, displayName, getInitials(displayName)));

        // The items are cleared before the new ones are added, so binding again replaces the list
        // instead of appending to it.
        adapter.clearItems();
        adapter.addAll(ContactConverter.flattenItems(contact));
        adapter.notifyDataSetChanged();
        MethodBeat.o(44048);

    }

    @Override
    protected boolean usesPresenter() {
        return false;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return null;
    }

    /**
     * Maps the name to its sort key and then to its section letter, which is used as the avatar
     * label.
     */
    public String getInitials(String displayName) {
        MethodBeat.i(44049);
        String result = LetterIndexUtils.getSectionLetter(LetterIndexUtils.toSortKey(displayName));
        MethodBeat.o(44049);
        return result;
    }

    private void setTextOrHide(TextView textView, String text) {
        MethodBeat.i(44050);
        // Text is cleared as well as hidden, so a value from an earlier bind cannot show again if
        // the view is made visible later.
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(44050);
    }

}
