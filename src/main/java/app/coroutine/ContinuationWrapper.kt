package app.coroutine

import kotlinx.coroutines.CoroutineScope

/** Turns [block] into a coroutine body that calls it with [value] and returns its result. */
internal fun bindArgument(block: suspend (Any?) -> Any?, value: Any?): suspend CoroutineScope.() -> Any? =
    {
        block(value)
    }
