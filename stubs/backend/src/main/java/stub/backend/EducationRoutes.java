// Part of the backend stand-in (see BackendStandIn): education articles and messages.
package stub.backend;

final class EducationRoutes {

    static void register(BackendStandIn s) {
    }
}
