package com.melverel.cloudoffice.UI.Me.entity;

import com.melverel.cloudoffice.UI.Me.entity.model.BaseEntity;

/**
 * 可选择的文件
 */
public class CheckableFileInfo extends BaseEntity {

    private boolean checked;


    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
