/*
 * Runs ActivityActions.perform on the host's current activity, passing the fixed argument 2.
 */
package unnamed;

public class ActivityRunnable implements Runnable {

    public final ActivityHost host;

    public ActivityRunnable(ActivityHost host) {
           this.host = host;
    }

    @Override
    public void run() {
        ActivityActions.perform(host.getActivity(), 2);
    }
}
