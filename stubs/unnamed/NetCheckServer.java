package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the hosts of the network checks, on 127.0.0.1 only: over HTTP it answers the
 * connection probe (/generate_204) and serves the speed test's download (/download, downloadSize
 * bytes); over HTTPS it answers 204 with the certificate below, made for 127.0.0.1 and localhost,
 * that the app's setting netcheck_ssl_cert trusts. Its key is a test key for this stand-in only.
 * Port 0 takes any free port; the app's settings name 18480 and 18443.
 */
public class NetCheckServer {
    public static final String KEY = "MEECAQAwEwYHKoZIzj0CAQYIKoZIzj0DAQcEJzAlAgEBBCBvVA5mntT31vbFW4cNW09g+l4ZeLAeYARFeyFGmJsXRw==";
    public static final String CERT = "MIIBXDCCAQOgAwIBAgIILwMdzov1K7kwCgYIKoZIzj0EAwIwFDESMBAGA1UEAxMJMTI3LjAuMC4xMCAXDTAwMDEwMTA2MTkyM1oYDzIxMDkwNzA4MDYxOTIzWjAUMRIwEAYDVQQDEwkxMjcuMC4wLjEwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAARtAi/x3hx/oIf0a6+AsizmGuhxR3KR5u0CtE7ZA+8hooF21lL/xJ+IEZEbN9Idwp/madWwY+ATxHfvMvbjSMW4oz0wOzAdBgNVHQ4EFgQUlWM3AYPjriZfr0c6emXUvtMrw14wGgYDVR0RBBMwEYcEfwAAAYIJbG9jYWxob3N0MAoGCCqGSM49BAMCA0cAMEQCIGDYsFXcYPrOIq4dvEmjJD7MStNrxS5eJQEzBsbHh6RRAiAnlcVVxZqf7nYUp2EV/co1khJDLvilBpVfYXSiO4GbPA==";

    public HttpServer http;
    public HttpsServer https;
    public int downloadSize = 2 * 1024 * 1024;

    public static NetCheckServer start(int httpPort, int httpsPort) throws Exception {
        NetCheckServer server = new NetCheckServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), httpPort), 0);
        server.http.createContext("/generate_204", server.noContent());
        server.http.createContext("/download", server.download());
        server.http.start();
        server.https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), httpsPort), 0);
        server.https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.https.createContext("/", server.noContent());
        server.https.start();
        return server;
    }

    public static SSLContext sslContext() throws Exception {
        PrivateKey key = KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(KEY)));
        Certificate cert = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(CERT)));
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        keyStore.setKeyEntry("netcheck", key, new char[0], new Certificate[]{cert});
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore, new char[0]);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    public HttpHandler noContent() {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                StubHttp.send(exchange, 204, new byte[0]);
            }
        };
    }

    public HttpHandler download() {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.sendResponseHeaders(200, downloadSize);
                byte[] chunk = new byte[16384];
                try (OutputStream out = exchange.getResponseBody()) {
                    for (int left = downloadSize; left > 0; left -= chunk.length) {
                        out.write(chunk, 0, Math.min(left, chunk.length));
                    }
                }
            }
        };
    }

    public String httpUrl(String path) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + path;
    }

    public String httpsUrl() {
        return "https://127.0.0.1:" + https.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }
}
