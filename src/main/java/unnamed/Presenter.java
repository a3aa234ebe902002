/*
 * Base presenter whose attach and detach do nothing, so a subclass overrides only the hooks it
 * needs.
 */
package unnamed;

/**
 * Presenter of the small MVP framework in com.dalrevia.baseapp_malf: a BaseFragment attaches itself
 * as the view before its views are built and detaches itself when they go; no presenter here keeps it.
 */
public abstract class Presenter {
    public void attach(ContextProvider view) {
    }

    public void detach() {
    }
}
