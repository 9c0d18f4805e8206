package com.melverel.cloudoffice.UI.user.contact.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Me.Activity.RadarActivity;
import com.melverel.cloudoffice.UI.Message.activity.CrossGroupFaceToFaceInviteActivity;
import com.melverel.cloudoffice.UI.user.contact.view.PaymentAlertDialog;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.EnhancedRedCircleView;
import com.melverel.cloudoffice.View.RedCircleView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Invite hub of an organisation: invite by mobile number, from the phone's contacts, app users
 * nearby (radar), face to face, or by a WeChat message; shows the invite records waiting for
 * review.
 */
public class InviteContactActivity extends ContactBaseActivityV2 {
    private static final int REQUEST_PICK_LOCAL_CONTACT = 1001;
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView mCountInfoTv;
    View mInviteLayout;
    EnhancedRedCircleView mInvateRedCircle;
    TextView mInviteCountTv;
    Button mBuyButton;
    View ll_switch_group;
    CircleImageView groupAvartar;
    TextView groupName;
    RedCircleView redCircleView;

    /** Opens the invite screen of the current organisation. */
    public static void start(Context context) {
        launch(context, null);
    }

    public static void start(Context context, String gid) {
        launch(context, gid);
    }

    public static void launch(Context context) {
        launch(context, null);
    }

    /** An empty gid means the current organisation. */
    public static void launch(Context context, String gid) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, InviteContactActivity.class);
        intent.putExtra("contact_gid", TextUtils.isEmpty(gid) ? YYWCloudOfficeApplication.getInstance().getCurrentGid() : gid);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(() -> {
                mSwipeRefreshLayout.setRefreshing(false);
                refreshGroupInfo();
            });
        }
        if (mBuyButton != null) {
            // Buying more member places goes through the payment dialog, which checks the
            // organisation's paid state itself.
            mBuyButton.setOnClickListener(v -> PaymentAlertDialog.showDialog(this, contactGid, null, null, 1));
        }
        refreshGroupInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.a5b;
    }

    /** Shows the organisation's name and asks the presenter for its group info. */
    private void refreshGroupInfo() {
        if (groupName != null) {
            groupName.setText(YYWCloudOfficeApplication.getInstance().getCurrentUser() == null ? null
                    : YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(contactGid) == null ? null
                    : YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(contactGid).getName());
        }
        if (session != null) {
            session.loadGroupInfo(contactGid);
        }
    }

    /** The invite records waiting for review. */
    public void onInviteClick() {
        new ContactBaseActivityV2.ActivityBuilder(this).setGid(contactGid)
                .setTargetClass(ContactInviteRecordActivity.class).start();
    }

    public void inviteByInput() {
        InviteContactInputActivity.start(this, contactGid, null);
    }

    /** Picks a number from the phone's contacts; it opens in the input screen to be sent. */
    public void inviteLocalContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        try {
            startActivityForResult(intent, REQUEST_PICK_LOCAL_CONTACT);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showDefaultError(this);
        }
    }

    /** App users met face to face join through a shared code. */
    public void invite115Friend() {
        CrossGroupFaceToFaceInviteActivity.start(this, contactGid);
    }

    /** App users nearby, found by the radar. */
    public void inviteByRadar() {
        RadarActivity.launchForGroup(this, contactGid, 1);
    }

    /** Sends the invite text through WeChat. */
    public void inviteByWeChat() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " " + contactGid);
        intent.setPackage(WECHAT_PACKAGE);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showDefaultError(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_LOCAL_CONTACT || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String mobile = readPickedNumber(data.getData());
        if (!TextUtils.isEmpty(mobile)) {
            InviteContactInputActivity.start(this, contactGid, mobile.replaceAll("[^0-9+]", ""));
        }
    }

    private String readPickedNumber(Uri uri) {
        String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (SecurityException e) {
            ToastUtils.showDefaultError(this);
        }
        return null;
    }
}
