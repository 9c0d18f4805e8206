/*
 * Plain mutable row of a language list; fields are public and set by the constructor, with checked
 * marking the selected language.
 */
package com.melverel.cloudoffice.UI.CommonUI.Model;

/**
 * 语言切换列表的一项：语言序号、显示名称、是否为当前选中语言
 */
public class LanguageItem {
    public int index;
    public String name;
    public boolean checked;

    public LanguageItem(int index, String name, boolean checked) {
        this.index = index;
        this.name = name;
        this.checked = checked;
    }
}
