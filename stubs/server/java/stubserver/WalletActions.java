/* Stand-in backend: the actions of earnings, withdrawals, bills, wallet report, wallet-mode screens (issue 6 jobs 37-41, issue 10 job 74). */
package stubserver;

final class WalletActions {
    private WalletActions() {
    }

    static void init() {
    }
}
