/* Stand-in backend: the actions of machines, transfers, warehouse stock, sub-agent machines (issue 7). */
package stubserver;

final class MachineActions {
    private MachineActions() {
    }

    static void init() {
    }
}
