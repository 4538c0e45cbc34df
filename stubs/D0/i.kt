package D0

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Stands for ComposableLambdaImpl as the decompiled Java builds it: new D0.i(key, javaBlock, tracked).
 * real is what Compose invokes: a real ComposableLambda around a JavaBlock, or a Kotlin composable
 * function given as is. Kotlin callers take it with composable<T>().
 */
open class i(@JvmField val real: Any) {
    constructor(key: Int, block: Any, tracked: Boolean) : this(composableLambdaInstance(key, tracked, JavaBlock(block)))

    /** The lambda as the composable function type the caller expects (e.g. @Composable RowScope.() -> Unit). */
    @Suppress("UNCHECKED_CAST")
    fun <T> composable(): T = real as T
}

/**
 * The block a real ComposableLambda calls: it wraps the composer (v0.n_2) and the receiver scope
 * (Scopes.wrap) for the Java lambda and calls it by its arity. Compose casts its block with Kotlin's
 * arity check, so the arity is reported through FunctionBase.
 */
class JavaBlock(@JvmField val block: Any) : kotlin.jvm.internal.FunctionBase<Any?>,
    Function2<Composer, Int, Any?>, Function3<Any?, Composer, Int, Any?>, Function4<Any?, Any?, Composer, Int, Any?> {

    override val arity: Int = when (block) {
        is Function4<*, *, *, *, *> -> 4
        is Function3<*, *, *, *> -> 3
        is Function2<*, *, *> -> 2
        else -> throw IllegalArgumentException("not a composable lambda: $block")
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(c: Composer, changed: Int): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(v0.n_2.wrap(c), changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, c: Composer, changed: Int): Any? =
        (block as Function3<Any?, Any?, Any?, Any?>).invoke(Scopes.wrap(p1), v0.n_2.wrap(c), changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, c: Composer, changed: Int): Any? =
        (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(Scopes.wrap(p1), p2, v0.n_2.wrap(c), changed)

    override fun equals(other: Any?) = other is JavaBlock && other.block == block

    override fun hashCode() = block.hashCode()
}

/** Gives a receiver scope the adapter type the decompiled Java casts it to. */
object Scopes {
    @JvmStatic
    fun wrap(scope: Any?): Any? = when (scope) {
        is AnimatedContentScope -> U.l_2(scope)
        is AnimatedVisibilityScope -> animation.AnimatedVisibilityScope(scope)
        is ColumnScope -> c0.t_2(scope)
        is BoxScope -> androidx.compose.foundation.layout.a_2(scope)
        is LazyItemScope -> lazyitem.LazyItemScope(scope)
        else -> scope
    }
}
