// Stand-in for Google Play services' Task: a finished task with its result or failure.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<T> {
    private final T result;
    private final Exception failure;

    public Task(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        if (failure == null) {
            // The listener runs at once here; the real Task calls it later, on the main thread.
            listener.onSuccess(result);
        }
        return this;
    }

    /** The result; a failure of the given type is thrown as it is. */
    public <X extends Throwable> T getResult(Class<X> failureType) throws X {
        if (failureType.isInstance(failure)) {
            throw failureType.cast(failure);
        }
        if (failure != null) {
            throw new IllegalStateException(failure);
        }
        return result;
    }
}
