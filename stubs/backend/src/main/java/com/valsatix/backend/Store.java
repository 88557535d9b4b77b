// Part of the backend stand-in (see BackendStandIn): the in-memory data, seeded from seed.json.
package com.valsatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;

public final class Store {
  /** The seed's sections (users, jobs, profiles, questions, config...), changed by the calls. */
  public final JsonObject data;
  private final AtomicInteger ids = new AtomicInteger(1000);

  private Store(JsonObject data) {
    this.data = data;
  }

  static Store seeded() {
    return new Store(BackendStandIn.readJson("/seed.json"));
  }

  public synchronized JsonArray list(String section) {
    if (!data.has(section)) {
      data.add(section, new JsonArray());
    }
    return data.getAsJsonArray(section);
  }

  public synchronized JsonObject object(String section) {
    if (!data.has(section)) {
      data.add(section, new JsonObject());
    }
    return data.getAsJsonObject(section);
  }

  /** The first element of a list section whose field equals the value, or null. */
  public synchronized JsonObject find(String section, String field, String value) {
    for (JsonElement e : list(section)) {
      JsonObject o = e.getAsJsonObject();
      if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
        return o;
      }
    }
    return null;
  }

  public int nextId() {
    return ids.incrementAndGet();
  }
}
