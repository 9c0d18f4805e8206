/*
 * Stand-in for China Unicom's one-tap login SDK listener (com.unicom.xiaowo.login.ResultListener), which no
 * registry serves: receives the JSON result of a request.
 */
package com.unicom.xiaowo.login;

public interface ResultListener {
    void onResult(String result);
}
