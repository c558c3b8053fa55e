// Stand-in for FirebaseUI's FirebaseRecyclerOptions: the query an adapter shows and the class of
// its rows.
package com.firebase.ui.database;

import com.google.firebase.database.Query;

public class FirebaseRecyclerOptions<T> {
    final Query query;
    final Class<T> modelClass;

    FirebaseRecyclerOptions(Query query, Class<T> modelClass) {
        this.query = query;
        this.modelClass = modelClass;
    }

    public static class Builder<T> {
        private Query query;
        private Class<T> modelClass;

        public Builder<T> setQuery(Query query, Class<T> modelClass) {
            this.query = query;
            this.modelClass = modelClass;
            return this;
        }

        public FirebaseRecyclerOptions<T> build() {
            // Builds even with no query set, which FirebaseUI rejects.
            return new FirebaseRecyclerOptions<T>(query, modelClass);
        }
    }
}
