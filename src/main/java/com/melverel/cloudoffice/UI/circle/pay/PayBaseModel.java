package com.melverel.cloudoffice.UI.circle.pay;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.R;

import java.io.Serializable;

/**
 * 支付基础数据对象
 */
public class PayBaseModel implements Validatable, Serializable {

    /**
     * 是否被选择
     */
    private boolean selected;

    /**
     * 标题
     */
    private String title;

    /**
     * The title default reads a string resource, so constructing any model requires the
     * application instance to exist.
     */
    public PayBaseModel() {
        selected = false;
        title = YYWCloudOfficeApplication.getInstance().getString(R.string.b_n);
    }


    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Always reports invalid; subclasses here do not override it.
     */
    @Override
    public boolean isValid() {
        return false;
    }
}
