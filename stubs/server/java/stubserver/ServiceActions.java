/* Stand-in backend: the actions of dividends, terminal switching, data fee, HCK team, invoices, after-sales, help centre (issue 10). */
package stubserver;

final class ServiceActions {
    private ServiceActions() {
    }

    static void init() {
    }
}
