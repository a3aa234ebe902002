/*
 * Butter Knife binding for BreakEggSixDialog. The constructor finds each view in source by id: it
 * stores the count text and the two image arrays into the target's fields, and gives the six boxes
 * and the close view debounced listeners that call target.viewClick. unbind reverses this by
 * nulling the target's fields and detaching every listener. It may run only once per binding.
 */
package com.melrilin.punch.app.acts.breakegg.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.wifi.welfare.v.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BreakEggSixDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks that bindings are cleared.
     */
    public BreakEggSixDialog target;

    /**
     * The box and close views are kept only so that unbind can remove their click listeners.
     */
    public View box1View;
    public View box2View;
    public View box3View;
    public View box4View;
    public View box5View;
    public View box6View;
    public View closeView;

    @UiThread
    public BreakEggSixDialog_ViewBinding(BreakEggSixDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not a TextView, so the dialog never gets a
        // null boxLeftTv here.
        target.boxLeftTv = Utils.findRequiredViewAsType(source, R.id.box_left_times, "field 'boxLeftTv'", TextView.class);
        box1View = Utils.findRequiredView(source, R.id.box_1_iv, "method 'viewClick'");
        view = box1View;
        // All seven listeners forward to the same viewClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewClick(clickedView);
            }
        });
        box2View = Utils.findRequiredView(source, R.id.box_2_iv, "method 'viewClick'");
        view = box2View;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewClick(clickedView);
            }
        });
        box3View = Utils.findRequiredView(source, R.id.box_3_iv, "method 'viewClick'");
        view = box3View;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewClick(clickedView);
            }
        });
        box4View = Utils.findRequiredView(source, R.id.box_4_iv, "method 'viewClick'");
        view = box4View;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewClick(clickedView);
            }
        });
        box5View = Utils.findRequiredView(source, R.id.box_5_iv, "method 'viewClick'");
        view = box5View;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewClick(clickedView);
            }
        });
        box6View = Utils.findRequiredView(source, R.id.box_6_iv, "method 'viewClick'");
        view = box6View;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewClick(clickedView);
            }
        });
        closeView = Utils.findRequiredView(source, R.id.close_iv, "method 'viewClick'");
        view = closeView;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.viewClick(clickedView);
            }
        });
        // arrayFilteringNull drops null entries, but each lookup here throws rather than return
        // null, so the array always holds six views in id order.
        target.lightIvList = Utils.arrayFilteringNull(new ImageView[]{
                Utils.findRequiredViewAsType(source, R.id.light_1_iv, "field 'lightIvList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.light_2_iv, "field 'lightIvList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.light_3_iv, "field 'lightIvList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.light_4_iv, "field 'lightIvList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.light_5_iv, "field 'lightIvList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.light_6_iv, "field 'lightIvList'", ImageView.class)});
        // Looks up the box ids a second time; the result is the same view objects held in box1View
        // to box6View, typed as ImageView for the array.
        target.boxIvList = Utils.arrayFilteringNull(new ImageView[]{
                Utils.findRequiredViewAsType(source, R.id.box_1_iv, "field 'boxIvList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.box_2_iv, "field 'boxIvList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.box_3_iv, "field 'boxIvList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.box_4_iv, "field 'boxIvList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.box_5_iv, "field 'boxIvList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.box_6_iv, "field 'boxIvList'", ImageView.class)});
    }

    @Override
    @CallSuper
    public void unbind() {
        BreakEggSixDialog target = this.target;
        // Calling unbind a second time throws IllegalStateException instead of failing on the
        // nulled views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target reference is cleared before its fields, so from here on any further
            // unbind call throws.
            this.target = null;
            target.boxLeftTv = null;
            target.lightIvList = null;
            target.boxIvList = null;
            // Each listener is removed before its reference is dropped, so the views no longer
            // point back at the dialog through the listener.
            box1View.setOnClickListener(null);
            box1View = null;
            box2View.setOnClickListener(null);
            box2View = null;
            box3View.setOnClickListener(null);
            box3View = null;
            box4View.setOnClickListener(null);
            box4View = null;
            box5View.setOnClickListener(null);
            box5View = null;
            box6View.setOnClickListener(null);
            box6View = null;
            closeView.setOnClickListener(null);
            closeView = null;

        }
    }
}
