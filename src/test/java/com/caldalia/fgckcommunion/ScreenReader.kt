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
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Reads a started activity's Compose screen through its semantics, and saves a picture of it. */
class ScreenReader(private val activity: Activity) {
    private fun root(v: View): RootForTest? =
        v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    fun settle() = shadowOf(Looper.getMainLooper()).idle()

    fun texts(): List<String> {
        settle()
        val r = root(activity.window.decorView) ?: return emptyList()
        return nodes(r.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    }

    /** Clicks the clickable node whose merged text or content description is the label. */
    fun click(label: String) {
        settle()
        val node = nodes(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode).first {
            SemanticsActions.OnClick in it.config &&
                (it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } ||
                    label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())
        }
        node.config[SemanticsActions.OnClick].action!!()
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
}
