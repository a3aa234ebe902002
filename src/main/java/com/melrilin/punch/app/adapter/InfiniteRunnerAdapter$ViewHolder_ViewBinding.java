/*
 * Butter Knife binding for InfiniteRunnerAdapter.ViewHolder: it finds the image view in source and
 * stores it in target.imageView, throwing if the id is missing or the view is not an ImageView.
 * unbind clears that field, and calling it a second time throws IllegalStateException.
 */
package com.melrilin.punch.app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.wifi.welfare.v.R;

import butterknife.internal.Utils;

public class InfiniteRunnerAdapter$ViewHolder_ViewBinding implements Unbinder {
    public InfiniteRunnerAdapter.ViewHolder target;

    @UiThread
    public InfiniteRunnerAdapter$ViewHolder_ViewBinding(InfiniteRunnerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.item_infinite_runner_img, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfiniteRunnerAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind take the throwing branch.
            this.target = null;
            target.imageView = null;

        }
    }
}
