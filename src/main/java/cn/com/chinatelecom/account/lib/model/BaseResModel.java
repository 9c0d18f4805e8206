/*
 * Every subclass starts with result -7999 and the matching description until a response overwrites
 * both.
 */
package cn.com.chinatelecom.account.lib.model;

import cn.com.chinatelecom.account.lib.utils.StateCodeDescription;

/**
 * 返回结果基类
 */

public class BaseResModel {
    public int result;
    public String msg;

    public BaseResModel() {
        result = -7999;
        msg = StateCodeDescription.getCodeDescription(result);
    }

}
