package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the garbage recognition API (garbageImageSearch), on 127.0.0.1 only. A POST with
 * appkey, timestamp and sign in the query and {cityId, imgBase64} as JSON body. A wrong key or a
 * sign other than MD5(secret + timestamp) answers 401. Its own rule sorts the picture by its mean
 * colour: red standing out is hazardous, green kitchen, blue recyclable, none standing out other;
 * a near-white picture shows nothing (an empty list), and a body with no readable image answers
 * status 1. Port 0 takes any free port; the app's setting garbage_api_url names 18484.
 */
public class GarbageApiServer {
    public HttpServer http;
    public String appKey = "YOUR_APP_KEY";
    public String appSecret = "YOUR_APP_SECRET";
    public int requests;

    public static GarbageApiServer start(int port) throws IOException {
        GarbageApiServer server = new GarbageApiServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/jdai/garbageImageSearch", server.search());
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/jdai/garbageImageSearch";
    }

    public void stop() {
        http.stop(0);
    }

    public HttpHandler search() {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                synchronized (GarbageApiServer.this) {
                    requests++;
                }
                Map<String, String> query = StubHttp.params(exchange.getRequestURI().getRawQuery());
                Map<String, Object> reply = new LinkedHashMap<>();
                if (!appKey.equals(query.get("appkey"))
                        || !HashUtil.hash(appSecret + query.get("timestamp")).equals(query.get("sign"))) {
                    reply.put("code", "10001");
                    reply.put("msg", "签名错误");
                    send(exchange, 401, reply);
                    return;
                }
                JsonObject body = new Gson().fromJson(StubHttp.read(exchange.getRequestBody()), JsonObject.class);
                BufferedImage image = null;
                if (body != null && body.has("imgBase64")) {
                    try {
                        byte[] bytes = Base64.getMimeDecoder().decode(body.get("imgBase64").getAsString());
                        image = ImageIO.read(new ByteArrayInputStream(bytes));
                    } catch (IllegalArgumentException e) {
                        image = null;
                    }
                }
                Map<String, Object> result = new LinkedHashMap<>();
                if (image == null) {
                    result.put("status", 1);
                    result.put("message", "图片无法识别");
                } else {
                    String city = body.has("cityId") && "110000".equals(body.get("cityId").getAsString()) ? "北京市" : "未知";
                    result.put("status", 0);
                    result.put("message", "success");
                    result.put("garbage_info", sort(image, city));
                }
                reply.put("code", "10000");
                reply.put("msg", "查询成功");
                reply.put("result", result);
                send(exchange, 200, reply);
            }
        };
    }

    /** The rule: the mean colour's channel that stands out by more than 40 gives the category. */
    public static List<Map<String, String>> sort(BufferedImage image, String city) {
        long r = 0, g = 0, b = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                r += (rgb >> 16) & 0xff;
                g += (rgb >> 8) & 0xff;
                b += rgb & 0xff;
            }
        }
        long n = (long) image.getWidth() * image.getHeight();
        r /= n;
        g /= n;
        b /= n;
        List<Map<String, String>> found = new ArrayList<>();
        if (r > 230 && g > 230 && b > 230) {
            return found;
        }
        String[] item;
        if (r > g + 40 && r > b + 40) {
            item = new String[]{"有害垃圾", "过期药品", "请投放到有害垃圾收集容器"};
        } else if (g > r + 40 && g > b + 40) {
            item = new String[]{"厨余垃圾", "果皮", "沥干水分后投放"};
        } else if (b > r + 40 && b > g + 40) {
            item = new String[]{"可回收物", "饮料瓶", "清空内容物后投放"};
        } else {
            item = new String[]{"其他垃圾", "纸巾", "投放到其他垃圾收集容器"};
        }
        Map<String, String> info = new LinkedHashMap<>();
        info.put("cate_name", item[0]);
        info.put("garbage_name", item[1]);
        info.put("ps", item[2]);
        info.put("city_name", city);
        found.add(info);
        return found;
    }

    public static void send(HttpExchange exchange, int status, Map<String, Object> reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        StubHttp.send(exchange, status, new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }
}
