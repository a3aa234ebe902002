package unnamed;

/**
 * Presenter of the small MVP framework in com.dalrevia.baseapp_malf: a BaseFragment attaches itself
 * as the view before its views are built and detaches itself when they go.
 */
public abstract class Presenter {
    public ContextProvider view;

    public void attach(ContextProvider view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }
}
