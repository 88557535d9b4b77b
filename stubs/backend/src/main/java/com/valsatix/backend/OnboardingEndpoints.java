// Part of the backend stand-in (see BackendStandIn): signing in (password, mailed link, Google),
// creating and completing an account, the password reset link, and the onboarding wizard, whose
// order of screens is the server's.
package com.valsatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

final class OnboardingEndpoints {
  /** The cookie that carries the signed-in contact's session. */
  static final String SESSION_COOKIE = "session";

  /** The wizard's screens in the order the server asks them; the location screen is one of two. */
  static final List<String> SCREENS = List.of(
      "URGENCY_QUESTION", "JOB_TITLE", "TITLE_SPECIFICITY", "WORKPLACE_SELECTION", "LOCATION_QUESTION",
      "EMPLOYMENT_TYPE", "PAY_EXPECTATION", "SKILLS_QUESTION", "INDUSTRY_INSIGHTS", "MARKET_INSIGHTS",
      "JOB_CALIBRATION");

  private static final String TOKEN_SECRET = "stand-in";

  private OnboardingEndpoints() {
  }

  static void register(BackendStandIn backend) {
    Store store = backend.store;

    backend.route("POST", "contact/signin", call -> {
      String email = normalized(call.query.get("email"));
      JsonObject user = store.find("users", "email", email);
      if (user == null || !user.has("password")
          || !user.get("password").getAsString().equals(call.query.get("password"))) {
        return BackendStandIn.Reply.error(403, "Invalid email or password");
      }
      return signedIn(call, user, false);
    });

    backend.route("POST", "contact/create", call -> {
      String email = normalized(call.query.get("email"));
      if (!isEmail(email)) {
        return BackendStandIn.Reply.error(422, "A valid email is required");
      }
      JsonObject user = store.find("users", "email", email);
      boolean isNew = user == null;
      if (isNew) {
        user = newUser(store, email);
      }
      return signedIn(call, user, isNew);
    });

    // A link is mailed only to a known address; an unknown one answers 404, and the app then
    // creates the contact.
    backend.route("POST", "contact/magic-link", call -> {
      String email = normalized(call.query.get("email"));
      if (store.find("users", "email", email) == null) {
        return BackendStandIn.Reply.error(404, "No account for this email");
      }
      JsonObject link = new JsonObject();
      link.addProperty("email", email);
      // The link is only recorded in the magic_links list with a random token and an unused flag;
      // nothing is sent by mail here, so contact/signin/magic-link can only be given a token that
      // is read out of that list.
      link.addProperty("token", UUID.randomUUID().toString());
      link.addProperty("used", false);
      store.list("magic_links").add(link);
      return success();
    });

    backend.route("POST", "contact/signin/magic-link", call -> {
      JsonObject link = store.find("magic_links", "token", call.query.get("token"));
      if (link == null || link.get("used").getAsBoolean()) {
        return BackendStandIn.Reply.error(403, "This link is not valid any more");
      }
      link.addProperty("used", true);
      return signedIn(call, store.find("users", "email", link.get("email").getAsString()), false);
    });

    // The id token stands for a Google account; its email signs in or creates the contact.
    backend.route("POST", "contact/google", call -> {
      String email = normalized(call.query.get("email"));
      String idToken = call.query.get("id_token");
      if (idToken == null || idToken.isEmpty() || !isEmail(email)) {
        return BackendStandIn.Reply.error(401, "Google sign-in failed");
      }
      JsonObject user = store.find("users", "email", email);
      boolean isNew = user == null;
      if (isNew) {
        user = newUser(store, email);
        String alerts = call.query.get("get_job_alerts");
        user.addProperty("get_job_alerts", alerts == null || alerts.equals("1"));
      }
      user.addProperty("google_id_token", idToken);
      return signedIn(call, user, isNew);
    });

    // Completes the signed-in contact's account (names, password) or changes its email alerts.
    backend.route("PATCH", "contact", call -> {
      JsonObject user = sessionUser(store, call);
      if (user == null) {
        return BackendStandIn.Reply.error(401, "Not signed in");
      }
      for (String field : new String[] {"first_name", "last_name", "password"}) {
        String value = call.query.get(field);
        if (value != null) {
          if (value.isBlank()) {
            return BackendStandIn.Reply.error(422, field + " is required");
          }
          user.addProperty(field, value.trim());
        }
      }
      if (call.query.containsKey("get_job_alerts")) {
        user.addProperty("get_job_alerts", call.query.get("get_job_alerts").equals("1"));
      }
      return contactReply(user, false);
    });

    // A reset link is recorded for a known address; the answer does not tell whether it is known.
    backend.route("POST", "contact/password/reset", call -> {
      String email = normalized(call.query.get("email"));
      if (!isEmail(email)) {
        return BackendStandIn.Reply.error(422, "A valid email is required");
      }
      if (store.find("users", "email", email) != null) {
        // As with magic links, the reset token is only added to the password_resets list, and no
        // mail goes out.
        JsonObject reset = new JsonObject();
        reset.addProperty("email", email);
        reset.addProperty("token", UUID.randomUUID().toString());
        store.list("password_resets").add(reset);
      }
      return success();
    });

    // What a link the app was opened with asks for: a job's page (/jobs/{encrypted id}, /apply/...),
    // suggested jobs, a search (?q=&l=&d=), a sign-in link (/login?token=), a help page in the app;
    // anything else opens in the browser. utm_* parameters and ts (the traffic source) come along.
    backend.route("GET", "deeplink", call -> {
      java.net.URI uri = java.net.URI.create(call.query.getOrDefault("url", ""));
      java.util.Map<String, String> params = new java.util.HashMap<>();
      if (uri.getRawQuery() != null) {
        for (String pair : uri.getRawQuery().split("&")) {
          String[] kv = pair.split("=", 2);
          params.put(java.net.URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
              kv.length > 1 ? java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
      }
      String[] path = (uri.getPath() == null ? "" : uri.getPath()).replaceAll("^/+|/+$", "").split("/");
      JsonObject reply = new JsonObject();
      JsonObject action = new JsonObject();
      String kind = "unknown";
      if ((path[0].equals("jobs") || path[0].equals("apply")) && path.length > 1) {
        JsonObject job = store.find("job_listings", "encrypted_id", path[1]);
        if (job != null) {
          kind = path[0].equals("jobs") ? "job_view" : "job_apply";
          action.add("job", job);
        }
      } else if (path[0].equals("suggested-jobs")) {
        kind = "suggested_jobs";
      } else if (path[0].equals("search")) {
        kind = "search";
        action.addProperty("terms", params.getOrDefault("q", ""));
        action.addProperty("location", params.get("l"));
        if (params.containsKey("d")) {
          action.addProperty("radius", Integer.parseInt(params.get("d")));
        }
      } else if (path[0].equals("login") && params.containsKey("token")) {
        kind = "magic_link";
        action.addProperty("auth_token", params.get("token"));
      } else if (path[0].equals("help")) {
        kind = "web_view";
        action.addProperty("uri", uri.toString());
      }
      reply.addProperty("action", kind);
      if (!kind.equals("unknown")) {
        reply.add(kind, action);
      }
      JsonObject utm = new JsonObject();
      params.forEach((key, value) -> {
        if (key.startsWith("utm_")) {
          utm.addProperty(key, value);
        }
      });
      if (utm.size() > 0) {
        reply.add("utm", utm);
      }
      if (params.containsKey("ts")) {
        reply.addProperty("traffic_source_id", Integer.parseInt(params.get("ts")));
      }
      return BackendStandIn.Reply.ok(reply);
    });

    backend.route("POST", "onboarding/get", call -> {
      JsonObject body = call.json();
      JsonObject saved = savedOnboarding(store, call);
      JsonObject state = saved != null && saved.has("state") ? saved.getAsJsonObject("state").deepCopy() : new JsonObject();
      String trigger = body.has("trigger") ? body.get("trigger").getAsString() : "TRIGGER_UNSPECIFIED";
      JsonObject token = new JsonObject();
      token.addProperty("trigger", trigger);
      token.add("screen_history", new JsonArray());
      return BackendStandIn.Reply.ok(step(state, screenAt(0, state), token, false));
    });

    backend.route("POST", "onboarding/resolve", call -> {
      JsonObject body = call.json();
      JsonObject token = readToken(body);
      if (token == null) {
        return BackendStandIn.Reply.error(403, "Invalid resolve token");
      }
      JsonObject state = body.has("state") && body.get("state").isJsonObject()
          ? body.getAsJsonObject("state") : new JsonObject();
      String resolution = body.has("resolution") ? body.get("resolution").getAsString() : "NEXT";
      JsonArray history = token.getAsJsonArray("screen_history");
      String current = token.has("screen") ? token.get("screen").getAsString() : screenAt(0, state);

      if (resolution.equals("BACK")) {
        if (history.isEmpty()) {
          // Back from the first question leaves the wizard.
          JsonObject reply = step(state, "WELCOME_MESSAGE", token, false);
          reply.addProperty("onboarding_exited", true);
          return BackendStandIn.Reply.ok(reply);
        }
        String previous = history.remove(history.size() - 1).getAsString();
        return BackendStandIn.Reply.ok(step(state, previous, token, false));
      }
      if (!resolution.equals("SKIP")) {
        String error = validate(current, state);
        if (error != null) {
          JsonObject reply = step(state, current, token, false);
          reply.addProperty("validation_error", error);
          return BackendStandIn.Reply.ok(reply);
        }
      }
      String next;
      if (resolution.equals("UPDATE") && current.equals("JOB_CALIBRATION")) {
        // From the review of the answers: edit the named screen, then come back here; without a
        // screen the calibration jobs are drawn again for the updated answers.
        if (present(state, "return_to_screen")) {
          next = state.get("return_to_screen").getAsString();
          state.addProperty("return_to_screen", "JOB_CALIBRATION");
        } else {
          next = "JOB_CALIBRATION";
          state.remove("calibration_jobs");
        }
      } else if (resolution.equals("UPDATE")) {
        // An edited answer returns to the review with calibration jobs for the new answers.
        next = present(state, "return_to_screen") ? state.get("return_to_screen").getAsString() : "JOB_CALIBRATION";
        state.remove("return_to_screen");
        state.remove("calibration_jobs");
      } else {
        int index = indexOf(current);
        next = index + 1 < SCREENS.size() ? screenAt(index + 1, state) : null;
      }
      history.add(current);
      if (next == null) {
        JsonObject done = new JsonObject();
        done.add("state", state);
        store.list("onboarding").add(ownerOf(store, call, done));
        JsonObject reply = step(state, "NONE", token, true);
        reply.addProperty("onboarding_completed", true);
        reply.addProperty("progress", 100);
        return BackendStandIn.Reply.ok(reply);
      }
      prepare(store, next, state);
      return BackendStandIn.Reply.ok(step(state, next, token, false));
    });
  }

  /** What a screen asks must be answered before NEXT moves on; SKIP moves on regardless. */
  static String validate(String screen, JsonObject state) {
    switch (screen) {
      case "URGENCY_QUESTION":
        return present(state, "urgency") ? null : "Choose how soon you want a new job";
      case "JOB_TITLE":
        return present(state, "job_title") && !state.get("job_title").getAsString().isBlank()
            ? null : "Enter a job title";
      case "WORKPLACE_SELECTION":
        return state.has("location_types") && !state.getAsJsonArray("location_types").isEmpty()
            ? null : "Choose at least one workplace type";
      case "LOCATION_QUESTION_MIX":
        return present(state, "location") || isTrue(state, "location_use_current") ? null : "Enter a location";
      case "EMPLOYMENT_TYPE":
        return state.has("employment_types") && !state.getAsJsonArray("employment_types").isEmpty()
            ? null : "Choose at least one employment type";
      case "PAY_EXPECTATION":
        return !present(state, "pay_expectation") || state.get("pay_expectation").getAsInt() > 0
            ? null : "Enter a pay above zero";
      default:
        return null;
    }
  }

  /** The index'th screen; the location screen is the remote one when only remote work is wanted. */
  static String screenAt(int index, JsonObject state) {
    String screen = SCREENS.get(index);
    if (!screen.equals("LOCATION_QUESTION")) {
      return screen;
    }
    boolean remoteOnly = state.has("location_types") && state.getAsJsonArray("location_types").size() == 1
        && state.getAsJsonArray("location_types").get(0).getAsString().equals("REMOTE");
    return remoteOnly ? "LOCATION_QUESTION_REMOTE" : "LOCATION_QUESTION_MIX";
  }

  static int indexOf(String screen) {
    return SCREENS.indexOf(screen.startsWith("LOCATION_QUESTION") ? "LOCATION_QUESTION" : screen);
  }

  /** Market insights and calibration show the server's data for the answers so far. */
  private static void prepare(Store store, String screen, JsonObject state) {
    if (screen.equals("MARKET_INSIGHTS") && !state.has("salary_data")) {
      int pay = present(state, "pay_expectation") ? state.get("pay_expectation").getAsInt() : 40000;
      JsonObject salary = new JsonObject();
      salary.addProperty("salary_year_raw", (float) pay);
      salary.addProperty("salary_year", String.format(Locale.US, "$%,d", pay));
      salary.addProperty("salary_hour_raw", pay / 2080f);
      salary.addProperty("salary_hour", String.format(Locale.US, "$%.2f", pay / 2080f));
      state.add("salary_data", salary);
    }
    if (screen.equals("MARKET_INSIGHTS") && !state.has("market_insights")) {
      // Counted over the stand-in's jobs whose title holds the wanted title.
      String title = present(state, "job_title") ? state.get("job_title").getAsString() : "";
      int jobs = 0;
      java.util.Set<String> companies = new java.util.HashSet<>();
      for (JsonElement e : store.list("jobs")) {
        JsonObject job = e.getAsJsonObject();
        if (title.isEmpty() || job.get("title").getAsString().toLowerCase(Locale.ROOT).contains(title.toLowerCase(Locale.ROOT))) {
          jobs++;
          if (job.has("company") && job.get("company").isJsonObject()) {
            companies.add(job.getAsJsonObject("company").get("name").getAsString());
          }
        }
      }
      int pay = present(state, "pay_expectation") ? state.get("pay_expectation").getAsInt() : 40000;
      JsonObject insights = new JsonObject();
      insights.addProperty("job_title", title);
      insights.addProperty("job_location", present(state, "location") ? state.get("location").getAsString() : "");
      insights.addProperty("job_count", jobs);
      insights.addProperty("company_count", companies.size());
      insights.addProperty("remote_count", 0);
      insights.addProperty("pay_percent", 100);
      insights.addProperty("min_salary", Math.round(pay * 0.8));
      insights.addProperty("max_salary", Math.round(pay * 1.2));
      state.add("market_insights", insights);
    }
    if (screen.equals("JOB_CALIBRATION") && (!state.has("calibration_jobs") || state.getAsJsonArray("calibration_jobs").isEmpty())) {
      JsonArray jobs = new JsonArray();
      for (JsonElement e : store.list("jobs")) {
        JsonObject job = e.getAsJsonObject();
        JsonObject calibration = new JsonObject();
        calibration.add("listing_key", job.get("encrypted_id"));
        calibration.add("encrypted_quiz_id", job.get("encrypted_id"));
        calibration.add("title", job.get("title"));
        if (job.has("company") && job.get("company").isJsonObject()) {
          calibration.add("org_name", job.getAsJsonObject("company").get("name"));
        }
        String[] place = job.has("location") ? job.get("location").getAsString().split(",\\s*") : new String[0];
        if (place.length > 0) {
          calibration.addProperty("job_city", place[0]);
        }
        if (place.length > 1) {
          calibration.addProperty("job_state", place[1]);
        }
        jobs.add(calibration);
      }
      state.add("calibration_jobs", jobs);
    }
  }

  private static JsonObject step(JsonObject state, String screen, JsonObject token, boolean done) {
    token.addProperty("screen", screen);
    String encoded = Base64.getUrlEncoder().encodeToString(token.toString().getBytes(StandardCharsets.UTF_8));
    JsonObject reply = new JsonObject();
    reply.add("state", state);
    reply.addProperty("screen", screen);
    reply.addProperty("resolve_token", encoded);
    reply.addProperty("token_signature", sign(encoded));
    int index = done ? SCREENS.size() : Math.max(indexOf(screen), 0);
    reply.addProperty("progress", index * 100f / SCREENS.size());
    return reply;
  }

  /** The token the app sends back, or null when it was not signed here. */
  private static JsonObject readToken(JsonObject body) {
    if (!body.has("resolve_token") || !body.has("token_signature")) {
      return null;
    }
    String encoded = body.get("resolve_token").getAsString();
    if (!sign(encoded).equals(body.get("token_signature").getAsString())) {
      return null;
    }
    return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(encoded), StandardCharsets.UTF_8))
        .getAsJsonObject();
  }

  private static String sign(String token) {
    try {
      byte[] digest = MessageDigest.getInstance("SHA-256")
          .digest((TOKEN_SECRET + token).getBytes(StandardCharsets.UTF_8));
      return HexFormat.of().formatHex(digest);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  private static JsonObject savedOnboarding(Store store, BackendStandIn.Call call) {
    String owner = ownerId(store, call);
    JsonObject last = null;
    for (JsonElement e : store.list("onboarding")) {
      if (owner.equals(e.getAsJsonObject().get("owner").getAsString())) {
        last = e.getAsJsonObject();
      }
    }
    return last;
  }

  private static JsonObject ownerOf(Store store, BackendStandIn.Call call, JsonObject record) {
    record.addProperty("owner", ownerId(store, call));
    return record;
  }

  /** The signed-in contact, or the device for someone who skipped signing in. */
  private static String ownerId(Store store, BackendStandIn.Call call) {
    JsonObject user = sessionUser(store, call);
    if (user != null) {
      return "contact:" + user.get("contact_id").getAsString();
    }
    return "anonymous";
  }

  static JsonObject sessionUser(Store store, BackendStandIn.Call call) {
    String session = call.cookies.get(SESSION_COOKIE);
    return session == null ? null : store.find("users", "contact_id", session);
  }

  private static JsonObject newUser(Store store, String email) {
    JsonObject user = new JsonObject();
    user.addProperty("contact_id", String.valueOf(store.nextId()));
    user.addProperty("email", email);
    user.addProperty("get_job_alerts", true);
    store.list("users").add(user);
    return user;
  }

  private static BackendStandIn.Reply signedIn(BackendStandIn.Call call, JsonObject user, boolean isNew) {
    call.setCookie(SESSION_COOKIE, user.get("contact_id").getAsString());
    return contactReply(user, isNew);
  }

  /** The contact as the app reads it (contact_id, email_address, name). */
  static BackendStandIn.Reply contactReply(JsonObject user, boolean isNew) {
    JsonObject contact = new JsonObject();
    contact.add("contact_id", user.get("contact_id"));
    contact.add("email_address", user.get("email"));
    List<String> names = new ArrayList<>();
    for (String field : new String[] {"first_name", "last_name"}) {
      if (present(user, field)) {
        names.add(user.get(field).getAsString());
      }
    }
    if (!names.isEmpty()) {
      contact.addProperty("name", String.join(" ", names));
    }
    JsonObject reply = new JsonObject();
    reply.addProperty("success", true);
    reply.add("contact", contact);
    reply.addProperty("is_new", isNew);
    return BackendStandIn.Reply.ok(reply);
  }

  private static BackendStandIn.Reply success() {
    JsonObject reply = new JsonObject();
    reply.addProperty("success", true);
    return BackendStandIn.Reply.ok(reply);
  }

  private static boolean present(JsonObject o, String field) {
    return o.has(field) && !o.get(field).isJsonNull();
  }

  private static boolean isTrue(JsonObject o, String field) {
    return present(o, field) && o.get(field).getAsBoolean();
  }

  private static String normalized(String email) {
    return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
  }

  private static boolean isEmail(String email) {
    return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
  }
}
