/*
 * Used when the task-state query returns anything other than "1". It disables the dialog's
 * progress bar and shows the task-unavailable label.
 */
package unnamed;

public class FinishedRunnable implements Runnable {
  public final TaskLoadCallback callback;

  public FinishedRunnable(TaskLoadCallback callback) {
    this.callback = callback;
  }

  @Override public void run() {
    callback.taskDialog.progressBar.setEnabled(false);
    callback.taskDialog.progressText.setText("任务被抢完了");
  }
}
