package com.caldalia.fgckcommunion.data.local

// The parish records kept in PceaDatabase, one class a table; the fields are the columns.

/** One queued change for PceaSyncWorker: [payload] is the record as a JSON object. */
data class OutboxItem(
    @JvmField val id: Long,
    @JvmField val type: String,
    @JvmField val recordId: String,
    @JvmField val payload: String,
    @JvmField val lastError: String?
)

/** A communicant's registration for one communion service; [synced] is set once a backend has it. */
data class CommunionRegistration(
    @JvmField val id: String,
    @JvmField val serviceId: String,
    @JvmField val cardNumber: String,
    @JvmField val fullName: String,
    @JvmField val district: String,
    @JvmField val ministerSigned: Boolean,
    @JvmField val synced: Boolean
)

data class CommunionService(@JvmField val id: String, @JvmField val title: String, @JvmField val serviceDateMs: Long)

data class ChurchDistrict(@JvmField val name: String)

data class TimetableEvent(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val category: String,
    @JvmField val startTimeMs: Long,
    @JvmField val endTimeMs: Long,
    @JvmField val location: String,
    @JvmField val assignedTo: String,
    @JvmField val notes: String,
    @JvmField val recurrence: String,
    @JvmField val completed: Boolean
)

/** A request to the clergy as the requests list shows it. */
data class ChurchRequestEntity(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val preference: String,
    @JvmField val message: String,
    @JvmField val response: String,
    @JvmField val status: String,
    @JvmField val createdAtMs: Long
)
