package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.content.Context;
import android.content.Intent;

import com.melverel.cloudoffice.UI.user.setting.model.TypesettingResponse;

import java.util.List;

/**
 * The mirror of SettingFullAndHalfActivity: the switches edit the half-to-full list, the items
 * handed in are the full-to-half ones, and the result goes back with the tag "half".
 */
public class SettingHalfAndFullActivity extends SettingFullAndHalfActivity {

    @Override
    protected String joinCheckedList(TypesettingResponse.TypesettingConfig setting) {
        return setting.joinPDbc2sbc();
    }

    @Override
    protected void applyLists(TypesettingResponse.TypesettingConfig setting, List<String> checked, List<String> others) {
        setting.setPDbc2sbc(checked);
        setting.setPSbc2dbc(others);
    }

    @Override
    protected String resultTag() {
        return "half";
    }

    public static void start(Context context, String item) {
        Intent intent = new Intent(context, SettingHalfAndFullActivity.class);
        intent.putExtra("content", item);
        context.startActivity(intent);
    }
}
