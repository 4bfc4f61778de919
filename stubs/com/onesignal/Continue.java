// Stand-in for the OneSignal SDK v5 (not served by any registry), with only the members this app calls.
package com.onesignal;

import java.util.function.Consumer;

public final class Continue {
    private Continue() {
    }

    /** Wraps a Java consumer as the continuation that a OneSignal call completes. */
    public static <R> Continuation<R> with(Consumer<ContinueResult<R>> onFinished) {
        return new Continuation<R>() {
            @Override
            public void resume(R value) {
                onFinished.accept(new ContinueResult<>(true, value, null));
            }

            @Override
            public void resumeWithException(Throwable error) {
                onFinished.accept(new ContinueResult<>(false, null, error));
            }
        };
    }
}
