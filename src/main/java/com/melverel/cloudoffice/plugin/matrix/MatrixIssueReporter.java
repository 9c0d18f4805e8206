package com.melverel.cloudoffice.plugin.matrix;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.matrix.report.Issue;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.log.AnrTraceCopier;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Filters Matrix trace issues and uploads only low frame rates and ANR stalls to Bugly.
 */
public class MatrixIssueReporter {
    public static void analyze(Issue issue) {
        MethodBeat.i(91090);
        //解析数据
        if ("Trace_FPS".equals(issue.getTag())) {
            JSONObject jsonObject = issue.getContent();
            if (jsonObject != null && jsonObject.has("fps")) {
                // Issues with 40 fps or more are not reported.
                if (jsonObject.optDouble("fps") < 40) { // 当帧率小于40时，上传记录
                    // 103631 and 103629 are the Bugly scene tags that separate FPS from ANR
                    // reports.
                    reportIssue(issue, 103631);
                }
            }
        } else if ("Trace_EvilMethod".equals(issue.getTag())) {
            JSONObject jsonObject = issue.getContent();
            if (jsonObject != null && "ANR".equals(jsonObject.optString("detail"))) {
                reportIssue(issue, 103629); // 当卡顿是发生在ANR的时候进行上传记录
            }
        } else if ("Trace_StartUp".equals(issue.getTag())) {
            // Start-up traces are only written to logcat, never uploaded.
            Log.i("trace", "MatrixDataAnalysis analysis TAG_TRACE_STARTUP issue=" + issue.toString());
        }
        MethodBeat.o(91090);
    }


    private static void reportIssue(final Issue issue, final int scene) {
        MethodBeat.i(91091);
        // Upload runs on the io scheduler and results come back on the main thread, keeping Bugly
        // calls off the UI thread.
        Observable
            .create((Observable.OnSubscribe<Object>) s -> uploadIssue(issue, scene, s))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(o -> consumeResult(o), e -> printError(e));
        MethodBeat.o(91091);

    }

    private static void uploadIssue(final Issue issue, int scene, Subscriber s) {
        MethodBeat.i(91095);
        String content = formatIssue(issue);
        CrashReport.setUserSceneTag(YYWCloudOfficeApplication.getInstance(), scene);
        CrashReport.postCatchedException(new Throwable(content));
        AnrTraceCopier.log(16, content);
        // Emits one null item then completes, so consumeResult receives null and has nothing to
        // do.
        s.onNext((Object) null);
        s.onCompleted();
        MethodBeat.o(91095);
    }

    private static void consumeResult(Object object) {
    }

    private static void printError(Throwable throwable) {
        MethodBeat.i(91094);
        throwable.printStackTrace();
        MethodBeat.o(91094);
    }

    private static String formatIssue(Issue issue) {
        MethodBeat.i(91092);
        StringBuilder content = new StringBuilder();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss:SSS");
        // Assumes time holds epoch milliseconds; a missing or non-numeric value throws
        // NumberFormatException, which reaches printError.
        Date date = new Date(Long.parseLong(issue.getContent().optString("time")));
        content.append("IssueTime ->").append(sdf.format(date)).append("\n");
        if (!TextUtils.isEmpty(issue.getTag())) {
            content.append("TAG -> ").append(issue.getTag()).append("\n");
        }
        if (!TextUtils.isEmpty(issue.getKey())) {
            content.append("KEY -> ").append(issue.getKey()).append("\n");
        }
        if (issue.getType() != null) {
            content.append("TYPE -> ").append(issue.getType()).append("\n");
        }
        if (issue.getContent() != null) {
            content.append("content :").append("\n");
            content.append(formatJson(issue.getContent()));
        }
        String fomat = content.toString();
        MethodBeat.o(91092);
        return fomat;
    }

    /**
     * One tab-indented "key : value" line per top-level key; nested objects appear as their JSON
     * text.
     */
    public static StringBuilder formatJson(JSONObject jsonObject) {
        MethodBeat.i(91093);
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = jsonObject.optString(key);
            stringBuilder.append("\t").append(key).append(" : ").append(value).append("\n");
        }
        MethodBeat.o(91093);
        return stringBuilder;
    }
}
