/*
 * An empty class; TransitionSet's constructor creates one and keeps no reference to it.
 */
package transition;

public final class TransitionSetMarker {}
