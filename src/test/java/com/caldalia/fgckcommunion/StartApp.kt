package com.caldalia.fgckcommunion

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start here, with Robolectric as the host: starts MainActivity as Android does, prints
 * the texts on screen and saves target/screens/start.png. Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenReader(activity)
        screen.texts().forEach { println(it) }
        println("Saved " + screen.save("start"))
    }
}
