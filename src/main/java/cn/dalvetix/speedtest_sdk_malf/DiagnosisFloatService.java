/*
 * Shows a draggable floating button above other apps while the service runs, and opens the
 * diagnosis screen when the button is tapped. onCreate builds the overlay window and attaches a
 * touch listener and a click listener to the button; onDestroy removes the window again. Both
 * listeners read and write the service's fields: layoutParams, screenWidth and the touch-down
 * coordinates. A tap starts MalfDiagnosisActivity, stops the service and stores false under
 * FLOAT_FLAG, so the overlay is then removed through onDestroy.
 */
package cn.dalvetix.speedtest_sdk_malf;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import cn.dalvetix.speedtest_sdk_malf.malfdiagnosis.diagnosis.MalfDiagnosisActivity;

import unnamed.LogUtil;
import unnamed.SharedData;

public class DiagnosisFloatService extends Service
{
  public WindowManager windowManager = null;
  public WindowManager.LayoutParams layoutParams = null;
  public LinearLayout floatLayout;
  public ImageButton floatButton;
  /**
   * Display width in pixels, read once when the view is created; it is the x used for the right
   * edge and is halved to decide which edge to snap to.
   */
  public int screenWidth;
  /**
   * Touch-down position relative to the button, from getX/getY; later move positions are compared
   * with it to decide whether the gesture is a drag.
   */
  public float touchDownX;
  public float touchDownY;

  @Override
  public IBinder onBind(Intent intent)
  {
    // Returning null means clients cannot bind, so the service only runs when it is started.
    return null;
  }
  
  @Override
  public void onCreate()
  {
    LogUtil.debug("wrrr-Service-onCreate");
    createFloatView();
    super.onCreate();
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // The overlay must be taken off the window manager here, or the floating view would outlive
    // the service.
    removeFloatView();
  }
  
  @Override
  public int onStartCommand(Intent intent, int flags, int startId)
  {
    LogUtil.debug("wrrr-Service-onStartCommand");
    return super.onStartCommand(intent, flags, startId);
  }
  
  @SuppressLint({"ClickableViewAccessibility"})
  public final void createFloatView()
  {
    layoutParams = new WindowManager.LayoutParams();
    windowManager = ((WindowManager)getApplication().getSystemService(getApplication().WINDOW_SERVICE));
    // From API 26, overlays must use TYPE_APPLICATION_OVERLAY. Older releases use TYPE_PHONE.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    } else {
      layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
    }
    layoutParams.format = PixelFormat.RGBA_8888;
    // FLAG_NOT_FOCUSABLE lets key input keep reaching the app underneath. With TOP|LEFT gravity,
    // x and y count from the top-left corner.
    layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
    DisplayMetrics displayMetrics = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
    screenWidth = displayMetrics.widthPixels;
    int screenHeight = displayMetrics.heightPixels;
    // The button starts at the right edge, two thirds of the way down; on a 1080x2340 display that
    // is x=1080, y=1560.
    layoutParams.x = screenWidth;
    layoutParams.y = (2 * screenHeight / 3);
    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    // Inflated with no parent because the window manager, not a view group, holds the view once
    // addView is called.
    floatLayout = ((LinearLayout)LayoutInflater.from(getApplication()).inflate(R.layout.view_float_diagnosis, null));
    windowManager.addView(floatLayout, layoutParams);

    floatButton = floatLayout.findViewById(R.id.ib_float_diagnosis);

    // Measuring with UNSPECIFIED specs fills in the measured sizes that the move handler uses to
    // centre the button under the finger and to set the drag threshold.
    floatLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    floatButton.setOnTouchListener(new View.OnTouchListener()
    {
      public boolean moved;
      
      @Override
      @SuppressLint({"ClickableViewAccessibility"})
      public boolean onTouch(View view, MotionEvent event)
      {
        int x;
        int y;
        switch (event.getAction())
        {
        default: 
          break;
        case MotionEvent.ACTION_UP: 
          // On release, snap the float button to the nearest horizontal edge
          if (layoutParams.x > screenWidth / 2) {
            // With screenWidth 1080, a release at x=600 snaps to 1080, while x=540 is not greater
            // than 540 and snaps to 0.
            layoutParams.x = screenWidth;
          } else {
            layoutParams.x = 0;
          }
          windowManager.updateViewLayout(floatLayout, layoutParams);
          // A drag consumes the event so that no click is fired
          return this.moved;
        case MotionEvent.ACTION_DOWN: 
          // Record where the finger went down and clear the drag flag for this gesture; returning
          // false here leaves the button's own handling in place, so a click can still fire.
          touchDownX = event.getX();
          touchDownY = event.getY();
          this.moved = false;
          break;
        case MotionEvent.ACTION_MOVE: 
          // Centres the button on the raw screen touch point; y is also shifted up by a fixed 75
          // pixels.
          x = (int)event.getRawX() - floatButton.getMeasuredWidth() / 2;
          y = (int)event.getRawY() - floatButton.getMeasuredHeight() / 2 - 75;
          // A gesture counts as a drag once the finger has moved more than a third of the button's
          // width or height from the touch-down point; with a 150-pixel button, 51 pixels of
          // travel sets moved.
          this.moved = ((Math.abs(touchDownX - event.getX()) > floatButton.getMeasuredWidth() / 3) || (Math.abs(touchDownY - event.getY()) > floatButton.getMeasuredHeight() / 3));
          if (this.moved)
          {
            layoutParams.x = x;
            layoutParams.y = y;
          }
          windowManager.updateViewLayout(floatLayout, layoutParams);
          // Every move event is consumed here, whether or not the button was repositioned.
          return true;
        }
        return false;
      }
    });
    floatButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        Intent intent = new Intent(DiagnosisFloatService.this, MalfDiagnosisActivity.class);
        // NEW_TASK is required because the activity is started from a service context, which has
        // no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // stopSelf leads to onDestroy, which removes the overlay.
        DiagnosisFloatService.this.stopSelf();
        SharedData.getInstance(getApplicationContext()).put("FLOAT_FLAG", Boolean.valueOf(false));
      }
    });
  }
  
  public final void removeFloatView()
  {
    // Does nothing if the layout was never inflated.
    if (floatLayout != null) {
      windowManager.removeView(floatLayout);
    }
  }
}
