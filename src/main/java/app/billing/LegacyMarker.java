/*
 * Empty deprecated class with no members and no behavior of its own.
 */
package app.billing;

@Deprecated
public class LegacyMarker {
}
