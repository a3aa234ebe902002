/*
 * Shows a dialog that drives an app-install task. It sizes the dialog and its images from the
 * screen width and follows download progress broadcasts for the current ad's package. It also
 * wires the progress bar as a button that opens or downloads the app. showTask stores the ad info
 * and refreshes the dialog. bindActions picks the button label from the install state and the task
 * date, or else asks the SDK for the task state and lets TaskLoadCallback set the label later. The
 * progress handler, the click listener and the callback runnables all write the same progressBar
 * and progressText.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mdad.sdk.mduisdk.R;
import com.mdad.sdk.mduisdk.common.AdInfo;

public class TaskDialog {

    public Activity activity;
    public Dialog dialog;
    public View contentView;
    public ProgressBar progressBar;
    public TextView progressText;

    public ImageView topImage ;
    public ImageView centerImage;
    public AdInfo.Data adInfo;

    public Handler handler;

    public TaskDialog(Activity mActivity) {
        this.activity = mActivity;
        initDialog();
    }


    public final void initDialog() {
        // Nothing is built for a missing or finishing activity. Because of the dialog null check,
        // the body runs at most once per instance, so a later call from showTask does nothing once
        // the dialog exists.
        if ((activity != null) && !activity.isFinishing()){
            if (dialog == null) {
                dialog = new Dialog(activity, R.style.mdTaskDialog);
                contentView = activity.getLayoutInflater().inflate(
                        R.layout.mdtec_ui_task_detail_dialog2, null);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(contentView);
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                // The dialog is 120 narrower than the screen width; for example, a width of 1080
                // gives 960.
                lp.width = DeviceInfoUtils.getScreenWidth(activity) - 120;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.onWindowAttributesChanged(lp);

                progressBar = contentView.findViewById(R.id.mdtec_progressbar);
                progressText = contentView.findViewById(R.id.mdtec_tv_progress);

                topImage = contentView.findViewById(R.id.iv_top);
                // Integer arithmetic: 1080 * 4 / 5 = 864 for the top image, and the center image
                // below gets 40 less, which is 824.
                int imageSize = DeviceInfoUtils.getScreenWidth(activity) * 4/5;

                ViewGroup.LayoutParams topImagelp = topImage.getLayoutParams();
                topImagelp.width = imageSize;
                topImagelp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                topImage.setLayoutParams(topImagelp);

                topImage.setMaxWidth(imageSize);
                topImage.setMaxHeight(imageSize);

                centerImage = contentView.findViewById(R.id.iv_center);
                imageSize = DeviceInfoUtils.getScreenWidth(activity) * 4/5 - 40;
                ViewGroup.LayoutParams clp = centerImage.getLayoutParams();
                clp.width = imageSize;
                clp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                centerImage.setLayoutParams(clp);
                centerImage.setMaxWidth(imageSize);
                centerImage.setMaxHeight(imageSize);
                topImage.setImageResource(R.drawable.mdtec_ui_warm_dialog_top);
                centerImage.setImageResource(R.drawable.mdtec_ui_warm_dialog_center);

                // The dialog is shown as soon as it is built, before showTask has supplied any ad
                // info.
                if (dialog != null && (!dialog.isShowing())) {
                    dialog.show();
                }

                // adInfo has to be set before any message arrives, because the handler reads it
                // without a null check.
                handler = new Handler() {
                    @Override
                    public void dispatchMessage(Message msg) {
                        super.dispatchMessage(msg);
                        // msg.obj carries the package name and msg.what the percentage. Messages
                        // for any other package are ignored.
                        if (adInfo.getPackageName().equals(msg.obj)) {
                            // A lower percentage is dropped unless the bar is at 100, so the bar
                            // never moves backward during a download. For example, at 40 an update
                            // of 35 is ignored, but at 100 (the value showTask sets) a new
                            // download starting at 5 is accepted.
                            if (progressBar.getProgress() != 100 && msg.what < progressBar.getProgress())
                                return;
                            // Below 100 the label shows the percentage. At 100 or more it switches
                            // to the open label, which the click listener checks for.
                            if (msg.what < 100) {
                                progressText.setText("下载应用中，进度 " + msg.what + " %");
                            } else {
                                progressText.setText("打开");
                            }
                            progressBar.setProgress(msg.what);
                        }
                    }
                };
                // Registering with the broadcaster is what delivers progress messages to this
                // handler. It is added only once, because this block runs only once.
                ProgressBroadcaster.getInstance(activity).addHandler(handler);
            }
        }
    }

    public void showTask(final AdInfo.Data info, final boolean checkDate) {
        // adInfo is set before the activity and fast-click checks, so the progress handler follows
        // the new package even when the rest of this method is skipped.
        adInfo = info;
        if ((activity != null) && !activity.isFinishing()) {
            // A rapid repeat tap returns early and leaves the dialog unchanged.
            if (AppUtils.isFastClick())
                return;
            if(dialog == null)
                initDialog();
            boolean installed = AppUtils.isAppInstalled(activity, info.getPackageName());
            // Starting at 100 lets the progress handler accept any new percentage.
            progressBar.setProgress(100);
            if (installed) {
                progressText.setText("打开");
            }
            bindActions(checkDate, info);
            if (dialog != null && (!dialog.isShowing())) {
                dialog.show();
            }
        }

    }

    public final void bindActions(final boolean checkDate, final AdInfo.Data info) {
        progressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the open case, the dialog is cancelled after the SDK call. In every other
                // case it stays on screen. checkDate is passed to the SDK as 1 or 0.
                if (progressText != null && "打开".equals(progressText.getText())) {
                    AppUtils.isAppInstalled(activity, info.getPackageName());
                    MdadSdkManager.getInstance(activity).openOrDownloadApp(activity, info, checkDate ? 1 : 0);
                    dialog.cancel();
                } else {
                    MdadSdkManager.getInstance(activity).openOrDownloadApp(activity, info, checkDate ? 1 : 0);
                }
            }
        });
        Logger.d("TaskDialogNew", "data.getIs_update_installed11():" + info.getIs_update_installed());
        // canContinue ends up true only when the app is installed and is_update_installed is 0.
        boolean canContinue = AppUtils.isAppInstalled(activity, info.getPackageName());
        if (canContinue && info.getIs_update_installed() == 0) {
            canContinue = true;
        } else {
            canContinue = false;
        }
        // Without date checking, the label is left to the asynchronous task-state query. Its
        // callback posts ContinueRunnable, FinishedRunnable or ErrorRunnable to the UI thread.
        if (!checkDate) {
            MdadSdkManager.getInstance(activity).queryAdTaskState(activity, new TaskLoadCallback(this, canContinue), info.getAdId(), info.getPackageName(), info.getTaskId());
            return;
        }
        // Today's date in yyyy-MM-dd is compared with the task date by string equality, so the
        // task date has to use the same format.
        String day = AppUtils.formatDate(Long.valueOf(System.currentTimeMillis()), "yyyy-MM-dd");
        if (info.getDate().equals(day)) {
            progressBar.setEnabled(true);
            if (canContinue) {
                progressText.setText("继续体验");
            } else {
                progressText.setText("立即下载");
            }
        } else if ("DEEPLINK".equals(info.getType())) {
            progressText.setText("打开");
        } else {
            // Any other task dated on a different day disables the bar.
            progressText.setText("任务时间还没到喔");
            progressBar.setEnabled(false);
        }
    }
}
