/*
 * Shows a web page in a CustomWebView and attaches a TaskWebBridge so that page scripts can ask
 * the native side to pick images, dates, job positions or cities, to save, to call a number or to
 * close the screen. Requests that expect an answer store the name of a page function in
 * jsCallbackName. When the answer arrives, either from the date dialog or as an EventBus event
 * after a picker activity returns, the fragment calls that function through a "javascript:" URL.
 * Page loading drives the progress bar, and EventBus events decide whether to reload the page or
 * finish the host activity. The fragment registers with EventBus in onActivityCreated and
 * unregisters in onDestroyView, and newInstance must supply url before the view is created.
 */
package com.melverel.cloudoffice.UI.circle.fragment;

import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.BaseWebViewClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebChromeClient;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.Task.entity.TaskTextSpans;
import com.melverel.cloudoffice.UI.Task.entity.TaskWebBridge;
import com.melverel.cloudoffice.UI.circle.activity.ChoosePositionActivity;
import com.melverel.cloudoffice.UI.circle.activity.CloudResumeEditActivity;
import com.melverel.cloudoffice.UI.circle.activity.CloudResumeH5Activity;
import com.melverel.cloudoffice.UI.circle.activity.ResumeFindJobCityFilterActivity;
import com.melverel.cloudoffice.UI.circle.model2.JobPosition;
import com.melverel.cloudoffice.UI.circle.event.ListEvent;
import com.melverel.cloudoffice.UI.circle.event.LoadingEvent;
import com.melverel.cloudoffice.UI.circle.event.ResumeEvent;
import com.melverel.cloudoffice.UI.circle.event.TopicListEvent;
import com.melverel.cloudoffice.UI.circle.model.CityItem;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.WebUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

@Deprecated
public class CloudResumeH5Fragment extends BaseFragment {
    @BindView(R.id.webview_cloud_resume)
    CustomWebView cloudWebView;
    /**
     * Set only by newInstance and loaded once at the end of onActivityCreated.
     */
    String url;
    /**
     * The single slot for the page function that receives the next native answer. Date, position,
     * city and image requests all share it, so a newer request replaces a pending one.
     */
    String jsCallbackName;
    @BindView(R.id.loading_bar)
    ProgressBar progressBar;
    List<CityItem> cities = new ArrayList<>();
    /**
     * Filled from the last TopicListEvent meant for this fragment, and passed as a copy to
     * ChoosePositionActivity on the next position request.
     */
    List<JobPosition> positions = new ArrayList<>();
    /**
     * Called at the end of onPageFinished, and only when it is non-null.
     */
    PageFinishedListener pageFinishedListener;
    /**
     * Passed on to CloudResumeEditActivity when an edit link is opened.
     */
    String fromTag;
    /**
     * Name of the page function that invokeCallback runs. The page sets it through the
     * right-bar-item bridge call.
     */
    String callbackArg;
    /**
     * Page scripts reach this object as "JSInterface2Java", and it is also installed as the shared
     * JavascriptBridge instance.
     */
    TaskWebBridge jsBridge = new TaskWebBridge();

    public CloudResumeH5Fragment() {
        MethodBeat.i(87454);
        MethodBeat.o(87454);
    }

    public static CloudResumeH5Fragment newInstance(String url, String fromTag) {
        MethodBeat.i(87455);
        // The url and fromTag are assigned to fields directly and are not put into an arguments
        // bundle.
        CloudResumeH5Fragment fragment = new CloudResumeH5Fragment();
        fragment.url = url;
        fragment.fromTag = fromTag;
        MethodBeat.o(87455);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.rg;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(87456);
        super.onActivityCreated(savedInstanceState);
        // Pairs with the unregister call in onDestroyView. The onEventMainThread overloads below
        // receive the events.
        EventBusUtil.register(this);
        WebUtils.configureWebView(cloudWebView, false);
        cloudWebView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MethodBeat.i(87484);
                // A link goes to the native edit screen only if it matches the site pattern (with
                // an optional http or https scheme) and contains "wap_edit". Every other link goes
                // to WebUtils.handleUrl. Returning true in both cases stops the WebView from
                // navigating on its own.
                if (url.matches("([Hh]+[Tt]+[Tt]+[Pp]+[Ss]?://)?jianli.115r?c?\\.com/.*") && url.contains("wap_edit")) {
                    CloudResumeEditActivity.launch(getActivity(), url, fromTag);
                } else {
                    WebUtils.handleUrl(getActivity(), url);
                }
                MethodBeat.o(87484);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MethodBeat.i(87485);
                // Load callbacks can arrive after the host activity has started finishing, so the
                // method returns before it touches any view.
                if(getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(87485);
                    return;
                }
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                MethodBeat.o(87485);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MethodBeat.i(87486);
                if(getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(87486);
                    return;
                }
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                // Only a CloudResumeH5Activity host gets the page title as its window title.
                if(getActivity() instanceof CloudResumeH5Activity) {
                    String resumeTitle = view.getTitle();
                    getActivity().setTitle(resumeTitle);
                }
                if (pageFinishedListener != null) {
                    pageFinishedListener.onPageFinished2();
                }
                MethodBeat.o(87486);
            }
        });

        cloudWebView.setWebChromeClient(new CustomWebChromeClient(cloudWebView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                MethodBeat.i(87234);
                if(getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(87234);
                    return;
                }
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // The bar is hidden here once progress reaches 100 and again in onPageFinished,
                // whichever comes first.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                }
                MethodBeat.o(87234);
            }
        });
        JavascriptBridge.setInstance(jsBridge);
        cloudWebView.addJavascriptInterface(jsBridge, "JSInterface2Java");
        // An image request stores the callback name and asks the host to open its media chooser.
        // The chosen result comes back later through callJsWithArg.
        jsBridge.setPickImageListener((TaskWebBridge.PickImageListener) this::setCallbackAndNotifyActivity);
        CloudResumeH5Fragment fragment = this;
        // A save switches to the UI thread, posts a ResumeEvent, then finishes the host activity.
        jsBridge.setSaveResumeListener((TaskWebBridge.SaveResumeListener) () -> fragment.finishOnUiThread());
        jsBridge.setOnSelectedDateTimeListener(this::showDatePicker);
        jsBridge.setRightBarItemListener(this::notifyActivityCallback);
        jsBridge.setOnFinishActivityListener(fragment::finishActivity);
        // The right-button listener is registered only when the host is CloudResumeH5Activity.
        if (getActivity() instanceof CloudResumeH5Activity) {
            jsBridge.setRightBtnListener(fragment::onJsonFound);
        }
        jsBridge.setWorkPositionListener(this::choosePosition);
        jsBridge.setCityFilterListener(this::chooseCities);
        jsBridge.setGuideFinishListener(fragment::postRefreshEvent);
        jsBridge.setPhoneDialogListener(fragment::openLink);

        // The page loads only after every listener is attached, so bridge calls from the first
        // page already reach them.
        cloudWebView.loadUrl(url);
        MethodBeat.o(87456);
    }

    private void finishOnUiThread() {
        MethodBeat.i(87482);
        CloudResumeH5Fragment fragment = this;
        // This needs a non-null activity. The posting and finishing then run on the UI thread.
        getActivity().runOnUiThread(fragment::postReloadAndFinish);
        MethodBeat.o(87482);
    }

    private void postReloadAndFinish() {
        MethodBeat.i(87483);
        // The event is posted before finish() so that other subscribers learn the resume changed.
        EventBus.getDefault().post(new ResumeEvent());
        getActivity().finish();
        MethodBeat.o(87483);
    }

    private void finishActivity() {
        MethodBeat.i(87481);
        getActivity().finish();
        MethodBeat.o(87481);
    }

    private void onJsonFound(String s) {
        MethodBeat.i(87479);
        // The payload is only logged. What counts is the LoadingEvent(true), which the
        // LoadingEvent handler below turns into finishing the activity.
        Log.e("LB", " json  findd " + s);
        getActivity().runOnUiThread(() -> postActivityRefreshEvent());
        MethodBeat.o(87479);
    }

    private static void postActivityRefreshEvent() {
        MethodBeat.i(87480);
        EventBus.getDefault().post(new LoadingEvent(true));
        MethodBeat.o(87480);
    }

    private void openLink(String s) {
        MethodBeat.i(87478);
        // The string from the page is treated as a phone number.
        NetworkUtil.callNumber(s, getActivity());
        MethodBeat.o(87478);
    }

    void choosePosition(String callback) {
        MethodBeat.i(87457);
        this.jsCallbackName = callback;
        // The tag "CloudResumeH5Fragment" comes back in the TopicListEvent, and
        // onEventMainThread(TopicListEvent) checks it to accept the result.
        ChoosePositionActivity.start(getActivity(), "CloudResumeH5Fragment", new ArrayList<>(positions));
        MethodBeat.o(87457);
    }


    /**
     * Parses sourceDatas as a JSON array of objects holding city_id and city_name, and drops
     * entries where either is empty. For example, [{"city_id":"1","city_name":"A"},{"city_id":""}]
     * yields one CityItem. If the JSON is malformed or an element is not an object, the error is
     * logged and the picker still opens with the cities parsed before it. A type of 0 is passed as
     * true and any other value as false.
     */
    void chooseCities(int type, String sourceDatas, String callback) {
        MethodBeat.i(87458);
        jsCallbackName = callback;
        List<CityItem> source = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(sourceDatas);
            int count = array.length();
            for (int i = 0; i < count; i++) {
                JSONObject object = array.optJSONObject(i);
                CityItem cityItem = new CityItem();
                cityItem.code = object.optString("city_id");
                cityItem.name = object.optString("city_name");
                if (!TextUtils.isEmpty(cityItem.code) && !TextUtils.isEmpty(cityItem.name)) {
                    source.add(cityItem);
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        ResumeFindJobCityFilterActivity.start(getActivity(), "CloudResumeH5Fragment", source, type == 0);
        MethodBeat.o(87458);
    }

    void postRefreshEvent() {
        MethodBeat.i(87459);
        // The LoadingEvent handler below decides between finishing and reloading by the event's
        // loading flag.
        EventBus.getDefault().post(new LoadingEvent());
        MethodBeat.o(87459);
    }

    void setCallbackAndNotifyActivity(String callbackName) {
        MethodBeat.i(87460);
        jsCallbackName = callbackName;
        notifyActivityRefresh();
        MethodBeat.o(87460);
    }

    /**
     * Stores the function that invokeCallback will run, and shows the title in the host's menu
     * when the host is CloudResumeH5Activity.
     */
    void notifyActivityCallback(String title, String callbackArg) {
        MethodBeat.i(87461);
        this.callbackArg = callbackArg;
        if(getActivity() instanceof CloudResumeH5Activity) {
            ((CloudResumeH5Activity) getActivity()).setMenuTitle(title);
        }
        MethodBeat.o(87461);
    }

    public void invokeCallback() {
        MethodBeat.i(87462);
        // Runs the function last named through notifyActivityCallback, with no arguments.
        evaluateJs(callbackArg);
        MethodBeat.o(87462);
    }

    public void evaluateJs(String callbackName) {
        MethodBeat.i(87463);
        Logger.debug("js:" + callbackName);
        if (getActivity().isFinishing()) {
            MethodBeat.o(87463);
            return;
        }
        // Posting to the WebView queues the call on the UI thread. runJsFunction then builds
        // "javascript:name()".
        cloudWebView.post(() -> runJsFunction(callbackName));
        MethodBeat.o(87463);
    }

    private void runJsFunction(String name) {
        MethodBeat.i(87477);
        if(cloudWebView != null) {
            cloudWebView.loadUrl("javascript:" + name + "()");
        }
        MethodBeat.o(87477);
    }

    /**
     * Opens a date dialog seeded from mill and returns the chosen date to the page as epoch
     * milliseconds.
     */
    void showDatePicker(long mill, String jsCallback) {
        MethodBeat.i(87464);
        this.jsCallbackName = jsCallback;
        // This changes the default locale for the whole process, not only for this dialog.
        Locale.setDefault(Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mill);
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                MethodBeat.i(87408);
                // Only the year, month and day are replaced, so the time of day from mill is kept.
                // For example, if mill is 10:30 on one day and the user picks a later day, the
                // page receives 10:30 on that later day.
                calendar.set(year, monthOfYear, dayOfMonth);
                cloudWebView.post(() -> loadDateCallback(calendar));
                MethodBeat.o(87408);
            }

            private void loadDateCallback(Calendar calX) {
                MethodBeat.i(87409);
                if(cloudWebView != null) {
                    // jsCallbackName is read when the date is confirmed, not when the dialog
                    // opened, so a request made in between redirects the answer.
                    cloudWebView.loadUrl("javascript:" + jsCallbackName + "(" + calX.getTimeInMillis() + ")");
                }
                MethodBeat.o(87409);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        MethodBeat.o(87464);
    }


    public void reloadPage() {
        MethodBeat.i(87465);
        // getActivity() must be non-null here, because this check dereferences it.
        if (getActivity().isFinishing()) {
            MethodBeat.o(87465);
            return;
        }
        if(cloudWebView != null) {
            cloudWebView.reload();
        }
        MethodBeat.o(87465);
    }

    public void loadUrl(String url) {
        MethodBeat.i(87466);
        if(cloudWebView == null) {
            MethodBeat.o(87466);
            return;
        }
        cloudWebView.loadUrl(url);
        MethodBeat.o(87466);
    }

    public void callJsWithArg(String arg) {
        MethodBeat.i(87467);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(87467);
            return;
        }

        // JSONObject.quote makes arg a quoted, escaped JavaScript string, so a"b is sent as
        // "a\"b".
        String js = "javascript:" + jsCallbackName + "(" + JSONObject.quote(arg) + ")";
        TaskTextSpans.clearText(" js " + js);
        cloudWebView.loadUrl(js);
        MethodBeat.o(87467);
    }

    public void notifyActivityRefresh() {
        MethodBeat.i(87468);
        if (getActivity() instanceof CloudResumeH5Activity) {
            ((CloudResumeH5Activity) getActivity()).openMediaChoice();
        }
        MethodBeat.o(87468);
    }


    public void onEventMainThread(ResumeEvent event) {
        MethodBeat.i(87469);
        if (getActivity().isFinishing()) {
            MethodBeat.o(87469);
            return;
        }
        // Any ResumeEvent reloads the page while the activity is still alive.
        reloadPage();
        MethodBeat.o(87469);
    }

    public void onEventMainThread(TopicListEvent event) {
        MethodBeat.i(87470);
        // The event is ignored unless a callback is pending and the activity is alive. The topic
        // check below then accepts only results tagged by choosePosition.
        if (TextUtils.isEmpty(jsCallbackName) || getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(87470);
            return;
        }
        if (!"CloudResumeH5Fragment".equalsIgnoreCase(event.getTopicId())) {
            MethodBeat.o(87470);
            return;
        }

        List<? extends JobPosition> json = event.getTopics();
        positions.clear();
        positions.addAll(event.getTopics());
        int count = json.size();

        // Builds the page format [{"pos_id":...,"pos_name":...}]. If a conversion fails, the array
        // keeps the items built before it.
        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < count; i++) {
            try {
                JobPosition position = json.get(i);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("pos_id", position.getId());
                jsonObject.put("pos_name", position.getName());
                jsonArray.put(i, jsonObject);
            } catch (Exception e) {
                Logger.error(e);
                break;
            }
        }
        cloudWebView.loadUrl("javascript:" + jsCallbackName + "(" + jsonArray.toString() + ")");
        MethodBeat.o(87470);
    }

    public void onEventMainThread(LoadingEvent event) {
        MethodBeat.i(87471);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(87471);
            return;
        }

        // A loading flag of true finishes the activity. Otherwise the activity finishes when the
        // current page is an "ac=wap_edit" page, and in every other case the page reloads.
        if (event.loading) {
            getActivity().finish();
        } else {
            if(cloudWebView.getUrl().contains("ac=wap_edit")) {
                getActivity().finish();
                MethodBeat.o(87471);
                return;
            }
            reloadPage();
        }
        MethodBeat.o(87471);
    }


    public void onEventMainThread(ListEvent event) {
        MethodBeat.i(87472);
        // Accepts only results tagged by chooseCities. Null items are ignored.
        if (!"CloudResumeH5Fragment".equalsIgnoreCase(event.title)) {
            MethodBeat.o(87472);
            return;
        }
        if (event.items == null) {
            MethodBeat.o(87472);
            return;
        }
        cities.clear();
        cities.addAll(event.items);
        int count = event.items.size();

        // Converts the cities back into the same city_id / city_name shape that the page sent to
        // chooseCities.
        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < count; i++) {
            try {
                CityItem cityItem = event.items.get(i);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("city_id", cityItem.code);
                jsonObject.put("city_name", cityItem.name);
                jsonArray.put(i, jsonObject);
            } catch (Exception e) {
                Logger.error(e);
                break;
            }
        }
        cloudWebView.loadUrl("javascript:" + jsCallbackName + "(" + jsonArray.toString() + ")");
        MethodBeat.o(87472);
    }

    @Override
    public void onResume() {
        MethodBeat.i(87473);
        super.onResume();
        cloudWebView.resumeWebView();
        MethodBeat.o(87473);
    }

    @Override
    public void onPause() {
        MethodBeat.i(87474);
        super.onPause();
        cloudWebView.pauseWebView();
        MethodBeat.o(87474);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(87475);
        // The WebView is destroyed before super.onDestroyView, and EventBus is unregistered after
        // it.
        if (cloudWebView != null) {
            cloudWebView.destroy();
        }
        super.onDestroyView();
        EventBusUtil.unregister(this);
        MethodBeat.o(87475);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(87476);
        if (cloudWebView != null) {
            cloudWebView.destroy();
        }
        super.onDestroy();
        MethodBeat.o(87476);
    }

    /**
     * The host supplies this to hear when a page has finished loading.
     */
    public interface PageFinishedListener {
        void onPageFinished2();
    }

}
