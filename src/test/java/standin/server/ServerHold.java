package standin.server;

/**
 * For tests only: the running server stand-in answers no account or drawing request while a step
 * runs, so the step sees its requests still pending; they are answered once it returns.
 */
public final class ServerHold {
    private ServerHold() {
    }

    public static void whilePending(Runnable step) {
        synchronized (StandInServer.running.accounts) {
            step.run();
        }
    }
}
