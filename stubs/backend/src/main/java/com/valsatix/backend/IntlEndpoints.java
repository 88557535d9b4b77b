// Part of the backend stand-in (see BackendStandIn): the international app's services, which can't
// be had either: the job search API (jobs/v1), the job board API (job details, hosted applies),
// the job alerts API (subscribers) and the click tracker of the jobs' links. The app reaches each
// under its own path of the backend URL (IntlBaseUrls in the app): intl/zipsearch/, intl/jbio/,
// intl/zipalerts/, and the jobs' links point at intl/click/.
package com.valsatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

final class IntlEndpoints {
  /** The job board's own site: where the click tracker sends the browser on. */
  static final String SITE = "https://www.jobboard.example";
  static final String ALREADY_USED = "Email has already been used to apply to this Job.";
  private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

  private IntlEndpoints() {
  }

  static void register(BackendStandIn backend) {
    Store store = backend.store;

    // Search: keyword (title, company or description), location (place or country), within
    // radius_miles and days_ago; 50 jobs a page unless jobs_per_page says otherwise.
    backend.route("GET", "intl/zipsearch/jobs/v1", call -> {
      if (blank(call.query.get("api_key"))) {
        return BackendStandIn.Reply.error(401, "api_key is required");
      }
      String keyword = lower(call.query.get("search"));
      String location = lower(call.query.get("location"));
      Integer radius = integer(call.query.get("radius_miles"));
      Integer daysAgo = integer(call.query.get("days_ago"));
      int page = Math.max(1, integerOr(call.query.get("page"), 1));
      int perPage = Math.max(1, integerOr(call.query.get("jobs_per_page"), 50));
      List<JsonObject> found = new ArrayList<>();
      for (JsonElement e : store.list("intl_jobs")) {
        JsonObject job = e.getAsJsonObject();
        if (!keyword.isEmpty() && !matchesKeyword(job, keyword)) continue;
        if (!location.isEmpty() && !matchesLocation(job, location)) continue;
        if (radius != null && job.get("miles_from_center").getAsInt() > radius) continue;
        if (daysAgo != null && job.get("posted_days_ago").getAsInt() > daysAgo) continue;
        found.add(job);
      }
      JsonArray jobs = new JsonArray();
      for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) {
        jobs.add(searchResult(found.get(i), backend.url()));
      }
      JsonObject reply = new JsonObject();
      reply.addProperty("success", true);
      reply.add("jobs", jobs);
      reply.addProperty("total_jobs", found.size());
      return BackendStandIn.Reply.ok(reply);
    });

    // The click tracker: records the click, adds its id to the last_click_event_ids cookie and
    // redirects to the job's page on the site, with the job's marketplace id (mid).
    BackendStandIn.Handler click = call -> {
      JsonObject job = store.find("intl_jobs", "id", call.params.get("id"));
      if (job == null) {
        return BackendStandIn.Reply.error(404, "no job " + call.params.get("id"));
      }
      String clickId = "c" + store.nextId();
      JsonObject record = new JsonObject();
      record.addProperty("click_id", clickId);
      record.addProperty("job_id", job.get("id").getAsString());
      store.list("intl_clicks").add(record);
      String previous = call.cookies.get("last_click_event_ids");
      call.setCookie("last_click_event_ids", previous == null || previous.isEmpty() ? clickId : previous + ":" + clickId);
      call.setHeader("Location", SITE + "/jobs/" + job.get("id").getAsString() + "?mid=" + job.get("mid").getAsString());
      return new BackendStandIn.Reply(302, new JsonObject());
    };
    backend.route("HEAD", "intl/click/{id}", click);
    backend.route("GET", "intl/click/{id}", click);

    backend.route("GET", "intl/jbio/jobs_by_id/{id}", call -> {
      JsonObject job = store.find("intl_jobs", "id", call.params.get("id"));
      if (job == null) {
        return BackendStandIn.Reply.error(404, "no job " + call.params.get("id"));
      }
      JsonObject reply = new JsonObject();
      reply.add("job", details(job));
      return BackendStandIn.Reply.ok(reply);
    });

    // A hosted apply: the candidate's names, e-mail and resume (Base64), with the click's cid and
    // mid. One application per e-mail and job.
    backend.route("POST", "intl/jbio/applicants", call -> {
      Map<String, String> form = call.query;
      JsonObject job = store.find("intl_jobs", "id", form.getOrDefault("job_id", ""));
      if (job == null) {
        return BackendStandIn.Reply.error(404, "no job " + form.get("job_id"));
      }
      List<String> problems = new ArrayList<>();
      for (String field : new String[] {"first_name", "last_name", "email", "resume"}) {
        if (blank(form.get(field))) problems.add(field + " can't be blank");
      }
      String email = form.getOrDefault("email", "").trim();
      if (!email.isEmpty() && !EMAIL.matcher(email).matches()) problems.add("email is invalid");
      for (JsonElement e : store.list("intl_applicants")) {
        JsonObject applicant = e.getAsJsonObject();
        if (applicant.get("job_id").getAsString().equals(job.get("id").getAsString())
            && applicant.get("email").getAsString().equalsIgnoreCase(email)) {
          problems.add(ALREADY_USED);
        }
      }
      byte[] resume = new byte[0];
      if (!blank(form.get("resume"))) {
        try {
          resume = Base64.getMimeDecoder().decode(form.get("resume"));
        } catch (IllegalArgumentException e) {
          problems.add("resume is not Base64");
        }
      }
      if (!problems.isEmpty()) {
        JsonObject reply = new JsonObject();
        JsonArray message = new JsonArray();
        problems.forEach(message::add);
        reply.add("message", message);
        return new BackendStandIn.Reply(422, reply);
      }
      JsonObject applicant = new JsonObject();
      applicant.addProperty("id", store.nextId());
      applicant.addProperty("job_id", job.get("id").getAsString());
      for (String field : new String[] {"first_name", "last_name", "cid", "mid", "utm_source"}) {
        if (form.containsKey(field)) applicant.addProperty(field, form.get(field));
      }
      applicant.addProperty("email", email);
      applicant.addProperty("resume_bytes", resume.length);
      store.list("intl_applicants").add(applicant);
      return new BackendStandIn.Reply(201, applicant);
    });

    // A job alert: e-mail, search and location, as multipart parts.
    backend.route("POST", "intl/zipalerts/subscriber", call -> {
      Map<String, String> parts = multipart(call.body);
      String email = parts.getOrDefault("email", "").trim();
      if (!EMAIL.matcher(email).matches()) {
        return BackendStandIn.Reply.error(422, "email is invalid");
      }
      if (blank(parts.get("search"))) {
        return BackendStandIn.Reply.error(422, "search can't be blank");
      }
      JsonObject subscriber = new JsonObject();
      subscriber.addProperty("id", store.nextId());
      subscriber.addProperty("email", email);
      subscriber.addProperty("search", parts.get("search"));
      subscriber.addProperty("location", parts.getOrDefault("location", ""));
      store.list("intl_subscribers").add(subscriber);
      JsonObject reply = new JsonObject();
      reply.addProperty("success", true);
      reply.add("subscriber", subscriber);
      return BackendStandIn.Reply.ok(reply);
    });
  }

  /** A job as the search lists it; a ZipApply job's link goes through the click tracker. */
  private static JsonObject searchResult(JsonObject job, String backendUrl) {
    JsonObject result = new JsonObject();
    result.add("name", job.get("title"));
    JsonObject company = new JsonObject();
    company.add("name", job.get("company"));
    result.add("hiring_company", company);
    result.add("location", job.get("location"));
    boolean zipApply = job.get("zip_apply").getAsBoolean();
    result.addProperty("is_zipapply", zipApply);
    if (zipApply) {
      result.add("jbio_id", job.get("id"));
      result.addProperty("url", backendUrl + "intl/click/" + job.get("id").getAsString());
    } else {
      result.add("url", job.get("external_url"));
    }
    return result;
  }

  /** A job as the job board API gives it (jobs_by_id). */
  private static JsonObject details(JsonObject job) {
    JsonObject details = new JsonObject();
    details.addProperty("id", Integer.parseInt(job.get("id").getAsString()));
    details.add("title", job.get("title"));
    details.add("company", job.get("company"));
    details.add("location", job.get("location"));
    details.add("city", job.get("city"));
    details.add("country", job.get("country"));
    details.add("job_type", job.get("job_type"));
    details.add("salary", job.get("salary"));
    details.add("salary_min", job.get("salary_min"));
    details.add("salary_max", job.get("salary_max"));
    details.add("salary_currency", job.get("salary_currency"));
    details.add("salary_timeframe", job.get("salary_timeframe"));
    details.add("shortDescription", job.get("short_description"));
    details.add("description", job.get("description"));
    details.add("apply_email", job.get("apply_email"));
    details.add("apply_url", job.get("apply_url"));
    return details;
  }

  private static boolean matchesKeyword(JsonObject job, String keyword) {
    String text = lower(job.get("title").getAsString() + " " + job.get("company").getAsString() + " "
        + job.get("description").getAsString());
    for (String word : keyword.split("\\s+")) {
      if (!text.contains(word)) return false;
    }
    return true;
  }

  private static boolean matchesLocation(JsonObject job, String location) {
    String place = lower(job.get("location").getAsString() + " " + job.get("country").getAsString());
    for (String word : location.split("[\\s,]+")) {
      if (!word.isEmpty() && !place.contains(word)) return false;
    }
    return true;
  }

  /** The parts of a multipart/form-data body, by name (the boundary is its first line). */
  static Map<String, String> multipart(String body) {
    Map<String, String> parts = new LinkedHashMap<>();
    if (body == null || !body.startsWith("--")) return parts;
    String boundary = body.substring(0, body.indexOf("\r\n"));
    for (String part : body.split(Pattern.quote(boundary))) {
      int split = part.indexOf("\r\n\r\n");
      if (split < 0) continue;
      java.util.regex.Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, split));
      if (!name.find()) continue;
      String value = part.substring(split + 4);
      if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
      parts.put(name.group(1), value);
    }
    return parts;
  }

  private static boolean blank(String s) {
    return s == null || s.trim().isEmpty();
  }

  private static String lower(String s) {
    return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
  }

  private static Integer integer(String s) {
    return blank(s) ? null : Integer.valueOf(s.trim());
  }

  private static int integerOr(String s, int fallback) {
    Integer i = integer(s);
    return i == null ? fallback : i;
  }
}
