/*
 * Base fragment that inflates a subclass layout once and caches it in rootView, then runs
 * initViews and onViewReady each time the view is requested. It keeps the attached context for
 * ContextProvider and dismisses any dialog it holds when its view is destroyed.
 */
package com.dalrevia.baseapp_malf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import unnamed.ContextProvider;

public abstract class SimpleFragment extends Fragment implements ContextProvider {

    public Context context;
    public Activity activity;

    public View rootView;
    public Dialog dialog = null;

    /*抽象方法*/
    public abstract void initViews();

    @LayoutRes
    public abstract int getLayoutId();

    public void onViewReady() {
    }

    @Override
    public Context provideContext() {
        return context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // rootView outlives onDestroyView, so a fragment coming back from the back stack reuses
        // the same view, yet initViews and onViewReady still run on it again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        initViews();
        onViewReady();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroyView();
    }
}
