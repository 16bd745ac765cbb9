package gl

import app.gl.GlRenderer
import taskstate.TaskState

/** On the GL thread: [taskState] becomes the renderer's preview stage, sized to the view. */
class SetTaskStateRunnable(private val renderer: GlRenderer, private val taskState: TaskState) : Runnable {
    override fun run() {
        renderer.previewState?.release()
        taskState.setup()
        taskState.setFrameSize(renderer.glView.width, renderer.glView.height)
        renderer.previewState = taskState
    }
}
