package com.caldalia.fgckcommunion

import android.app.Application
import androidx.work.Configuration
import app.content.BibleStore
import app.content.DictionaryHolder
import app.content.NoteRepository
import com.caldalia.fgckcommunion.data.local.PceaDatabase
import settings.PinSettingsRepository

/**
 * The app's process-wide object: it creates the stores once, and every screen and the view model
 * use these; the dictionary loader reads its assets through it. It gives WorkManager its
 * configuration, so WorkManager starts on first use (PceaSyncWorker.enqueue).
 */
class PceaApplication : Application(), Configuration.Provider {
    val settingsRepository by lazy { PinSettingsRepository(this) }
    val noteRepository by lazy { NoteRepository(this) }
    val bibleStore by lazy { BibleStore(this) }
    val dictionary by lazy { DictionaryHolder(this) }
    val database: PceaDatabase get() = PceaDatabase.getDatabase(this)

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()
}
