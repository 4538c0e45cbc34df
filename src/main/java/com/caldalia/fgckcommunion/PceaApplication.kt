package com.caldalia.fgckcommunion

import android.app.Application

/** The app's process-wide object; the dictionary loader reads its assets through it. */
class PceaApplication : Application()
