/*
 * StubSite: a stand-in for the servers the live-cricket-scores app talks to, none of which can be
 * reached from here:
 *   developer.example                 the app's own site and API (projects/cricketbuzz/...)
 *   mapps.cricbuzz.com                the live-match feed
 *   currentcricketscore.appspot.com   the score feed
 *   news.google.com                   the news (RSS) feed
 * Every answer comes from a file in a data folder.
 *
 * It is a forward HTTP proxy: point the app's JVM at it with -Dhttp(s).proxyHost/-Dhttp(s).proxyPort.
 * Plain HTTP requests may be in absolute form ("GET http://host/path HTTP/1.1") or origin form
 * ("GET /path HTTP/1.1" + Host). "CONNECT host:443" is answered with 200 and the tunnel is then
 * served as TLS with the key in a PKCS12 keystore (password "changeit"), so the client must trust
 * that keystore (-Djavax.net.ssl.trustStore=...).
 *
 * Answer rule: the file is <data>/<host>/<path>; if the request has parameters (URL query and/or a
 * url-encoded form body, decoded, sorted by name, joined as a=1&b=2) then "@" + that string is
 * appended to the last path segment. A path ending in "/" gets "index.html". GET and POST are
 * answered alike. No file -> 404. The Content-Type is sniffed from the file's content.
 *
 * Run: java stubs/site/stubsite/StubSite.java <data-folder> <port> [keystore.p12]
 */
package stubsite;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.*;
import javax.net.ssl.*;

public final class StubSite {
    /** The folder answers come from; tests may switch it while the server runs. */
    public volatile Path data;

    private final ServerSocket server;
    private final SSLSocketFactory tls; // null when started without a keystore: CONNECT is refused
    private final Thread acceptor = new Thread(this::acceptLoop, "stubsite-accept");
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stubsite");
        t.setDaemon(true);
        return t;
    });

    private StubSite(ServerSocket server, Path data, SSLSocketFactory tls) {
        this.server = server;
        this.data = data;
        this.tls = tls;
    }

    /** Starts listening on 127.0.0.1:port (0 = any free port, see {@link #port()}). */
    public static StubSite start(int port, Path data, Path keystore) throws Exception {
        SSLSocketFactory tls = null;
        if (keystore != null) {
            char[] password = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(keystore)) {
                ks.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, password);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            tls = ctx.getSocketFactory();
        }
        StubSite site = new StubSite(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()), data, tls);
        site.acceptor.setDaemon(true);
        site.acceptor.start();
        return site;
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Stops listening (the port is free once this returns) and ends running connections. */
    public void stop() {
        try {
            server.close();
            acceptor.join(2000); // an accept() in progress can still take one last connection
        } catch (IOException | InterruptedException ignored) {
        }
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: java StubSite.java <data-folder> <port> [keystore.p12]");
            System.exit(2);
        }
        Path data = Path.of(args[0]);
        StubSite site = start(Integer.parseInt(args[1]), data, args.length > 2 ? Path.of(args[2]) : null);
        System.out.println("StubSite listening on 127.0.0.1:" + site.port() + ", answering from "
                + data.toAbsolutePath().normalize() + (site.tls == null ? " (no TLS)" : ""));
        Thread.currentThread().join(); // until killed
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                if (server.isClosed()) socket.close();
                else pool.execute(() -> serve(socket));
            } catch (IOException e) {
                if (!server.isClosed()) System.err.println("stubsite: accept failed: " + e);
            }
        }
    }

    private void serve(Socket socket) {
        try (socket) {
            socket.setSoTimeout(30_000);
            Request req = Request.read(socket.getInputStream());
            if (req == null) return;
            if (!req.method.equals("CONNECT")) {
                answer(socket.getOutputStream(), req, null);
                return;
            }
            String host = req.target.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            if (tls == null) {
                send(socket.getOutputStream(), req, 502, "text/plain", "no keystore, cannot tunnel\n");
                System.err.println("CONNECT " + req.target + " -> 502");
                return;
            }
            OutputStream out = socket.getOutputStream();
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            // Nothing past the CONNECT headers was read (headers are read byte by byte), so no
            // already-consumed bytes need handing over to the TLS layer.
            try (SSLSocket ssl = (SSLSocket) tls.createSocket(socket, host, socket.getPort(), true)) {
                ssl.setUseClientMode(false);
                Request inner = Request.read(ssl.getInputStream());
                if (inner != null) answer(ssl.getOutputStream(), inner, host);
            }
        } catch (Exception e) {
            System.err.println("stubsite: " + e);
        }
    }

    /** Answers one request; tunnelHost is the CONNECT host for requests inside a TLS tunnel. */
    private void answer(OutputStream out, Request req, String tunnelHost) throws IOException {
        URI uri;
        try {
            uri = new URI(req.target);
        } catch (URISyntaxException e) {
            send(out, req, 400, "text/plain", "bad request target\n");
            return;
        }
        String host = uri.getHost() != null ? uri.getHost()
                : tunnelHost != null ? tunnelHost : req.headers.getOrDefault("host", "");
        host = host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);

        List<String[]> params = new ArrayList<>();
        addParams(params, uri.getRawQuery());
        String type = req.headers.getOrDefault("content-type", "");
        if (req.body.length > 0 && (type.isEmpty() || type.contains("x-www-form-urlencoded"))) {
            addParams(params, new String(req.body, StandardCharsets.UTF_8));
        }
        params.sort(Comparator.comparing(p -> p[0])); // stable: repeated names keep their order

        String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        if (path.endsWith("/")) path += "index.html";
        if (!params.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String[] p : params) sb.append(sb.length() == 0 ? "" : "&").append(p[0]).append('=').append(p[1]);
            path += "@" + sb;
        }
        String shown = req.method + " " + host + path;
        Path root = data;
        if (!host.matches("[a-z0-9.-]+") || host.equals("..") || List.of(path.split("/")).contains("..")) {
            send(out, req, 400, "text/plain", "bad host or path\n");
            System.err.println(shown + " -> 400");
            return;
        }
        Path file = root.resolve(host).resolve(path.substring(1)).normalize();
        if (!file.startsWith(root.normalize()) || !Files.isRegularFile(file)) {
            send(out, req, 404, "text/plain", "not found: " + host + path + "\n");
            System.err.println(shown + " -> 404");
            return;
        }
        byte[] body = Files.readAllBytes(file);
        send(out, req, 200, sniff(body), body);
        System.err.println(shown + " -> 200");
    }

    private static void addParams(List<String[]> params, String encoded) {
        if (encoded == null) return;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.add(new String[] {URLDecoder.decode(name, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8)});
        }
    }

    static String sniff(byte[] b) {
        if (b.length >= 4 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        int i = 0;
        while (i < b.length && Character.isWhitespace(b[i])) i++;
        String head = new String(b, i, Math.min(b.length - i, 16), StandardCharsets.ISO_8859_1);
        if (head.startsWith("{") || head.startsWith("[")) return "application/json";
        if (head.startsWith("<?xml") || head.startsWith("<rss")) return "application/rss+xml";
        if (head.startsWith("<")) return "text/html";
        return "text/plain";
    }

    private static void send(OutputStream out, Request req, int status, String type, String text) throws IOException {
        send(out, req, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(OutputStream out, Request req, int status, String type, byte[] body) throws IOException {
        String reason = switch (status) {
            case 200 -> "OK";
            case 400 -> "Bad Request";
            case 404 -> "Not Found";
            default -> "Bad Gateway";
        };
        String head = "HTTP/1.1 " + status + " " + reason + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        if (!req.method.equals("HEAD")) out.write(body);
        out.flush();
    }

    /** One HTTP/1.1 request: request line, headers (names lower-cased), body. */
    private static final class Request {
        String method;
        String target;
        final Map<String, String> headers = new HashMap<>();
        byte[] body = new byte[0];

        /** Reads one request, or returns null if the connection closed first. */
        static Request read(InputStream in) throws IOException {
            String line = readLine(in);
            while (line != null && line.isEmpty()) line = readLine(in);
            if (line == null) return null;
            String[] parts = line.split(" ");
            if (parts.length < 2) throw new IOException("bad request line: " + line);
            Request req = new Request();
            req.method = parts[0].toUpperCase(Locale.ROOT);
            req.target = parts[1];
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                int colon = h.indexOf(':');
                if (colon > 0) req.headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
            }
            if (req.headers.containsKey("content-length")) {
                req.body = in.readNBytes(Integer.parseInt(req.headers.get("content-length")));
            } else if (req.headers.getOrDefault("transfer-encoding", "").toLowerCase(Locale.ROOT).contains("chunked")) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                    body.write(in.readNBytes(n));
                }
                for (String t = readLine(in); t != null && !t.isEmpty(); t = readLine(in)) { } // trailers
                req.body = body.toByteArray();
            }
            return req;
        }

        /** Reads a line up to LF (CR stripped), byte by byte so nothing past the headers is consumed. */
        private static String readLine(InputStream in) throws IOException {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            for (int c = in.read(); c != -1; c = in.read()) {
                if (c == '\n') {
                    String s = buf.toString(StandardCharsets.ISO_8859_1);
                    return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
                }
                buf.write(c);
            }
            return buf.size() == 0 ? null : buf.toString(StandardCharsets.ISO_8859_1);
        }
    }
}
