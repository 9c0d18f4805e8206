/*
 * Reuses the company list, but a click posts a CardRecord on the default EventBus and closes the
 * screen. The record carries the clicked company and the caller's identity extra. start supplies
 * the circleID extra that the parent list reads, together with the identity.
 */
package com.melverel.cloudoffice.UI.CRM.Activity;

import android.content.Context;
import android.content.Intent;

import com.melverel.cloudoffice.UI.CRM.Model.CrmGroup;
import com.melverel.cloudoffice.UI.CRM.event.CardRecord;

import de.greenrobot.event.EventBus;

/**
 * 选择客户公司：点击一个公司后以 CardRecord 发出（id 为发起方的标识）并关闭。
 */
public class ChooseCustomerGroupActivity extends CustomerCompanyListActivity {

    @Override
    public void onGroupClicked(CrmGroup group) {
        CardRecord record = new CardRecord();
        record.setId(getIntent().getStringExtra("identity"));
        record.setCard(group);
        EventBus.getDefault().post(record);
        finish();
    }

    public static void start(Context context, String circleId, String identity) {
        Intent intent = new Intent(context, ChooseCustomerGroupActivity.class);
        intent.putExtra("circleID", circleId);
        // The identity travels unchanged from the caller into the posted record's id.
        intent.putExtra("identity", identity);
        context.startActivity(intent);
    }
}
