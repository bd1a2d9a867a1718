// Part of the backend stand-in (see BackendStandIn): the home and mine tabs' income, posters and cost trend.
package stub.backend;

final class HomeRoutes {

    static void register(BackendStandIn s) {
    }
}
