// Stand-in for the lottery results server, which is the maker's and can't be had: a small HTTP
// server on 127.0.0.1 that computes its answers from results-data.properties beside it. Start it
// alone with: java stubs/server/resultsserver/ResultsServer.java
package resultsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

/**
 * Answers, as java.util.Properties text:
 * results?state=CODE: "ids" (the games of that location), each game's values and latest drawing
 * under "id.", and the ad slots ("ads.*");
 * drawings?id=ID&page=N: a game's drawings, newest first, ten a page, under "0." to "9.";
 * search?ids=ID,ID&date=yyyy-MM-dd: each given game that drew on that date, with that drawing,
 * under "id.".
 */
public class ResultsServer {

    public static final int PORT = 8765;
    public static final File DATA = new File("stubs/server/results-data.properties");

    private final Properties data = new Properties();
    private HttpServer http;

    public ResultsServer(File dataFile) throws IOException {
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data.load(in);
        }
    }

    public static void main(String[] args) throws IOException {
        new ResultsServer(args.length > 0 ? new File(args[0]) : DATA).start(PORT);
        System.out.println("Results server on http://127.0.0.1:" + PORT + "/");
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        Properties answer = null;
        try {
            switch (exchange.getRequestURI().getPath()) {
                case "/results":
                    answer = results(query.get("state"));
                    break;
                case "/drawings":
                    answer = drawings(query.get("id"), Integer.parseInt(query.get("page")));
                    break;
                case "/search":
                    answer = search(query.get("ids"), query.get("date"));
                    break;
            }
        } catch (RuntimeException e) {
            answer = null;
        }
        StringWriter text = new StringWriter();
        if (answer != null)
            answer.store(text, null);
        byte[] body = text.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer != null ? 200 : 400, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    Properties results(String state) {
        Properties answer = new Properties();
        List<String> ids = new ArrayList<>();
        for (String id : gameIds()) {
            if (!Arrays.asList(game(id, "state").split(",")).contains(state))
                continue;
            ids.add(id);
            putGame(answer, id + ".", id);
            List<String> dates = drawDates(id);
            if (!dates.isEmpty())
                putDraw(answer, id + ".", id, dates.get(0));
        }
        answer.setProperty("ids", String.join(",", ids));
        for (String key : data.stringPropertyNames()) {
            if (key.startsWith("ads."))
                answer.setProperty(key, data.getProperty(key));
        }
        return answer;
    }

    Properties drawings(String id, int page) {
        Properties answer = new Properties();
        List<String> dates = drawDates(id);
        for (int i = 0; i < 10 && (page - 1) * 10 + i < dates.size(); i++) {
            answer.setProperty(i + ".lottoid", id);
            putDraw(answer, i + ".", id, dates.get((page - 1) * 10 + i));
        }
        return answer;
    }

    Properties search(String ids, String date) {
        Properties answer = new Properties();
        for (String id : ids.split(",")) {
            if (drawDates(id).contains(date)) {
                putGame(answer, id + ".", id);
                putDraw(answer, id + ".", id, date);
            }
        }
        return answer;
    }

    private String game(String id, String field) {
        return data.getProperty("game." + id + "." + field, "");
    }

    /** Game ids in numeric order. */
    private List<String> gameIds() {
        TreeSet<Integer> ids = new TreeSet<>();
        for (String key : data.stringPropertyNames()) {
            if (key.startsWith("game."))
                ids.add(Integer.valueOf(key.split("\\.")[1]));
        }
        List<String> result = new ArrayList<>();
        for (Integer id : ids)
            result.add(String.valueOf(id));
        return result;
    }

    /** A game's drawing dates, newest first. */
    private List<String> drawDates(String id) {
        TreeSet<String> dates = new TreeSet<>(Collections.reverseOrder());
        String prefix = "draw." + id + ".";
        for (String key : data.stringPropertyNames()) {
            if (key.startsWith(prefix))
                dates.add(key.substring(prefix.length()).split("\\.")[0]);
        }
        return new ArrayList<>(dates);
    }

    private void putGame(Properties answer, String prefix, String id) {
        String gamePrefix = "game." + id + ".";
        for (String key : data.stringPropertyNames()) {
            if (key.startsWith(gamePrefix) && !key.equals(gamePrefix + "state"))
                answer.setProperty(prefix + key.substring(gamePrefix.length()), data.getProperty(key));
        }
        answer.setProperty(prefix + "lottoid", id);
    }

    /** A drawing's values; the extra numbers are "" where the game draws none. */
    private void putDraw(Properties answer, String prefix, String id, String date) {
        answer.setProperty(prefix + "numberspecial1", "");
        answer.setProperty(prefix + "numberspecial2", "");
        String drawPrefix = "draw." + id + "." + date + ".";
        for (String key : data.stringPropertyNames()) {
            if (key.startsWith(drawPrefix))
                answer.setProperty(prefix + key.substring(drawPrefix.length()), data.getProperty(key));
        }
        try {
            answer.setProperty(prefix + "drawingdate", new SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)));
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }
}
