/*
 * Hosts composable content in a real ComponentActivity under Robolectric and reads what it draws
 * through ScreenReader. One test draws LabelTextContent for two ids and checks the text each one
 * gives. The other builds a member card, taps its actions and recomposes it with a changed count,
 * to check that the remembered dialog action keeps the state it was first composed with.
 */
package app.data.loader

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import app.notes.LabelTextContent
import com.caldalia.fgckcommunion.ScreenReader
import com.caldalia.fgckcommunion.data.local.CommunicantMember
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The decompiled composable lambdas run inside real Compose, hosted the way compiled screens host them. */
@RunWith(RobolectricTestRunner::class)
class ComposeBridgeTest {
    private fun host(content: @Composable () -> Unit): ScreenReader {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Each piece of content is wrapped in MaterialTheme and a Column, so composables called
        // one after another stack vertically and share the theme.
        activity.setContent { MaterialTheme { Column { content() } } }
        return ScreenReader(activity)
    }

    @Test
    fun labelTextContentDrawsTheTextOfItsId() {
        val screen = host {
            // Id 1 gives the bare label, and id 10 gives it inside a batch-sign question, as the
            // assertion below lists.
            D0.i(1, LabelTextContent("Kahawa", 1), false).composable<@Composable () -> Unit>()()
            D0.i(2, LabelTextContent("Kahawa", 10), false).composable<@Composable () -> Unit>()()
        }
        assertEquals(listOf("Kahawa", "Batch Sign Kahawa?"), screen.texts())
    }

    @Test
    fun memberCardShowsTheMemberSignsAndKeepsItsRememberedActionsOnRecomposition() {
        val member = CommunicantMember("m1", "C-17", "Grace Wanjiru", "Kahawa", "")
        val signed = mutableListOf<Any?>()
        val onSign = u4.c_2 { signed.add(it) }
        val firstDialog = runtime.ComposeKt.mutableStateOf(null)
        val laterDialog = runtime.ComposeKt.mutableStateOf(null)
        val count = mutableIntStateOf(3)
        val screen = host {
            // The card gets firstDialog while count is 3 and laterDialog after count changes, so
            // the dialog state passed in differs between compositions.
            val body = MemberCardContent(member, onSign, count.intValue, if (count.intValue == 3) firstDialog else laterDialog)
            Card(content = D0.o_2.d(-1, body, v0.n_2.wrap(currentComposer)).composable<@Composable ColumnScope.() -> Unit>())
        }
        assertEquals(
            listOf("Grace Wanjiru", "C-17  •  Kahawa  •  No Phone", "Signed Communions This Year: 3", "Details"),
            screen.texts(),
        )

        screen.click("Sign")
        // Sign passes the card's member to the callback exactly once.
        assertEquals(listOf<Any?>(member), signed)

        // The dialog action is remembered per member, so after recomposing with another dialog state
        // it still opens the first one.
        count.intValue = 4
        // Changing count forces a recomposition, and the new count on screen shows that the card
        // was redrawn.
        assertTrue(screen.texts().contains("Signed Communions This Year: 4"))
        screen.click("Details")
        // Details writes the member into the state from the first composition, and the later state
        // stays null.
        assertEquals(member, firstDialog.value)
        assertNull(laterDialog.value)
    }
}
