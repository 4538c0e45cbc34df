/*
 * Runs the dictionary's two lookup paths the way its screen does: SearchNotesTask against the
 * offline glossary held by DictionaryHolder, and LookupTask against an online host aimed at a
 * local DictionaryServer. Each task takes its word, flags and result as Compose MutableState
 * objects and writes its answer into the result state, which the test reads once run() returns
 * inside runBlocking.
 */
package app.content

import androidx.compose.runtime.mutableStateOf
import app.notes.LookupTask
import app.notes.SearchNotesTask
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.DictionaryServer

/** The dictionary as its screen runs it: SearchNotesTask (glossary) and LookupTask (online). */
@RunWith(RobolectricTestRunner::class)
class DictionaryTest {
    private val holder = DictionaryHolder(RuntimeEnvironment.getApplication())

    private fun search(word: String): LookupResult? = runBlocking {
        // A fresh result state for each call, starting at null, so a miss gives null rather than
        // an earlier hit.
        val result = mutableStateOf<LookupResult?>(null)
        SearchNotesTask(holder, mutableStateOf(word), mutableStateOf(false), result, mutableStateOf(false)).run()
        result.value
    }

    @Test
    fun glossaryFindsWordsThroughItsStemmingRules() {
        // The input is trimmed of spaces and punctuation, its case is ignored and it is stemmed,
        // so " Loveth, " reaches the headword "love" and "churches" reaches "church".
        assertEquals("love", search(" Loveth, ")!!.word)
        assertEquals("run", search("running")!!.word)
        assertEquals("church", search("churches")!!.word)
        // A Kiswahili prefix is stripped: "watoto" is found under "toto".
        assertEquals("toto", search("Watoto")!!.word)
        // A word with no glossary entry leaves the result null.
        assertNull(search("mercy"))
    }

    @Test
    fun unknownWordIsFoundOnline() = runBlocking {
        val server = DictionaryServer.start()
        // OnlineLookup.host is a global setting, pointed at this server's port so that
        // LookupTask's request stays on the machine.
        OnlineLookup.host = "http://127.0.0.1:" + server.address.port
        try {
            val result = mutableStateOf<LookupResult?>(null)
            LookupTask(holder, mutableStateOf(true), mutableStateOf("Hope"), mutableStateOf(false), result).run()
            // Both senses come back in one string, each led by its part of speech in parentheses
            // and separated by a blank line.
            assertEquals("(noun) Expectation of good to come.\n\n(verb) To look forward to something with trust.", result.value!!.definition)
            assertTrue(result.value!!.online)
            // A word the online dictionary does not hold clears the last answer.
            LookupTask(holder, mutableStateOf(true), mutableStateOf("zebra"), mutableStateOf(false), result).run()
            assertNull(result.value)
        } finally {
            server.stop(0)
        }
    }
}
