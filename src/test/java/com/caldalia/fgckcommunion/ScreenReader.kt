package com.caldalia.fgckcommunion

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Reads a started activity's Compose screen through its semantics, and saves a picture of it. The
 * activity's window comes first, then any dialog's window.
 */
class ScreenReader(private val activity: Activity) {
    init {
        rearmUiDispatchers()
    }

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

    /**
     * Runs what is due on the main thread, then lays out every window's Compose content as a
     * device's next frame does (Robolectric draws no frames: a lazy list composes new items, and a
     * change that resizes nothing shows, only then), and runs what that made due.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun settle() {
        shadowOf(Looper.getMainLooper()).idle()
        roots().forEach { it.measureAndLayoutForTest() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun texts(): List<String> {
        settle()
        return roots().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    }

    /** The number of lines each node showing the text is laid out in. */
    fun lineCounts(text: String): List<Int> {
        settle()
        return roots().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { n -> SemanticsActions.GetTextLayoutResult in n.config && labelled(n, text) }
            .map { n -> mutableListOf<TextLayoutResult>().also { n.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single().lineCount }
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

    /** Clicks the last clickable node with the label: in the topmost dialog when one shows the same label as the screen. */
    fun clickLast(label: String) {
        settle()
        val node = merged().last { SemanticsActions.OnClick in it.config && labelled(it, label) }
        node.config[SemanticsActions.OnClick].action!!()
        settle()
    }

    /** The text in the text field whose label is the given one. */
    fun field(label: String): String {
        settle()
        return merged().first { SemanticsActions.SetText in it.config && labelled(it, label) }.config[SemanticsProperties.EditableText].text
    }

    private companion object {
        /**
         * Robolectric drops the main looper's queued messages when a test ends. Compose's UI
         * dispatchers (one per process and one per thread, both kept across tests) then still think
         * a dispatch is queued, and wait for it forever: nothing recomposes. This clears their flags
         * and dispatches once, so what they hold runs again.
         */
        fun rearmUiDispatchers() {
            val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            val current = AndroidUiDispatcher.CurrentThread[ContinuationInterceptor] as AndroidUiDispatcher
            for (dispatcher in setOf(main, current)) {
                val type = AndroidUiDispatcher::class.java
                synchronized(type.getDeclaredField("lock").apply { isAccessible = true }.get(dispatcher)) {
                    for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
                        type.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
                    }
                }
                dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
            }
        }
    }
}
