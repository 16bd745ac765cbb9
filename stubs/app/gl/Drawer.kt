// Stand-in for the camera renderer's drawing step (GL rendering is a renderer, not built here): draws nothing.
package app.gl

/** Draws the camera texture with the renderer's program. */
class Drawer {
    fun setup() {}

    fun draw(programId: Int, textureId: Int, mvpMatrix: FloatArray, texMatrix: FloatArray) {}
}
