package app.core

import androidx.compose.ui.autofill.AndroidContentType
import androidx.compose.ui.autofill.ContentType

/**
 * 把单个自动填充提示包装成内容类型。
 */
fun contentTypeOf(hint: String): AndroidContentType = AndroidContentType(setOf(hint))

/**
 * 取出内容类型携带的全部自动填充提示。
 */
fun contentHints(contentType: ContentType): Array<String> =
    (contentType as AndroidContentType).androidAutofillHints.toTypedArray()
