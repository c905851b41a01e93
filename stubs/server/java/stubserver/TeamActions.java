/* Stand-in backend: the actions of points, posters, coupon codes, ranks, providers, merchants, trade statistics (issue 8). */
package stubserver;

final class TeamActions {
    private TeamActions() {
    }

    static void init() {
    }
}
