// Stand-in for a part of the view-animation library of animation/* (not served by the registry): a view faded in
// to 1 is made visible as it starts.
package alpha;

public final class FadeInListener extends AlphaChangeListener {
    public FadeInListener(AlphaCalculator calculator) {
        super(calculator);
    }
}
