// Stand-in for the app's backend (see README): an HTTP server on a free localhost port, over
// in-memory data seeded from seed.json. Each area of the app registers its endpoints in a class of
// its own (StartupEndpoints, ...); what the app saves, it reads back.
package com.valsatix.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn implements AutoCloseable {

  /** One call as the handlers see it: path parameters, query, JSON body and cookies. */
  public static final class Call {
    public final String method;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, String> query = new LinkedHashMap<>();
    public final String body;
    /** The body's bytes as sent (a multipart upload's file is binary). */
    public final byte[] raw;
    public final Map<String, String> cookies = new LinkedHashMap<>();
    final Map<String, String> setCookies = new LinkedHashMap<>();
    final Map<String, String> setHeaders = new LinkedHashMap<>();

    Call(String method, String path, String rawQuery, byte[] raw, String cookieHeader) {
      this.method = method;
      this.path = path;
      this.raw = raw;
      this.body = new String(raw, StandardCharsets.UTF_8);
      if (rawQuery != null) {
        for (String pair : rawQuery.split("&")) {
          String[] kv = pair.split("=", 2);
          query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
      }
      if (cookieHeader != null) {
        for (String pair : cookieHeader.split(";")) {
          String[] kv = pair.trim().split("=", 2);
          if (kv.length == 2) {
            cookies.put(kv[0], kv[1]);
          }
        }
      }
      if (body != null && body.contains("=") && !body.trim().startsWith("{")) {
        for (String pair : body.split("&")) {
          String[] kv = pair.split("=", 2);
          query.putIfAbsent(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
      }
    }

    /** The body as a JSON object; an empty object when there is none. */
    public JsonObject json() {
      if (body == null || body.isBlank() || !body.trim().startsWith("{")) {
        return new JsonObject();
      }
      return JsonParser.parseString(body).getAsJsonObject();
    }

    public void setCookie(String name, String value) {
      setCookies.put(name, value);
    }

    /** A header of the reply (e.g. a redirect's Location). */
    public void setHeader(String name, String value) {
      setHeaders.put(name, value);
    }

    private static String decode(String s) {
      return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
  }

  /** What a handler answers: a status and a JSON body, or a file's bytes. */
  public record Reply(int status, JsonElement body, byte[] file) {
    public Reply(int status, JsonElement body) {
      this(status, body, null);
    }

    public static Reply file(byte[] file) {
      return new Reply(200, null, file);
    }

    public static Reply ok(JsonElement body) {
      return new Reply(200, body);
    }

    public static Reply error(int status, String message) {
      JsonObject o = new JsonObject();
      o.addProperty("error", message);
      o.addProperty("message", message);
      return new Reply(status, o);
    }
  }

  public interface Handler {
    Reply handle(Call call);
  }

  private record Route(String method, Pattern pattern, List<String> names, Handler handler) {
  }

  public final Store store;
  private final List<Route> routes = new ArrayList<>();
  private final HttpServer server;
  public final Gson gson = new Gson();

  public BackendStandIn(int port) throws IOException {
    store = Store.seeded();
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::serve);
    StartupEndpoints.register(this);
    OnboardingEndpoints.register(this);
    SettingsEndpoints.register(this);
    IntlEndpoints.register(this);
    JobsEndpoints.register(this);
    ProfileEndpoints.register(this);
    ParseEndpoints.register(this);
    ProfileSectionsEndpoints.register(this);
    ApplyEndpoints.register(this);
    StudyEndpoints.register(this);
  }

  /** Adds a route; {name} segments of the path become call.params. */
  public void route(String method, String template, Handler handler) {
    List<String> names = new ArrayList<>();
    Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
    StringBuilder regex = new StringBuilder();
    int last = 0;
    while (m.find()) {
      regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
      names.add(m.group(1));
      last = m.end();
    }
    regex.append(Pattern.quote(template.substring(last)));
    routes.add(new Route(method, Pattern.compile("/?" + regex + "/?"), names, handler));
  }

  public BackendStandIn start() {
    server.start();
    return this;
  }

  public int port() {
    return server.getAddress().getPort();
  }

  /** The base URL the app's backend setting takes. */
  public String url() {
    return "http://localhost:" + port() + "/";
  }

  @Override
  public void close() {
    server.stop(0);
  }

  private void serve(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    Call call = new Call(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
        exchange.getRequestBody().readAllBytes(),
        exchange.getRequestHeaders().getFirst("Cookie"));
    Reply reply = Reply.error(404, "no endpoint " + call.method + " " + path);
    for (Route route : routes) {
      Matcher m = route.pattern.matcher(path);
      if (route.method.equals(call.method) && m.matches()) {
        for (int i = 0; i < route.names.size(); i++) {
          call.params.put(route.names.get(i), m.group(i + 1));
        }
        try {
          reply = route.handler.handle(call);
        } catch (RuntimeException e) {
          reply = Reply.error(400, String.valueOf(e.getMessage()));
        }
        break;
      }
    }
    System.out.println("stand-in: " + call.method + " " + path + " -> " + reply.status);
    byte[] bytes = reply.file != null ? reply.file : gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", reply.file != null ? "application/octet-stream" : "application/json; charset=utf-8");
    call.setCookies.forEach((k, v) -> exchange.getResponseHeaders().add("Set-Cookie", k + "=" + v + "; Path=/"));
    call.setHeaders.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
    if (call.method.equals("HEAD")) {
      // A reply to HEAD has headers only.
      exchange.sendResponseHeaders(reply.status, -1);
      exchange.close();
      return;
    }
    exchange.sendResponseHeaders(reply.status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  /** Runs the stand-in alone: `java ... BackendStandIn [port]`; prints its URL. */
  public static void main(String[] args) throws IOException {
    BackendStandIn backend = new BackendStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
    System.out.println(backend.url());
  }

  static JsonObject readJson(String resource) {
    try (InputStreamReader reader = new InputStreamReader(
        BackendStandIn.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(reader).getAsJsonObject();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
