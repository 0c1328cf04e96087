/*
 * Replacement for the logging server's /dataparsing/loaddata3.php, which cannot be had here.
 * It answers the Load tab's form post (startdate, enddate, data1..data5) from logged rows kept in
 * a CSV file whose header is "time,datavalue1,...,datavalue100" (time as yyyy-MM-dd HH:mm:ss):
 * the rows whose time lies between startdate and enddate (both included), in file order, each as
 * {"datavalue1".."datavalue5": the asked columns, "time": ...} in one JSON array.
 *
 * Run: java stubs/server/dataparsing/LoggingServer.java stubs/server/loaddata.csv 8080
 */
package dataparsing;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoggingServer {

    /** Serves the data file on the port (0 picks a free one) of 127.0.0.1 until stopped. */
    public static HttpServer start(int port, final Path dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/dataparsing/loaddata3.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                int status = 200;
                String body;
                try {
                    body = loadData(dataFile, readForm(exchange.getRequestBody()));
                } catch (IllegalArgumentException e) {
                    status = 400;
                    body = e.getMessage();
                }
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(status, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
        return server;
    }

    static Map<String, String> readForm(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(buffer.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** The JSON answer to one form post. */
    static String loadData(Path dataFile, Map<String, String> form) throws IOException {
        List<String> lines = Files.readAllLines(dataFile, StandardCharsets.UTF_8);
        List<String> header = Arrays.asList(lines.get(0).trim().split(","));
        String start = form.get("startdate"), end = form.get("enddate");
        if (start == null || end == null) {
            throw new IllegalArgumentException("startdate and enddate are needed");
        }
        int[] columns = new int[5];
        for (int i = 0; i < 5; i++) {
            columns[i] = header.indexOf(form.get("data" + (i + 1)));
            if (columns[i] < 1) {
                throw new IllegalArgumentException("unknown column for data" + (i + 1) + ": " + form.get("data" + (i + 1)));
            }
        }
        StringBuilder json = new StringBuilder("[");
        for (String line : lines.subList(1, lines.size())) {
            String[] row = line.trim().split(",");
            // The times share one fixed-width format, so text order is time order.
            if (row.length < header.size() || row[0].compareTo(start) < 0 || row[0].compareTo(end) > 0) {
                continue;
            }
            json.append(json.length() > 1 ? "," : "").append('{');
            for (int i = 0; i < 5; i++) {
                json.append("\"datavalue").append(i + 1).append("\":\"").append(row[columns[i]]).append("\",");
            }
            json.append("\"time\":\"").append(row[0]).append("\"}");
        }
        return json.append(']').toString();
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[1]), Paths.get(args[0]));
        System.out.println("Logging server replacement on http://127.0.0.1:" + args[1] + "/dataparsing/loaddata3.php");
    }
}
