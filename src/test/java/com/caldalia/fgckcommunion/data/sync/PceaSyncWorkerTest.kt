/*
 * Runs PceaSyncWorker through a test WorkManager against local HTTPS backends. It checks what
 * reaches them, what stays in the outbox, and the status line saved in PinSettingsRepository.
 * Every test starts from the two records queued in queueTwoRecords: a REGISTRATION with its row in
 * communion_registrations, and a MEMBER. The saved sync settings pick the target: a custom
 * backend, Firestore REST, or nothing when none are saved. runWorker enqueues through the worker's
 * own enqueue, meets its constraints by hand and polls until the run ends or waits for a retry.
 */
package com.caldalia.fgckcommunion.data.sync

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.caldalia.fgckcommunion.data.local.CommunionRegistration
import com.caldalia.fgckcommunion.data.local.PceaDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.PinSettingsRepository
import settings.SyncMode
import standin.FirestoreStandIn
import standin.RecordsBackendStandIn
import standin.StandInTls

@RunWith(RobolectricTestRunner::class)
class PceaSyncWorkerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = PceaDatabase.getDatabase(context)
    private val settings = PinSettingsRepository(context)

    @Before
    fun queueTwoRecords() {
        // The test WorkManager must be in place before PceaSyncWorker.enqueue looks it up.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // As on a device, HttpURLConnection runs on OkHttp; this client trusts the stand-ins' certificate.
        StandInTls.install()
        // This row is what registrationSynced reads. The two outbox rows carry JSON payloads under
        // their type and record id.
        db.registrationDao().insert(CommunionRegistration("reg-1", "svc-1", "KE-1001", "Grace Wanjiru", "Kahawa", true, false))
        db.outboxDao().insert("REGISTRATION", "reg-1", """{"id":"reg-1","fullName":"Grace Wanjiru","count":3,"signed":true}""")
        db.outboxDao().insert("MEMBER", "mem-7", """{"id":"mem-7","fullName":"Peter Kamau","district":"Kahawa"}""")
    }

    /** Enqueues the worker as the app does and waits until it ends or is queued for its retry. */
    private fun runWorker(): WorkInfo {
        // result.get() blocks until the enqueue is recorded, so the lookup below finds the work.
        PceaSyncWorker.enqueue(context).result.get()
        val workManager = WorkManager.getInstance(context)
        val id = workManager.getWorkInfosForUniqueWork("pcea_records_sync").get().single().id
        WorkManagerTestInitHelper.getTestDriver(context)!!.setAllConstraintsMet(id)
        // Polls up to 200 × 50 ms, or 10 s. ENQUEUED with runAttemptCount above 0 means a run
        // ended in retry.
        repeat(200) {
            val info = workManager.getWorkInfoById(id).get()!!
            if (info.state.isFinished || (info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount > 0)) return info
            Thread.sleep(50)
        }
        error("the worker did not finish")
    }

    /**
     * Reads the synced column directly with SQL, apart from the app's DAOs.
     */
    private fun registrationSynced() = db.readableDatabase.rawQuery("SELECT synced FROM communion_registrations WHERE id = ?", arrayOf("reg-1"))
        .use { it.moveToFirst() && it.getInt(0) == 1 }

    @Test
    fun customBackendTakesBothRecords() {
        RecordsBackendStandIn(StandInTls.context, "token-1").use { backend ->
            settings.saveSyncSettings(SyncMode.CUSTOM_BACKEND, backend.endpoint, "token-1", "", "")
            assertEquals(WorkInfo.State.SUCCEEDED, runWorker().state)
            // Records arrive keyed as type/id, in the order they were queued.
            assertEquals(listOf("REGISTRATION/reg-1", "MEMBER/mem-7"), backend.records.keys.toList())
            // The payload's count of 3 reaches the backend as a number.
            assertEquals(3, backend.records.getValue("REGISTRATION/reg-1").getInt("count"))
        }
        assertTrue(db.outboxDao().pending().isEmpty())
        assertTrue(registrationSynced())
        assertTrue(PinSettingsRepository(context).settings.value.lastSyncStatus.endsWith(" Synced 2 record(s)"))
    }

    @Test
    fun firestorePatchesEachRecordAsTypedFields() {
        FirestoreStandIn(StandInTls.context, "parish-db", "key-1").use { firestore ->
            PceaSyncWorker.firestoreHost = firestore.host
            settings.saveSyncSettings(SyncMode.FIREBASE_REST, "", "", "parish-db", "key-1")
            assertEquals(WorkInfo.State.SUCCEEDED, runWorker().state)
            // Each type has its own collection. Fields are typed as Firestore REST encodes them:
            // strings as stringValue, booleans as booleanValue, and the integer 3 as integerValue
            // "3", a string.
            val registration = firestore.documents.getValue("pcea_communion_registrations/reg-1")
            assertEquals("Grace Wanjiru", registration.getJSONObject("fullName").getString("stringValue"))
            assertEquals("3", registration.getJSONObject("count").getString("integerValue"))
            assertEquals(true, registration.getJSONObject("signed").getBoolean("booleanValue"))
            assertEquals("Kahawa", firestore.documents.getValue("pcea_members/mem-7").getJSONObject("district").getString("stringValue"))
        }
        assertTrue(db.outboxDao().pending().isEmpty())
        assertTrue(registrationSynced())
    }

    @Test
    fun aRefusedRecordStaysPendingAndTheRunEndsInRetry() {
        // A third record that the backend answers with HTTP 400.
        db.outboxDao().insert("SERVICE", "svc-1", """{"title":"Easter communion"}""")
        RecordsBackendStandIn(StandInTls.context, "token-1").use { backend ->
            settings.saveSyncSettings(SyncMode.CUSTOM_BACKEND, backend.endpoint, "token-1", "", "")
            val info = runWorker()
            // The two accepted records are still sent. The run then waits for a retry after one
            // attempt, not failing outright.
            assertEquals(WorkInfo.State.ENQUEUED, info.state)
            assertEquals(1, info.runAttemptCount)
            assertEquals(2, backend.records.size)
        }
        // Only the refused record stays pending, with its HTTP status as lastError.
        val failed = db.outboxDao().pending().single()
        assertEquals(listOf("svc-1", "HTTP 400"), listOf(failed.recordId, failed.lastError))
        assertTrue(PinSettingsRepository(context).settings.value.lastSyncStatus.endsWith(" Synced 2; err: HTTP 400"))
    }

    @Test
    fun localOnlyLeavesTheOutbox() {
        // With no sync settings saved, the mode stays LOCAL_ONLY. The run succeeds, sends nothing
        // and leaves both records pending.
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker().state)
        assertEquals(2, db.outboxDao().pending().size)
        assertTrue(!registrationSynced())
        assertTrue(PinSettingsRepository(context).settings.value.lastSyncStatus.endsWith(" Offline local mode"))
    }
}
