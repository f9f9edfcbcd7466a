package app.bt.printer.update;

public class BaseRunnable implements  Runnable{

    /**
     * Throwing null raises a NullPointerException, so every subclass must override run.
     */
    @Override
    public void run() {
        // Subclasses supply the actual work.
        throw null;
    }
}
