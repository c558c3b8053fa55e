// Stand-in for Google Play services' Task: a finished task with its result or failure.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<T> {
    protected final T result;
    protected final Exception failure;

    public Task(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        if (failure == null) {
            listener.onSuccess(result);
        }
        return this;
    }
}
