/*
 * Login result given to callers by CtAuth.setLoginResult, which calls onSuccess for result 0 and
 * onFail for any other value. It holds the same fields as AuthResultBean except the masked phone
 * and the confirmation code.
 */
package cn.com.chinatelecom.account.lib.model;

public class AuthResultModel extends BaseResModel {
    public String accessToken;
    public Long atExpiresIn;
    public String refreshToken;
    public Long rfExpiresIn;
    public long timeStamp;
    public String openId;
    public String status;
    public String loginMode;

    @Override
    public String toString() {
        return "{" +
                "result='" + result + '\'' +
                ", msg=" + msg +
                ",accessToken='" + accessToken + '\'' +
                ", atExpiresIn=" + atExpiresIn + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", rfExpiresIn=" + rfExpiresIn + '\'' +
                ", timeStamp=" + timeStamp + '\'' +
                ", openId='" + openId + '\'' +
                ", status='" + status + '\'' +
                ", loginMode='" + loginMode + '\'' +
                '}';
    }
}
