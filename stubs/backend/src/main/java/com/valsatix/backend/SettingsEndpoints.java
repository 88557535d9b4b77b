// Part of the backend stand-in (see BackendStandIn): the settings, privacy and background-work
// calls: contact preferences, sign-out, terms, the tracked events, A/B test
// entries, opened notifications and the privacy (CCPA)
// requests.
package com.valsatix.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

final class SettingsEndpoints {
  private SettingsEndpoints() {
  }

  /** The signed-in contact of the call (OnboardingEndpoints' session), or null. */
  static JsonObject signedIn(Store store, BackendStandIn.Call call) {
    return OnboardingEndpoints.sessionUser(store, call);
  }

  static void register(BackendStandIn backend) {
    Store store = backend.store;

    // Events: one by form (repeated property=key:value fields), or a batch by JSON.
    backend.route("POST", "event", call -> {
      JsonObject event = new JsonObject();
      JsonObject properties = new JsonObject();
      for (String pair : call.body.split("&")) {
        String[] kv = pair.split("=", 2);
        if (kv.length < 2) {
          continue;
        }
        String name = decode(kv[0]);
        String value = decode(kv[1]);
        if (name.equals("property")) {
          String[] p = value.split(":", 2);
          properties.addProperty(p[0], p.length > 1 ? p[1] : "");
        } else {
          event.addProperty(name, value);
        }
      }
      if (!event.has("event_type") || event.get("event_type").getAsString().isBlank()) {
        return BackendStandIn.Reply.error(422, "event_type is required");
      }
      event.add("properties", properties);
      store.list("events").add(event);
      return success();
    });

    backend.route("POST", "events", call -> {
      JsonObject body = call.json();
      if (!body.has("events")) {
        return BackendStandIn.Reply.error(422, "events are required");
      }
      JsonObject common = body.has("properties") ? body.getAsJsonObject("properties") : new JsonObject();
      for (JsonElement e : body.getAsJsonArray("events")) {
        JsonObject event = e.getAsJsonObject().deepCopy();
        JsonObject properties = common.deepCopy();
        if (event.has("properties")) {
          event.getAsJsonObject("properties").entrySet().forEach(p -> properties.add(p.getKey(), p.getValue()));
        }
        event.add("properties", properties);
        if (body.has("client_timestamp")) {
          event.add("client_timestamp", body.get("client_timestamp"));
        }
        store.list("events").add(event);
      }
      return success();
    });

    // A/B test entries, as TrackAbTestWorker reports them.
    backend.route("POST", "abtest", call -> {
      JsonObject body = call.json();
      if (!body.has("ptid") || !body.has("ab_test_name")) {
        return BackendStandIn.Reply.error(422, "ptid and ab_test_name are required");
      }
      store.list("abtest_entries").add(body);
      return success();
    });

    // Contact preferences: one value per key and contact.
    backend.route("GET", "contact/preference/{key}", call -> {
      JsonObject contact = signedIn(store, call);
      if (contact == null) {
        return BackendStandIn.Reply.error(401, "not signed in");
      }
      JsonObject reply = success().body().getAsJsonObject();
      JsonObject prefs = preferences(contact);
      String key = call.params.get("key");
      if (prefs.has(key)) {
        JsonObject preference = new JsonObject();
        preference.addProperty("pref_key", key);
        preference.add("pref_value", prefs.get(key));
        reply.add("preference", preference);
      }
      return BackendStandIn.Reply.ok(reply);
    });

    backend.route("POST", "contact/preference/{key}", call -> {
      JsonObject contact = signedIn(store, call);
      if (contact == null) {
        return BackendStandIn.Reply.error(401, "not signed in");
      }
      JsonObject body = call.json();
      if (!body.has("value")) {
        return BackendStandIn.Reply.error(422, "value is required");
      }
      preferences(contact).add(call.params.get("key"), body.get("value"));
      return success();
    });

    backend.route("DELETE", "contact/preference/{key}", call -> {
      JsonObject contact = signedIn(store, call);
      if (contact == null) {
        return BackendStandIn.Reply.error(401, "not signed in");
      }
      preferences(contact).remove(call.params.get("key"));
      return success();
    });

    // The session ends; the device gets a new tracking id (ptid), which the app keeps.
    backend.route("GET", "contact/signout", call -> {
      call.setCookie(OnboardingEndpoints.SESSION_COOKIE, "");
      JsonObject reply = success().body().getAsJsonObject();
      reply.addProperty("ptid", "ptid-" + store.nextId());
      return BackendStandIn.Reply.ok(reply);
    });

    backend.route("POST", "terms/accept", call -> {
      JsonObject contact = signedIn(store, call);
      if (contact == null) {
        return BackendStandIn.Reply.error(401, "not signed in");
      }
      contact.addProperty("terms_accepted", true);
      return withContact(contact);
    });

    backend.route("POST", "notifications/{pid}/open", call -> {
      JsonObject opened = new JsonObject();
      opened.addProperty("pid", call.params.get("pid"));
      store.list("opened_notifications").add(opened);
      return success();
    });

    // Privacy (CCPA): one deletion request and one data request per contact.
    backend.route("GET", "account/contact/{contact_id}/deletion", call -> {
      JsonObject contact = owner(store, call);
      if (contact == null) {
        return BackendStandIn.Reply.error(401, "not signed in");
      }
      JsonObject reply = success().body().getAsJsonObject();
      reply.addProperty("status", contact.has("deletion_requested") ? "pending" : "none");
      return BackendStandIn.Reply.ok(reply);
    });

    backend.route("POST", "account/contact/{contact_id}/deletion", call -> {
      JsonObject contact = owner(store, call);
      if (contact == null) {
        return BackendStandIn.Reply.error(401, "not signed in");
      }
      contact.addProperty("deletion_requested", true);
      return success();
    });

    backend.route("DELETE", "account/contact/{contact_id}/deletion", call -> {
      JsonObject contact = owner(store, call);
      if (contact == null) {
        return BackendStandIn.Reply.error(401, "not signed in");
      }
      contact.remove("deletion_requested");
      return success();
    });

    backend.route("GET", "account/contact/{contact_id}/data-request", call -> {
      JsonObject contact = owner(store, call);
      if (contact == null) {
        return BackendStandIn.Reply.error(401, "not signed in");
      }
      JsonObject reply = success().body().getAsJsonObject();
      JsonObject request = contact.has("data_request") ? contact.getAsJsonObject("data_request") : null;
      if (request == null) {
        reply.addProperty("status", "none");
      } else if (request.has("expiration_date")) {
        reply.addProperty("status", "ready");
        reply.add("expiration_date", request.get("expiration_date"));
        reply.add("expiration_time", request.get("expiration_time"));
      } else {
        reply.addProperty("status", "pending");
      }
      return BackendStandIn.Reply.ok(reply);
    });

    backend.route("POST", "account/contact/{contact_id}/data-request", call -> {
      JsonObject contact = owner(store, call);
      if (contact == null) {
        return BackendStandIn.Reply.error(401, "not signed in");
      }
      // A ready copy stays; asking again sends its access code once more.
      JsonObject request = contact.has("data_request") ? contact.getAsJsonObject("data_request") : null;
      if (request != null && request.has("expiration_date")) {
        request.addProperty("codes_sent", request.has("codes_sent") ? request.get("codes_sent").getAsInt() + 1 : 1);
      } else {
        contact.add("data_request", new JsonObject());
      }
      return success();
    });

    backend.route("DELETE", "account/contact/{contact_id}/data-request", call -> {
      JsonObject contact = owner(store, call);
      if (contact == null) {
        return BackendStandIn.Reply.error(401, "not signed in");
      }
      contact.remove("data_request");
      return success();
    });

    // A ready copy opens with its access code (data_request.access_code).
    backend.route("POST", "account/contact/{contact_id}/data-request/download", call -> {
      JsonObject contact = owner(store, call);
      if (contact == null) {
        return BackendStandIn.Reply.error(401, "not signed in");
      }
      JsonObject request = contact.has("data_request") ? contact.getAsJsonObject("data_request") : null;
      if (request == null || !request.has("access_code")) {
        return BackendStandIn.Reply.error(404, "no data is ready");
      }
      if (!request.get("access_code").getAsString().equals(call.query.get("access_code"))) {
        return BackendStandIn.Reply.error(403, "wrong access code");
      }
      JsonObject reply = success().body().getAsJsonObject();
      reply.addProperty("url", backend.url() + "account/data/" + contact.get("contact_id").getAsString() + ".zip");
      return BackendStandIn.Reply.ok(reply);
    });
  }

  /** The contact named by the path, when it is the signed-in one. */
  private static JsonObject owner(Store store, BackendStandIn.Call call) {
    JsonObject contact = signedIn(store, call);
    if (contact == null || !contact.get("contact_id").getAsString().equals(call.params.get("contact_id"))) {
      return null;
    }
    return contact;
  }

  private static JsonObject preferences(JsonObject contact) {
    if (!contact.has("preferences")) {
      contact.add("preferences", new JsonObject());
    }
    return contact.getAsJsonObject("preferences");
  }

  private static BackendStandIn.Reply withContact(JsonObject contact) {
    JsonObject reply = success().body().getAsJsonObject();
    JsonObject shown = contact.deepCopy();
    shown.remove("password");
    shown.remove("preferences");
    reply.add("contact", shown);
    return BackendStandIn.Reply.ok(reply);
  }

  private static BackendStandIn.Reply success() {
    JsonObject reply = new JsonObject();
    reply.addProperty("success", true);
    return BackendStandIn.Reply.ok(reply);
  }

  private static String decode(String s) {
    return URLDecoder.decode(s, StandardCharsets.UTF_8);
  }
}
