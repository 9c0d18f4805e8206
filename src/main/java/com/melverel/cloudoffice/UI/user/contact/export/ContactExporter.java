package com.melverel.cloudoffice.UI.user.contact.export;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.util2.AuthHelper;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.user.contact.device.DeviceContact;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通讯录联系人工具
 * <p>
 * 提供设备信息、添加联系人到本地通讯录以及通讯录写入权限检查
 */
public class ContactExporter {
    /**
     * Process-wide cache; an empty string means not yet resolved, so the lookup is retried on each
     * call until it yields a value.
     */
    private static String deviceId = "";
    private static String deviceModel = "";

    /**
     * Tries AuthHelper first and falls back to DisplayUtil if that throws or returns empty. Once a
     * non-empty id is found, it is reused for the life of the process.
     */
    public static String getDeviceId(Context context) {
        MethodBeat.i(63431);
        if (TextUtils.isEmpty(deviceId)) {
            try {
                deviceId = AuthHelper.getDeviceId(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = DisplayUtil.getDeviceId(context);
            }
        }

        String str = deviceId;
        MethodBeat.o(63431);
        return str;
    }

    public static String getDeviceModel() {
        MethodBeat.i(63432);
        if (TextUtils.isEmpty(deviceModel)) {
            deviceModel = Build.MODEL;
        }

        String str = deviceModel;
        MethodBeat.o(63432);
        return str;
    }

    /**
     * Adds the device id and model to a request as "imei" and "device_type"; does nothing for a
     * null response.
     */
    public static void addDeviceInfo(Context context, RequestParams response) {
        MethodBeat.i(63433);
        if (response == null) {
            MethodBeat.o(63433);
            return;
        }

        response.put("imei", getDeviceId(context));
        response.put("device_type", getDeviceModel());
        MethodBeat.o(63433);
    }

    // -------------------------------------------------------------------------------------------------------------------
    /*
     * 辅助工具
     */
    /**
     * 是否包含中文字符
     */
    public static boolean containsChinese(String str) {
        MethodBeat.i(63434);
        if (TextUtils.isEmpty(str)) {
            MethodBeat.o(63434);
            return false;
        }

        // 中文的范围是[\u4E00-\u9FA5]
        String regEx = "[\u4e00-\u9fa5]";
        // The pattern is compiled on every call; find() returns true as soon as one character
        // anywhere in the string matches.
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);

        boolean find = m.find();
        MethodBeat.o(63434);
        return find;
    }

    // -------------------------------------------------------------------------------------------------------------------

    /**
     * 直接添加联系人.
     *
     * @param context Must can play as Activity Context
     * @param contact 要添加的联系人
     * @param insertOrEdit 是否编辑之后再进行插入
     * @return contact 为空时返回 false，否则返回 true
     */
    @SuppressLint("InlinedApi")
    public static boolean insertContact(Context context, DeviceContact contact, boolean insertOrEdit) {
        MethodBeat.i(63435);
        if (contact == null) {
            MethodBeat.o(63435);
            return false;
        }
        
        // Set before the contacts app is opened, so leaving the app to add the contact goes
        // through the delay lock.
        YYWCloudOfficeApplication.getInstance().setDelayLock(true);

        final ArrayList<ContentValues> contentValueses = new ArrayList<>();
        // 处理姓名
        // 姓名
        ContentValues value = contact.toStructuredNameValues();
        if (value != null) {
            contentValueses.add(value);
        }
        // 昵称
        value = contact.toNicknameValues();
        if (value != null) {
            contentValueses.add(value);
        }
        // 备注
        value = contact.toNoteValues();
        if (value != null) {
            contentValueses.add(value);
        }

        // 电话号码
        List<ContentValues> phoneList = contact.toPhoneValues();
        contentValueses.addAll(phoneList);

        // 邮件信息
        List<ContentValues> emailList = contact.toEmailValues();
        contentValueses.addAll(emailList);

        // 地址信息
        List<ContentValues> addressList = contact.toAddressValues();
        contentValueses.addAll(addressList);

        // 公司信息
        List<ContentValues> orgList = contact.toOrganizationValues();
        contentValueses.addAll(orgList);

        // IM
        List<ContentValues> imList = contact.toImValues();
        contentValueses.addAll(imList);

        // 网站网址
        List<ContentValues> websiteList = contact.toWebsiteValues();
        contentValueses.addAll(websiteList);

        // 事件
        List<ContentValues> eventList = contact.toEventValues();
        contentValueses.addAll(eventList);

        // 关系
        List<ContentValues> relationList = contact.toRelationValues();
        contentValueses.addAll(relationList);

        // 本地通讯录添加联系人支持
        Uri contactsUri = ContactsContract.Contacts.CONTENT_URI;
        Intent contactsIntent;
        // INSERT_OR_EDIT lets the user choose an existing contact to merge into; plain INSERT
        // always creates a new one.
        if (insertOrEdit) {
            contactsIntent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
            contactsIntent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        } else {
            contactsIntent = new Intent(Intent.ACTION_INSERT, contactsUri);
        }
        
        String name = ContactConverter.formatName(contact.getStructuredName(), " ");
        contactsIntent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        // The rows are passed as Insert.DATA extras, so the contacts app writes them; this class
        // never writes the provider itself.
        contactsIntent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, contentValueses);
        // The context must be able to start an activity; otherwise startActivity needs a new-task
        // flag and this call fails.
        context.startActivity(contactsIntent);
        MethodBeat.o(63435);
        return true;
    }

    public static void showInsertDialog(Context context, DeviceContact contact) {
        MethodBeat.i(63436);
        // The context is later cast to Activity, so it must be one whenever a dialog can be shown.
        if (context == null || contact == null || !DisplayUtil.canShowDialog(context)) {
            MethodBeat.o(63436);
            return;
        }
        String[] options = {context.getString(R.string.aiw), context.getString(R.string.aka)};
        AlertDialog alertDialog = new MessageDialogs.ListDialogBuilder((Activity) context)
        .setItems(options, (dialog, which) -> {
            // Item 1 opens insert-or-edit, and item 0 opens a plain insert.
            insertContact(context, contact, which == 1);
        }).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        MethodBeat.o(63436);
    }

    /**
     * 组件是否获取到指定的权限
     *
     * @param permission 要查询的权限
     * @return 是否被授权
     */
    public static boolean hasPermission(@NonNull String permission) {
        MethodBeat.i(63437);
        final Context appContext = YYWCloudOfficeApplication.getInstance().getApplicationContext();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            boolean permissionGranted = checkPermission(appContext, permission);
            MethodBeat.o(63437);
            return permissionGranted;
        }
        String op = AppOpsManagerCompat.permissionToOp(permission);
        if (TextUtils.isEmpty(op)) {
            boolean permissionGranted = checkPermission(appContext, permission);
            MethodBeat.o(63437);
            return permissionGranted;
        }
        int result = AppOpsManagerCompat.noteProxyOp(appContext, op, appContext.getPackageName());
        if (result == AppOpsManagerCompat.MODE_IGNORED) {
            MethodBeat.o(63437);
            return false;
        }
        boolean permissionGranted = checkPermission(appContext, permission);
        MethodBeat.o(63437);
        return permissionGranted;
    }

    private static boolean checkPermission(@NonNull Context ctx, @NonNull String permission) {
        MethodBeat.i(63438);
        boolean permissionValue = ContextCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED;
        MethodBeat.o(63438);
        return permissionValue;
    }

    private static boolean isXiaomiDevice() {
        MethodBeat.i(63439);
        boolean equalsIgnoreCase = "Xiaomi".equalsIgnoreCase(Build.BRAND);
        MethodBeat.o(63439);
        return equalsIgnoreCase;
    }

    /**
     * 检查是否配置小米账户
     */
    public static boolean hasXiaomiAccount(Context context, boolean account_sync) {
        MethodBeat.i(63440);
        if (isXiaomiDevice()) {
            AccountManager am = AccountManager.get(context);
            Account[] accounts = null;
            try {
                accounts = am.getAccountsByType("com.xiaomi");
            } catch (java.lang.SecurityException ignored) { }

            if (accounts != null && accounts.length > 0) {
                MethodBeat.o(63440);
                return true;
            }
        }

        MethodBeat.o(63440);
        return false;
    }

    /**
     * Write access counts as unavailable when a Xiaomi account exists, even if WRITE_CONTACTS is
     * granted.
     */
    public static boolean canWriteContacts() {
        MethodBeat.i(63441);
        boolean canWriteContacts = hasPermission(Manifest.permission.WRITE_CONTACTS);
        if (canWriteContacts)
            canWriteContacts &= !hasXiaomiAccount(YYWCloudOfficeApplication.getInstance().getApplicationContext(), false);

        MethodBeat.o(63441);
        return canWriteContacts;
    }
}
