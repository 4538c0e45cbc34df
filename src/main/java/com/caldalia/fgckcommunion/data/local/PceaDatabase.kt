/*
 * Keeps the parish records in one SQLite file, whose seven tables onCreate makes at version 1, and
 * reaches them through small DAO classes. Each DAO wraps the shared helper and opens the readable
 * or writable database on every call. getDatabase hands out one helper per application context,
 * and the DAOs hold nothing else, so they can be made freely. Outbox rows and registrations each
 * carry a synced flag: markSynced and markResidentSynced set it to 1, and setSigned puts a
 * registration back to 0. The upserts replace a row with the same primary key whole.
 */
package com.caldalia.fgckcommunion.data.local

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The parish records on this device, in the framework's SQLite, with the outbox that PceaSyncWorker sends. */
class PceaDatabase private constructor(private val app: Context) : SQLiteOpenHelper(app, "pcea.db", null, 1) {
    /**
     * Runs only when the file has no schema yet; the outbox insert relies on the synced 0 and null
     * last_error defaults here, since it leaves those columns out.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE outbox (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT NOT NULL, record_id TEXT NOT NULL, payload TEXT NOT NULL, synced INTEGER NOT NULL DEFAULT 0, last_error TEXT)")
        db.execSQL("CREATE TABLE communion_registrations (id TEXT PRIMARY KEY, service_id TEXT NOT NULL, card_number TEXT NOT NULL, full_name TEXT NOT NULL, district TEXT NOT NULL, minister_signed INTEGER NOT NULL DEFAULT 0, synced INTEGER NOT NULL DEFAULT 0)")
        db.execSQL("CREATE TABLE communicant_members (id TEXT PRIMARY KEY, card_number TEXT NOT NULL, full_name TEXT NOT NULL, district TEXT NOT NULL, phone TEXT NOT NULL)")
        db.execSQL("CREATE TABLE communion_services (id TEXT PRIMARY KEY, title TEXT NOT NULL, service_date_ms INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE church_districts (name TEXT PRIMARY KEY)")
        db.execSQL("CREATE TABLE timetable_events (id TEXT PRIMARY KEY, title TEXT NOT NULL, category TEXT NOT NULL, start_time_ms INTEGER NOT NULL, end_time_ms INTEGER NOT NULL, location TEXT NOT NULL, assigned_to TEXT NOT NULL, notes TEXT NOT NULL, recurrence TEXT NOT NULL, completed INTEGER NOT NULL DEFAULT 0)")
        db.execSQL("CREATE TABLE church_requests (id TEXT PRIMARY KEY, title TEXT NOT NULL, preference TEXT NOT NULL, message TEXT NOT NULL, response TEXT NOT NULL, status TEXT NOT NULL, created_at_ms INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * Each of these calls makes a new DAO over this same helper; a DAO keeps no state of its own,
     * so a fresh one sees the same rows.
     */
    fun outboxDao() = OutboxDao(this)

    fun registrationDao() = RegistrationDao(this)

    fun memberDao() = MemberDao(this)

    fun serviceDao() = ServiceDao(this)

    fun timetableDao() = TimetableDao(this)

    companion object {
        // Guarded by the companion's lock; getDatabase replaces it only when a different
        // application context asks, so within one process every caller shares one helper and its
        // open connection.
        private var instance: PceaDatabase? = null

        /** One database per application. */
        @JvmStatic
        @Synchronized
        fun getDatabase(context: Context): PceaDatabase =
            instance?.takeIf { it.app === context.applicationContext }
                ?: PceaDatabase(context.applicationContext).also { instance = it }
    }
}

/** The sync outbox: a row stays pending until a backend takes it, so a failed row is sent again on the retry. */
class OutboxDao(private val db: PceaDatabase) {
    /**
     * Returns the new row id and throws rather than returning -1 on failure; synced and last_error
     * fall to their defaults, so a new row starts pending with no error.
     */
    fun insert(type: String, recordId: String, payload: String): Long = db.writableDatabase.insertOrThrow(
        "outbox", null,
        ContentValues().apply { put("type", type); put("record_id", recordId); put("payload", payload) }
    )

    fun pending(): List<OutboxItem> = query(0)

    /** The rows a backend has taken. */
    fun synced(): List<OutboxItem> = query(1)

    /**
     * The flag is bound as text, and the column's INTEGER affinity makes '0' compare equal to 0;
     * ORDER BY id returns rows in the order they were queued.
     */
    private fun query(synced: Int) =
        db.readableDatabase.rawQuery("SELECT id, type, record_id, payload, last_error FROM outbox WHERE synced = ? ORDER BY id", arrayOf(synced.toString())).use {
            // generateSequence ends at the first null, that is when moveToNext runs out, and
            // toList reads every row before use closes the cursor; last_error goes into the
            // nullable lastError.
            generateSequence { if (it.moveToNext()) OutboxItem(it.getLong(0), it.getString(1), it.getString(2), it.getString(3), it.getString(4)) else null }.toList()
        }

    fun markSynced(id: Long) {
        db.writableDatabase.execSQL("UPDATE outbox SET synced = 1, last_error = NULL WHERE id = ?", arrayOf(id))
    }

    /**
     * Records the error only: synced stays 0, so pending() still returns the row and it is sent
     * again, and a later markSynced clears the error.
     */
    fun markFailed(id: Long, error: String) {
        db.writableDatabase.execSQL("UPDATE outbox SET last_error = ? WHERE id = ?", arrayOf<Any>(error, id))
    }
}

class RegistrationDao(private val db: PceaDatabase) {
    fun insert(registration: CommunionRegistration) {
        db.writableDatabase.insertOrThrow("communion_registrations", null, ContentValues().apply {
            put("id", registration.id); put("service_id", registration.serviceId); put("card_number", registration.cardNumber)
            put("full_name", registration.fullName); put("district", registration.district)
            // ContentValues stores these booleans as 1 or 0, which query reads back with
            // getInt(...) == 1.
            put("minister_signed", registration.ministerSigned); put("synced", registration.synced)
        })
    }

    fun forService(serviceId: String): List<CommunionRegistration> = query("WHERE service_id = ? ORDER BY full_name", serviceId)

    /** The registrations of one card number from a time on, for the member's count of signed communions. */
    fun signedSince(cardNumber: String, sinceMs: Long): Int = db.readableDatabase.rawQuery(
        "SELECT COUNT(*) FROM communion_registrations r JOIN communion_services s ON s.id = r.service_id WHERE r.card_number = ? AND r.minister_signed = 1 AND s.service_date_ms >= ?",
        arrayOf(cardNumber, sinceMs.toString())
    ).use { it.moveToFirst(); it.getInt(0) }

    /** Sets the minister's signature; the row is to be synced again. */
    fun setSigned(id: String, signed: Boolean) {
        db.writableDatabase.execSQL("UPDATE communion_registrations SET minister_signed = ?, synced = 0 WHERE id = ?", arrayOf<Any>(if (signed) 1 else 0, id))
    }

    /** The unsigned registrations of one district at a service, each then signed; the list is what was signed. */
    fun signDistrict(serviceId: String, district: String): List<CommunionRegistration> =
        query("WHERE service_id = ? AND district = ? AND minister_signed = 0", serviceId, district).onEach { setSigned(it.id, true) }
            .map { it.copy(ministerSigned = true, synced = false) }

    /**
     * The where text is pasted into the SQL while its values are bound from the vararg strings, so
     * callers pass fixed clauses with ? placeholders.
     */
    private fun query(where: String, vararg args: String) = db.readableDatabase.rawQuery(
        "SELECT id, service_id, card_number, full_name, district, minister_signed, synced FROM communion_registrations $where", args
    ).use {
        // The list is complete and the cursor closed before signDistrict runs its updates; for
        // example, two unsigned rows of one district at a service come back and each is then set
        // to minister_signed 1, synced 0.
        generateSequence {
            if (it.moveToNext()) CommunionRegistration(it.getString(0), it.getString(1), it.getString(2), it.getString(3), it.getString(4), it.getInt(5) == 1, it.getInt(6) == 1) else null
        }.toList()
    }

    /** The registration ("resident") row of a REGISTRATION or SIGN_OFF record that a backend has taken. */
    fun markResidentSynced(recordId: String) {
        // Leaves minister_signed as it is; an id with no row changes nothing.
        db.writableDatabase.execSQL("UPDATE communion_registrations SET synced = 1 WHERE id = ?", arrayOf(recordId))
    }
}

class MemberDao(private val db: PceaDatabase) {
    fun all(): List<CommunicantMember> =
        db.readableDatabase.rawQuery("SELECT id, card_number, full_name, district, phone FROM communicant_members ORDER BY full_name", null).use {
            generateSequence { if (it.moveToNext()) CommunicantMember(it.getString(0), it.getString(1), it.getString(2), it.getString(3), it.getString(4)) else null }.toList()
        }

    /** Adds or replaces the member, and keeps its district in the district list. */
    fun upsert(member: CommunicantMember) {
        // CONFLICT_REPLACE on the id key removes any row with that id and inserts this one, so a
        // member saved twice with one id ends as a single row holding the later values.
        db.writableDatabase.insertWithOnConflict("communicant_members", null, ContentValues().apply {
            put("id", member.a); put("card_number", member.b); put("full_name", member.c); put("district", member.d); put("phone", member.e)
        }, SQLiteDatabase.CONFLICT_REPLACE)
        // A blank district is not added, so this method puts no empty or whitespace name into the
        // district list.
        if (member.d.isNotBlank()) {
            // name is the key, so CONFLICT_IGNORE makes a repeated district a no-op; delete
            // removes only the member row, and its district stays here.
            db.writableDatabase.insertWithOnConflict("church_districts", null, ContentValues().apply { put("name", member.d) }, SQLiteDatabase.CONFLICT_IGNORE)
        }
    }

    fun delete(id: String) {
        db.writableDatabase.delete("communicant_members", "id = ?", arrayOf(id))
    }

    fun districts(): List<ChurchDistrict> = db.readableDatabase.rawQuery("SELECT name FROM church_districts ORDER BY name", null).use {
        generateSequence { if (it.moveToNext()) ChurchDistrict(it.getString(0)) else null }.toList()
    }
}

class ServiceDao(private val db: PceaDatabase) {
    /** The newest service held on or after a time, if any. */
    fun since(startMs: Long): CommunionService? = db.readableDatabase.rawQuery(
        "SELECT id, title, service_date_ms FROM communion_services WHERE service_date_ms >= ? ORDER BY service_date_ms DESC LIMIT 1", arrayOf(startMs.toString())
    ).use { if (it.moveToFirst()) CommunionService(it.getString(0), it.getString(1), it.getLong(2)) else null }

    /**
     * A second service with the same id throws here instead of replacing the first.
     */
    fun insert(service: CommunionService) {
        db.writableDatabase.insertOrThrow("communion_services", null, ContentValues().apply {
            put("id", service.id); put("title", service.title); put("service_date_ms", service.serviceDateMs)
        })
    }
}

class TimetableDao(private val db: PceaDatabase) {
    fun all(): List<TimetableEvent> = db.readableDatabase.rawQuery(
        "SELECT id, title, category, start_time_ms, end_time_ms, location, assigned_to, notes, recurrence, completed FROM timetable_events ORDER BY start_time_ms", null
    ).use {
        generateSequence {
            // completed is stored as 0 or 1 and read as true only for 1.
            if (it.moveToNext()) TimetableEvent(
                it.getString(0), it.getString(1), it.getString(2), it.getLong(3), it.getLong(4), it.getString(5), it.getString(6),
                it.getString(7), it.getString(8), it.getInt(9) == 1
            ) else null
        }.toList()
    }

    /**
     * Replaces the whole event row with that id, completed included.
     */
    fun upsert(event: TimetableEvent) {
        db.writableDatabase.insertWithOnConflict("timetable_events", null, ContentValues().apply {
            put("id", event.id); put("title", event.title); put("category", event.category); put("start_time_ms", event.startTimeMs)
            put("end_time_ms", event.endTimeMs); put("location", event.location); put("assigned_to", event.assignedTo)
            put("notes", event.notes); put("recurrence", event.recurrence); put("completed", event.completed)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun delete(id: String) {
        db.writableDatabase.delete("timetable_events", "id = ?", arrayOf(id))
    }
}
