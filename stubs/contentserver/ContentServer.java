/*
 * Stand-in for the app's content back end: the server behind getBaseUrlNode() (preference
 * "base_url"), getFCMTokenBaseUrl() ("fcm_token_base_url"), the endpoint paths in
 * com.seltetra.utility.UtilsKt and the Retrofit interfaces of the apiservice, newhome, wallpaper,
 * photo picker, game zone and rate-us packages. It is a plain JDK HTTP server on 127.0.0.1 that
 * serves those endpoints from the JSON files in stubs/contentserver/data/ and computes each answer
 * from the request (paging, category and tag filters, search words, likes, ratings, reports,
 * uploads). Images, theme/key/effect/sticker zips, sounds and GIFs are made on request as small
 * solid-colour files; URLs point back at this server through the request's Host header.
 *
 * Start: java -cp target/classes contentserver.ContentServer [port]   (default 8080)
 * From a test: int port = ContentServer.start(0); ... ContentServer.stop();
 * The data folder is stubs/contentserver/data under the working directory, or the system
 * property contentserver.data.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ContentServer {

    private static HttpServer server;
    private static Map<String, Object> data;
    private static final Map<String, Route> routes = new LinkedHashMap<>();
    private static final Map<String, Upload> uploads = new LinkedHashMap<>();
    private static final List<Map<String, Object>> received = new ArrayList<>();
    private static final Map<String, Integer> usage = new LinkedHashMap<>();
    private static byte[] font;

    private ContentServer() {
    }

    interface Route {
        Object handle(Req r) throws IOException;
    }

    /** A binary answer: content type and bytes. */
    static final class Bin {
        final String type;
        final byte[] bytes;

        Bin(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final class Upload {
        String name;
        String type;
        byte[] bytes;
    }

    /** One request: its path, its parameters from query, form or JSON body, and its files. */
    static final class Req {
        String method;
        String path;
        String base;
        Object json;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }

        int i(String key, int def) {
            try {
                return (int) Double.parseDouble(p.get(key));
            } catch (RuntimeException e) {
                return def;
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("content server on http://127.0.0.1:" + port + "/");
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        Path dir = Paths.get(System.getProperty("contentserver.data", "stubs/contentserver/data"));
        data = new LinkedHashMap<>();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.json")) {
            for (Path f : files) {
                data.putAll(map(Json.parse(new String(Files.readAllBytes(f), StandardCharsets.UTF_8))));
            }
        }
        Path fontFile = dir.resolve("font.ttf");
        font = Files.exists(fontFile) ? Files.readAllBytes(fontFile) : null;
        uploads.clear();
        received.clear();
        usage.clear();
        if (routes.isEmpty()) {
            Routes.register(routes);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ContentServer::exchange);
        // Requests are answered one at a time on a daemon thread of their own, so stop() never waits
        // on an answer whose client has stopped reading.
        server.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    // ---------------------------------------------------------------- exchange

    private static void exchange(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            Req r = read(ex);
            Object out;
            synchronized (ContentServer.class) {
                out = dispatch(r);
            }
            if (out == null) {
                code = 404;
                body = Json.write(error("no such endpoint: " + r.path)).getBytes(StandardCharsets.UTF_8);
            } else if (out instanceof Bin) {
                type = ((Bin) out).type;
                body = ((Bin) out).bytes;
            } else {
                body = Json.write(out).replace("{base}", r.base).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            code = 400;
            body = Json.write(error(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Object dispatch(Req r) throws IOException {
        String best = null;
        for (String key : routes.keySet()) {
            if ((r.path.equals(key) || r.path.endsWith("/" + key)) && (best == null || key.length() > best.length())) {
                best = key;
            }
        }
        if (best != null) {
            return routes.get(best).handle(r);
        }
        return Routes.file(r);
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort()) + "/";
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
        form(r.p, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String ct = r.headers.getOrDefault("content-type", "");
        if (ct.startsWith("multipart/")) {
            multipart(r, body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0 && (ct.contains("json") || body[0] == '{' || body[0] == '[')) {
            r.json = Json.parse(new String(body, StandardCharsets.UTF_8));
            if (r.json instanceof Map) {
                map(r.json).forEach((k, v) -> {
                    if (!(v instanceof Map) && !(v instanceof List) && v != null) {
                        r.p.put(k, v instanceof Double && (Double) v == Math.rint((Double) v)
                                ? String.valueOf(((Double) v).longValue()) : String.valueOf(v));
                    }
                });
            }
        } else if (body.length > 0) {
            form(r.p, new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private static void form(Map<String, String> into, String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(Req r, byte[] body, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2;
            int next = indexOf(body, sep, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (file != null) {
                Upload u = new Upload();
                u.name = file;
                u.bytes = content;
                String lower = head.toLowerCase(Locale.ROOT);
                int ctAt = lower.indexOf("content-type:");
                u.type = ctAt < 0 ? "application/octet-stream" : head.substring(ctAt + 13).split("\r\n")[0].trim();
                r.files.put(name, u);
            } else if (name != null) {
                r.p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- shared helpers for Routes

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> items(String key) {
        Object v = data.get(key);
        return v == null ? new ArrayList<>() : (List<Map<String, Object>>) v;
    }

    static Object data(String key) {
        return data.get(key);
    }

    static Map<String, Upload> uploads() {
        return uploads;
    }

    /** What the app has posted so far (crash logs, FCM tokens, feedback), each with its "kind"; for tests. */
    public static synchronized List<Map<String, Object>> received() {
        return new ArrayList<>(received);
    }

    static void record(String kind, Map<String, String> params) {
        Map<String, Object> m = new LinkedHashMap<>(params);
        m.put("kind", kind);
        received.add(m);
    }

    static int count(String key, int add) {
        int n = usage.getOrDefault(key, 0) + add;
        usage.put(key, n);
        return n;
    }

    static byte[] font() {
        return font;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Map<String, Object> error(String message) {
        return obj("status", false, "message", message);
    }

    static <T> List<T> page(List<T> all, int page, int perPage) {
        int from = Math.max(0, (page - 1) * perPage);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + perPage)));
    }

    static int pages(int size, int perPage) {
        return perPage <= 0 ? 1 : Math.max(1, (size + perPage - 1) / perPage);
    }

    static <T> List<T> sorted(List<T> list, Comparator<T> by) {
        List<T> copy = new ArrayList<>(list);
        copy.sort(by);
        return copy;
    }

    // ---------------------------------------------------------------- generated files

    /** A colour picked from a name, so different names look different. */
    static int colour(String name) {
        float h = (name.hashCode() & 0xffff) / 65536f;
        float s = 0.55f;
        float v = 0.85f;
        int i = (int) (h * 6);
        float f = h * 6 - i;
        float p = v * (1 - s);
        float q = v * (1 - f * s);
        float t = v * (1 - (1 - f) * s);
        float[][] rgb = {{v, t, p}, {q, v, p}, {p, v, t}, {p, q, v}, {t, p, v}, {v, p, q}};
        float[] c = rgb[i % 6];
        return ((int) (c[0] * 255) << 16) | ((int) (c[1] * 255) << 8) | (int) (c[2] * 255);
    }

    static String hex(int rgb) {
        return String.format("#%06x", rgb & 0xffffff);
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int w, int h, int rgb) {
        byte[] raw = new byte[(1 + w * 3) * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int o = y * (1 + w * 3) + 1 + x * 3;
                raw[o] = (byte) (rgb >> 16);
                raw[o + 1] = (byte) (rgb >> 8);
                raw[o + 2] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        int n = body.length;
        out.writeBytes(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.writeBytes(t);
        out.writeBytes(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    /** A solid-colour lossless WebP (VP8L): every prefix code holds one symbol, so pixels take no bits. */
    static byte[] webp(int w, int h, int rgb) {
        Bits b = new Bits();
        b.put(0x2f, 8);
        b.put(w - 1, 14);
        b.put(h - 1, 14);
        b.put(0, 1);
        b.put(0, 3);
        b.put(0, 1); // no transform
        b.put(0, 1); // no colour cache
        b.put(0, 1); // no meta prefix codes
        int[] symbols = {(rgb >> 8) & 0xff, (rgb >> 16) & 0xff, rgb & 0xff, 0xff, 0};
        for (int s : symbols) {
            b.put(1, 1);
            b.put(0, 1);
            b.put(1, 1);
            b.put(s, 8);
        }
        byte[] vp8l = b.bytes();
        int padded = vp8l.length + (vp8l.length & 1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.ISO_8859_1));
        le32(out, 4 + 8 + padded);
        out.writeBytes("WEBPVP8L".getBytes(StandardCharsets.ISO_8859_1));
        le32(out, vp8l.length);
        out.writeBytes(vp8l);
        if ((vp8l.length & 1) == 1) {
            out.write(0);
        }
        return out.toByteArray();
    }

    /** A solid-colour GIF; a clear code every two pixels keeps every LZW code 3 bits wide. */
    static byte[] gif(int w, int h, int rgb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("GIF89a".getBytes(StandardCharsets.ISO_8859_1));
        le16(out, w);
        le16(out, h);
        out.writeBytes(new byte[]{(byte) 0x80, 0, 0, (byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb, 0, 0, 0, 0x2c, 0, 0, 0, 0});
        le16(out, w);
        le16(out, h);
        out.writeBytes(new byte[]{0, 2});
        Bits b = new Bits();
        for (int i = 0; i < w * h; i++) {
            if (i % 2 == 0) {
                b.put(4, 3);
            }
            b.put(0, 3);
        }
        b.put(5, 3);
        byte[] lzw = b.bytes();
        for (int i = 0; i < lzw.length; i += 255) {
            int n = Math.min(255, lzw.length - i);
            out.write(n);
            out.write(lzw, i, n);
        }
        out.writeBytes(new byte[]{0, 0x3b});
        return out.toByteArray();
    }

    /** A short 8-bit mono WAV tone whose pitch comes from the name. */
    static byte[] wav(String name) {
        int rate = 8000;
        int n = rate / 6;
        double freq = 400 + (name.hashCode() & 0x1ff);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.ISO_8859_1));
        le32(out, 36 + n);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.ISO_8859_1));
        le32(out, 16);
        le16(out, 1);
        le16(out, 1);
        le32(out, rate);
        le32(out, rate);
        le16(out, 1);
        le16(out, 8);
        out.writeBytes("data".getBytes(StandardCharsets.ISO_8859_1));
        le32(out, n);
        for (int i = 0; i < n; i++) {
            out.write(128 + (int) (90 * Math.sin(2 * Math.PI * freq * i / rate) * (n - i) / n));
        }
        return out.toByteArray();
    }

    static byte[] zip(Map<String, byte[]> entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                z.putNextEntry(new ZipEntry(e.getKey()));
                z.write(e.getValue());
                z.closeEntry();
            }
        }
        return out.toByteArray();
    }

    private static void le16(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >> 8);
    }

    private static void le32(ByteArrayOutputStream out, int v) {
        le16(out, v);
        le16(out, v >> 16);
    }

    /** Bits packed least significant first, as VP8L and GIF LZW both read them. */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int acc;
        private int n;

        void put(int value, int count) {
            for (int i = 0; i < count; i++) {
                acc |= ((value >> i) & 1) << n;
                if (++n == 8) {
                    out.write(acc);
                    acc = 0;
                    n = 0;
                }
            }
        }

        byte[] bytes() {
            if (n > 0) {
                out.write(acc);
                acc = 0;
                n = 0;
            }
            return out.toByteArray();
        }
    }
}
