/*
 * Stand-in for part of the China Telecom account SDK (cn.com.chinatelecom.account.lib), which no
 * registry serves; the tree holds only some of its classes. There is no China Telecom service here:
 * the extra fields of a sign-in report.
 */
package cn.com.chinatelecom.account.lib.model;

public class UploadMessage {

    public String isSwitch = "";
    public String time = "";
    public String codeMsg = "";
    public String codeResult = "";
    public String code = "";
}
