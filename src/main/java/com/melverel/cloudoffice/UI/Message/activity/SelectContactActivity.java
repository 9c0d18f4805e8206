package com.melverel.cloudoffice.UI.Message.activity;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;

/**
 * 打开系统联系人选择页；选中的联系人以 REQUEST_CODE 回到调用页的 onActivityResult，
 * 返回的 Uri 最后一段为联系人 id。
 */
public final class SelectContactActivity {

    public static final int REQUEST_CODE = 111;

    private SelectContactActivity() {
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
