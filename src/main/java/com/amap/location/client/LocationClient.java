package com.amap.location.client;

import android.content.Context;

import androidx.annotation.NonNull;

import com.amap.cell.NetworkUtils;
import com.amap.cell.ProviderProtocol;
import com.amap.cell.StatusReporter;
import com.amap.location.device.model.LocationRequest;
import com.amap.location.device.model.LocationResult;
import com.amap.location.client.stats.StatsReporter;
import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Process-wide singleton. Requests go through the content provider first and switch permanently to
 * the NetworkUtils backend once the provider path fails; only destroy clears that backend.
 */
public class LocationClient {

    private static volatile LocationClient instance;

    private Context context;
    private ClientOptions options;
    private DefaultConfig defaults;

    private StatusReporter reporter;

    private ProviderClient providerClient;

    private NetworkUtils backend;

    private LocationClient() {}

    public static LocationClient getInstance() {
        MethodBeat.i(754);

        // The volatile field plus the second check inside the lock make sure only one instance is
        // ever created.
        if (instance == null) {
            synchronized (LocationClient.class) {
                if (instance == null) {
                    instance = new LocationClient();
                }
            }
        }

        LocationClient result = instance;
        MethodBeat.o(754);
        return result;
    }

    private void initBackend() {
        MethodBeat.i(763);

        backend = new NetworkUtils(context, options, defaults);
        backend.start();

        MethodBeat.o(763);
    }

    protected synchronized LocationResult queryLocation(@NonNull final LocationRequest locationRequest,
                                                        final int retry, final boolean refresh,
                                                        final String packageName) {
        MethodBeat.i(759);

        if (!isReady()) {
            MethodBeat.o(759);
            return null;
        }

        // Once backend exists the provider is never tried again.
        if (backend == null) {
            ProviderProtocol.QueryResult result = providerClient.queryLocation(locationRequest, retry, packageName);
            if (result.success) {
                MethodBeat.o(759);
                return result.location;

            } else {
                initBackend();
            }
        }

        LocationResult result = backend.query(locationRequest, retry, refresh);

        MethodBeat.o(759);
        return result;
    }

    public synchronized LocationResult getLocation(@NonNull final LocationRequest locationRequest,
                                                   final boolean forceRequest) {
        MethodBeat.i(758);

        // A forced request sends the configured retry interval (default 8) as the retry value,
        // while a normal request sends 0.
        final int retry = (forceRequest && defaults != null) ? defaults.getRetryInterval() : 0;

        if (forceRequest) {
            StatsReporter.setLevel(100033);
        } else {
            StatsReporter.setLevel(100034);
        }

        LocationResult result = queryLocation(locationRequest, retry, false,
                context.getPackageName());

        MethodBeat.o(758);
        return result;
    }

    public synchronized void init(@NonNull final Context context, @NonNull final ClientOptions options,
                                  @NonNull final ServiceConfig config) {
        MethodBeat.i(755);

        // Each part is created only if missing, so a repeated init keeps the first options and
        // config until destroy runs.
        if (this.options == null) {
            this.options = options != null ? options : new ClientOptions();
        }

        if (defaults == null) {
            defaults = new DefaultConfig();
            if (config != null) {
                defaults.delegate = config;
            }
        }

        if (reporter == null) {
            reporter = new StatusReporter(context, this.options, defaults);
            reporter.start();
        }

        if (providerClient == null) {
            // The application context is stored, but the ProviderClient still gets the context the
            // caller passed in.
            this.context = context.getApplicationContext();
            StatsReporter.startReporting(this.context, this.options, defaults);

            providerClient = new ProviderClient(context, this.options, defaults);
            // The app's own package is passed so that a provider it publishes itself is skipped.
            boolean connected = providerClient.resolveProvider(this.context.getPackageName());

            // With no provider from another package available, the backend starts right away.
            if (!connected && backend == null) {
                initBackend();
            }
        }

        MethodBeat.o(755);
    }

    public synchronized void refreshLocation(@NonNull final LocationRequest locationRequest) {
        MethodBeat.i(760);

        queryLocation(locationRequest, 0, true, context.getPackageName());

        MethodBeat.o(760);
    }

    public synchronized void updateLocation(@NonNull final LocationRequest locationRequest,
                                            final LocationResult locationResult) {
        MethodBeat.i(761);

        updateLocationFor(locationRequest, locationResult, context.getPackageName());

        MethodBeat.o(761);
    }

    protected synchronized void updateLocationFor(@NonNull final LocationRequest locationRequest,
                                                  final LocationResult locationResult, final String packageName) {
        MethodBeat.i(762);

        if (!isReady()) {
            MethodBeat.o(762);
            return;
        }

        if (backend == null) {
            // A failed update to the provider switches this client to the backend. The failed
            // update is not resent to the backend.
            if (!providerClient.updateLocation(locationRequest, locationResult, packageName)) {
                initBackend();
            }

            MethodBeat.o(762);
            return;
        }

        backend.update(locationRequest, locationResult);

        MethodBeat.o(762);
    }

    public synchronized void destroy() {
        MethodBeat.i(756);

        // A local copy of options is kept so StatsReporter can check the mode after the field has
        // been cleared.
        ClientOptions options = this.options;
        this.options = null;
        defaults = null;

        providerClient = null;

        if (reporter != null) {
            reporter.stop();
            reporter = null;
        }

        if (backend != null) {
            backend.stop();
            backend = null;
        }

        StatsReporter.stopReporting(options);

        MethodBeat.o(756);
    }

    public synchronized boolean isReady() {
        MethodBeat.i(757);

        // Stays false until init runs and again after destroy. It is also false when uploads are
        // disabled or the config reports the service as disabled.
        boolean result = providerClient != null && options != null && options.enableUpload &&
                defaults != null && defaults.isEnabled();

        MethodBeat.o(757);
        return result;
    }
}
