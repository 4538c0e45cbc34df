package app.content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The decompiled suspend body DictionaryLoader (an m4.i) run by real kotlinx.coroutines through the stubs. */
@RunWith(RobolectricTestRunner::class)
class DictionaryLoaderTest {
    private val holder = DictionaryHolder(RuntimeEnvironment.getApplication())

    @Suppress("UNCHECKED_CAST")
    private fun loader() = DictionaryLoader(holder, null) as suspend CoroutineScope.() -> Any?

    @Test
    fun loadsBothGlossariesOnTheIoDispatcher() = runBlocking {
        // Another dispatcher: the runtime creates the lambda (create) and resumes it (invokeSuspend).
        assertEquals(Unit, withContext(Dispatchers.IO, loader()))
        assertEquals("Glad; blessed.", (holder.enDict as Map<*, *>)["happy"])
        assertEquals("God (Gĩkũyũ)", (holder.swKiDict as Map<*, *>)["ngai"])
    }

    @Test
    fun runsAlsoWhenStartedInPlace() = runBlocking(Dispatchers.IO) {
        // The same dispatcher: the runtime calls the lambda's invoke with the real scope.
        assertEquals(Unit, withContext(Dispatchers.IO, loader()))
        assertEquals(9, (holder.enDict as Map<*, *>).size)
    }
}
