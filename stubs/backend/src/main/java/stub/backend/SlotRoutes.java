// Part of the backend stand-in (see BackendStandIn): appointment slots, reservation dates and week templates.
package stub.backend;

final class SlotRoutes {

    static void register(BackendStandIn s) {
    }
}
