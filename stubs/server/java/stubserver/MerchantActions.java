/* Stand-in backend: the actions of merchant certification, checks, cards, courses (issue 9). */
package stubserver;

final class MerchantActions {
    private MerchantActions() {
    }

    static void init() {
    }
}
