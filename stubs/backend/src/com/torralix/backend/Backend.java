// Stand-in for the app's backend (version check, balance, zip availability, Plaid link token,
// ACH funding, survey session, AppsFlyer id), which cannot be had here. It serves HTTPS on
// 127.0.0.1:443 with the JDK's server and answers from its data file (stubs/backend/data.json, or
// the file named by -Dbackend.data). The app reaches it through settings alone: a hosts file maps
// the API hosts to 127.0.0.1 and the JVM trusts the certificate the build makes (see pom.xml).
package com.torralix.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {
  private static Backend running;

  /** The data the answers come from; callers may change it, as an operator would the file. */
  public final JsonObject data;
  private final HttpsServer server;

  private Backend(JsonObject data, HttpsServer server) {
    this.data = data;
    this.server = server;
  }

  /** Starts the stand-in once for this JVM, with the key store and password it trusts. */
  public static synchronized Backend start() throws Exception {
    if (running != null) {
      return running;
    }
    String dataFile = System.getProperty("backend.data", "stubs/backend/data.json");
    JsonObject data;
    try (Reader reader = new FileReader(dataFile, StandardCharsets.UTF_8)) {
      data = new Gson().fromJson(reader, JsonObject.class);
    }
    char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
    KeyStore keyStore = KeyStore.getInstance("PKCS12");
    try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
      keyStore.load(in, password);
    }
    KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keys.init(keyStore, password);
    SSLContext ssl = SSLContext.getInstance("TLS");
    ssl.init(keys.getKeyManagers(), null, null);
    HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(ssl));
    server.setExecutor(Executors.newCachedThreadPool(runnable -> {
      Thread thread = new Thread(runnable, "backend");
      thread.setDaemon(true);
      return thread;
    }));
    Backend backend = new Backend(data, server);
    server.createContext("/", backend::handle);
    server.start();
    running = backend;
    return backend;
  }

  private void handle(HttpExchange exchange) throws IOException {
    try {
      String path = exchange.getRequestURI().getPath();
      String method = exchange.getRequestMethod();
      String token = exchange.getRequestHeaders().getFirst("x-auth-token");
      JsonObject account = token == null ? null : account("token", new JsonPrimitive(token));
      JsonObject body = "POST".equals(method) ? readBody(exchange) : null;
      synchronized (data) {
        if (path.equals("/api/application/version/android/")) {
          JsonObject answer = new JsonObject();
          answer.add("androidMinVersion", data.get("androidMinVersion"));
          answer.add("androidMaxVersion", data.get("androidMaxVersion"));
          send(exchange, 200, answer);
        } else if (path.equals("/bets-api/balance/")) {
          if (account == null) {
            send(exchange, 401, error("No session for this token"));
          } else {
            JsonObject answer = new JsonObject();
            answer.add("AccountBalance", account.get("balance"));
            send(exchange, 200, answer);
          }
        } else if (path.endsWith("/plaid-token")) {
          JsonObject answer = new JsonObject();
          answer.addProperty("plaidToken", "link-sandbox-" + UUID.randomUUID());
          send(exchange, 200, answer);
        } else if (path.startsWith("/bets-api/zip-code/")) {
          send(exchange, 200, availability(path.split("/")[3]));
        } else if (path.equals("/bets-api/funding/ach/")) {
          send(exchange, 200, fund(account, body));
        } else if (path.equals("/bets-api/survey/validate-session/")) {
          JsonObject user = account("userId", new JsonPrimitive(body.get("userId").getAsInt()));
          send(exchange, user == null ? 404 : 200, user == null ? error("Unknown user") : survey(user));
        } else if (path.equals("/bets-api/appsflyer/")) {
          if (account == null) {
            send(exchange, 401, error("No session for this token"));
          } else {
            account.add("appsFlyerId", body.get("appsFlyerId"));
            account.add("androidVersion", body.get("androidVersion"));
            send(exchange, 200, new JsonObject());
          }
        } else {
          send(exchange, 404, error("No such endpoint"));
        }
      }
    } catch (RuntimeException e) {
      send(exchange, 400, error(String.valueOf(e.getMessage())));
    }
  }

  private JsonObject availability(String zip) {
    JsonObject place = data.getAsJsonObject("zipCodes").getAsJsonObject(zip);
    JsonObject answer = new JsonObject();
    answer.addProperty("exists", place != null);
    JsonArray location = new JsonArray();
    boolean restricted = false;
    if (place != null) {
      location.add(place);
      restricted = data.getAsJsonArray("restrictedStates").contains(place.get("state"));
    }
    answer.add("location", location);
    answer.addProperty("restricted", restricted);
    return answer;
  }

  private JsonObject fund(JsonObject account, JsonObject request) {
    JsonObject answer = new JsonObject();
    BigDecimal amount;
    try {
      amount = new BigDecimal(request.get("amount").getAsString());
    } catch (RuntimeException e) {
      amount = BigDecimal.ZERO;
    }
    if (account == null) {
      answer.addProperty("errorCode", 401);
      answer.addProperty("errorMessage", "Your session has ended. Please log in again.");
    } else if (amount.signum() <= 0) {
      answer.addProperty("errorCode", 422);
      answer.addProperty("errorMessage", "The amount must be greater than zero.");
    } else {
      BigDecimal balance = new BigDecimal(account.get("balance").getAsString()).add(amount);
      account.addProperty("balance", balance.setScale(2).toPlainString());
      answer.addProperty("errorCode", 0);
      answer.addProperty("errorMessage", "");
    }
    return answer;
  }

  private static JsonObject survey(JsonObject account) {
    JsonObject user = new JsonObject();
    user.add("userId", account.get("userId"));
    user.add("email", account.get("email"));
    user.add("registrationDate", account.get("registrationDate"));
    JsonObject userResponse = new JsonObject();
    userResponse.add("drfUser", user);
    JsonObject answer = new JsonObject();
    answer.add("hasAnsweredQuestionnaire", account.get("surveyAnswered"));
    JsonElement zipCode = account.get("zipCode");
    answer.add("zipCode", zipCode == null ? JsonNull.INSTANCE : zipCode);
    answer.add("drfUserResponse", userResponse);
    return answer;
  }

  /** The account whose field holds this value (compared as JSON), or null. */
  private JsonObject account(String field, JsonElement value) {
    for (JsonElement account : data.getAsJsonArray("accounts")) {
      if (account.getAsJsonObject().get(field).equals(value)) {
        return account.getAsJsonObject();
      }
    }
    return null;
  }

  private static JsonObject readBody(HttpExchange exchange) throws IOException {
    try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
      return new Gson().fromJson(reader, JsonObject.class);
    }
  }

  private static JsonObject error(String message) {
    JsonObject answer = new JsonObject();
    answer.addProperty("message", message);
    return answer;
  }

  private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
    byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
