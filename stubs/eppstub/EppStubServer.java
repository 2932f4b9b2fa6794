// Stand-in for the EPP attendance server, for runs and tests here (not the real server).
// Serves EppService over HTTP on 127.0.0.1, and the demo mode's mock routes over HTTPS on 127.0.0.1:443.
package eppstub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The EPP server stand-in. Tests: {@code EppStubServer s = EppStubServer.start(0);} then point the app at
 * {@code s.baseUrl()} (system property epp.url); {@code s.stop()} at the end.
 */
public final class EppStubServer {
    public static final String STORE_PASSWORD = "changeit";

    /** The fixed mock addresses of ChangeUrlInterceptor (path /v3/uuid) and the route each one stands for. */
    private static final Map<String, String> MOCK_ROUTES = Map.of(
            "v3/5a1d8b88-dda2-4034-b9a6-fa9ff98890e1", "login",
            "v3/633d778b-17ad-452c-9bc3-1d94544851a6", "epp",            // GET epp
            "v3/921e16b4-7715-48b8-b99c-4323e1444d8b", "epp",            // POST epp
            "v3/bab6aced-2f56-4dc1-8517-7d36bc604e8b", "epp",            // the range; its dates are dropped
            "v3/46e139be-3450-4082-8d92-752f689c28f0", "attendance",     // any PUT: a departure
            "v3/0db81ee2-cdc9-4d82-a191-d55c1755421c", "epp/{id}",       // any DELETE: the id is lost
            "v3/3a482d1f-dc0a-4a3b-a012-376703ffb9bf", "codes/act_type",
            "v3/67861b14-f0c1-4aac-a385-fdebc23e47e3", "codes/workplace",
            "v3/4b1e2b1b-7a52-4dd1-91e2-038daa6ca0e4", "epp/authperson");

    private static final Object STORE_LOCK = new Object();

    private final EppService service = new EppService();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "epp-stub");
        t.setDaemon(true);
        return t;
    });
    private final HttpServer http;
    private HttpsServer mock;

    private EppStubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", ex -> serve(ex, false));
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port). */
    public static EppStubServer start(int port) throws IOException {
        return new EppStubServer(port);
    }

    /** "http://127.0.0.1:port/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * Also serves the mock routes over HTTPS on 127.0.0.1:443, with the key in dir/stub-tls.p12 and its
     * certificate in the trust store dir/stub-trust.p12 (both PKCS12, password "changeit", made if absent).
     * The app's JVM needs -Djavax.net.ssl.trustStore=dir/stub-trust.p12 (with trustStorePassword and
     * trustStoreType=PKCS12) and -Djdk.net.hosts.file=stubs/hosts. A second call does nothing.
     */
    public synchronized void startMock(Path dir) throws IOException {
        if (mock != null) return;
        Path key = makeStores(dir);
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(key)) {
                ks.load(in, STORE_PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, STORE_PASSWORD.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.createContext("/", ex -> serve(ex, true));
            s.setExecutor(pool);
            s.start();
            mock = s;
        } catch (GeneralSecurityException e) {
            throw new IOException("TLS setup failed: " + e, e);
        }
    }

    public synchronized void stop() {
        http.stop(0);
        if (mock != null) mock.stop(0);
        mock = null;
        pool.shutdownNow();
    }

    /** Seeds a record for the user (dates "dd.MM.yyyy HH:mm:ss", the rest may be null); returns its _id. */
    public int addRecord(String userId, String arrival, String departure, String arrivalcomment,
                         String departurecomment, String actTypeId, String locId) {
        JsonObject body = new JsonObject();
        body.addProperty("arrival", arrival);
        body.addProperty("departure", departure);
        body.addProperty("arrivalcomment", arrivalcomment);
        body.addProperty("departurecomment", departurecomment);
        body.addProperty("act_type", actTypeId);
        body.addProperty("loc", locId);
        synchronized (service) {
            try {
                return service.create(userId, body).id;
            } catch (EppService.Fail f) {
                throw new IllegalArgumentException(f.getMessage());
            }
        }
    }

    /** Copies of the user's records, sorted by arrival. */
    public List<EppRecord> records(String userId) {
        return service.records(userId);
    }

    private void serve(HttpExchange ex, boolean isMock) throws IOException {
        try {
            String route = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (isMock) route = MOCK_ROUTES.getOrDefault(route, route);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String reply = service.handle(ex.getRequestMethod(), route, query(ex.getRequestURI().getRawQuery()),
                    ex.getRequestHeaders().getFirst("Authorization"), body);
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Makes the key store (CN and SAN run.mocky.io) and the trust store with its certificate, if absent. */
    /**
     * Makes the key store and the trust store in dir if absent, and returns the key store. The app's
     * JVM reads the trust store when it first builds an HTTPS client, so a test run makes them first.
     */
    public static Path makeStores(Path dir) throws IOException {
        Path key = dir.resolve("stub-tls.p12");
        Path trust = dir.resolve("stub-trust.p12");
        synchronized (STORE_LOCK) {
            Files.createDirectories(dir);
            if (!Files.exists(key)) {
                Files.deleteIfExists(trust); // it would hold another key's certificate
                keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                        "-dname", "CN=run.mocky.io", "-ext", "SAN=dns:run.mocky.io", "-keystore", key.toString(),
                        "-storetype", "PKCS12", "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD);
            }
            if (!Files.exists(trust)) {
                Path cert = dir.resolve("stub-tls.crt");
                keytool("-exportcert", "-rfc", "-alias", "stub", "-keystore", key.toString(), "-storetype", "PKCS12",
                        "-storepass", STORE_PASSWORD, "-file", cert.toString());
                keytool("-importcert", "-noprompt", "-alias", "run.mocky.io", "-file", cert.toString(),
                        "-keystore", trust.toString(), "-storetype", "PKCS12", "-storepass", STORE_PASSWORD);
            }
        }
        return key;
    }

    private static void keytool(String... args) throws IOException {
        List<String> cmd = new ArrayList<>();
        cmd.add(Path.of(System.getProperty("java.home"), "bin", "keytool").toString());
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (p.waitFor() != 0) throw new IOException("keytool " + args[0] + " failed: " + out);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted", e);
        }
    }

    /** Runs the stub on port 8080 (or args[0]); with args[1], also the mock routes, stores in that folder. */
    public static void main(String[] args) throws Exception {
        EppStubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("EPP stub server at " + server.baseUrl());
        if (args.length > 1) {
            server.startMock(Path.of(args[1]));
            System.out.println("Mock routes at https://run.mocky.io/v3/... (127.0.0.1:443)");
        }
        Thread.currentThread().join();
    }
}
