package listeners2

/**
 * The result preview that ActionClickListener kind 0 asks to show its watermarks. Nothing in the
 * app builds that listener with kind 0 yet, so nothing implements this.
 */
interface PreviewFragment {
    fun enableShowWaterMarks()
}
