/* Stand-in backend: the actions of gesture lock, passwords, phone, bank card, real name (issue 5, jobs 7-16). */
package stubserver;

final class SecurityActions {
    private SecurityActions() {
    }

    static void init() {
    }
}
