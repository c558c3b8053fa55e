// Stand-in for the Firebase Realtime Database's ValueEventListener (short name).
package com.google.firebase.a;

public interface o {
    void onDataChange(b_2 dataSnapshot);

    void onCancelled(c error);
}
