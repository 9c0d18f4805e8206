package com.melverel.cloudoffice.UI.Message.Fragment;

import butterknife.ButterKnife;

import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

/**
 * Binds the five switches by resource id; each is required, so a missing id throws during inject.
 */
public class MsgNoticeFragment$$ViewInjector {
    public static void inject(butterknife.internal.Finder finder, MsgNoticeFragment target, Object source) {
        target.mRingtonePref = (CustomSwitchSettingView) finder.findRequiredView(source, 2131624195, "field 'mRingtonePref'");
        target.mSysRingtonePref = (CustomSwitchSettingView) finder.findRequiredView(source, 2131624197, "field 'mSysRingtonePref'");
        target.mNewMsgNoticePref = (CustomSwitchSettingView) finder.findRequiredView(source, 2131624194, "field 'mNewMsgNoticePref'");
        target.noDisturbPref = (CustomSwitchSettingView) finder.findRequiredView(source, 2131624198, "field 'noDisturbPref'");
        target.mShakePref = (CustomSwitchSettingView) finder.findRequiredView(source, 2131624196, "field 'mShakePref'");
    }

    /**
     * Drops the view references when the fragment's views are released.
     */
    public static void reset(MsgNoticeFragment target) {
        target.mRingtonePref = null;
        target.mSysRingtonePref = null;
        target.mNewMsgNoticePref = null;
        target.noDisturbPref = null;
        target.mShakePref = null;
    }
}
