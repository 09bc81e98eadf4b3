/*
 * Base for fragments whose layout is given by getLayoutId; onCreateView inflates and binds, and
 * onDestroyView unbinds, so the two calls must stay paired.
 */
package com.elbedor.app.aphone.coinmarket.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.elbedor.ui.fragment.MainFragment;

/**
 * Fragment base: inflates getLayoutId() and binds ButterKnife to it; the binding is released with
 * the view.
 */
public abstract class BaseFragment extends MainFragment {

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having set unbinder; unbinding clears the bound fields so the
        // fragment stops holding the destroyed views.
        unbinder.unbind();
    }
}
