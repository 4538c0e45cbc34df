package com.caldalia.fgckcommunion

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun launcherOpensTheSetupUnderTheApplication() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(PceaApplication::class.java, RuntimeEnvironment.getApplication().javaClass)
        assertEquals(listOf("Finish"), ScreenReader(activity).texts())
    }
}
