// Stand-in for the OneSignal SDK v5 (not served by any registry), with only the members this app calls.
package com.onesignal;

/** The outcome of an asynchronous OneSignal call, as seen by a Continue.with consumer. */
public class ContinueResult<R> {
    private final boolean success;
    private final R data;
    private final Throwable throwable;

    public ContinueResult(boolean success, R data, Throwable throwable) {
        this.success = success;
        this.data = data;
        this.throwable = throwable;
    }

    /** True when the call completed without an error (the data may still be false). */
    public boolean isSuccess() {
        return success;
    }

    public R getData() {
        return data;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
