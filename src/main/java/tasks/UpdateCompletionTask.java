package tasks;

/** The outcome of one update request: it completes once, with success or with an exception. */
public final class UpdateCompletionTask {
    public boolean complete;
    public Exception exception;

    /** A null exception is success; false when the task had already completed. */
    public synchronized boolean complete(Exception exception) {
        // Later outcomes are ignored, so the first one stands.
        if (complete) {
            return false;
        }
        complete = true;
        this.exception = exception;
        return true;
    }
}
