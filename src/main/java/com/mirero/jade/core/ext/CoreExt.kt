package com.mirero.jade.core.ext

import android.os.Bundle

/**
 * 清除 activity、fragment中，保存fragment状态的bundle
 * Clear Fragment state stored in saved instance state.
 *
 * @receiver Bundle?
 */
fun Bundle?.clearFragmentSavedState() {
    // A null bundle, such as on first creation, has nothing to clear.
    this ?: return
    // Both keys are removed because support and framework fragment managers save state under
    // different names; on restore, leaving either one in place makes the system recreate old
    // fragments alongside new ones.
    remove("android:support:fragments")
    remove("android:fragments")
}

/**
 * 执行一个函数体，并忽略所有异常，应谨慎使用，不能滥用
 *
 * @param functions () -> Unit 函数体
 */
fun tryIgnore(functions: () -> Unit) {
    runCatching(functions).exceptionOrNull()?.printStackTrace()
}

/**
 * 执行一个函数体并获取返回值，忽略所有异常
 *
 * @param T
 * @param defReturn T? 发生异常时的默认返回值
 * @param functions Function0<T?> 函数体
 * @return T?
 */
fun <T> tryIgnore(defReturn: T? = null, functions: () -> T?): T? {
    // runCatching also catches Errors and CancellationException, so a cancelled coroutine body
    // returns defReturn instead of propagating cancellation.
    return runCatching(functions).getOrElse {
        it.printStackTrace()
        defReturn
    }
}

/**
 * 执行一个函数体并获取返回值，忽略所有异常
 *
 * @param T
 * @param defReturn T 发生异常时的默认返回值
 * @param functions Function0<T> 函数体
 * @return T
 */
fun <T : Any?> tryIgnoreNonNull(defReturn: T, functions: () -> T): T {
    // Unlike the nullable overload, the result type follows T, so a non-null default keeps the
    // return non-null.
    return runCatching(functions).getOrElse {
        it.printStackTrace()
        defReturn
    }
}

/**
 * 若满足条件 则执行一个函数体，并获取返回值，否则返回自身
 *
 * @param T
 * @param condition Boolean
 * @param invokeFun Function1<T, T>
 * @return T
 */
fun <T : Any?> T.conditionInvoke(condition: Boolean, invokeFun: (T) -> T): T {
    return if (condition) invokeFun(this) else this
}

/**
 * 以自身为参数执行闭包 并返回自身
 *
 * @param T
 * @param invokeFun Function1<T, Unit>?
 * @return T
 */
infix fun <T : Any?> T.toChain(invokeFun: ((T) -> Unit)?): T {
    // A null block leaves the receiver returned unchanged.
    return this.also { invokeFun?.invoke(it) }
}

/**
 * 当条件成立时 执行闭包
 *
 * @param T
 * @param condition Boolean
 * @param block Function1<T, Unit>
 * @return T
 */
fun <T> T.ifInvoke(condition: Boolean, block: (T) -> Unit): T = apply {
    if (condition) block(this)
}

/**
 * 以自身为参数执行闭包
 *
 * @param T
 * @param block Function1<T, Unit>
 */
fun <T : Any?> T.execute(block: (T) -> Unit) = block(this)


/**
 * 遍历obj并执行callback回调，效果与obj.forEach{}相似
 *
 * @param T
 * @param obj Array<T>
 * @param callback Function1<T, Unit>
 */
fun <T> join(obj: Array<T>, callback: (T) -> Unit) {
    obj.forEach { callback(it) }
}

/**
 * 遍历obj并执行callback回调，效果与obj.forEach{}相似
 *
 * @param T
 * @param O
 * @param obj Array<out Pair<T, O>>
 * @param callback Function1<Pair<T, O>, Unit>
 */
fun <T, O> joinPair(obj: Array<out Pair<T, O>>, callback: (Pair<T, O>) -> Unit) {
    obj.forEach { callback(it) }
}

/**
 * If both the receiver and def are null, the result is still null.
 */
fun <T> T?.orDef(def: T?): T? = this ?: def

/**
 * 当前时间戳，与 getCurrentTimeStamp() 相同（考虑了服务端时间差）
 */
val currentTimeStamp: Long
    get() = getCurrentTimeStamp()

/**
 * 为空时返回 0
 */
fun Long?.getOrZero(): Long = this ?: 0L

/**
 * 为空时返回 0
 */
fun Float?.getOrZero(): Float = this ?: 0f
