// Stand-in for a part of the layout-transition library whose core the first commit holds in transition/* (not
// served by the registry): a stage that wraps another
// (TransitionSet.stageClass); the runner plays no actions of its own for it.
package stages;

public class PositiveAction extends EmptyIntentConfig {
    public PositiveAction(EmptyIntentConfig stage) {
        super(stage.getActions());
    }
}
