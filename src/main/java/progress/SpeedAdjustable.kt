package progress

/**
 * Provides a method to change the animation speed of the view
 */
interface SpeedAdjustable {

    /**
     * This will adjust the animation speed of the view
     *
     * @param speedMultiplier modifies on the base speed
     */
    fun setAnimationSpeed(speedMultiplier: Float)

}
