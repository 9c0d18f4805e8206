package com.melverel.cloudoffice.UI.clock_in.model2;

import java.io.Serializable;

import org.json.JSONObject;

public class RecordResponse extends ClockApiResponse {

    private ClockInRecord record;
    /**
     * parseJson never fills this; it changes only through setRemarkId.
     */
    private int remarkId;

    public ClockInRecord getRecord() {
        return record;
    }

    public void setRecord(ClockInRecord record) {
        this.record = record;
    }

    /**
     * A null json leaves record unchanged. Missing numbers become 0, and missing strings become ""
     * rather than null.
     */
    @Override
    protected void parseJson(JSONObject json) {
        if (json != null) {
            ClockInRecord record0 = new ClockInRecord();
            // An empty string means the field was absent, because optString never returns null for
            // a missing key.
            record0.setRemarkImg(json.optString("remark_img"));
            record0.setId(json.optInt("id"));
            record0.setAutomatic(json.optInt("automatic"));
            record0.setGid(json.optInt("gid"));
            record0.setCardType(json.optInt("card_type"));
            record0.setCardStatus(json.optInt("card_status"));
            // The three times are read as long, so values beyond the int range survive.
            record0.setCardTime(json.optLong("card_time"));
            record0.setClockTime(json.optLong("clock_time"));
            record0.setPrescribedTime(json.optLong("prescribed_time"));
            record0.setAbnormal(json.optString("abnormal"));
            // If gps_info is present but not an object, for example JSON null, gpsInfo stays null.
            // Callers of getGpsInfo must handle null.
            if (json.has("gps_info")) {
                JSONObject json2 = json.optJSONObject("gps_info");
                if (json2 != null) {
                    ClockInRecord.GpsInfo gpsInfo = new ClockInRecord.GpsInfo();
                    gpsInfo.setLatitude(json2.optString("latitude"));
                    gpsInfo.setLongitude(json2.optString("longitude"));
                    gpsInfo.setAddress(json2.optString("address"));
                    record0.setGpsInfo(gpsInfo);
                }
            }
            // Same rule as gps_info. wifiInfo is null unless wifi_info is an object.
            if (json.has("wifi_info")) {
                JSONObject json2 = json.optJSONObject("wifi_info");
                if (json2 != null) {
                    ClockInRecord.WifiInfo2 wifiInfo = new ClockInRecord.WifiInfo2();
                    wifiInfo.setWifiName(json2.optString("wifi_name"));
                    wifiInfo.setWifiMac(json2.optString("wifi_mac"));
                    record0.setWifiInfo(wifiInfo);
                }
            }
            setRecord(record0);
        }
    }

    public void setRemarkId(int remarkId) {
        this.remarkId = remarkId;
    }

    /**
     * A plain holder filled field by field in parseJson. automatic, cardType and cardStatus are
     * kept as the raw ints from the response.
     */
    public static class ClockInRecord {
        private String remarkImg; //补签图片
        private int id; //打卡记录id
        /**
         * clockTime and prescribedTime keep whatever unit the server sends; nothing here converts
         * them.
         */
        private long clockTime;  //时间戳
        private long prescribedTime;  //时间戳
        private int automatic; //是否自动考勤
        private int gid;
        private int cardType;
        private int cardStatus;
        private long cardTime;
        private String abnormal;
        private WifiInfo2 wifiInfo;
        private GpsInfo gpsInfo;

        public long getClockTime() {
            return clockTime;
        }

        public void setClockTime(long clockTime) {
            this.clockTime = clockTime;
        }

        public void setRemarkImg(String remarkImg) {
            this.remarkImg = remarkImg;
        }

        public WifiInfo2 getWifiInfo() {
            return wifiInfo;
        }


        public void setWifiInfo(WifiInfo2 wifiInfo) {
            this.wifiInfo = wifiInfo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getPrescribedTime() {
            return prescribedTime;
        }

        public void setPrescribedTime(long prescribedTime) {
            this.prescribedTime = prescribedTime;
        }


        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public void setAutomatic(int automatic) {
            this.automatic = automatic;
        }

        public String getAbnormal() {
            return abnormal;
        }

        public void setAbnormal(String abnormal) {
            this.abnormal = abnormal;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public GpsInfo getGpsInfo() {
            return gpsInfo;
        }

        public void setGpsInfo(GpsInfo gpsInfo) {
            this.gpsInfo = gpsInfo;
        }


        public int getCardStatus() {
            return cardStatus;
        }

        public void setCardStatus(int cardStatus) {
            this.cardStatus = cardStatus;
        }

        public long getCardTime() {
            return cardTime;
        }

        public void setCardTime(long cardTime) {
            this.cardTime = cardTime;
        }

        public static class WifiInfo2 implements Serializable {
            private String wifiName;
            private String wifiMac;

            public void setWifiName(String wifiName) {
                this.wifiName = wifiName;
            }

            public String getWifiName() {
                return wifiName;
            }

            public String getWifiMac() {
                return wifiMac;
            }

            public void setWifiMac(String wifiMac) {
                this.wifiMac = wifiMac;
            }
        }


        public static class GpsInfo implements Serializable {
            private String latitude;
            private String longitude;
            private String address;

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }

}
