package com.melverel.cloudoffice.UI.Message.view;

import android.content.Context;
import android.util.AttributeSet;

import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

/**
 * Switch row of the chat settings (top, mute, secret chat, ...): a setting row whose only
 * control is the switch.
 */
public class MsgSwitchSettingView extends CustomSwitchSettingView {

    public interface CheckedChangeListener extends OnCheckedChangeListener {
    }

    public MsgSwitchSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
