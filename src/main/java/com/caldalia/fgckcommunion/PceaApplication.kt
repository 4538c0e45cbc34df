package com.caldalia.fgckcommunion

import android.app.Application
import androidx.work.Configuration

/**
 * The app's process-wide object; the dictionary loader reads its assets through it. It gives
 * WorkManager its configuration, so WorkManager starts on first use (PceaSyncWorker.enqueue).
 */
class PceaApplication : Application(), Configuration.Provider {
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()
}
