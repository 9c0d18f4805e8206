/*
 * Part of the server stand-in: finds the handler of a request by its path. A registered path takes the requests whose
 * path ends with it (the app puts version parts such as /app/1.0/qandroid/26.0.0 before its endpoints); one ending
 * in "*" takes the paths that hold what stands before the "*", from there on. A route that starts with a host
 * ("note_api_url/") takes only that host's requests, before any route of no host. The longest match wins. A path that
 * no area registers is answered 404 with a refusal and logged as unrouted. A request that names no company of the
 * caller (Store.gid) is refused with code 40404.
 */
package stubserver;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Router {

    interface Handler {
        /** Answers a Res, a JsonElement (sent as JSON with status 200) or a String (sent as text). */
        Object handle(Req req);
    }

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();

    void on(String path, Handler handler) {
        if (routes.put(path, handler) != null) {
            throw new IllegalStateException("path registered twice: " + path);
        }
    }

    private static boolean hosted(String route) {
        return route.indexOf('/') > 0 && !route.startsWith("*");
    }

    Res dispatch(Req req) {
        String host = req.host.replaceAll(":.*", "");
        String best = null;
        for (String route : routes.keySet()) {
            if (hosted(route) && !route.substring(0, route.indexOf('/')).equals(host)) {
                continue;
            }
            String path = hosted(route) ? route.substring(route.indexOf('/')) : route;
            boolean match = path.endsWith("*") ? req.path.contains(path.substring(0, path.length() - 1))
                    : req.path.endsWith(path);
            boolean better = best == null || hosted(route) && !hosted(best)
                    || hosted(route) == hosted(best) && route.length() > best.length();
            if (match && better) {
                best = route;
            }
        }
        Handler handler = best == null ? null : routes.get(best);
        if (handler == null) {
            System.out.println("unrouted: " + req.method + " " + req.host + req.path + " " + req.params);
            return Res.json(404, Json.fail(404, "not found: " + req.path));
        }
        Object answer;
        try {
            answer = handler.handle(req);
        } catch (Store.NoCompany e) {
            return Res.json(200, Json.fail(40404, e.getMessage()));
        }
        if (answer instanceof Res) {
            return (Res) answer;
        }
        if (answer instanceof JsonElement) {
            return Res.json(200, (JsonElement) answer);
        }
        return new Res(200, "text/plain; charset=utf-8", String.valueOf(answer).getBytes(StandardCharsets.UTF_8));
    }
}
