package com.amap.location.client;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import com.amap.cell.ProviderProtocol;
import com.amap.location.device.model.LocationRequest;
import com.amap.location.device.model.LocationResult;
import com.tencent.matrix.trace.core.MethodBeat;

import java.util.LinkedList;
import java.util.List;

/**
 * Talks to a location content provider chosen from an ordered list of authorities. The head of the
 * list is the current candidate, and each failure drops it for good, so the list only ever
 * shrinks.
 */
public class ProviderClient {

    private Context context;
    private ServiceConfig config;
    private ProviderInfo provider;
    private List<String> authorities = new LinkedList<String>();
    private ContentValues values = new ContentValues();

    public ProviderClient(Context context, ClientOptions options, ServiceConfig config) {
        MethodBeat.i(774);

        this.context = context;
        this.config = config;

        loadAuthorities(options, config);

        MethodBeat.o(774);
    }

    /**
     * Drops the current provider and its authority at the head of the list, so the next resolve
     * tries the next authority.
     */
    private void clearProvider() {
        MethodBeat.i(777);

        provider = null;
        if (!authorities.isEmpty()) {
            authorities.remove(0);
        }

        MethodBeat.o(777);
    }

    /**
     * Config authorities take precedence over option authorities, and the two lists are never
     * merged. If the config list is non-null but empty, the options are still ignored.
     */
    private void loadAuthorities(ClientOptions options, ServiceConfig config) {
        MethodBeat.i(775);

        authorities.clear();
        if (config != null && config.getAuthorities() != null) {
            for (String authority : config.getAuthorities()) {
                authorities.add(authority);
            }

            MethodBeat.o(775);
            return;
        }

        if (options != null && options.authorities != null) {
            for (String authority : options.authorities) {
                authorities.add(authority);
            }
        }

        MethodBeat.o(775);
    }

    public ProviderProtocol.QueryResult queryLocation(LocationRequest locationRequest, int retry, String packageName) {
        MethodBeat.i(778);

        // Walks the authorities in order until one returns a successful result. Every failure,
        // including a thrown exception, removes that authority, so a single call can use up the
        // whole list.
        while (resolveProvider(packageName)) {
            Cursor cursor = null;

            try {
                Uri uri = Uri.parse("content://" + provider.authority);

                final String[] selectionArgs = ProviderProtocol.buildArgs(packageName, locationRequest, null, retry);

                cursor = context.getContentResolver().query(uri, null, null, selectionArgs, null);

                ProviderProtocol.QueryResult result = ProviderProtocol.parseResult(cursor);
                if (result != null && result.success) {
                    MethodBeat.o(778);
                    return result;
                }

            } catch (Exception ex) {

            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception ex) {
                    }
                }
            }

            clearProvider();
        }

        // When no authority succeeds this returns a default QueryResult rather than null, which
        // lets callers read result.success directly.
        ProviderProtocol.QueryResult result = new ProviderProtocol.QueryResult();

        MethodBeat.o(778);
        return result;
    }

    public boolean updateLocation(LocationRequest locationRequest, LocationResult locationResult, String packageName) {
        MethodBeat.i(779);

        if (resolveProvider(packageName)) {
            boolean result = false;

            try {
                Uri uri = Uri.parse("content://" + provider.authority);

                final String[] selectionArgs = ProviderProtocol.buildArgs(packageName, locationRequest, locationResult, 0);

                // Only an update count of exactly 1 counts as success.
                result = context.getContentResolver().update(uri, values, null, selectionArgs) == 1;

            } catch (Exception ex) {
                result = false;
            }

            if (result) {
                MethodBeat.o(779);
                return true;
            }

            // After a failed update the provider is dropped and the next one is resolved. The
            // return value then reports whether a fallback exists, not whether the update was
            // delivered.
            clearProvider();
            boolean result2 = resolveProvider(packageName);

            MethodBeat.o(779);
            return result2;
        }

        MethodBeat.o(779);
        return false;
    }

    /**
     * Returns true while a usable provider is held, resolving the next one if needed. Authorities
     * that do not resolve, or that throw, are removed permanently.
     */
    public boolean resolveProvider(String packageName) {
        MethodBeat.i(776);

        if (provider != null) {
            // A cached provider is kept unless it belongs to the calling package. A null
            // packageName always keeps it.
            if (packageName == null || !packageName.equals(provider.packageName)) {
                MethodBeat.o(776);
                return true;
            }

            clearProvider();
        }

        while (!authorities.isEmpty()) {
            try {
                ProviderInfo info = context.getPackageManager()
                        .resolveContentProvider(authorities.get(0), 0);

                // Providers belonging to the calling package are skipped
                if (info != null && (packageName == null || !packageName.equals(info.packageName))) {
                    provider = info;
                    MethodBeat.o(776);
                    return true;
                }

            } catch (Exception ex) {

            }

            authorities.remove(0);
        }

        MethodBeat.o(776);
        return false;
    }
}
