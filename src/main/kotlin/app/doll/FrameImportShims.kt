@file:JvmName("FrameImportShims")

package app.doll

import android.content.Context
import app.ui5.ImportResult
import java.io.File

// Java-callable forms of FrameImporter's imports without its checked `throws Exception`, as a Kotlin caller
// sees them: a failure still propagates to the caller unchanged.

/** FrameImporter.importFiles(context, files, dir). */
fun importFiles(context: Context, files: List<*>, dir: File): ImportResult = FrameImporter.INSTANCE.importFiles(context, files, dir)

/** FrameImporter.importFrames(context, files, dir). */
fun importFrames(context: Context, files: List<*>, dir: File): ImportResult = FrameImporter.INSTANCE.importFrames(context, files, dir)
