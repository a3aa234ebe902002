/*
 * Butter Knife binding for BreakEggRuleDialog: the constructor finds the close view in source and
 * routes its clicks to target.viewClick, and unbind detaches that listener.
 */
package com.melrilin.punch.app.acts.breakegg.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.wifi.welfare.v.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BreakEggRuleDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the marker that bindings are gone.
     */
    public BreakEggRuleDialog target;

    public View closeView;

    @UiThread
    public BreakEggRuleDialog_ViewBinding(BreakEggRuleDialog target, View source) {
        this.target = target;

        View view;
        // Throws if source has no view with this id; the text names the method in that error.
        closeView = Utils.findRequiredView(source, R.id.close_iv, "method 'viewClick'");
        view = closeView;
        // Butter Knife's debouncing listener drops rapid repeat clicks, so a double tap cannot
        // call viewClick twice at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BreakEggRuleDialog target = this.target;
        // A second unbind lands here and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            closeView.setOnClickListener(null);
            closeView = null;

        }
    }
}
