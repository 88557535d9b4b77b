// Part of the backend stand-in (see BackendStandIn): what the profile's section editors ask besides
// the profile itself (saved whole through ProfileEndpoints): skill suggestions for a typed prefix,
// from the seed's "skill_names".
package com.valsatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

final class ProfileSectionsEndpoints {
  /** The most suggestions one answer holds. */
  static final int MAX_SUGGESTIONS = 10;

  private ProfileSectionsEndpoints() {
  }

  static void register(BackendStandIn backend) {
    Store store = backend.store;

    // A skill matches when one of its words starts with the prefix ("cash" finds "Cash Handling").
    backend.route("GET", "autocomplete/skills", call -> {
      String prefix = call.query.getOrDefault("prefix", "").trim().toLowerCase(Locale.ROOT);
      JsonArray skills = new JsonArray();
      if (!prefix.isEmpty()) {
        for (JsonElement name : store.list("skill_names")) {
          String skill = name.getAsString();
          String lower = skill.toLowerCase(Locale.ROOT);
          if ((lower.startsWith(prefix) || lower.contains(" " + prefix)) && skills.size() < MAX_SUGGESTIONS) {
            skills.add(skill);
          }
        }
      }
      JsonObject reply = new JsonObject();
      reply.add("skills", skills);
      return BackendStandIn.Reply.ok(reply);
    });
  }
}
