package app.notes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import app.ui.theme.AppColors

/** A reading page's paper and text colours (packed) and its body font, by the reading mode ("day" or "night"). */
class ReadingTheme(@JvmField val paperColor: Long, @JvmField val textColor: Long, @JvmField val bodyTextStyle: u1.m_2) {
    companion object {
        private val day = ReadingTheme(AppColors.surface, AppColors.primary, u1.m_2(FontFamily.Serif))
        private val night = ReadingTheme(AppColors.primary, AppColors.surface, u1.m_2(FontFamily.Serif))

        @JvmStatic
        fun of(readingModeKey: String): ReadingTheme = if (readingModeKey == "night") night else day
    }
}

/** The paper a page is read on, in the theme's colours. */
@Composable
fun ReadingPaperSurface(theme: ReadingTheme, modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    Surface(modifier, color = Color(theme.paperColor.toULong()), contentColor = Color(theme.textColor.toULong())) { Box(content = content) }
}
