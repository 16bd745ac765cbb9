/*
 * Wraps a Boolean callback so that each invoke passes false to it.
 */
package overlay

class MysteryLaunchCallback(
    private val callback: (Boolean) -> Unit
){
    fun invoke(){
        callback.invoke(false)
    }
}
