// Cases of app.norroren.MenuActionHandler that R8 merged from a library's internals (kind 12: a String callback
// handing on to the library-internal `s2.f_2.j`, not mapped to any public member); nothing in the app constructs this
// kind. Moved out unchanged; not compiled.
package app.norroren.merged

abstract class MenuActionHandler
{
    // The when always takes branch 12, so p1 must be a String or the cast throws.
    fun kind12(p1: Any?): Any? = when (12) {
            12 -> s2.f_2.j(p1 as String)
            else -> null }
}
