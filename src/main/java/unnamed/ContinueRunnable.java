/*
 * Sets the task dialog's button label on the UI thread after the task-state query returns "1". The
 * callback's canContinue flag chooses between the continue label and the download label.
 */
package unnamed;

import android.widget.TextView;

public class ContinueRunnable implements Runnable {
  public final TaskLoadCallback callback;

  public ContinueRunnable(TaskLoadCallback callback) {
    this.callback = callback;
  }

  @Override public void run() {
    TextView progressText = callback.taskDialog.progressText;
    // Only the continue case fills the bar. The download case leaves its progress at whatever was
    // set earlier.
    if (callback.canContinue) {
      progressText.setText("继续体验");
      callback.taskDialog.progressBar.setProgress(100);
    } else {
      progressText.setText("立即下载");
    }
  }
}
