package com.melverel.cloudoffice.UI.Me.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.Util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Base for screens that pick a system contact. It requests READ_CONTACTS and passes the contact's
 * name and non-empty phone numbers to onContactSelected.
 */
public abstract class AbsCallSystemContactsFragment extends BaseFragment {

    @Nullable
    @BindView(R.id.edit_image_phone)
    protected ImageView mEditPhoneImageView;
    @Nullable
    @BindView(R.id.confirm_image_phone)
    protected ImageView mConfirmPhoneImageView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mEditPhoneImageView != null) {
            // Taps within one second of the last one are ignored, so the picker cannot be opened
            // twice.
            RxView.clicks(mEditPhoneImageView)
                    .throttleFirst(1L, TimeUnit.SECONDS).subscribe(aVoid -> onEditClick(aVoid));
        }

        if (mConfirmPhoneImageView != null) {
            RxView.clicks(mConfirmPhoneImageView)
                    .throttleFirst(1L, TimeUnit.SECONDS).subscribe(aVoid -> onConfirmClick(aVoid));
        }
    }


    /**
     * Request code 1 is the edit icon and 4 is the confirm icon. onActivityResult maps these back
     * to isConfirm false and true.
     */
    private void onEditClick(Void aVoid) {
        requestContacts(1);
    }

    private void onConfirmClick(Void aVoid) {
        requestContacts(4);
    }


    private void checkUserPermission(String permission, int explainTextRes, PermissionRequester.PermissionDeniedListener listener) {
        checkUserPermission(permission, getString(explainTextRes), listener);
    }

    private void requestContacts(final int requestCode) {
        this.checkUserPermission(Manifest.permission.READ_CONTACTS, R.string.c4d, new PermissionRequester.PermissionDeniedListener() {
            @Override
            public boolean onGranted(PermissionRequester requester, String[] permissions, int deniedCount, int authorizedCount, boolean never) {
                MethodBeat.i(77620);
                pickContact(requestCode);
                MethodBeat.o(77620);
                // Picking starts only after the permission is granted. On denial, the state is
                // only logged.
                return false;
            }

            @Override
            public boolean onDenied(PermissionRequester requester, String[] permissions, int deniedCount, int authorizedCount) {
                MethodBeat.i(77621);
                Logger.debug("onPermissionDenied： " + ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS));
                MethodBeat.o(77621);
                return true;
            }

        });
    }


    /**
     * 调用系统联系人
     *
     * @param requestCode 1 编辑手机号 4 确定按钮
     */
    private void pickContact(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, requestCode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. On RESULT_OK, data and its Uri are used without a null
        // check.
        if (resultCode == Activity.RESULT_OK) {
            ContentResolver cr = getActivity().getContentResolver();
            Uri uri = data.getData();
            @SuppressWarnings("deprecation")
            Cursor cursor = getActivity().managedQuery(uri, null, null, null, null);
            // 如果这个cursor不空，说明cursor的指针已经指到联系人的联系人列表记录处了
            cursor.moveToFirst();

            // Any failure while reading the cursors, such as a missing column, is printed and
            // swallowed. onContactSelected is then not called.
            try {
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                //获取联系人的ID
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                // The contact id from the picked row is concatenated straight into the selection
                // to find all of that contact's phone rows.
                Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                List<String> phoneList = new ArrayList<>();
                if (phone != null) {
                    while (phone.moveToNext()) {//因为联系人拥有电话号码的个数不一定为1，所以采用moveToNext()来遍历
                        String strPhoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Empty numbers are skipped, so phoneList can be empty when the contact
                        // has no number.
                        if (!TextUtils.isEmpty(strPhoneNumber)) {
                            phoneList.add(strPhoneNumber);//获取到联系人的电话号码
                        }

                        Logger.debug("电话" + strPhoneNumber + "姓名" + name);
                    }
                }
                // Request codes other than 1 and 4 read the contact but call nothing.
                switch (requestCode) {
                    case 1:
                        onContactSelected(name, phoneList, false);
                        break;
                    case 4:
                        onContactSelected(name, phoneList, true);
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * isConfirm is true when the pick started from the confirm icon and false when it started from
     * the edit icon.
     */
    protected abstract void onContactSelected(String name, List<String> phoneList, boolean isConfirm);
}
