/*
 * Shows lyrics as one Text and turns a tap into the word under it. The latest text layout is kept
 * in state and maps the tap to a character offset, and wordAt widens that offset over the letters
 * next to it.
 */
package app.ui.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** A hymn's lyrics; a tap on a word hands the word to onSelect. */
@Composable
@JvmName("LyricsText")
fun LyricsText(
    text: String,
    onSelect: u4.c_2,
    modifier: H0.r_2,
    fontWeight: FontWeight? = null,
    color: Color,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    style: TextStyle? = null,
    font: u1.m_2,
) {
    // This stays null until the first layout pass, so a tap before then selects nothing.
    var layout by remember { mutableStateOf<TextLayoutResult?>(null) }
    Text(
        text,
        modifier.real.pointerInput(text) {
            // The input is keyed on text, so the detector restarts with the new string. When no
            // word is under the tap, onSelect is not called.
            detectTapGestures { position -> layout?.let { wordAt(text, it.getOffsetForPosition(position)) }?.let(onSelect::n) }
        },
        color = color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = font.real, lineHeight = lineHeight,
        style = style ?: LocalTextStyle.current, onTextLayout = { layout = it },
    )
}

/** The word around a character offset, or null where there is none. */
private fun wordAt(text: String, offset: Int): String? {
    // In "Holy God", offset 4 (the space) walks back to "Holy", and offset 5 walks forward to
    // "God".
    var start = offset.coerceIn(0, text.length)
    var end = start
    while (start > 0 && text[start - 1].isLetter()) start--
    while (end < text.length && text[end].isLetter()) end++
    return text.substring(start, end).ifEmpty { null }
}
