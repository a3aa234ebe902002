/*
 * Receives the result of the SDK's task-state query for a TaskDialog and posts the matching label
 * update to the activity's UI thread. A result of "1" leads to ContinueRunnable, any other result
 * to FinishedRunnable, and an error to ErrorRunnable.
 */
package unnamed;

public class TaskLoadCallback implements AdCallback {
  public final TaskDialog taskDialog;
  /**
   * Fixed when bindActions starts the query, so the label reflects the install state as it was at
   * that moment.
   */
  public final boolean canContinue;

  public TaskLoadCallback(TaskDialog taskDialog, boolean canContinue) {
    this.taskDialog = taskDialog;
    this.canContinue = canContinue;
  }

  @Override
  public void onError(String error) {
    taskDialog.activity.runOnUiThread(new ErrorRunnable(this, error));
  }

  @Override
  public void onSuccess(String result) {
    if (result.equals("1")) {
      taskDialog.activity.runOnUiThread(new ContinueRunnable(this));
    } else {
      taskDialog.activity.runOnUiThread(new FinishedRunnable(this));
    }
  }
}
