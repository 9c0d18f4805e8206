package com.melverel.cloudoffice.UI.user.contact.util;

import android.os.Parcelable;

/**
 * Choice Interface
 */
public interface IChoice extends Parcelable {

    /**
     * 选项识别码
     */
    int getChoiceType();

    /**
     * 选项显示名称
     */
    String getName();

    /**
     * 选项全选名称
     */
    String getDisplayValue();
}
