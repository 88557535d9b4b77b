// Part of the backend stand-in (see BackendStandIn): the parse of an uploaded resume into profile
// sections, and the contact's professional references (listed, read, approved or rejected, and
// requested from other people by email). The contact is the one of the session cookie.
package com.valsatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class ParseEndpoints {
  /** Seconds the app is told to wait before it asks again while a resume is being parsed. */
  static final int RETRY_AFTER_SECONDS = 1;
  static final Set<String> REFERENCE_STATUSES = Set.of("approved", "unreviewed", "rejected");

  private ParseEndpoints() {
  }

  static void register(BackendStandIn backend) {
    Store store = backend.store;

    // The first ask after an upload finds the parse under way (retry_after); the next one gets
    // the sections read from the uploaded file: those that the seed's parsed_resumes holds under
    // the file's name. A file that holds no sections could not be read.
    backend.route("GET", "parsed-resume/contact/{contact_id}", call -> {
      JsonObject profile = ownProfile(store, call);
      if (profile == null) {
        return BackendStandIn.Reply.error(401, "not signed in as this contact");
      }
      JsonElement resume = profile.get("resume");
      if (resume == null || !resume.isJsonObject()) {
        return BackendStandIn.Reply.error(404, "no resume uploaded");
      }
      int retry = intOf(call.query.get("retry"), 0);
      if (retry < 1) {
        JsonObject processing = new JsonObject();
        processing.addProperty("error_message", "resume is being parsed");
        processing.addProperty("retry_after", RETRY_AFTER_SECONDS);
        return new BackendStandIn.Reply(409, processing);
      }
      String file = resume.getAsJsonObject().has("filename") ? resume.getAsJsonObject().get("filename").getAsString() : "";
      JsonObject sections;
      synchronized (store) {
        JsonElement parsed = store.object("parsed_resumes").get(file);
        sections = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject().deepCopy() : null;
      }
      if (sections == null) {
        JsonObject failed = new JsonObject();
        failed.addProperty("error_message", "the resume could not be read");
        return new BackendStandIn.Reply(422, failed);
      }
      sections.addProperty("id", profile.get("id").getAsString());
      return BackendStandIn.Reply.ok(sections);
    });

    // Paged (page from 1, per_page), newest first, without the rejected ones unless asked for;
    // the counts are over all of the contact's references.
    backend.route("GET", "professional-reference/contact/{contact_id}", call -> {
      JsonObject profile = ownProfile(store, call);
      if (profile == null) {
        return BackendStandIn.Reply.error(401, "not signed in as this contact");
      }
      String contactId = profile.get("id").getAsString();
      String status = call.query.get("status");
      int perPage = Math.max(1, intOf(call.query.get("per_page"), 10));
      int page = Math.max(1, intOf(call.query.get("page"), 1));
      List<JsonObject> shown = new ArrayList<>();
      int approved = 0;
      int unreviewed = 0;
      int rejected = 0;
      synchronized (store) {
        for (JsonElement e : store.list("references")) {
          JsonObject reference = e.getAsJsonObject();
          if (!contactId.equals(text(reference, "contact_id"))) {
            continue;
          }
          String state = text(reference, "status");
          switch (state) {
            case "approved" -> approved++;
            case "rejected" -> rejected++;
            default -> unreviewed++;
          }
          if (!state.equals("rejected") || "rejected".equals(status)) {
            shown.add(reference);
          }
        }
      }
      shown.sort((a, b) -> text(b, "create_time").compareTo(text(a, "create_time")));
      JsonArray objects = new JsonArray();
      boolean detail = !"count".equals(call.query.get("depth"));
      for (int i = (page - 1) * perPage; detail && i < Math.min(shown.size(), page * perPage); i++) {
        objects.add(shown.get(i).deepCopy());
      }
      JsonObject reply = success();
      reply.add("objects", objects);
      reply.addProperty("count", shown.size());
      reply.addProperty("approved_count", approved);
      reply.addProperty("unreviewed_count", unreviewed);
      reply.addProperty("rejected_count", rejected);
      return BackendStandIn.Reply.ok(reply);
    });

    backend.route("GET", "professional-reference/contact/{contact_id}/reference/{reference_id}", call -> {
      JsonObject reference = ownReference(store, call);
      return reference == null
          ? BackendStandIn.Reply.error(404, "no such reference")
          : BackendStandIn.Reply.ok(referenceReply(reference));
    });

    backend.route("PATCH", "professional-reference/contact/{contact_id}/reference/{reference_id}", call -> {
      JsonObject reference = ownReference(store, call);
      if (reference == null) {
        return BackendStandIn.Reply.error(404, "no such reference");
      }
      String status = call.query.getOrDefault("status", "");
      if (!REFERENCE_STATUSES.contains(status)) {
        return BackendStandIn.Reply.error(422, "status must be approved, unreviewed or rejected");
      }
      synchronized (store) {
        reference.addProperty("status", status);
      }
      return BackendStandIn.Reply.ok(referenceReply(reference));
    });

    // Each email (form field emails[]) gets a request; the reference itself comes when that person
    // answers, which is outside the app.
    backend.route("POST", "professional-reference/contact/{contact_id}", call -> {
      JsonObject profile = ownProfile(store, call);
      if (profile == null) {
        return BackendStandIn.Reply.error(401, "not signed in as this contact");
      }
      List<String> emails = formValues(call.body, "emails[]");
      if (emails.isEmpty()) {
        return BackendStandIn.Reply.error(422, "no email given");
      }
      JsonArray sent = new JsonArray();
      synchronized (store) {
        for (String email : emails) {
          if (!email.contains("@")) {
            return BackendStandIn.Reply.error(422, email + " is not an email address");
          }
          JsonObject request = new JsonObject();
          request.addProperty("id", String.valueOf(store.nextId()));
          request.addProperty("contact_id", profile.get("id").getAsString());
          request.addProperty("email", email);
          request.addProperty("create_time", Instant.now().toString());
          store.list("reference_requests").add(request);
          sent.add(email);
        }
      }
      JsonObject reply = success();
      reply.add("emails", sent);
      return BackendStandIn.Reply.ok(reply);
    });
  }

  /** The session's profile, when the path's contact_id is the session's contact. */
  private static JsonObject ownProfile(Store store, BackendStandIn.Call call) {
    JsonObject profile = ProfileEndpoints.profileOf(store, call);
    if (profile == null || !profile.get("id").getAsString().equals(call.params.get("contact_id"))) {
      return null;
    }
    return profile;
  }

  private static JsonObject ownReference(Store store, BackendStandIn.Call call) {
    JsonObject profile = ownProfile(store, call);
    if (profile == null) {
      return null;
    }
    synchronized (store) {
      JsonObject reference = store.find("references", "professional_reference_id", call.params.get("reference_id"));
      return reference != null && profile.get("id").getAsString().equals(text(reference, "contact_id")) ? reference : null;
    }
  }

  private static JsonObject referenceReply(JsonObject reference) {
    JsonObject reply = success();
    reply.add("reference", reference.deepCopy());
    return reply;
  }

  /** Every value of a form field that may repeat (name[]=a&name[]=b). */
  static List<String> formValues(String body, String name) {
    List<String> values = new ArrayList<>();
    if (body == null || body.isBlank()) {
      return values;
    }
    for (String pair : body.split("&")) {
      String[] kv = pair.split("=", 2);
      if (URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(name) && kv.length == 2) {
        values.add(URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
      }
    }
    return values;
  }

  private static int intOf(String value, int fallback) {
    try {
      return value == null ? fallback : Integer.parseInt(value);
    } catch (NumberFormatException e) {
      return fallback;
    }
  }

  private static String text(JsonObject o, String field) {
    JsonElement e = o.get(field);
    return e == null || e.isJsonNull() ? "" : e.getAsString();
  }

  private static JsonObject success() {
    JsonObject reply = new JsonObject();
    reply.addProperty("success", true);
    return reply;
  }
}
