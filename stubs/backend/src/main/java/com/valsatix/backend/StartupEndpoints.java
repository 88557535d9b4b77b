// Part of the backend stand-in (see BackendStandIn): what the app calls at start-up: device
// registration, the remote config and the location the backend infers for the caller.
package com.valsatix.backend;

import com.google.gson.JsonObject;

final class StartupEndpoints {
  private StartupEndpoints() {
  }

  static void register(BackendStandIn backend) {
    Store store = backend.store;

    // A device keeps the tracking id (ptid) it was given; a new one gets a new id.
    backend.route("POST", "device", call -> {
      String deviceId = call.query.get("device_id");
      if (deviceId == null || deviceId.isEmpty()) {
        return BackendStandIn.Reply.error(422, "device_id is required");
      }
      JsonObject device = store.find("devices", "device_id", deviceId);
      if (device == null) {
        device = new JsonObject();
        device.addProperty("device_id", deviceId);
        String ptid = call.query.get("ptid");
        device.addProperty("ptid", ptid != null && !ptid.isEmpty() ? ptid : "ptid-" + store.nextId());
        store.list("devices").add(device);
      }
      for (String field : new String[] {"platform", "os_version", "app_version", "manufacturer", "model"}) {
        if (call.query.containsKey(field)) {
          device.addProperty(field, call.query.get(field));
        }
      }
      JsonObject reply = new JsonObject();
      reply.addProperty("success", true);
      reply.add("ptid", device.get("ptid"));
      reply.add("location", store.object("location").get("name"));
      return BackendStandIn.Reply.ok(reply);
    });

    backend.route("GET", "config", call -> {
      JsonObject reply = store.object("config").deepCopy();
      reply.addProperty("success", true);
      return BackendStandIn.Reply.ok(reply);
    });

    backend.route("GET", "location/inferred", call -> {
      JsonObject reply = new JsonObject();
      reply.add("country_code", store.object("location").get("country_code"));
      return BackendStandIn.Reply.ok(reply);
    });
  }
}
