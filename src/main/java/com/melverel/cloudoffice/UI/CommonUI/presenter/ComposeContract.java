package com.melverel.cloudoffice.UI.CommonUI.presenter;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.CommonUI.Model.DeviceInfo;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

public interface ComposeContract {

    void post(Draft draft, String newsId, int newsDetailType, String cId);

    void cancelUpload();

    /**
     * A post's content, uploaded image sha1s, request parameters and chosen albums, built up
     * before a post is sent.
     */
    class Draft {
        public String content;
        public StringBuilder sha1;
        public RequestParams params;
        public AlbumGroup albumBundle;

        public Draft() {
            MethodBeat.i(73090);
            // sha1 is a builder so upload callbacks can append to it and validation can clear it
            // in place without swapping the object.
            this.sha1 = new StringBuilder();
            this.params = new RequestParams();
            // Device details are captured once here; every param below is fixed at construction
            // time, not at send time.
            DeviceInfo deviceInfo = DeviceInfo.build(YYWCloudOfficeApplication.getInstance(), "");
            this.params.put("isp", deviceInfo.getImei());
            this.params.put("dns", deviceInfo.getDeviceId());
            this.params.put("download_or_play_route", deviceInfo.getModel());
            this.params.put("decode_way", deviceInfo.getOsVersion());
            // The app version goes out with an "AndroidV" prefix, so version 3.2 becomes
            // "AndroidV3.2".
            this.params.put("app_version", "AndroidV" + deviceInfo.getAppVersion());
            this.params.put("device_type", deviceInfo.getChannel());
            this.params.put("device_system_version", deviceInfo.getOsRelease());
            this.params.put("network", deviceInfo.getNetworkType());
            MethodBeat.o(73090);
        }

        // Title is the first line of the content, or else at most its first 25 characters.
        public String getTitle() {
            MethodBeat.i(73089);
            if (!TextUtils.isEmpty(this.content)) {
                // When a newline exists it wins over the 25 limit, so a 40-character first line is
                // returned whole and untruncated.
                if (this.content.contains("\n")) {
                    String substring = this.content.substring(0, this.content.indexOf("\n")).trim();
                    MethodBeat.o(73089);
                    return substring;
                } else if (this.content.length() > 25) {
                    // Trim runs after the cut, so trailing spaces inside the first 25 characters
                    // shorten the title further.
                    String substring2 = this.content.substring(0, 25).trim();
                    MethodBeat.o(73089);
                    return substring2;
                } else {
                    String trim = this.content.trim();
                    MethodBeat.o(73089);
                    return trim;
                }
            }
            MethodBeat.o(73089);
            return "";
        }

        public void setLocation(AMapLocation aMapLocation) {
            MethodBeat.i(73091);
            // A null location leaves the params unchanged, so country, province and city are
            // simply absent from the request.
            if (aMapLocation != null) {
                this.params.put("country", aMapLocation.getCountry());
                this.params.put("province", aMapLocation.getProvince());
                this.params.put("city", aMapLocation.getCity());
            }
            MethodBeat.o(73091);
        }

        @Override
        public String toString() {
            MethodBeat.i(73092);
            // A missing album group is reported as size 0 rather than failing.
            String str = "content:" + this.content + ",sha1:" + ((Object) this.sha1) + ",albumBundle size:" + (this.albumBundle != null ? this.albumBundle.getAlbumCount() : 0);
            MethodBeat.o(73092);
            return str;
        }
    }
}
