// Part of the backend stand-in (see BackendStandIn): the in-app screening questions (interview) of
// an application. A job's questions stand under "interview_questions" (listing key -> questions);
// each answer is kept on the application ("answers": question id -> answer), and the application
// is complete once every question that is not optional has an answer.
package com.valsatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ApplyEndpoints {
  private ApplyEndpoints() {
  }

  static void register(BackendStandIn backend) {
    Store store = backend.store;

    backend.route("GET", "interview/{response_id}", call -> {
      JsonObject application = application(store, call);
      if (application == null) {
        return BackendStandIn.Reply.error(404, "no application " + call.params.get("response_id"));
      }
      return BackendStandIn.Reply.ok(interview(store, application));
    });

    backend.route("POST", "interview/{response_id}/question/{question_id}", call -> {
      JsonObject application = application(store, call);
      if (application == null) {
        return BackendStandIn.Reply.error(404, "no application " + call.params.get("response_id"));
      }
      String questionId = call.params.get("question_id");
      JsonObject question = question(store, application, questionId);
      if (question == null) {
        return BackendStandIn.Reply.error(404, "no question " + questionId);
      }
      String value = call.query.get("answer");
      String upload = call.query.get("upload_data");
      boolean optional = question.has("optional") && question.get("optional").getAsBoolean();
      if (!optional && isEmpty(value) && isEmpty(upload)) {
        return BackendStandIn.Reply.error(422, "question " + questionId + " needs an answer");
      }
      JsonObject answer = new JsonObject();
      answer.addProperty("value", value);
      answer.addProperty("start_time", call.query.get("start_time"));
      if (!isEmpty(upload)) {
        answer.addProperty("upload_filename", call.query.get("upload_file_name"));
        answer.addProperty("mime_type", call.query.get("mime_type"));
        answer.addProperty("upload_url", "uploads/" + call.params.get("response_id") + "/" + questionId);
        answer.addProperty("upload_size", upload.length());
      }
      synchronized (store) {
        if (!application.has("answers")) {
          application.add("answers", new JsonObject());
        }
        application.getAsJsonObject("answers").add(questionId, answer);
      }
      JsonObject reply = interview(store, application);
      application.addProperty("is_complete", reply.get("complete").getAsBoolean());
      return BackendStandIn.Reply.ok(reply);
    });
  }

  /** The signed-in contact's application with the call's response id, or null. */
  private static JsonObject application(Store store, BackendStandIn.Call call) {
    String contactId = JobsEndpoints.contactId(store, call);
    JsonObject application = store.find("applications", "response_id", call.params.get("response_id"));
    if (contactId == null || application == null || !application.get("contact_id").getAsString().equals(contactId)) {
      return null;
    }
    return application;
  }

  private static JsonArray questions(Store store, JsonObject application) {
    JsonObject byJob = store.object("interview_questions");
    String listingKey = application.get("listing_key").getAsString();
    return byJob.has(listingKey) ? byJob.getAsJsonArray(listingKey) : new JsonArray();
  }

  private static JsonObject question(Store store, JsonObject application, String questionId) {
    for (JsonElement e : questions(store, application)) {
      if (e.getAsJsonObject().get("id").getAsString().equals(questionId)) {
        return e.getAsJsonObject();
      }
    }
    return null;
  }

  /** The interview as the app reads it: one answer per question, in order, and whether done. */
  private static JsonObject interview(Store store, JsonObject application) {
    JsonObject given = application.has("answers") ? application.getAsJsonObject("answers") : new JsonObject();
    JsonArray answers = new JsonArray();
    boolean complete = true;
    for (JsonElement e : questions(store, application)) {
      JsonObject question = e.getAsJsonObject();
      String id = question.get("id").getAsString();
      JsonObject answer = given.has(id) ? given.getAsJsonObject(id).deepCopy() : new JsonObject();
      answer.remove("start_time");
      answer.remove("upload_size");
      answer.add("question", question);
      answers.add(answer);
      boolean optional = question.has("optional") && question.get("optional").getAsBoolean();
      complete &= optional || given.has(id);
    }
    JsonObject reply = new JsonObject();
    reply.addProperty("success", true);
    reply.addProperty("complete", complete);
    reply.addProperty("sufficient", complete);
    reply.add("answers", answers);
    return reply;
  }

  private static boolean isEmpty(String s) {
    return s == null || s.isEmpty();
  }
}
