/*
 * Stand-in for the app's server: a small HTTP server (JDK com.sun.net.httpserver) keeping its state in
 * memory: sign-ins per calendar day with their coins, the doubled award, the reminder switch, red packets
 * opened once each and the close-icon setting. Runs in-process for tests (start(0)) or alone via main.
 * Every answer is {"code":0,"msg":"ok","data":...}; a refusal has a non-zero code and "data":null (HTTP 200).
 */
package appserver;

import com.book.step.StringDecoder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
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
import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

public class AppServer {
    private final HttpServer server;

    private int signCount;
    private int coin;
    private LocalDate lastSignDay;
    private int todayAward;
    private boolean todayDoubled;
    private boolean signReminder;
    private final Set<Integer> openedRedPackets = new HashSet<>();
    private boolean closeIcon = true;

    private AppServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on the port (0 = a free one). */
    public static AppServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            AppServer app = new AppServer(http);
            http.createContext("/", app::handle);
            http.start();
            return app;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The operator's close-icon switch (answered by config/closeIcon). */
    public synchronized void setCloseIcon(boolean show) {
        closeIcon = show;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().substring(1);
        JsonObject answer;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            answer = answer(route, body);
        } catch (RuntimeException e) {
            answer = refuse(400, "bad request: " + e);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JsonObject answer(String route, JsonObject body) {
        boolean signedToday = LocalDate.now().equals(lastSignDay);
        JsonObject data = new JsonObject();
        switch (route) {
            case "GET sign/info":
                return ok(signInfo(signedToday));
            case "POST sign/in":
                // "day" is accepted as sent; the server counts the days itself
                if (signedToday) {
                    return refuse(1001, "already signed in today");
                }
                // the award grows with the run of sign-ins: 100 coins on day 1, 20 more each further day
                signCount++;
                todayAward = 100 + 20 * (signCount - 1);
                coin += todayAward;
                lastSignDay = LocalDate.now();
                todayDoubled = false;
                data.addProperty("dailyFirstSign", true); // only the day's first sign-in is accepted
                data.addProperty("coin", coin);
                data.addProperty("signCount", signCount);
                data.addProperty("coinName", "coins");
                data.addProperty("signInAwardCoin", todayAward);
                data.addProperty("signInMultiple", 2);
                data.addProperty("systemTime", System.currentTimeMillis());
                return ok(data);
            case "POST sign/double":
                if (!signedToday) {
                    return refuse(1002, "not signed in today");
                }
                if (todayDoubled) {
                    return refuse(1003, "today's award is already doubled");
                }
                todayDoubled = true;
                coin += todayAward;
                data.addProperty("coin", coin);
                data.addProperty("signInAwardCoin", todayAward * 2);
                return ok(data);
            case "POST sign/reminder":
                signReminder = body.get("status").getAsBoolean();
                return ok(signInfo(signedToday));
            case "POST redpacket/open":
                int rewardId = body.get("rewardId").getAsInt();
                if (!openedRedPackets.add(rewardId)) {
                    return refuse(1004, "red packet already opened");
                }
                int reward = 1000 + 100 * Math.floorMod(rewardId, 10);
                coin += reward;
                data.addProperty("rewardId", rewardId);
                data.addProperty("rewardCoid", reward);
                data.addProperty("coin", coin);
                return ok(data);
            case "GET config/closeIcon":
                // answered under the key that SignInDialogPresenter.reqCloseIconAb reads
                data.addProperty(StringDecoder.decode(""), closeIcon);
                return ok(data);
            case "GET ping":
                data.addProperty("time", System.currentTimeMillis());
                return ok(data);
            default:
                return refuse(404, "unknown route: " + route);
        }
    }

    private JsonObject signInfo(boolean signedToday) {
        JsonObject info = new JsonObject();
        info.addProperty("signCount", signCount);
        info.addProperty("todaySigned", signedToday);
        info.addProperty("signReminderStatus", signReminder);
        info.addProperty("receiveCoupon", signCount >= 7);
        info.addProperty("coin", coin);
        return info;
    }

    private static JsonObject ok(JsonElement data) {
        return envelope(0, "ok", data);
    }

    private static JsonObject refuse(int code, String msg) {
        return envelope(code, msg, JsonNull.INSTANCE);
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return answer;
    }

    public static void main(String[] args) {
        AppServer app = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("AppServer running at http://localhost:" + app.port() + "/");
    }
}
