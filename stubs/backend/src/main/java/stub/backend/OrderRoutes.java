// Part of the backend stand-in (see BackendStandIn): orders, their actions, search, report and consultation history.
package stub.backend;

final class OrderRoutes {

    static void register(BackendStandIn s) {
    }
}
