// Part of the backend stand-in (see BackendStandIn): the signed-in contact's profile (read, saved
// whole, made public or hidden), its photo and its resume (an uploaded file or one built from the
// profile). The contact is the one of the session cookie the sign-in endpoints set.
package com.valsatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;
import java.util.Set;

final class ProfileEndpoints {
  /** The cookie that carries the signed-in contact's session (its contact_id). */
  static final String SESSION_COOKIE = "session";
  /** The largest resume file taken, as the app checks it too. */
  static final int MAX_RESUME_BYTES = 10 * 1024 * 1024;
  static final Set<String> RESUME_TYPES = Set.of("pdf", "doc", "docx", "txt", "rtf");

  /** The bytes of the multipart body's file part [name]; null when there is none. */
  static byte[] multipartFile(byte[] raw, String name) {
    String body = new String(raw, StandardCharsets.ISO_8859_1);
    int part = body.indexOf("name=\"" + name + "\"");
    int lineEnd = body.indexOf("\r\n");
    if (part < 0 || lineEnd < 0) {
      return null;
    }
    int start = body.indexOf("\r\n\r\n", part) + 4;
    int end = body.indexOf("\r\n" + body.substring(0, lineEnd), start);
    return start < 4 || end < 0 ? null : Arrays.copyOfRange(raw, start, end);
  }

  private ProfileEndpoints() {
  }

  static void register(BackendStandIn backend) {
    Store store = backend.store;

    backend.route("GET", "profile", call -> {
      JsonObject profile = profileOf(store, call);
      return profile == null ? signedOut() : profileReply(profile);
    });

    // The app sends the whole profile; what it sends replaces what was kept, but for the id, the
    // email (the account's) and the resume (changed only through the resume calls).
    backend.route("PUT", "profile", call -> {
      JsonObject profile = profileOf(store, call);
      if (profile == null) {
        return signedOut();
      }
      JsonObject sent = call.json();
      for (String kept : new String[] {"id", "email_address", "resume"}) {
        sent.remove(kept);
      }
      if (sent.has("phone_number") && !sent.get("phone_number").isJsonNull()
          && !isPhoneNumber(sent.get("phone_number").getAsString())) {
        return BackendStandIn.Reply.error(422, "phone_number is not a phone number");
      }
      synchronized (store) {
        for (String key : sent.keySet()) {
          profile.add(key, sent.get(key));
        }
        syncName(store, profile);
      }
      return profileReply(profile);
    });

    backend.route("PATCH", "profile", call -> {
      JsonObject profile = profileOf(store, call);
      if (profile == null) {
        return signedOut();
      }
      String isPublic = call.query.get("is_public");
      if (isPublic == null) {
        return BackendStandIn.Reply.error(422, "is_public is required");
      }
      boolean visible = isPublic.equals("1") || isPublic.equalsIgnoreCase("true");
      // A public profile is one employers can search: the app shows resume_searchable.
      profile.addProperty("is_public", visible);
      profile.addProperty("resume_searchable", visible);
      return profileReply(profile);
    });

    // The photo comes as the multipart part "photo"; the stand-in keeps its bytes and hands out
    // the url it is read back from.
    backend.route("POST", "contact/photo", call -> {
      JsonObject profile = profileOf(store, call);
      if (profile == null) {
        return signedOut();
      }
      byte[] photo = multipartFile(call.raw, "photo");
      if (photo == null || photo.length == 0) {
        return BackendStandIn.Reply.error(422, "photo is required");
      }
      String id = String.valueOf(store.nextId());
      JsonObject kept = new JsonObject();
      kept.addProperty("id", id);
      kept.addProperty("data", Base64.getEncoder().encodeToString(photo));
      store.list("photos").add(kept);
      String url = backend.url() + "contact/photo/" + id;
      profile.addProperty("avatar_url", url);
      JsonObject reply = success();
      reply.addProperty("avatar_url", url);
      return BackendStandIn.Reply.ok(reply);
    });

    backend.route("GET", "contact/photo/{id}", call -> {
      JsonObject photo = store.find("photos", "id", call.params.get("id"));
      return photo == null ? BackendStandIn.Reply.error(404, "no such photo")
          : BackendStandIn.Reply.file(Base64.getDecoder().decode(photo.get("data").getAsString()));
    });

    // A resume file, Base64 in the form field data, under its file name.
    backend.route("POST", "resume/contact/{contact_id}", call -> {
      JsonObject profile = profileOf(store, call);
      if (profile == null) {
        return signedOut();
      }
      if (!profile.get("id").getAsString().equals(call.params.get("contact_id"))) {
        return BackendStandIn.Reply.error(403, "not your contact");
      }
      String name = call.query.getOrDefault("name", "");
      String data = call.query.getOrDefault("data", "");
      String type = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
      if (name.isBlank() || !RESUME_TYPES.contains(type)) {
        return BackendStandIn.Reply.error(422, "unsupported file type");
      }
      byte[] bytes;
      try {
        bytes = Base64.getMimeDecoder().decode(data);
      } catch (IllegalArgumentException e) {
        return BackendStandIn.Reply.error(422, "data is not Base64");
      }
      if (bytes.length == 0) {
        return BackendStandIn.Reply.error(422, "the file is empty");
      }
      if (bytes.length > MAX_RESUME_BYTES) {
        return BackendStandIn.Reply.error(413, "the file is larger than 10 MB");
      }
      JsonObject resume = newResume(store, name, type.equals("pdf") ? "application/pdf" : "application/" + type, false);
      resume.addProperty("size", bytes.length);
      profile.add("resume", resume);
      JsonObject file = new JsonObject();
      file.add("id", resume.get("id"));
      file.addProperty("data", Base64.getEncoder().encodeToString(bytes));
      store.list("resume_files").add(file);
      JsonObject reply = success();
      reply.add("resume", resume);
      return BackendStandIn.Reply.ok(reply);
    });

    backend.route("GET", "resume/status", call -> {
      JsonObject profile = profileOf(store, call);
      if (profile == null) {
        return signedOut();
      }
      JsonObject reply = success();
      reply.addProperty("resume_status", resumeStatus(profile));
      return BackendStandIn.Reply.ok(reply);
    });

    // Renders the profile as a resume: the contact of the answer carries it with its pdf url.
    backend.route("GET", "resume/pdf", call -> {
      JsonObject profile = profileOf(store, call);
      if (profile == null) {
        return signedOut();
      }
      JsonElement current = profile.get("resume");
      JsonObject resume = current != null && current.isJsonObject()
          ? current.getAsJsonObject()
          : newResume(store, "resume.pdf", "application/pdf", true);
      profile.add("resume", resume);
      JsonObject contact = new JsonObject();
      contact.add("contact_id", profile.get("id"));
      contact.add("email_address", profile.get("email_address"));
      contact.add("name", profile.get("name"));
      contact.add("resume", resume);
      JsonObject reply = success();
      reply.add("contact", contact);
      return BackendStandIn.Reply.ok(reply);
    });

    // An uploaded resume's file, at its pdf url, for its owner.
    backend.route("GET", "resume/{file}", call -> {
      JsonObject profile = profileOf(store, call);
      if (profile == null) {
        return signedOut();
      }
      JsonElement resume = profile.get("resume");
      String id = call.params.get("file").replaceFirst("\\.pdf$", "");
      JsonObject file = store.find("resume_files", "id", id);
      if (resume == null || !resume.isJsonObject() || !id.equals(resume.getAsJsonObject().get("id").getAsString()) || file == null) {
        return BackendStandIn.Reply.error(404, "no such resume");
      }
      return BackendStandIn.Reply.file(Base64.getDecoder().decode(file.get("data").getAsString()));
    });
  }

  /** The session's profile, made from its user on first use; null without a signed-in user. */
  static JsonObject profileOf(Store store, BackendStandIn.Call call) {
    String session = call.cookies.get(SESSION_COOKIE);
    if (session == null) {
      return null;
    }
    synchronized (store) {
      JsonObject user = store.find("users", "contact_id", session);
      if (user == null) {
        return null;
      }
      JsonObject profile = store.find("profiles", "id", session);
      if (profile == null) {
        profile = new JsonObject();
        profile.addProperty("id", session);
        profile.addProperty("is_public", false);
        JsonObject fullName = new JsonObject();
        fullName.add("first_name", orNull(user, "first_name"));
        fullName.add("last_name", orNull(user, "last_name"));
        profile.add("full_name", fullName);
        profile.add("email_address", orNull(user, "email"));
        for (String list : new String[] {"job_history", "school_history", "skills", "licenses_and_certifications"}) {
          profile.add(list, new JsonArray());
        }
        store.list("profiles").add(profile);
        syncName(store, profile);
      }
      return profile;
    }
  }

  /** Keeps the profile's name and its user's name the same. */
  private static void syncName(Store store, JsonObject profile) {
    JsonElement fullName = profile.get("full_name");
    if (fullName == null || !fullName.isJsonObject()) {
      return;
    }
    String first = text(fullName.getAsJsonObject(), "first_name");
    String last = text(fullName.getAsJsonObject(), "last_name");
    String name = (first + " " + last).trim();
    profile.addProperty("name", name.isEmpty() ? null : name);
    JsonObject user = store.find("users", "contact_id", profile.get("id").getAsString());
    if (user != null) {
      user.addProperty("first_name", first);
      user.addProperty("last_name", last);
    }
  }

  static String resumeStatus(JsonObject profile) {
    JsonElement resume = profile.get("resume");
    if (resume == null || !resume.isJsonObject()) {
      return "NO_RESUME";
    }
    JsonElement generated = resume.getAsJsonObject().get("autogenerated");
    return generated != null && !generated.isJsonNull() && generated.getAsBoolean() ? "PROFILE" : "FILE_RESUME";
  }

  private static JsonObject newResume(Store store, String name, String mimeType, boolean generated) {
    String id = String.valueOf(store.nextId());
    JsonObject resume = new JsonObject();
    resume.addProperty("id", id);
    resume.addProperty("upload_id", id);
    resume.addProperty("filename", name);
    resume.addProperty("mime_type", mimeType);
    resume.addProperty("autogenerated", generated);
    resume.addProperty("pdf_url", "resume/" + id + ".pdf");
    resume.addProperty("pdf_status_url", "resume/" + id + "/status");
    resume.addProperty("uploaded_timestamp", Instant.now().toString());
    return resume;
  }

  static boolean isPhoneNumber(String phone) {
    String digits = phone.replaceAll("[\\s().+-]", "");
    return phone.isBlank() || digits.matches("\\d{7,15}");
  }

  private static BackendStandIn.Reply profileReply(JsonObject profile) {
    JsonObject reply = success();
    reply.add("profile", profile.deepCopy());
    return BackendStandIn.Reply.ok(reply);
  }

  private static BackendStandIn.Reply signedOut() {
    return BackendStandIn.Reply.error(401, "not signed in");
  }

  private static JsonObject success() {
    JsonObject reply = new JsonObject();
    reply.addProperty("success", true);
    return reply;
  }

  private static JsonElement orNull(JsonObject o, String field) {
    return o.has(field) ? o.get(field) : JsonNull.INSTANCE;
  }

  private static String text(JsonObject o, String field) {
    return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
  }
}
