package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the short-video feed (the "hotsoon_video" channel), on 127.0.0.1 only. It holds a
 * catalogue of videos per category; /feed?category=&offset=&count= gives the next count videos
 * from offset, going round the catalogue as an endless feed does. Each video's cover and file are
 * served here too. An unknown category answers code 1. It starts with the catalogue in
 * video_catalogue.json beside it (titles per category). Port 0 takes any free port; the app's
 * setting video_feed_url names 18483.
 */
public class VideoFeedServer {
    public HttpServer http;
    public final Gson gson = new Gson();
    public final Map<String, List<VideoInfo.Item>> catalogue = new HashMap<>();
    public int requests;

    public static VideoFeedServer start(int port) throws IOException {
        VideoFeedServer server = new VideoFeedServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/feed", server.feed());
        server.http.createContext("/media/", server.media());
        server.http.start();
        Map<String, List<String>> titles = server.gson.fromJson(new InputStreamReader(
                VideoFeedServer.class.getResourceAsStream("video_catalogue.json"), StandardCharsets.UTF_8),
                new TypeToken<Map<String, List<String>>>() {}.getType());
        for (Map.Entry<String, List<String>> category : titles.entrySet()) {
            for (String title : category.getValue()) {
                server.add(category.getKey(), title);
            }
        }
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Puts a video in a category's catalogue, its cover and file served from here. */
    public synchronized void add(String category, String title) {
        List<VideoInfo.Item> list = catalogue.computeIfAbsent(category, k -> new ArrayList<>());
        VideoInfo.Item item = new VideoInfo.Item();
        item.id = category + "-" + (list.size() + 1);
        item.title = title;
        item.cover = url() + "/media/" + item.id + ".png";
        item.url = url() + "/media/" + item.id + ".mp4";
        list.add(item);
    }

    public void stop() {
        http.stop(0);
    }

    public HttpHandler feed() {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> query = StubHttp.params(exchange.getRequestURI().getRawQuery());
                Map<String, Object> reply = new LinkedHashMap<>();
                synchronized (VideoFeedServer.this) {
                    requests++;
                    List<VideoInfo.Item> list = catalogue.get(query.get("category"));
                    if (list == null || list.isEmpty()) {
                        reply.put("code", 1);
                        reply.put("msg", "没有这个频道");
                    } else {
                        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
                        int count = Integer.parseInt(query.getOrDefault("count", "10"));
                        List<VideoInfo.Item> page = new ArrayList<>();
                        for (int i = 0; i < count; i++) {
                            page.add(list.get((offset + i) % list.size()));
                        }
                        reply.put("code", 0);
                        reply.put("msg", "ok");
                        reply.put("data", page);
                        reply.put("hasMore", true);
                    }
                }
                StubHttp.send(exchange, 200, gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        };
    }

    /** A cover is a 1x1 grey PNG; a video file is a few bytes standing for the stream. */
    public HttpHandler media() {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                byte[] body = path.endsWith(".png") ? java.util.Base64.getDecoder().decode(
                        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNoaGgAAAMEAYFL09IQAAAAAElFTkSuQmCC")
                        : path.getBytes(StandardCharsets.UTF_8);
                StubHttp.send(exchange, 200, body);
            }
        };
    }
}
