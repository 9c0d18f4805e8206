/*
 * Stand-in for an internal class of AMap's location SDK, which no registry serves (the served jar keeps
 * its internals under other names); the tree ships part of the SDK's decompiled code, which calls it.
 * The protocol of the location content provider another app may offer: the selection arguments of a
 * query or update (package, request readings, retry, and for an update the fix), and the reading of
 * the answer cursor (columns "lat", "lng", "acc", "time", "provider"; one row = success).
 */
package com.amap.cell;

import android.database.Cursor;

import com.amap.location.device.model.LocationRequest;
import com.amap.location.device.model.LocationResult;

public final class ProviderProtocol {

    private ProviderProtocol() {
    }

    /** The answer of a query: success and the fix. */
    public static class QueryResult {
        public boolean success;
        public LocationResult location;
    }

    public static String[] buildArgs(String packageName, LocationRequest request, LocationResult result, int retry) {
        return new String[]{
                packageName,
                request == null ? "" : String.valueOf(request.cellInfo),
                request == null ? "" : String.valueOf(request.wifiInfo),
                String.valueOf(retry),
                result == null ? "" : result.latitude + "," + result.longitude + "," + result.accuracy + "," + result.time
        };
    }

    public static QueryResult parseResult(Cursor cursor) {
        QueryResult result = new QueryResult();
        if (cursor == null || !cursor.moveToFirst()) {
            return result;
        }
        int lat = cursor.getColumnIndex("lat");
        int lng = cursor.getColumnIndex("lng");
        if (lat < 0 || lng < 0) {
            return result;
        }
        LocationResult location = new LocationResult();
        location.latitude = cursor.getDouble(lat);
        location.longitude = cursor.getDouble(lng);
        int acc = cursor.getColumnIndex("acc");
        if (acc >= 0) {
            location.accuracy = cursor.getFloat(acc);
        }
        int time = cursor.getColumnIndex("time");
        location.time = time >= 0 ? cursor.getLong(time) : System.currentTimeMillis();
        int provider = cursor.getColumnIndex("provider");
        location.provider = provider >= 0 ? cursor.getString(provider) : "lbs";
        result.location = location;
        result.success = true;
        return result;
    }
}
