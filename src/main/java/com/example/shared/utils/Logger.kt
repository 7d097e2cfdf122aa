/*
 * Sends every call through one private log function that prints a line to standard output as the
 * level's first letter and the tag, then the throwable's stack trace if one is given. Overloads
 * without a tag use "KMP". No level filtering happens, so DEBUG lines print just like ERROR ones.
 */
package com.example.shared.utils

/**
 * KMP统一日志系统
 */
object Logger {
    
    /**
     * Only each name's first letter is printed, so the initials D, I, W and E must stay distinct.
     */
    enum class Level {
        DEBUG,   // 调试信息
        INFO,    // 一般信息
        WARN,    // 警告信息 
        ERROR    // 错误信息
    }
    
    /**
     * 调试日志
     */
    fun d(tag: String, message: String, throwable: Throwable? = null) {
        log(Level.DEBUG, tag, message, throwable)
    }
    
    /**
     * 信息日志
     */
    fun i(tag: String, message: String, throwable: Throwable? = null) {
        log(Level.INFO, tag, message, throwable)
    }
    
    /**
     * 警告日志
     */
    fun w(tag: String, message: String, throwable: Throwable? = null) {
        log(Level.WARN, tag, message, throwable)
    }
    
    /**
     * 错误日志
     */
    fun e(tag: String, message: String, throwable: Throwable? = null) {
        log(Level.ERROR, tag, message, throwable)
    }
    
    /**
     * 便捷日志方法 - 使用默认tag
     */
    fun d(message: String) = d("KMP", message)
    fun i(message: String) = i("KMP", message)
    fun w(message: String) = w("KMP", message)
    fun e(message: String) = e("KMP", message)
    
    /**
     * 打印对象信息
     */
    fun printObject(tag: String, obj: Any?) {
        // Logs at DEBUG using the object's toString, and a null object prints "Object: null".
        d(tag, "Object: $obj")
    }
    
    fun printObject(obj: Any?) = printObject("KMP", obj)

    /**
     * Level WARN, tag "Net" and message "timeout" print "W/Net: timeout".
     */
    private fun log(level: Level, tag: String, message: String, throwable: Throwable?) {
        println("${level.name.first()}/$tag: $message")
        throwable?.let { println(it.stackTraceToString()) }
    }
}
