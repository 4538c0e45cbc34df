package com.caldalia.fgckcommunion.data.local

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The parish records on this device, in the framework's SQLite, with the outbox that PceaSyncWorker sends. */
class PceaDatabase private constructor(private val app: Context) : SQLiteOpenHelper(app, "pcea.db", null, 1) {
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

    fun outboxDao() = OutboxDao(this)

    fun registrationDao() = RegistrationDao(this)

    companion object {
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
    fun insert(type: String, recordId: String, payload: String): Long = db.writableDatabase.insertOrThrow(
        "outbox", null,
        ContentValues().apply { put("type", type); put("record_id", recordId); put("payload", payload) }
    )

    fun pending(): List<OutboxItem> =
        db.readableDatabase.rawQuery("SELECT id, type, record_id, payload, last_error FROM outbox WHERE synced = 0 ORDER BY id", null).use {
            generateSequence { if (it.moveToNext()) OutboxItem(it.getLong(0), it.getString(1), it.getString(2), it.getString(3), it.getString(4)) else null }.toList()
        }

    fun markSynced(id: Long) {
        db.writableDatabase.execSQL("UPDATE outbox SET synced = 1, last_error = NULL WHERE id = ?", arrayOf(id))
    }

    fun markFailed(id: Long, error: String) {
        db.writableDatabase.execSQL("UPDATE outbox SET last_error = ? WHERE id = ?", arrayOf<Any>(error, id))
    }
}

class RegistrationDao(private val db: PceaDatabase) {
    fun insert(registration: CommunionRegistration) {
        db.writableDatabase.insertOrThrow("communion_registrations", null, ContentValues().apply {
            put("id", registration.id); put("service_id", registration.serviceId); put("card_number", registration.cardNumber)
            put("full_name", registration.fullName); put("district", registration.district)
            put("minister_signed", registration.ministerSigned); put("synced", registration.synced)
        })
    }

    /** The registration ("resident") row of a REGISTRATION or SIGN_OFF record that a backend has taken. */
    fun markResidentSynced(recordId: String) {
        db.writableDatabase.execSQL("UPDATE communion_registrations SET synced = 1 WHERE id = ?", arrayOf(recordId))
    }
}
