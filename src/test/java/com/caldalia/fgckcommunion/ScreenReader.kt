package com.caldalia.fgckcommunion

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Reads a started activity's Compose screen through its semantics, and saves a picture of it. The
 * activity's window comes first, then any dialog's window.
 */
class ScreenReader(private val activity: Activity) {
    private fun root(v: View): RootForTest? =
        v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    /** Every window's Compose root, as the window manager holds them. */
    private fun roots(): List<RootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return (listOf(activity.window.decorView) + views.filter { it !== activity.window.decorView && it.isAttachedToWindow }).mapNotNull { root(it) }
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun merged(): List<SemanticsNode> = roots().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }

    private fun labelled(node: SemanticsNode, label: String) =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } ||
            label in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun settle() = shadowOf(Looper.getMainLooper()).idle()

    fun texts(): List<String> {
        settle()
        return roots().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    }

    /** Clicks the clickable node whose merged text or content description is the label. */
    fun click(label: String) {
        settle()
        val node = merged().first { SemanticsActions.OnClick in it.config && labelled(it, label) }
        node.config[SemanticsActions.OnClick].action!!()
        settle()
    }

    /** Types into the text field whose label (its merged text) is the given one. */
    fun type(label: String, text: String) {
        settle()
        val node = merged().first { SemanticsActions.SetText in it.config && labelled(it, label) }
        node.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle()
    }

    fun save(name: String): File {
        settle()
        val view = activity.window.decorView
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** The text in the text field whose label is the given one. */
    fun field(label: String): String {
        settle()
        return merged().first { SemanticsActions.SetText in it.config && labelled(it, label) }.config[SemanticsProperties.EditableText].text
    }
}
