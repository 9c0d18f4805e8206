/*
 * Stand-in for part of the China Telecom account SDK (cn.com.chinatelecom.account.lib), which no
 * registry serves; the tree holds only some of its classes. There is no China Telecom service here:
 * the listener of the pre-code request (JSON text with "result" and "msg").
 */
package cn.com.chinatelecom.account.lib.auth;

public interface PreCodeListener {

    void onResult(String result);
}
