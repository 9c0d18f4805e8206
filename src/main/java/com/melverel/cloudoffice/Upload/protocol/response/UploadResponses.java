package com.melverel.cloudoffice.Upload.protocol.response;

import com.tencent.matrix.trace.core.MethodBeat;

public class UploadResponses {

    /**
     * Result of the resumable-upload check. bucket, object and callback start as empty strings, so
     * they are non-null even before parsing; message and sha1 start as null.
     */
    public static class ResumableCheckResponse {

        public String bucket = "";
        public String object = "";
        public String callback = "";
        public boolean state;
        public String message;
        public int code;
        /**
         * Together with state, sp decides whether sha1 is filled: only when state is true and sp
         * is 1.
         */
        public int sp;
        /**
         * Stays null unless state is true, sp is 1 and the reply carries a "data" object.
         */
        public String sha1;

        @Override
        public String toString() {
            MethodBeat.i(96003);
            String str = "ResumableCheckResponse{" +
                    "state=" + state +
                    ", message='" + message + '\'' +
                    ", code=" + code +
                    ", sp=" + sp +
                    ", sha1='" + sha1 + '\'' +
                    ", bucket='" + bucket + '\'' +
                    ", object='" + object + '\'' +
                    ", callback='" + callback + '\'' +
                    '}';
            MethodBeat.o(96003);
            return str;
        }
    }

    /**
     * Server reply to an upload request. Every field is filled by the parser, so none are null
     * after a successful parse.
     */
    public static class RequestUploadServerResponse {

        public String request;
        public int status;
        public int statuscode;
        public String uploadurl;
        public String uploadkey;
        public String uploadtime;
        public String pickcode;
        public String target;
        public String fileid;
        public String version;
        /**
         * May hold the reply's "message" value when "statusmsg" was absent or empty.
         */
        public String statusmsg;
        public String bucket;
        public String object;
        public String callback;

        @Override
        public String toString() {
            MethodBeat.i(96004);
            String str = "RequestUploadServerResponse{" +
                    "request='" + request + '\'' +
                    ", status=" + status +
                    ", statuscode=" + statuscode +
                    ", uploadurl='" + uploadurl + '\'' +
                    ", uploadkey='" + uploadkey + '\'' +
                    ", uploadtime='" + uploadtime + '\'' +
                    ", pickcode='" + pickcode + '\'' +
                    ", target='" + target + '\'' +
                    ", version='" + version + '\'' +
                    ", statusmsg='" + statusmsg + '\'' +
                    ", fileid='" + fileid + '\'' +
                    ", bucket='" + bucket + '\'' +
                    ", object='" + object + '\'' +
                    ", callback='" + callback + '\'' +
                    '}';
            MethodBeat.o(96004);
            return str;
        }
    }


}
