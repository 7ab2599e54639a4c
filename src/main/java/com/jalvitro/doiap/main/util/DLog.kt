/*
 * Writes log lines only when BaseApp.DEBUG is set, and only through the level wrappers or log.
 * Each message is prefixed with the calling file and method taken from the thread's stack, then
 * written under the application-id tag. It goes out either as one println or as 300-character
 * pieces.
 */
package com.jalvitro.doiap.main.util

import android.util.Log
import com.jalvitro.BuildConfig
import com.jalvitro.doiap.main.base.BaseApp

object DLog {

    @JvmField
    val TAG: String = BuildConfig.APPLICATION_ID

    const val MAX_LOG_SIZE = 300

    @JvmStatic
    @JvmOverloads
    fun e(message: String, isSingleLog: Boolean = false) = log(Log.ERROR, message, isSingleLog)

    @JvmStatic
    @JvmOverloads
    fun w(message: String, isSingleLog: Boolean = false) = log(Log.WARN, message, isSingleLog)

    @JvmStatic
    @JvmOverloads
    fun i(message: String, isSingleLog: Boolean = false) = log(Log.INFO, message, isSingleLog)

    @JvmStatic
    @JvmOverloads
    fun d(message: String, isSingleLog: Boolean = false) = log(Log.DEBUG, message, isSingleLog)

    @JvmStatic
    @JvmOverloads
    fun v(message: String, isSingleLog: Boolean = false) = log(Log.VERBOSE, message, isSingleLog)

    fun log(type: Int, msg: String, isSingleLog: Boolean) {
        // Nothing is formatted or written outside debug builds, so the stack walk below costs
        // nothing in release.
        if (!BaseApp.DEBUG) return

        val addedMsg = buildLogMsg(msg)

        if (isSingleLog) {
            Log.println(type, TAG, addedMsg)
            return
        }

        showLongLog(type, addedMsg)
    }

    fun buildLogMsg(message: String): String {
        // Index 5 is a fixed depth in the current stack. Which frame it names depends on how many
        // calls sit between the caller and here, so calling log or this method by another path
        // names a different frame.
        val stackTrace = Thread.currentThread().stackTrace[5]

        val className = stackTrace.fileName
            ?.replace(".java", "")
            ?.replace(".kt", "")
            ?: "Unknown"

        return "[$className::${stackTrace.methodName}]$message"
    }

    // Splits long messages into chunks of MAX_LOG_SIZE characters
    fun showLongLog(type: Int, msg: String) {
        if (msg.length > MAX_LOG_SIZE) {
            Log.println(type, TAG, msg.substring(0, MAX_LOG_SIZE))
            // Only the first piece keeps the requested level; every later piece is written at
            // DEBUG. A 700-character message prints as 300 chars at the given level, then 300 and
            // 100 chars at DEBUG.
            showLongLog(Log.DEBUG, msg.substring(MAX_LOG_SIZE))
            return
        }
        Log.println(type, TAG, msg)
    }
}
