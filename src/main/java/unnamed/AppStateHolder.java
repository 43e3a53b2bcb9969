package unnamed;

/**
 * Holds whether the app was set going (the start sets it alive; the top-push flow clears it).
 */
public class AppStateHolder {

    /**
     * One eager instance per process. The alive flag starts false.
     */
    private static final AppStateHolder INSTANCE = new AppStateHolder();

    private final AliveStatus aliveStatus = new AliveStatus();

    public static AppStateHolder getInstance() {
        return INSTANCE;
    }

    public AliveStatus appAliveStatus() {
        return aliveStatus;
    }

    public static class AliveStatus {

        /**
         * Volatile, so a write on one thread is seen by reads on the main thread.
         */
        private volatile boolean alive;

        public boolean isAlive() {
            return alive;
        }

        public void setAlive(boolean alive) {
            this.alive = alive;
        }
    }
}
