// Stand-in for the OneSignal SDK v5 (not served by any registry), with only the members this app calls.
// OneSignal hands Kotlin continuations to Java callers; this minimal Java type takes their place
// so that nothing depends on kotlin-stdlib.
package com.onesignal;

public interface Continuation<T> {
    void resume(T value);

    void resumeWithException(Throwable error);
}
