/*
 * Runs a ValueProvider by invoking it; the Marker argument is ignored.
 */
package sync

import markers.Marker

fun ValueProvider.runBlock(p: Marker): Any = invoke()
