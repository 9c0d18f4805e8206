/*
 * Stand-in for part of the China Telecom account SDK (cn.com.chinatelecom.account.lib), which no
 * registry serves; the tree holds only some of its classes. There is no China Telecom service here:
 * the result of a device-switch query.
 */
package cn.com.chinatelecom.account.lib.model;

public class SwitchStatusResModel extends BaseResModel {

    public String status;
}
