package com.melverel.cloudoffice.UI.user.contact.business;

import android.content.Context;

import com.melverel.cloudoffice.Base.BaseNoHttpBusiness;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactBaseModel;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactView;
import com.melverel.cloudoffice.UI.user.contact.util.Signature;

/**
 * 联系人本地业务基类：在后台线程执行，结果事件带上发起视图的签名
 */
public abstract class ContactBaseNoHttpBusiness extends BaseNoHttpBusiness {

    private String signature;

    public ContactBaseNoHttpBusiness(Context context) {
        super(context);
    }

    public void setListener(ContactView view) {
        this.signature = Signature.toIdentityString(view);
    }

    public String getSignature() {
        return signature;
    }

    protected void fillSignature(ContactBaseModel model) {
        if (model != null) {
            model.tag = signature;
        }
    }
}
