package com.melverel.cloudoffice.UI.diary.data;

import android.content.Context;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.diary.request.DiaryDeleteRequest;
import com.melverel.cloudoffice.UI.diary.request.DiaryListRequest;
import com.melverel.cloudoffice.UI.diary.request.DiaryLoadRequest;
import com.melverel.cloudoffice.UI.diary.request.DiarySaveRequest;
import com.melverel.cloudoffice.UI.diary.request.DiarySearchRequest;
import com.melverel.cloudoffice.UI.diary.request.DiaryUpdateRequest;
import com.melverel.cloudoffice.UI.diary.model.DiaryDetail;
import com.melverel.cloudoffice.UI.diary.model.DiaryListResponse;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.a.http.RequestParams;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Builds the network request for each diary call; the context is handed to every request object.
 */
public class DiaryApiImpl implements DiaryApi {
    Context context;

    public DiaryApiImpl(Context context) {
        this.context = context;
    }

    @Override
    public Observable<DiaryListResponse> fetchList(String keyword, int tagId, boolean isShowLoading) {
        MethodBeat.i(88245);
        DiaryListRequest request = new DiaryListRequest(context, keyword, tagId, isShowLoading);
        Observable<DiaryListResponse> observable = request.toObservable();
        MethodBeat.o(88245);
        return observable;
    }

    @Override
    public Observable<DiaryListResponse> deleteDiary(String date, String ver) {
        MethodBeat.i(88246);
        DiaryDeleteRequest request = new DiaryDeleteRequest(context, date, ver);
        Observable<DiaryListResponse> listResponseObservable = request.toObservable();
        MethodBeat.o(88246);
        return listResponseObservable;
    }

    @Override
    public Observable<DiaryDetail> fetchDiaryDetail(int id) {
        MethodBeat.i(88247);
        com.melverel.cloudoffice.UI.diary.request.DiaryDetailRequest request = new com.melverel.cloudoffice.UI.diary.request.DiaryDetailRequest(context, id);
        Observable<DiaryDetail> detailObservable = request.toObservable();
        MethodBeat.o(88247);
        return detailObservable;
    }

    @Override
    public Observable<DiaryListResponse> searchDiaries(String keyword, String tag, int limit, int page, int type) {
        MethodBeat.i(88248);
        DiarySearchRequest request = new DiarySearchRequest(context, keyword, tag, limit, page, type);
        Observable<DiaryListResponse> listResponseObservable = request.toObservable();
        MethodBeat.o(88248);
        return listResponseObservable;
    }

    @Override
    public Observable<DiaryListResponse> createDiary(String text, String[] tags, Bundle loc) {
        MethodBeat.i(88249);
        RequestParams params = new RequestParams();
        addTags(params, tags);
        addLocation(params, loc);
        // Creating a diary sends a DiaryUpdateRequest, while updating sends a DiarySaveRequest.
        Observable<DiaryListResponse> observable = requestWithParams(text, params, new Func1<RequestParams, Observable<DiaryListResponse>>() {
            @Override
            public Observable<DiaryListResponse> call(RequestParams params) {
                MethodBeat.i(88257);
                DiaryUpdateRequest request = new DiaryUpdateRequest(context, params);
                Observable<DiaryListResponse> listResponseObservable = request.toObservable();
                MethodBeat.o(88257);
                return listResponseObservable;
            }
        });
        MethodBeat.o(88249);
        return observable;
    }

    @Override
    public Observable<DiaryListResponse> updateDiary(int id, String text, String[] tags, Bundle loc) {
        MethodBeat.i(88250);
        RequestParams params = new RequestParams();
        // The diary id goes in before the tags, location and JSON fields, so a JSON key
        // "form[diary_id]" overwrites it.
        params.putInt("form[diary_id]", id);
        addTags(params, tags);
        addLocation(params, loc);
        // The lambda ignores its argument and sends the outer params, which parseAndSend has
        // already filled.
        Observable<DiaryListResponse> observable = requestWithParams(text, params, params1 -> saveDiary(params, params1));
        MethodBeat.o(88250);
        return observable;
    }

    private Observable saveDiary(RequestParams params, RequestParams params1) {
        MethodBeat.i(88256);
        DiarySaveRequest request = new DiarySaveRequest(context, params);
        Observable<DiaryListResponse> observable = request.toObservable();
        MethodBeat.o(88256);
        return observable;
    }

    @Override
    public Observable<DiaryListResponse> loadDiary(int id) {
        MethodBeat.i(88251);
        DiaryLoadRequest request = new DiaryLoadRequest(context, id);
        Observable<DiaryListResponse> observable = request.toObservable();
        MethodBeat.o(88251);
        return observable;
    }

    /**
     * Parsing is deferred through Observable.just, so the JSON text is read only on subscription
     * and on the subscriber's thread.
     */
    private Observable<DiaryListResponse> requestWithParams(String text, RequestParams params, Func1<RequestParams, Observable<DiaryListResponse>> creator) {
        MethodBeat.i(88252);
        Observable observable = Observable.just(params).flatMap(params1 -> parseAndSend(text, params, creator, params1));
        MethodBeat.o(88252);
        return observable;
    }

    // Copies every key of the JSON text into the params before running the request
    private static Observable parseAndSend(String text, RequestParams params, Func1 creator, RequestParams params1) {
        MethodBeat.i(88255);
        try {
            JSONObject object = new JSONObject(text);
            Iterator<String> iterator = object.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // optString turns nested objects and numbers into their string form, so every
                // field is sent as text.
                String value = object.optString(key);
                // Keys from the JSON can overwrite tag and location fields added earlier.
                params.put(key, value);
            }
        } catch (JSONException e) {
            DiaryListResponse response = new DiaryListResponse();
            response.setState(false);
            response.setMessage(e.getMessage());
            Observable<DiaryListResponse> errorObservable = Observable.just(response);
            MethodBeat.o(88255);
            return errorObservable;
        }
        Observable observable = Observable.just(params1).flatMap(creator);
        MethodBeat.o(88255);
        return observable;
    }

    private void addTags(RequestParams params, String[] tags) {
        MethodBeat.i(88253);
        // An empty array still sends form[tags] as an empty string; a null array throws here.
        if (tags.length == 0) {
            params.put("form[tags]", "");
        } else {
            // Each tag becomes its own indexed key built from the "form[tags][" prefix and "]"
            // suffix.
            Map<String, String> maps = CalendarUtils.buildIndexedMap("form[tags][", "]", tags);
            Set<Map.Entry<String, String>> entries = maps.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        MethodBeat.o(88253);
    }

    private void addLocation(RequestParams params, Bundle location) {
        MethodBeat.i(88254);
        // Without a location all five map fields are still sent, empty, so the request always
        // carries them.
        if (location != null) {
            params.put("form[maps][0][location]", location.getString("name"));
            params.put("form[maps][0][longitude]", location.getString("longitude"));
            params.put("form[maps][0][latitude]", location.getString("latitude"));
            params.put("form[maps][0][mid]", location.getString("mid"));
            params.put("form[maps][0][address]", location.getString("address"));
        } else {
            params.put("form[maps][0][location]", "");
            params.put("form[maps][0][longitude]", "");
            params.put("form[maps][0][latitude]", "");
            params.put("form[maps][0][mid]", "");
            params.put("form[maps][0][address]", "");
        }
        MethodBeat.o(88254);
    }
}
