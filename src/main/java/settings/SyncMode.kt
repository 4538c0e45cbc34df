package settings

/** Where PceaSyncWorker sends the outbox: nowhere, a custom HTTPS backend, or the Firestore REST API. */
enum class SyncMode {
    LOCAL_ONLY,
    CUSTOM_BACKEND,
    FIREBASE_REST
}
