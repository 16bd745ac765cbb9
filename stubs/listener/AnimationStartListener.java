// Stand-in for a part of the view-animation library of animation/* (not served by the registry).
package listener;

public interface AnimationStartListener {
    void onStart();
}
