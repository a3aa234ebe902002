/*
 * Ties a presenter to the fragment's view lifecycle: the subclass supplies it, it is attached with
 * this fragment as its context provider before the view is built, and it is detached when the view
 * is torn down.
 */
package com.dalrevia.baseapp_malf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ContextProvider;
import unnamed.Presenter;

public abstract class BaseFragment<P extends Presenter> extends SimpleFragment implements ContextProvider {
    public P presenter;

    @NonNull
    public abstract P createPresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new presenter is created on every onCreateView, so a view built again after
        // onDestroyView gets a fresh one.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroyView();
    }

}
