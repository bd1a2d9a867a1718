// Part of the backend stand-in (see BackendStandIn): income, benefits, recruitment and suggestions.
package stub.backend;

final class IncomeRoutes {

    static void register(BackendStandIn s) {
    }
}
