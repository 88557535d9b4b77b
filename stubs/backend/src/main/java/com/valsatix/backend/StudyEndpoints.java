// Part of the backend stand-in (see BackendStandIn): the study server of the Zalviria SDK (a
// user-research service), which the SDK's stand-in asks for the study running under a tag and
// sends a participant's answer to. Studies are the "studies" section (none seeded: a test adds its
// own); the answers are kept on their study.
package com.valsatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class StudyEndpoints {
  private StudyEndpoints() {
  }

  static void register(BackendStandIn backend) {
    Store store = backend.store;

    backend.route("GET", "zalviria/studies/{tag}", call -> {
      JsonObject study = store.find("studies", "tag", call.params.get("tag"));
      return study == null ? BackendStandIn.Reply.error(404, "no study for this tag") : BackendStandIn.Reply.ok(study);
    });

    backend.route("POST", "zalviria/studies/{study_id}/answers", call -> {
      JsonObject study = store.find("studies", "study_id", call.params.get("study_id"));
      if (study == null) {
        return BackendStandIn.Reply.error(404, "no such study");
      }
      String answer = call.query.get("answer");
      if (answer == null || answer.isBlank()) {
        return BackendStandIn.Reply.error(422, "answer is required");
      }
      synchronized (store) {
        if (!study.has("answers")) {
          study.add("answers", new JsonArray());
        }
        study.getAsJsonArray("answers").add(answer);
      }
      JsonObject reply = new JsonObject();
      reply.addProperty("success", true);
      return BackendStandIn.Reply.ok(reply);
    });
  }
}
