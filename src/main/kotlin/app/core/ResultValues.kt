@file:JvmName("ResultValues")

package app.core

// Java-callable forms of kotlin.Result members on a boxed Result (Java cannot call its '-'-named members).

/** Result.getOrNull() of a boxed Result. */
fun getOrNull(boxed: Any?): Any? = (boxed as Result<*>).getOrNull()

/** Result.exceptionOrNull() of a boxed Result. */
fun exceptionOrNullOf(boxed: Any?): Throwable? = (boxed as Result<*>).exceptionOrNull()

/** Result(value) boxed as Java holds it: the Result whose raw value is value (a Result.Failure makes a failed one). */
@Suppress("UNCHECKED_CAST")
fun box(value: Any?): Any = Result.success(value)
