package g4

/**
 * Stands for kotlin.Result as R8 left it: `new k_2(v)` is Result.box-impl(v) and `a(v)` is
 * Result.exceptionOrNull-impl(v). Java cannot name the real box, so the coroutine stand-ins hand the
 * real boxed Result on to Kotlin (see [out]).
 */
open class k_2(@JvmField val value: Any?) {
    companion object {
        @JvmStatic
        fun a(value: Any?): Throwable? = Result.success(value).exceptionOrNull()

        /** What a Kotlin caller receives for [v]: the real boxed Result for a k_2, else v itself. */
        @JvmStatic
        fun out(v: Any?): Any? = if (v is k_2) Result.success(v.value) else v
    }
}
