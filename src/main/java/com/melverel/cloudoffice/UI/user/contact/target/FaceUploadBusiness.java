package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.user.contact.entity.FaceResult;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.io.File;

/**
 * Uploads a face image for one user; the file is attached on a background thread before the POST
 * is sent.
 */
public class FaceUploadBusiness extends BaseContactLoader<FaceResult> {
    private String userId;
    private String filePath;
    /**
     * Starts empty so parseSuccess deletes nothing unless an image was renamed for this upload.
     */
    private String tempFilePath = "";

    public FaceUploadBusiness(Context context, String gid, String userId, String path) {
        super(context, gid);
        MethodBeat.i(63673);
        this.userId = userId;
        this.filePath = path;
        params.put("user_id", userId);
        // This request is sent with encrypted set to false.
        encrypted = false;
        MethodBeat.o(63673);
    }

    protected FaceResult buildFailure(int code, String message) {
        MethodBeat.i(63675);
        FaceResult result = new FaceResult();
        result.setState(false);
        result.setErrorCode(code);
        result.setErrorMessage(message);
        MethodBeat.o(63675);
        return result;
    }

    /**
     * Parses the server body and then deletes the renamed temp image, so the temp file is removed
     * only once a response reaches this method.
     */
    protected FaceResult parseSuccess(int code, String message) {
        MethodBeat.i(63674);
        FaceResult result = FaceResult.parse(message);
        if (!TextUtils.isEmpty(tempFilePath)) {
            new File(tempFilePath).delete();
        }

        // Stamps the result with the view id and user so listeners can match it to the request.
        result.gid = getView();
        result.userId = userId;
        MethodBeat.o(63674);
        return result;
    }

    @Override
    protected Object parseFailureResponse(int code, String message) {
        MethodBeat.i(63678);
        FaceResult result = buildFailure(code, message);
        MethodBeat.o(63678);
        return result;
    }

    @Override
    protected Object parseError(int code, String message) {
        MethodBeat.i(63679);
        // Error responses are parsed from the body the same way as successes, and the temp file is
        // cleaned up here too.
        FaceResult result = parseSuccess(code, message);
        MethodBeat.o(63679);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(63676);
        String url = ApiUrls.getInstance().getCloudUrl(getView(), R.string.be5);
        MethodBeat.o(63676);
        return url;
    }

    @Override
    public void executeRequest(HttpMethod method) {
        MethodBeat.i(63677);
        // The file step touches disk, so it runs off the main thread and the real request starts
        // only from onPostExecute.
        new UploadTask(method).execute();
        MethodBeat.o(63677);
    }

    private class UploadTask extends AsyncTask<Void, Void, Boolean> {
        HttpMethod callback;

        UploadTask(HttpMethod callback) {
            this.callback = callback;
        }

        /**
         * Returns false when the path does not exist or any exception is thrown; nothing is
         * attached in that case.
         */
        protected Boolean doInBackground(Void... p0) {
            MethodBeat.i(63563);
            boolean result;
            File old;
            try {
                old = new File(filePath);
                if (old.exists()) {
                    String oldName = old.getName();
                    if (DisplayUtil.isImageName(oldName)) {
                        // Images are renamed to a timestamped name before upload; the renamed file is deleted once the response is parsed
                        String ext = oldName.substring(oldName.lastIndexOf("."));
                        String oldPath = old.getAbsolutePath();
                        // Keeps the directory with its trailing slash, e.g. "/a/b/c.jpg" gives
                        // "/a/b/" and a target like "/a/b/1700000000000.jpg".
                        String base = oldPath.substring(0, oldPath.lastIndexOf("/") + 1);
                        tempFilePath = base + System.currentTimeMillis() + ext;
                        boolean ok = old.renameTo(new File(tempFilePath));
                        if (ok) {
                            params.putFile("face_l", new File(tempFilePath));
                        }
                    } else {
                        params.putFile("face_l", old);
                    }

                    // Sent on every upload where the file exists, whatever its type.
                    params.putInt("encode", 0);
                    result = true;
                    MethodBeat.o(63563);
                    return result;
                }

                result = false;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            }

            MethodBeat.o(63563);
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            MethodBeat.i(63565);
            // Runs on the main thread after doInBackground finishes.
            this.dispatchResult(result);
            MethodBeat.o(63565);
        }

        protected void dispatchResult(Boolean ok) {
            MethodBeat.i(63564);
            if (ok) {
                // Calls the parent's executeRequest, not this override, so the upload task is not
                // started again; the method is always POST.
                FaceUploadBusiness.super.executeRequest(HttpMethod.Post);
            } else {
                // No server call is made here; a failed result carrying the view id and user is
                // posted directly.
                FaceResult fail = new FaceResult();
                fail.setState(false);
                fail.gid = getView();
                fail.userId = userId;
                onResult(fail);
            }

            MethodBeat.o(63564);
        }
    }
}
