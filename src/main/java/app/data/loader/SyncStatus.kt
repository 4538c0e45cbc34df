package app.data.loader

/** Which outbox records the records-sync screen lists (MultiActionFunction case 3 stores it). */
enum class SyncStatus {
    PENDING,
    SYNCED,
    FAILED
}
