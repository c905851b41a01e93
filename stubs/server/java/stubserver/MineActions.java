/* Stand-in backend: the actions of settings, profile, card, messages, addresses, ZH cards, certificate, tags (issue 5, jobs 17-25). */
package stubserver;

final class MineActions {
    private MineActions() {
    }

    static void init() {
    }
}
