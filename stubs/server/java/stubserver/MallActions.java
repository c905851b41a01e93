/* Stand-in backend: the actions of goods, purchases, orders, team orders (issue 6, jobs 26-30). */
package stubserver;

final class MallActions {
    private MallActions() {
    }

    static void init() {
    }
}
