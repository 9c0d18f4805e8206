/*
 * Device-info response whose transient detail list starts empty rather than null.
 */
package cn.com.chinatelecom.account.lib.model;

import java.util.ArrayList;
import java.util.List;

public class UserDeviceInfoResModel extends BaseResModel {
    public transient List detail;

    public UserDeviceInfoResModel() {
        this.detail = new ArrayList<>();
    }

}
