/*
 * Runs an account login page inside a WebView and returns its outcome to CtAuth. onCreate reads
 * appId, appSecret, hasat and loginList from the intent and collects device parameters. It then
 * builds the WebView, whose user agent is extended by those parameters and which has the
 * JSKitOnClient bridge plus chrome and view clients, and finally loads AuthConfig's url or a
 * bundled page. The page drives the flow through the bridge, which reads this activity's fields.
 * finishWithResult and finishWithError each finish the activity and then hand a model to
 * CtAuth.setLoginResult. startUrl and loginWay are static, so they are shared across instances.
 */
package cn.com.chinatelecom.account.lib.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.com.chinatelecom.account.lib.R;
import cn.com.chinatelecom.account.lib.auth.CtAuth;
import cn.com.chinatelecom.account.lib.common.DeviceInfo;
import cn.com.chinatelecom.account.lib.core.AuthConfig;
import cn.com.chinatelecom.account.lib.core.AuthLogger;
import cn.com.chinatelecom.account.lib.model.AuthResultModel;
import cn.com.chinatelecom.account.lib.model.UploadMessage;
import cn.com.chinatelecom.account.lib.utils.AuthActivityUtils;
import cn.com.chinatelecom.account.lib.utils.NetworkUtils;
import cn.com.chinatelecom.account.lib.utils.PhoneInfoUtils;
import cn.com.chinatelecom.account.lib.utils.StateCodeDescription;

import com.tencent.matrix.trace.core.MethodBeat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class AuthActivity extends Activity{

	private static final String TAG;
	private LinearLayout rootLayout = null;
	WebView webView = null;
	ProgressBar progressBar;
	/**
	 * Static, so a value set by one page survives into later instances until the page sets it
	 * again.
	 */
	static String loginWay;

	static {
		MethodBeat.i(10621);
		TAG = AuthActivity.class.getSimpleName();
		loginWay = "";
		MethodBeat.o(10621);
	}

	Context context;

	String appId = null;
	String appSecret = null;
	String hasAt;
	private AuthWebChromeClient chromeClient;
	private Map deviceParams = null;//获取手机基本信息，附加到webview中的ua字段上

	/**
	 * List from the intent; the bridge's loginSuccess checks a result's openId against it. It
	 * stays null when the extra is absent.
	 */
	ArrayList loginList = null;

	public AuthActivity() {
		MethodBeat.i(10607);
		MethodBeat.o(10607);
	}

	/**
	 * 上报参数
	 */
	UploadMessage uploadMessage = new UploadMessage();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		MethodBeat.i(10608);
		super.onCreate(savedInstanceState);

		rootLayout = new LinearLayout(this);
		this.setContentView(rootLayout);
		context = this;

		Intent intent = getIntent();
		if(intent != null) {
			appId = intent.getStringExtra("appId");
			appSecret = intent.getStringExtra("appSecret");
			hasAt = intent.getStringExtra("hasat");
			loginList = intent.getStringArrayListExtra("loginList");
		}

		// Device parameters must be read before initWebView, which appends them to the user agent.
		deviceParams = DeviceInfo.getDeviceParams(context);

		// A failure here is only printed and may leave webView null, which loadStartPage checks
		// for.
		try {
			initWebView(rootLayout);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Also read by onBackPressed and by the bridge's redirectJs to resolve relative targets.
		startUrl = AuthConfig.getAuthUrl();

		loadStartPage();

		MethodBeat.o(10608);
	}

	private void initWebView(final LinearLayout relativeLayout) {
		MethodBeat.i(10609);
		webView = new WebView(this);
		webView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		webView.setBackgroundColor(Color.argb(00, 00, 00, 00));

		webView.setVerticalScrollBarEnabled(false);

		// The bar is added to the parent of rootLayout rather than to rootLayout itself, so it
		// sits beside the WebView. If that parent is missing, the exception is caught and the page
		// loads without a bar.
		progressBar = new ProgressBar(this, null,
				android.R.attr.progressBarStyleHorizontal);

		try {

			progressBar.setIndeterminate(false);
			progressBar.setBackgroundColor(getResources().getColor(
					android.R.color.transparent));
			progressBar.setProgressDrawable(getResources().getDrawable(
					R.drawable.ctasdk_progress_bar_gradient));
			progressBar.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 7));

			((ViewGroup) relativeLayout.getParent()).addView(progressBar);

		} catch (Exception e) {
			e.printStackTrace();
		}

		relativeLayout.addView(webView);

		WebSettings webSetting = webView.getSettings();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// Fixing text zoom at 100 keeps the page layout independent of the system font size.
			webSetting.setTextZoom(100);
		}

		// Device parameters are appended only when some were collected.
		if (deviceParams != null && deviceParams.size() > 0)
			webSetting.setUserAgentString(webSetting.getUserAgentString() + AuthActivityUtils.getUserAgentStringParams(deviceParams));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// 5.0以上不加载混合内容
			webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}


		/**
		 * 调用后，JavaScript 可以读取任何来源的内容，包括设备上的其他文件，例如来自其他域的 cookie。
		 * 换句话说，它可以绕过单源政策。使用该方法可以允许用 JavaScript 从一个不同的源向另一个源 (Web)
		 * 发送经过加工的请求。这有助于放宽对应用程序所使用的文件方案 URL 格式的限制， 但这样做可能会引入安全漏洞。
		 * 例如，允许向其他域发送经过加工的请求会在某种程度上造成跨站点脚本漏洞。
		 * 使用该方法可能具有潜在的危险性，不鼓励这样做，除非在环境下工作的应用程序可以了解应用程序安全的含义。
		 * 
		 * 而如果设置为true，则JavaScript 可以只读取任何来源文件目录的内容（如果它有权限的话）。
		 * 
		 * 那么要求比较严格的情况下，建议开发者使用false
		 * */
		if (Build.VERSION.SDK_INT >= 16)
			webSetting.setAllowUniversalAccessFromFileURLs(true);
		else {
			/**
			 * setAllowUniversalAccessFromFileURLs 这个函数是 andorid 4.1
			 * 新增的函数，直接使用会 crash， 或者调用 Jelly Bean 之前的版本(即跟 4.1 之前的 sdk 编绎).
			 * */
			try {
				// Before API 16 the setter is found by reflection, and each lookup or invoke
				// failure is caught and printed.
				Class<? extends WebSettings> clazz = webSetting.getClass();
				Method setAllowUniversalAccessFromFileURLs = clazz
						.getMethod("setAllowUniversalAccessFromFileURLs",
								boolean.class);
				if (setAllowUniversalAccessFromFileURLs != null) {
					setAllowUniversalAccessFromFileURLs.invoke(webSetting,
							true);
				}

			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} catch (Error e) {
				e.printStackTrace();
			}
		}
		webSetting.setBuiltInZoomControls(true);

		webSetting.setJavaScriptEnabled(true);

		// JSKitOnClient is the JavaScript name through which the page reaches the bridge.
		webView.addJavascriptInterface(new JSKitOnClient(this), "JSKitOnClient");

		// Kept in a field because onActivityResult hands it the picked file Uri.
		chromeClient = new AuthWebChromeClient(this, progressBar);

		webView.setWebChromeClient(chromeClient);

		webView.setWebViewClient(new AuthWebViewClient(this, relativeLayout));

		MethodBeat.o(10609);
	}


	static String startUrl;

	/**
	 * Falls back to the bundled auto_login asset when AuthConfig gave no url. Nothing loads if
	 * webView was never created.
	 */
	private void loadStartPage() {
		MethodBeat.i(10610);
		if (webView != null && !TextUtils.isEmpty(startUrl)) {
			webView.loadUrl(startUrl);
		} else if(webView != null){
			webView.loadUrl("file:///android_asset/ctares/auto_login.html");
		}
		MethodBeat.o(10610);
	}

	/**
	 * Result held for the bridge's autoLoginSuccess, which delivers it and then clears it.
	 */
	AuthResultModel authResult = null;

	/**
	 * 将选择结果回传给 chromeClient
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		MethodBeat.i(10611);
		super.onActivityResult(requestCode, resultCode, intent);

		Uri uri = null;
		if (requestCode == 10000) {
			if (chromeClient != null)
				chromeClient.receiveData(intent != null && resultCode == Activity.RESULT_OK ? intent.getData() : uri);

		} else if (requestCode == 10001) {

			if (chromeClient != null)
				chromeClient.receiveDataFor5(intent != null && resultCode == Activity.RESULT_OK ? intent.getData() : uri);

		}

		MethodBeat.o(10611);
	}

	@Override
	public void onBackPressed() {
		MethodBeat.i(10612);
		if (webView != null && webView.canGoBack()) {

			if (webView.getUrl() != null) {
				if (webView.getUrl().contains("/error.html")
						|| webView.getUrl().contains("/login.html")
						|| webView.getUrl().contains("/sms_login.html")) {
					webView.loadUrl(startUrl);
				} else if (webView.getUrl().contains("/auto_login.html")) {
					finishWithError(-7002);
				} else {
					webView.goBack();
				}
			}

		} else {
			finishWithError(-7002);
		}

		MethodBeat.o(10612);
	}

	@Override
	protected void onDestroy() {
		MethodBeat.i(10613);
		try {
			if (rootLayout != null) {
				rootLayout.removeAllViews();
			}
			if (webView != null) {
				webView.setVisibility(View.GONE);
				webView.removeAllViews();
				webView.destroy();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onDestroy();
		MethodBeat.o(10613);
	}


	/**
	 * finish runs before the result goes to CtAuth with the flag false.
	 */
	void finishWithResult(AuthResultModel result) {
		MethodBeat.i(10614);
		finish();
		CtAuth.setLoginResult(result, false);
		MethodBeat.o(10614);
	}

	/**
	 * Wraps the code in a model whose msg is that code's description; back press, for example,
	 * passes -7002.
	 */
	void finishWithError(int result) {
		MethodBeat.i(10615);
		finish();
		AuthResultModel model = new AuthResultModel();
		model.result = result;
		model.msg = StateCodeDescription.getCodeDescription(result);
		CtAuth.setLoginResult(model, false);
		MethodBeat.o(10615);
	}

	/**
	 * 网关登录后回调
	 */
	final void callGatewayLoginCallback(int retCode) {
		MethodBeat.i(10616);

		JSONObject object = AuthActivityUtils.getJsCallbackObject(retCode, "", "",
				StateCodeDescription.getCodeDescription(retCode),
				NetworkUtils.getNetworkInfo(context),
				false,
				PhoneInfoUtils.getPhoneInfo(this.context));
		String js = "javascript:autoLogin.gatewayLoginCallBack('"
				+ (object == null ? "" : object.toString()) + "'"
				+ ")";

		AuthActivityUtils.jsCallBack(context, js, webView, 300);
		MethodBeat.o(10616);
	}


	/**
	 * Copies isSwitch, time, codeMsg, codeResult and code from uploadMessage, using empty strings
	 * when it is null. It passes them with the caller's values to AuthLogger.upload in that
	 * method's positional order.
	 */
	public void reportAuthLog(Context context, String appid, String appSecret, String type,
							  String loginType, String status, String gwStatus, String desensitizedNumber
			, String exceptionType, String errorInfo, UploadMessage uploadMessage) {
		MethodBeat.i(10617);
		String isSwitch = "";
		String time = "";
		String codeMsg = "";
		String codeResult = "";
		String code = "";
		if (uploadMessage != null) {
			isSwitch = uploadMessage.isSwitch;
			time = uploadMessage.time;
			codeMsg = uploadMessage.codeMsg;
			codeResult = uploadMessage.codeResult;
			code = uploadMessage.code;
		}
		AuthLogger.upload(context, appid, appSecret, type, loginType, status, gwStatus,
				desensitizedNumber, isSwitch,
				time, exceptionType, codeResult, codeMsg, code, errorInfo);
		MethodBeat.o(10617);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		MethodBeat.at(this, hasFocus);
	}
}
