/*
 * Holds a login response in a wider form that also includes desenPhone and confirmCode, and
 * converts it into the AuthResultModel that is handed to the login listener.
 */
package cn.com.chinatelecom.account.lib.model;

public class AuthResultBean extends BaseResModel {
    public String accessToken;
    /**
     * Boxed Long, so an expiry that was never set stays null, unlike the primitive timeStamp,
     * which defaults to 0.
     */
    public Long atExpiresIn;
    public String refreshToken;
    public Long rfExpiresIn;
    public long timeStamp;
    public String desenPhone;
    public String confirmCode;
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
                ", desenPhone='" + desenPhone + '\'' +
                ", confirmCode='" + confirmCode + '\'' +
                ", openId='" + openId + '\'' +
                ", status='" + status + '\'' +
                ", loginMode='" + loginMode + '\'' +
                '}';
    }

    /**
     * A null bean yields a fresh AuthResultModel that still carries the base defaults, result
     * -7999 and its description. desenPhone and confirmCode are not copied, so they never reach
     * the model. The expiries are copied as boxed references, so a null stays null.
     */
    public static AuthResultModel toAuthResultModel(AuthResultBean resultBean) {
        AuthResultModel resultModel = new AuthResultModel();
        if (resultBean != null) {
            resultModel.result = resultBean.result;
            resultModel.msg = resultBean.msg;
            resultModel.accessToken = resultBean.accessToken;
            resultModel.atExpiresIn = resultBean.atExpiresIn;
            resultModel.refreshToken = resultBean.refreshToken;
            resultModel.rfExpiresIn = resultBean.rfExpiresIn;
            resultModel.status = resultBean.status;
            resultModel.openId = resultBean.openId;
            resultModel.loginMode = resultBean.loginMode;
            resultModel.timeStamp = resultBean.timeStamp;
        }
        return resultModel;
    }
}
