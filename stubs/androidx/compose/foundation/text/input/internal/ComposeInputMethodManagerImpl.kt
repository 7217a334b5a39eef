// Stand-in for Android Compose foundation's ComposeInputMethodManagerImpl (text input's wrapper around the
// InputMethodManager of a view), which the desktop foundation does not have.
package androidx.compose.foundation.text.input.internal

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class ComposeInputMethodManagerImpl(val view: View) {
    private var imm: InputMethodManager? = null

    fun requireImm(): InputMethodManager =
        imm ?: (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).also { imm = it }
}
