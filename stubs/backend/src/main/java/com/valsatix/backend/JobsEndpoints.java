// Part of the backend stand-in (see BackendStandIn): the job lists and what the user does with a
// job: suggested jobs, one job by its id, saving, applying, dismissing, reporting and viewing. The
// listings are the seed's "job_listings" (in the app's Job form); what each contact did with them
// is kept per contact in "saved_jobs", "applications", "dismissed_jobs", "reported_jobs" and
// "job_views".
package com.valsatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class JobsEndpoints {
  /** The cookie that carries the signed-in contact (its contact_id), as sign-in sets it. */
  static final String SESSION_COOKIE = "session";
  static final int DEFAULT_PAGE_SIZE = 10;
  static final int POLL_SECONDS = 30;

  private JobsEndpoints() {
  }

  static void register(BackendStandIn backend) {
    Store store = backend.store;

    // The contact's suggested jobs: every listing not dismissed by the contact, a page at a time;
    // continue_from is where the next page starts (a section's token).
    backend.route("POST", "suggested-jobs/contact/{contact_id}", call -> {
      String contactId = call.params.get("contact_id");
      if (store.find("users", "contact_id", contactId) == null) {
        return BackendStandIn.Reply.error(404, "no contact " + contactId);
      }
      int from = parseInt(call.query.get("continue_from"), 0);
      int limit = parseInt(call.query.get("limit"), DEFAULT_PAGE_SIZE);
      JsonArray all = new JsonArray();
      for (JsonElement e : store.list("job_listings")) {
        JsonObject job = e.getAsJsonObject();
        if (!contains(store, "dismissed_jobs", contactId, key(job))) {
          all.add(forContact(store, contactId, job));
        }
      }
      JsonArray page = new JsonArray();
      for (int i = from; i < Math.min(all.size(), from + limit); i++) {
        page.add(all.get(i));
      }
      JsonObject section = new JsonObject();
      section.addProperty("unique_id", "suggested");
      section.addProperty("orthogonal", false);
      section.add("jobs", page);
      if (from + limit < all.size()) {
        section.addProperty("token", String.valueOf(from + limit));
      }
      JsonArray sections = new JsonArray();
      sections.add(section);
      JsonObject reply = new JsonObject();
      reply.addProperty("success", true);
      reply.add("sections", sections);
      return BackendStandIn.Reply.ok(reply);
    });

    backend.route("GET", "jobs/saved", call -> {
      String contactId = contactId(store, call);
      if (contactId == null) {
        return BackendStandIn.Reply.error(401, "not signed in");
      }
      JsonArray jobs = new JsonArray();
      for (JsonElement key : perContact(store, "saved_jobs", contactId)) {
        JsonObject job = store.find("job_listings", "listing_version_key", key.getAsString());
        if (job != null) {
          jobs.add(forContact(store, contactId, job));
        }
      }
      return BackendStandIn.Reply.ok(jobsReply(jobs));
    });

    backend.route("POST", "jobs/{listing_version_key}/save", call -> {
      String contactId = contactId(store, call);
      if (contactId == null) {
        return BackendStandIn.Reply.error(401, "not signed in");
      }
      String key = call.params.get("listing_version_key");
      if (store.find("job_listings", "listing_version_key", key) == null) {
        return BackendStandIn.Reply.error(404, "no job " + key);
      }
      if (!contains(store, "saved_jobs", contactId, key)) {
        // The latest saved job comes first.
        JsonArray saved = perContact(store, "saved_jobs", contactId);
        JsonArray reordered = new JsonArray();
        reordered.add(key);
        reordered.addAll(saved);
        store.object("saved_jobs").add(contactId, reordered);
      }
      return BackendStandIn.Reply.ok(success());
    });

    backend.route("DELETE", "jobs/{listing_version_key}/save", call -> {
      String contactId = contactId(store, call);
      if (contactId == null) {
        return BackendStandIn.Reply.error(401, "not signed in");
      }
      remove(store, "saved_jobs", contactId, call.params.get("listing_version_key"));
      return BackendStandIn.Reply.ok(success());
    });

    backend.route("GET", "jobs/applied", call -> {
      String contactId = contactId(store, call);
      if (contactId == null) {
        return BackendStandIn.Reply.error(401, "not signed in");
      }
      JsonArray jobs = new JsonArray();
      for (JsonElement e : store.list("applications")) {
        JsonObject application = e.getAsJsonObject();
        if (!application.get("contact_id").getAsString().equals(contactId)) {
          continue;
        }
        JsonObject job = store.find("job_listings", "listing_key", application.get("listing_key").getAsString());
        if (job != null) {
          jobs.add(forContact(store, contactId, job));
        }
      }
      return BackendStandIn.Reply.ok(jobsReply(jobs));
    });

    // Applying records the application; it is complete at once unless the job has screening
    // questions (in the app or on its web page) still to answer.
    backend.route("POST", "jobs/{listing_key}/apply", call -> {
      String contactId = contactId(store, call);
      if (contactId == null) {
        return BackendStandIn.Reply.error(401, "not signed in");
      }
      String listingKey = call.params.get("listing_key");
      JsonObject job = store.find("job_listings", "listing_key", listingKey);
      if (job == null) {
        return BackendStandIn.Reply.error(404, "no job " + listingKey);
      }
      JsonObject application = application(store, contactId, listingKey);
      if (application == null) {
        application = new JsonObject();
        application.addProperty("contact_id", contactId);
        application.addProperty("listing_key", listingKey);
        application.addProperty("response_id", "response-" + store.nextId());
        application.addProperty("is_complete", !hasScreening(job));
        application.addProperty("created_via_mobile", true);
        application.addProperty("origin", call.query.get("origin"));
        application.addProperty("method", call.query.get("method"));
        store.list("applications").add(application);
      }
      int count = 0;
      for (JsonElement e : store.list("applications")) {
        if (e.getAsJsonObject().get("contact_id").getAsString().equals(contactId)) {
          count++;
        }
      }
      JsonObject reply = success();
      reply.add("job", forContact(store, contactId, job));
      reply.add("response_id", application.get("response_id"));
      reply.addProperty("applied_jobs_count", count);
      return BackendStandIn.Reply.ok(reply);
    });

    backend.route("POST", "jobs/{job_id}/apply/track", call -> {
      JsonObject track = new JsonObject();
      track.addProperty("job_id", call.params.get("job_id"));
      track.addProperty("encrypted_id", call.query.get("encrypted_id"));
      store.list("apply_tracks").add(track);
      return BackendStandIn.Reply.ok(success());
    });

    // One listing by its encrypted id (a page opened by id), with the contact's state when signed in.
    backend.route("GET", "jobs/{encrypted_id}", call -> {
      JsonObject job = store.find("job_listings", "encrypted_id", call.params.get("encrypted_id"));
      if (job == null) {
        return BackendStandIn.Reply.error(404, "no job " + call.params.get("encrypted_id"));
      }
      String contactId = contactId(store, call);
      return BackendStandIn.Reply.ok(contactId == null ? job : forContact(store, contactId, job));
    });

    backend.route("POST", "jobs/{encrypted_id}/view", call -> {
      JsonObject view = new JsonObject();
      view.addProperty("encrypted_id", call.params.get("encrypted_id"));
      String contactId = contactId(store, call);
      if (contactId != null) {
        view.addProperty("contact_id", contactId);
      }
      store.list("job_views").add(view);
      return BackendStandIn.Reply.ok(success());
    });

    backend.route("POST", "jobs/{encrypted_id}/dismiss", call -> {
      String contactId = contactId(store, call);
      if (contactId == null) {
        return BackendStandIn.Reply.error(401, "not signed in");
      }
      JsonObject job = store.find("job_listings", "encrypted_id", call.params.get("encrypted_id"));
      if (job == null) {
        return BackendStandIn.Reply.error(404, "no job " + call.params.get("encrypted_id"));
      }
      if (!contains(store, "dismissed_jobs", contactId, key(job))) {
        perContact(store, "dismissed_jobs", contactId).add(key(job));
      }
      return BackendStandIn.Reply.ok(success());
    });

    BackendStandIn.Handler report = call -> {
      String reason = call.query.get("reason");
      if (reason == null || reason.isEmpty()) {
        return BackendStandIn.Reply.error(422, "reason is required");
      }
      JsonObject entry = new JsonObject();
      entry.addProperty("job_id", call.params.get("job_id"));
      entry.addProperty("listing_version_key", call.query.get("listing_version_key"));
      entry.addProperty("reason", reason);
      entry.addProperty("detail", call.query.get("detail"));
      entry.addProperty("external", call.path.contains("external-jobs"));
      String contactId = contactId(store, call);
      if (contactId != null) {
        entry.addProperty("contact_id", contactId);
      }
      store.list("reported_jobs").add(entry);
      return BackendStandIn.Reply.ok(success());
    };
    backend.route("POST", "jobs/{job_id}/report", report);
    backend.route("POST", "external-jobs/{job_id}/report", report);

    // A recruiter check-in at a trigger, each kept: the contact is asked for profile info (names)
    // before applying only when its account lacks them; that one is kept until resolved.
    backend.route("POST", "check-in", call -> {
      String contactId = contactId(store, call);
      if (contactId == null) {
        return BackendStandIn.Reply.error(401, "not signed in");
      }
      JsonObject user = store.find("users", "contact_id", contactId);
      String required = call.query.getOrDefault("required_actions", "");
      boolean missingNames = !user.has("first_name") || user.get("first_name").getAsString().isEmpty()
          || !user.has("last_name") || user.get("last_name").getAsString().isEmpty();
      JsonObject reply = success();
      JsonObject checkIn = new JsonObject();
      checkIn.addProperty("contact_id", contactId);
      checkIn.addProperty("trigger", call.query.get("trigger"));
      checkIn.addProperty("listing_key", call.query.get("listing_key"));
      store.list("check_ins").add(checkIn);
      if (required.contains("NEED_APPLY_PROFILE_INFO") && missingNames) {
        checkIn.addProperty("resolve_token", "check-in-" + store.nextId());
        reply.addProperty("action", "NEED_APPLY_PROFILE_INFO");
        reply.add("resolve_token", checkIn.get("resolve_token"));
      } else {
        reply.addProperty("action", "NONE");
      }
      return BackendStandIn.Reply.ok(reply);
    });

    backend.route("POST", "check-in/resolve", call -> {
      JsonObject checkIn = store.find("check_ins", "resolve_token", String.valueOf(call.query.get("resolve_token")));
      if (checkIn == null) {
        return BackendStandIn.Reply.error(404, "no check-in " + call.query.get("resolve_token"));
      }
      checkIn.addProperty("resolution", call.query.get("resolution"));
      return BackendStandIn.Reply.ok(success());
    });

    // Instant interview polling: ready while the contact has an interview waiting
    // ("instant_interviews": contact id -> true); a debug fixture in the body decides instead.
    // next_poll_seconds 0 tells the app to stop polling.
    backend.route("POST", "instant-interview/poll", call -> {
      String contactId = contactId(store, call);
      if (contactId == null) {
        return BackendStandIn.Reply.error(401, "not signed in");
      }
      JsonObject body = call.json();
      String fixture = body.has("fixture") && !body.get("fixture").isJsonNull()
          ? body.get("fixture").getAsString() : "FIXTURE_UNSPECIFIED";
      JsonObject waiting = store.object("instant_interviews");
      boolean ready = fixture.startsWith("READY")
          || (fixture.equals("FIXTURE_UNSPECIFIED") && waiting.has(contactId) && waiting.get(contactId).getAsBoolean());
      JsonObject reply = new JsonObject();
      reply.addProperty("ready", ready);
      reply.addProperty("next_poll_seconds", fixture.endsWith("STOP_POLLING") ? 0 : POLL_SECONDS);
      return BackendStandIn.Reply.ok(reply);
    });

    // The contact's notifications ("notifications", newest first), a page at a time.
    backend.route("GET", "notifications/contact/{contact_id}", call -> {
      String contactId = call.params.get("contact_id");
      JsonArray mine = notifications(store, contactId);
      int from = parseInt(call.query.get("continue_from"), 0);
      JsonArray page = new JsonArray();
      for (int i = from; i < Math.min(mine.size(), from + DEFAULT_PAGE_SIZE); i++) {
        page.add(mine.get(i));
      }
      JsonObject reply = success();
      reply.add("notifications", page);
      if (from + DEFAULT_PAGE_SIZE < mine.size()) {
        reply.addProperty("continue_from", String.valueOf(from + DEFAULT_PAGE_SIZE));
      }
      return BackendStandIn.Reply.ok(reply);
    });

    // When the contact last viewed the notifications (the newest one's time then), and how many
    // came after; POST marks them all viewed.
    backend.route("GET", "notifications/viewed/{contact_id}", call ->
        BackendStandIn.Reply.ok(lastSeen(store, call.params.get("contact_id"))));
    backend.route("POST", "notifications/viewed/{contact_id}", call -> {
      String contactId = call.params.get("contact_id");
      JsonArray mine = notifications(store, contactId);
      String newest = mine.isEmpty() ? "" : mine.get(0).getAsJsonObject().get("create_time").getAsString();
      store.object("notifications_last_seen").addProperty(contactId, newest);
      return BackendStandIn.Reply.ok(lastSeen(store, contactId));
    });

    registerSearch(backend);
  }

  /**
   * The job search and its autocomplete, over the seed's listings. The listings carry no
   * coordinates nor posting dates, so the radius and days_ago filters narrow nothing here.
   */
  static void registerSearch(BackendStandIn backend) {
    Store store = backend.store;

    // Listings whose name or company holds the keyword, in the location (a city or a state),
    // of the employment type, paying at least min_salary a year; a page at a time.
    backend.route("POST", "jobs/search", call -> {
      String contactId = contactId(store, call);
      String keyword = call.query.getOrDefault("keyword", "").trim().toLowerCase();
      String location = call.query.getOrDefault("location", "").trim().toLowerCase();
      String employmentType = call.query.get("employment_type");
      int minSalary = parseInt(call.query.get("min_salary"), 0);
      int from = parseInt(call.query.get("continue_from"), 0);
      JsonArray all = new JsonArray();
      for (JsonElement e : store.list("job_listings")) {
        JsonObject job = e.getAsJsonObject();
        String text = (job.get("name").getAsString() + " " + companyName(job)).toLowerCase();
        String place = job.has("job_location") ? job.get("job_location").getAsString().toLowerCase() : "";
        boolean matches = text.contains(keyword)
            && (location.isEmpty() || place.contains(location) || location.contains(place))
            && (employmentType == null || employmentType.equals(string(job, "employment_type")))
            && (minSalary == 0 || yearlySalary(job) >= minSalary);
        if (matches && (contactId == null || !contains(store, "dismissed_jobs", contactId, key(job)))) {
          all.add(contactId == null ? job.deepCopy() : forContact(store, contactId, job));
        }
      }
      JsonArray page = new JsonArray();
      for (int i = from; i < Math.min(all.size(), from + DEFAULT_PAGE_SIZE); i++) {
        page.add(all.get(i));
      }
      JsonObject section = new JsonObject();
      section.addProperty("unique_id", "search");
      section.addProperty("orthogonal", false);
      section.add("jobs", page);
      if (from + DEFAULT_PAGE_SIZE < all.size()) {
        section.addProperty("token", String.valueOf(from + DEFAULT_PAGE_SIZE));
      }
      JsonArray sections = new JsonArray();
      sections.add(section);
      JsonObject reply = success();
      reply.add("sections", sections);
      return BackendStandIn.Reply.ok(reply);
    });

    // The listings' names that hold the prefix.
    backend.route("GET", "autocomplete/job-searches", call -> {
      String prefix = call.query.getOrDefault("prefix", "").trim().toLowerCase();
      java.util.Set<String> names = new java.util.LinkedHashSet<>();
      for (JsonElement e : store.list("job_listings")) {
        String name = e.getAsJsonObject().get("name").getAsString();
        if (name.toLowerCase().contains(prefix)) {
          names.add(name);
        }
      }
      JsonArray completions = new JsonArray();
      names.forEach(completions::add);
      JsonObject reply = success();
      reply.add("completions", completions);
      return BackendStandIn.Reply.ok(reply);
    });

    // The listings' cities (with their state) that start with q.
    backend.route("POST", "autocomplete/location", call -> {
      String q = call.query.getOrDefault("q", "").trim().toLowerCase();
      java.util.Map<String, JsonObject> places = new java.util.LinkedHashMap<>();
      for (JsonElement e : store.list("job_listings")) {
        JsonObject job = e.getAsJsonObject();
        String city = string(job, "job_city");
        if (city != null && city.toLowerCase().startsWith(q) && !places.containsKey(city)) {
          JsonObject place = new JsonObject();
          place.addProperty("name", city);
          place.addProperty("state", string(job, "job_state"));
          place.addProperty("country_code", "US");
          places.put(city, place);
        }
      }
      JsonArray completions = new JsonArray();
      places.values().forEach(completions::add);
      JsonObject reply = success();
      reply.add("completions", completions);
      return BackendStandIn.Reply.ok(reply);
    });
  }

  private static String companyName(JsonObject job) {
    JsonObject company = job.has("hiring_company") ? job.getAsJsonObject("hiring_company") : null;
    return company != null && company.has("name") ? company.get("name").getAsString() : "";
  }

  private static String string(JsonObject job, String field) {
    return job.has(field) && !job.get(field).isJsonNull() ? job.get(field).getAsString() : null;
  }

  /** The listing's pay ("$16" an hour) as a year's pay at 2080 hours; 0 when it names none. */
  private static int yearlySalary(JsonObject job) {
    String pay = string(job, "compensation");
    if (pay == null) {
      return 0;
    }
    int amount = parseInt(pay.replaceAll("[^0-9]", ""), 0);
    return "hour".equals(string(job, "compensation_interval")) ? amount * 2080 : amount;
  }

  /** The contact's notifications, newest first (create_time is ISO 8601, so it sorts as text). */
  static JsonArray notifications(Store store, String contactId) {
    java.util.List<JsonObject> mine = new java.util.ArrayList<>();
    for (JsonElement e : store.list("notifications")) {
      JsonObject n = e.getAsJsonObject();
      if (n.get("contact_id").getAsString().equals(contactId)) {
        mine.add(n);
      }
    }
    mine.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
    JsonArray out = new JsonArray();
    mine.forEach(out::add);
    return out;
  }

  static JsonObject lastSeen(Store store, String contactId) {
    JsonObject seen = store.object("notifications_last_seen");
    String lastSeen = seen.has(contactId) ? seen.get(contactId).getAsString() : "";
    int unseen = 0;
    for (JsonElement e : notifications(store, contactId)) {
      if (e.getAsJsonObject().get("create_time").getAsString().compareTo(lastSeen) > 0) {
        unseen++;
      }
    }
    JsonObject reply = success();
    if (!lastSeen.isEmpty()) {
      reply.addProperty("last_seen", lastSeen);
    }
    reply.addProperty("unseen_count", unseen);
    return reply;
  }

  /** The signed-in contact's id, or null. */
  static String contactId(Store store, BackendStandIn.Call call) {
    String session = call.cookies.get(SESSION_COOKIE);
    return session != null && store.find("users", "contact_id", session) != null ? session : null;
  }

  /** A copy of the listing with the contact's saved and applied state (and application). */
  static JsonObject forContact(Store store, String contactId, JsonObject listing) {
    JsonObject job = listing.deepCopy();
    job.addProperty("saved", contains(store, "saved_jobs", contactId, key(job)));
    JsonObject application = application(store, contactId, job.get("listing_key").getAsString());
    job.addProperty("applied", application != null);
    if (application != null) {
      JsonObject response = new JsonObject();
      response.add("response_id", application.get("response_id"));
      response.add("is_complete", application.get("is_complete"));
      response.add("created_via_mobile", application.get("created_via_mobile"));
      response.addProperty("contact_id", contactId);
      job.add("response", response);
    }
    return job;
  }

  static JsonObject application(Store store, String contactId, String listingKey) {
    for (JsonElement e : store.list("applications")) {
      JsonObject a = e.getAsJsonObject();
      if (a.get("contact_id").getAsString().equals(contactId) && a.get("listing_key").getAsString().equals(listingKey)) {
        return a;
      }
    }
    return null;
  }

  private static boolean hasScreening(JsonObject job) {
    boolean hasInterview = job.has("has_interview") && job.get("has_interview").getAsBoolean();
    boolean hasWebQuestions = job.has("screening_questions_uri") && !job.get("screening_questions_uri").isJsonNull();
    return hasInterview || hasWebQuestions;
  }

  private static String key(JsonObject job) {
    return job.get("listing_version_key").getAsString();
  }

  /** The contact's list under the section (an object of lists by contact id). */
  static JsonArray perContact(Store store, String section, String contactId) {
    synchronized (store) {
      JsonObject byContact = store.object(section);
      if (!byContact.has(contactId)) {
        byContact.add(contactId, new JsonArray());
      }
      return byContact.getAsJsonArray(contactId);
    }
  }

  private static boolean contains(Store store, String section, String contactId, String value) {
    for (JsonElement e : perContact(store, section, contactId)) {
      if (e.getAsString().equals(value)) {
        return true;
      }
    }
    return false;
  }

  private static void remove(Store store, String section, String contactId, String value) {
    JsonArray list = perContact(store, section, contactId);
    for (int i = list.size() - 1; i >= 0; i--) {
      if (list.get(i).getAsString().equals(value)) {
        list.remove(i);
      }
    }
  }

  private static JsonObject jobsReply(JsonArray jobs) {
    JsonObject reply = success();
    reply.add("jobs", jobs);
    reply.addProperty("jobsReturned", jobs.size());
    reply.addProperty("totalJobs", jobs.size());
    return reply;
  }

  private static JsonObject success() {
    JsonObject reply = new JsonObject();
    reply.addProperty("success", true);
    return reply;
  }

  private static int parseInt(String value, int fallback) {
    try {
      return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    } catch (NumberFormatException e) {
      return fallback;
    }
  }
}
