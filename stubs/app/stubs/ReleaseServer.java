// Stand-in: a loopback GitHub Releases API for the update check in runs and tests (see the class comment).
package app.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the GitHub Releases API (api.github.com) that app.core.GithubReleaseChecker asks: a loopback
 * server (127.0.0.1) on an ephemeral port, answering {@code GET /repos/OWNER/REPO/releases/latest} with the
 * newest published non-prerelease release and {@code GET /repos/OWNER/REPO/releases?per_page=N} with the first N
 * releases, as GitHub-shaped JSON computed from the releases it was started with (newest first). Started with an
 * error status (404 or 403), it answers every request with that status and GitHub's error body. Point the app at
 * it with the system property {@code norroren.update.api_base} = {@link #baseUrl()}.
 */
public final class ReleaseServer implements AutoCloseable {
    /** One release as GitHub lists it. */
    public static final class Release {
        public final String tag;
        public final boolean prerelease;
        public final boolean draft;

        public Release(String tag, boolean prerelease, boolean draft) {
            this.tag = tag;
            this.prerelease = prerelease;
            this.draft = draft;
        }
    }

    private final HttpServer server;
    private final List<Release> releases;
    private final int errorStatus;
    /** The path and query of each request answered so far, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    /** errorStatus 0 serves the releases; 404 or 403 answers every request with that status. */
    public ReleaseServer(int errorStatus, Release... releases) throws IOException {
        this.errorStatus = errorStatus;
        this.releases = new ArrayList<>(java.util.Arrays.asList(releases));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        requests.add(query == null ? path : path + "?" + query);
        int status;
        String body;
        try {
            if (errorStatus != 0) {
                status = errorStatus;
                body = error(errorStatus == 404 ? "Not Found" : "API rate limit exceeded for " + exchange.getRemoteAddress().getAddress().getHostAddress() + ".");
            } else if (!"GET".equals(exchange.getRequestMethod()) || !path.matches("/repos/[^/]+/[^/]+/releases(/latest)?")) {
                status = 404;
                body = error("Not Found");
            } else if (path.endsWith("/latest")) {
                JSONObject latest = null;
                String repo = path.substring(0, path.length() - "/releases/latest".length());
                for (Release release : releases) {
                    if (!release.draft && !release.prerelease) {
                        latest = json(repo, release);
                        break;
                    }
                }
                status = latest == null ? 404 : 200;
                body = latest == null ? error("Not Found") : latest.toString();
            } else {
                // Defaults to GitHub's 30 per page, but unlike GitHub a per_page above 100 is not
                // capped and page is ignored.
                int perPage = 30;
                if (query != null && query.startsWith("per_page=")) {
                    perPage = Integer.parseInt(query.substring("per_page=".length()));
                }
                String repo = path.substring(0, path.length() - "/releases".length());
                JSONArray array = new JSONArray();
                for (int i = 0; i < releases.size() && i < perPage; i++) {
                    array.put(json(repo, releases.get(i)));
                }
                status = 200;
                body = array.toString();
            }
        } catch (JSONException e) {
            status = 500;
            body = "{\"message\":\"" + e.getMessage() + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject json(String repo, Release release) throws JSONException {
        String page = "https://github.com" + repo.substring("/repos".length()) + "/releases/tag/" + release.tag;
        JSONObject asset = new JSONObject()
                .put("name", "app-" + release.tag + "-arm64-v8a.apk")
                .put("browser_download_url", page.replace("/releases/tag/", "/releases/download/") + "/app-" + release.tag + "-arm64-v8a.apk");
        // Every release gets one fixed published_at, unlike GitHub, where each release has its
        // own.
        return new JSONObject()
                .put("tag_name", release.tag)
                .put("name", release.tag)
                .put("draft", release.draft)
                .put("prerelease", release.prerelease)
                .put("body", "Release " + release.tag)
                .put("html_url", page)
                .put("published_at", "2026-01-01T00:00:00Z")
                .put("assets", new JSONArray().put(asset));
    }

    private static String error(String message) {
        return "{\"message\":\"" + message + "\",\"documentation_url\":\"https://docs.github.com/rest\"}";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
