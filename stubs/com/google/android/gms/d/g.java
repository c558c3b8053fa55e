// Stand-in for Google Play services' Task (short name): a finished task with its result or failure.
package com.google.android.gms.d;

import com.google.android.gms.tasks.Task;

public class g<T> extends Task<T> {
    public g(T result, Exception failure) {
        super(result, failure);
    }

    /** The result; a failure of the given type is thrown as it is. */
    public <X extends Throwable> T a(Class<X> failureType) throws X {
        if (failureType.isInstance(failure)) {
            throw failureType.cast(failure);
        }
        if (failure != null) {
            throw new IllegalStateException(failure);
        }
        return result;
    }
}
