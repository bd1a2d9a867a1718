// Part of the backend stand-in (see BackendStandIn): the teacher's profile, photos, papers, positions and education.
package stub.backend;

final class ProfileRoutes {

    static void register(BackendStandIn s) {
    }
}
