// Part of the backend stand-in (see BackendStandIn): colleges, hot topics, materials, news and article details.
package stub.backend;

final class CollegeRoutes {

    static void register(BackendStandIn s) {
    }
}
