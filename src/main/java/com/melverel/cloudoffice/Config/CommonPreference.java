/*
 * Reads and writes small app-wide settings through PreferenceHelper: the last group's avatar from
 * the setting_org file, and the last invite and coupon counts and the theme in the setting_common
 * file.
 */
package com.melverel.cloudoffice.Config;

import android.content.Context;
import android.content.SharedPreferences;

import com.melverel.cloudoffice.UI.CommonUI.event.ThemeEvent;
import com.melverel.cloudoffice.UI.Me.Model.InviteAndCouponCountsModel;
import com.melverel.cloudoffice.UI.user.login.entity.Account;
import com.melverel.cloudoffice.Util.PreferenceHelper;

/**
 * 通用本地配置：上次进入的组织（启动页显示其头像）、邀请与优惠券数量的缓存、主题
 */
public class CommonPreference {

    private static SharedPreferences common() {
        return PreferenceHelper.getInstance().getPreferences("setting_common");
    }

    /**
     * 上次的组织，取自组织配置中 saveLastGroup 保存的头像；没有保存时头像为空
     */
    public static Account.Group getLastGroup() {
        Account.Group group = new Account.Group();
        // Only the avatar is filled, from the LAST_GROUP_NAME key; the other group fields stay as
        // the new Group left them.
        group.setAvatar(PreferenceHelper.getInstance().getPreferences("setting_org").getString("LAST_GROUP_NAME", ""));
        return group;
    }

    public static InviteAndCouponCountsModel getLastGroupCounts() {
        SharedPreferences prefs = common();
        InviteAndCouponCountsModel model = new InviteAndCouponCountsModel();
        // Missing keys give an empty uid and zero counts.
        model.setUid(prefs.getString("last_counts_uid", ""));
        model.setInviteCount(prefs.getLong("last_invite_count", 0));
        model.setCouponCount(prefs.getLong("last_coupon_count", 0));
        return model;
    }

    public static void saveLastGroupCounts(InviteAndCouponCountsModel model) {
        // apply writes in the background, but a read right afterwards through the same
        // SharedPreferences already sees the new values.
        common().edit()
                .putString("last_counts_uid", model.getUid())
                .putLong("last_invite_count", model.getInviteCount())
                .putLong("last_coupon_count", model.getCouponCount())
                .apply();
    }

    public static void saveTheme(Context context, ThemeEvent.ThemeType type) {
        // Stored by constant name, so renaming a ThemeType constant stops an already saved value
        // from matching.
        common().edit().putString("theme_type", type.name()).apply();
    }
}
