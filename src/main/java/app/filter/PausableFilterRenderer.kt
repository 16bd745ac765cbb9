/*
 * Adds pause and resume to an output filter renderer.
 */
package app.filter

interface PausableFilterRenderer : OutputFilterRenderer {
    fun pause()
    fun resume()
}
