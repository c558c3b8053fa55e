/*
 * Deprecated interface with one method: it takes a refresh flag and returns a GetTokenResult task.
 */
package com.google.firebase.d;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

@Deprecated
public interface a_2 {
    Task<GetTokenResult> a(boolean refresh);
}
