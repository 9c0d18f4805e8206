package com.melverel.cloudoffice.UI.Message.presenter2;

import com.melverel.cloudoffice.Base.New.MvpView;

/**
 * 联系人条目契约
 */

public class ContactItemContract {

    /**
     * The view builds its adapter on request through initAdapter.
     */
    public interface ContactItemView extends MvpView {
        /**
         * 初始化适配器
         */
        void refreshAdapter();

    }

    /**
     * A name holder for one contact item; setName and getName are meant to be used as a pair.
     */
    public interface ContactItemInfo {
        /**
         * 设置联系人名称
         *
         * @param name
         */
        void setName(String name);

        /**
         * 获取联系人名称
         *
         * @return
         */
        String getName();
    }

}
