/*
 * Pairs an optional error message with an optional String callback.
 */
package handle

data class HandleCodeResult(val errorMessage: String?, val deleteSelector: ((String) -> Unit)?)
