// Stand-in for the app's servers (chat, account, pay and dictionary services, which cannot be
// reached here): one HTTP server on 127.0.0.1 that answers the paths the app builds, whatever host
// it is given. The envelope is answered in the form the request came in: a body DES-encrypted with
// the "my" key gets a wholly encrypted reply, one with the "sqx" key gets {code, message, data} with
// data encrypted (for codes 200 and 400, as the app decrypts), a plain JSON body gets plain JSON.
//   POST .../chat/api.php?c=<C>&...          account commands (Accounts)
//   POST .../chat/api/c=<C>&...              event streams 1012/1013/1019/1020/1038, else task commands (Chat)
//   POST .../tuiwen/tts/api/c=<C>&...        task commands (Chat)
//   POST .../chat/api3/c=<C>&...             AI drawing, plain JSON (Chat)
//   GET  /image/<name>.png                   placeholder images the replies link to (Png)
//   POST /upload/<dir>/<name>                files the app uploads, for transcription (Transcripts)
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    private static final long STREAM_DELAY_MS = 40;
    private static final List<String> STREAM_CMDS =
            Arrays.asList("bdStream", "bdStreamNew", "magicChatStream", "pseudoBd", "pseudoMaxBd");

    static StandInServer running;

    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    final Accounts accounts;
    private final Chat chat;

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        accounts = new Accounts(baseUrl);
        chat = new Chat(accounts, baseUrl);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server once and returns its base URL, "http://127.0.0.1:PORT". */
    public static synchronized String start() {
        if (running == null) {
            try {
                running = new StandInServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running.baseUrl;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.pool.shutdownNow();
            running = null;
        }
    }

    /**
     * For tests only: the release the config (1145) announces: the newest version code, and the
     * version from which older ones are cut off (0: none).
     */
    public static synchronized void release(int newVersionCode, int nextReleaseVersion) {
        if (running == null) {
            throw new IllegalStateException("the server stand-in is not running");
        }
        running.accounts.release(newVersionCode, nextReleaseVersion);
    }

    /** For tests only: the feedback received so far (1112), each as sent plus userid and time. */
    public static synchronized List<String> feedback() {
        if (running == null) {
            throw new IllegalStateException("the server stand-in is not running");
        }
        List<String> sent = new ArrayList<>();
        for (JsonObject entry : running.accounts.feedback()) {
            sent.add(entry.toString());
        }
        return sent;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/image/") && path.endsWith(".png")) {
                send(ex, "image/png", Png.forName(path.substring("/image/".length())));
                return;
            }
            if ("POST".equals(ex.getRequestMethod()) && path.startsWith("/upload/")) {
                byte[] file = ex.getRequestBody().readAllBytes();
                send(ex, "application/json; charset=utf-8",
                        accounts.transcripts.upload(path, file).toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            String query = ex.getRequestURI().getRawQuery();
            String target = query == null ? path : path + "?" + query;
            int at = target.indexOf("c=");
            if (!"POST".equals(ex.getRequestMethod()) || at < 0 || target.length() < at + 6) {
                notFound(ex);
                return;
            }
            // As DataEncryptInterceptor: the command is the four characters after the first "c=".
            String command = target.substring(at + 2, at + 6);
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            boolean account = path.endsWith("/api.php");
            String[] keys = account ? new String[]{Des.USER_KEY, Des.TASK_KEY} : new String[]{Des.TASK_KEY, Des.USER_KEY};
            String key = null;
            JsonObject body = parse(text);
            for (int i = 0; body == null && i < keys.length; i++) {
                body = parse(Des.decrypt(text, keys[i], command));
                key = keys[i];
            }
            boolean readable = body != null;
            if (!readable) {
                body = new JsonObject();
                key = text.startsWith("{") ? null : keys[0];
            }
            if (account) {
                JsonObject reply = readable ? accounts.handle(command, Json.obj(body, "param"), Json.userId(body))
                        : Accounts.fail("请求数据无法解析");
                send(ex, "application/json; charset=utf-8", seal(reply.toString(), key, command));
            } else if (path.contains("/chat/api3/")) {
                JsonObject reply = readable ? chat.drawing(command, body) : badRequest();
                send(ex, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.contains("/chat/api/") && isStream(ex, body)) {
                stream(ex, readable ? chat.stream(command, body) : List.of(badRequest()));
            } else if (path.contains("/chat/api/") || path.contains("/tuiwen/tts/api/")) {
                JsonObject reply = readable ? chat.task(command, body) : badRequest();
                send(ex, "application/json; charset=utf-8", sealTask(reply, key, command));
            } else {
                notFound(ex);
            }
        } catch (RuntimeException e) {
            byte[] message = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, message.length);
            ex.getResponseBody().write(message);
        } finally {
            ex.close();
        }
    }

    private static boolean isStream(HttpExchange ex, JsonObject body) {
        String accept = ex.getRequestHeaders().getFirst("Accept");
        return accept != null && accept.contains("text/event-stream") || STREAM_CMDS.contains(Json.str(body, "cmd"));
    }

    private static JsonObject parse(String text) {
        if (text == null || !text.startsWith("{")) {
            return null;
        }
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject badRequest() {
        JsonObject r = new JsonObject();
        r.addProperty("code", 400);
        r.addProperty("message", "请求参数错误");
        r.add("data", new JsonObject());
        return r;
    }

    /** The whole reply, encrypted with the key the request came with (plain for a plain request). */
    private static byte[] seal(String json, String key, String command) {
        return (key == null ? json : Des.encrypt(json, key, command)).getBytes(StandardCharsets.UTF_8);
    }

    /** {code, message, data}: with the "sqx" key data is encrypted for codes 200 and 400. */
    private static byte[] sealTask(JsonObject reply, String key, String command) {
        int code = reply.get("code").getAsInt();
        if (Des.TASK_KEY.equals(key) && (code == 200 || code == 400)) {
            JsonElement data = reply.get("data");
            String plain = data.isJsonPrimitive() ? data.getAsString() : data.toString();
            reply.addProperty("data", Des.encrypt(plain, key, command));
            return reply.toString().getBytes(StandardCharsets.UTF_8);
        }
        return seal(reply.toString(), Des.USER_KEY.equals(key) ? key : null, command);
    }

    private static void stream(HttpExchange ex, List<JsonObject> events) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        try {
            for (int i = 0; i < events.size(); i++) {
                if (i > 0) {
                    Thread.sleep(STREAM_DELAY_MS);
                }
                out.write(("data: " + events.get(i) + "\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IOException e) {
            // the app cancelled the stream (stop, reset or leaving the screen)
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
    }

    private static void notFound(HttpExchange ex) throws IOException {
        ex.sendResponseHeaders(404, -1);
    }
}
