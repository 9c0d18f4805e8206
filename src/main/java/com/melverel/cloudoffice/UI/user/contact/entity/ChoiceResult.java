package com.melverel.cloudoffice.UI.user.contact.entity;

import com.melverel.cloudoffice.UI.user.contact.util.IChoice;

/**
 * 应用一个IChoice得到的结果
 */
public class ChoiceResult {
    /**
     * 是否为添加动作
     */
    public boolean added;

    /**
     * The choice that was added or removed; result lists are filtered by its getChoiceType().
     */
    public IChoice source;

    public ContactChoice choice;

}
