// Part of the backend stand-in (see BackendStandIn): what the app calls at start-up.
package com.valsatix.backend;

final class StartupEndpoints {
  private StartupEndpoints() {
  }

  static void register(BackendStandIn backend) {
  }
}
