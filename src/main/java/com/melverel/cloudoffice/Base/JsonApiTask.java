package com.melverel.cloudoffice.Base;

import android.content.Context;
import android.os.AsyncTask;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.response.StateResponse;

import org.json.JSONException;

/**
 * Parses JSON replies into E and routes results and failures to the listener while the presenter
 * is still live.
 */
public abstract class JsonApiTask<E extends StateResponse, L extends PresenterListener> extends ListenerApiTask<E> {

    public JsonApiTask(RequestParams params, Context context, int requestCode, L listener) {
        super(params, context, requestCode, listener);
    }

    @Override
    public Object parseResponse(int statusCode, String response) {
        // Skips parsing once the listener is gone or its activity is finishing; a parse error
        // leaves a server error on the holder and returns null.
        if (isConfigHostEnabled()) {
            try {
                final E state = parseJson(statusCode, response);
                storeResult(state);
                return state;
            } catch (JSONException e) {
                handleParseError(e);
            }
        }
        return null;
    }

    @Override
    public void onResult(Object result) {
        if (isConfigHostEnabled())
            postResult(result);
    }

    public void postResult(Object result) {

        listener.dispatchResult(resultHolder, result);
    }

    public abstract E parseJson(int statusCode, String response) throws JSONException;

    @Override
    protected void getView() {
        onFailure(0, null);
    }

    @Override
    public void onFailure(final int statusCode, final String message) {

        // The empty background step only serves to run reportError on the main thread through
        // onPostExecute.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                reportError(aVoid);
            }

            protected void reportError(Void aVoid) {

                resultHolder.setException(new Exception(message));
                resultHolder.setErrorMessage(message);
                resultHolder.setErrorCode(statusCode);

                // Passes null so the listener sees only the error fields set just above.
                onResult(null);
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

    }

    protected void handleParseError(JSONException e) {
        resultHolder.setException(e);
        resultHolder.setServerError();
    }

    @SuppressWarnings("unchecked")
    protected L getListener() {
        return (L) listener;
    }
}
