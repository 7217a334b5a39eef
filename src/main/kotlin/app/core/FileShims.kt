@file:JvmName("FileShims")

package app.core

import java.io.File

// Java-callable forms of kotlin.io functions that Java reaches only through their default-argument form.

/** File.copyTo(target, overwrite) with the default buffer size. */
fun copyTo(source: File, target: File, overwrite: Boolean): File = source.copyTo(target, overwrite)

/** File.copyRecursively(target, overwrite) with the default error handler. */
fun copyRecursively(source: File, target: File, overwrite: Boolean): Boolean = source.copyRecursively(target, overwrite)

/** InputStream.copyTo(out) with the default buffer size. */
fun copy(input: java.io.InputStream, out: java.io.OutputStream): Long = input.copyTo(out)
