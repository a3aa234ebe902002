/*
 * Base dialog that inflates a subclass layout and shows it full screen over a transparent
 * background, added through a transaction that tolerates state loss. The paused and pendingShow
 * flags form a small state machine: onPause sets paused, showDialog while paused only records a
 * request, and onResume clears paused and replays that request.
 */
package com.dalrevia.baseapp_malf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import unnamed.Logger;

public abstract class SimpleDialogFragment extends DialogFragment {
    /**
     * True from onPause until the next onResume; showDialog reads it.
     */
    public boolean paused = false;
    /**
     * Set by showDialog while paused, and cleared before the replay so one request shows the
     * dialog once.
     */
    public boolean pendingShow = false;

    public Activity activity;
    public Context context;

    public View rootView;

    public void resumePendingShow() {
        paused = false;
        if (pendingShow) {
            pendingShow = false;
            showDialog();
        }
    }

    public void setupWindow() {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams params = window.getAttributes();
        // MATCH_PARENT in both directions makes the window fill the screen, and the transparent
        // background leaves only the inflated layout visible.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    // Defers showing while the fragment is paused; resumePendingShow() shows it later.
    public final void showDialog() {
        if (paused) {
            pendingShow = true;
        } else {
            show(getFragmentManager(), "SimpleDialogFragment");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException here.
        activity = (Activity) context;
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with no parent drops the root's XML layout attributes; initViews runs after
        // rootView is set so subclasses can find views on it.
        rootView = inflater.inflate(getLayoutId(), null);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        resumePendingShow();
        super.onResume();
    }

    @Override
    public void onStart() {
        // A RuntimeException from super.onStart or from window setup is logged and the dialog
        // carries on.
        try {
            super.onStart();
            setupWindow();
        } catch (RuntimeException e) {
            Logger.logException(e);
        }
    }

    public abstract void initViews();

    public abstract int getLayoutId();

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // The back stack entry lets the back key pop the dialog; an IllegalStateException from
            // the manager is logged, not thrown.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag).addToBackStack(null);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException ex) {
            Logger.logMessage(ex.getMessage());
        }
    }

}
