/*
 * Hosts a React Native page in a fragment. onAttach creates the root view and a fresh manager.
 * onCreateView hands that view to the framework, and onActivityCreated starts the component named
 * by getPageName with getBundle as its props. onDestroy destroys the manager. The view must exist
 * before onCreateView runs, so it is built in onAttach, which comes first in the fragment
 * lifecycle.
 */
package com.elbedor.app.aphone.coinmarket.RN.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.elbedor.ui.fragment.MainFragment;

import com.elbedor.app.aphone.coinmarket.RN.config.ReactInstanceManagerHolder;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;

public abstract  class ReactFragment extends MainFragment {

    protected ReactRootView mReactRootView;
    ReactInstanceManager mReactInstanceManager;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mReactRootView = new ReactRootView(getContext());
        // Each attach builds a new manager from the shared builder, bound to the current activity;
        // onDestroy lets it go.
        mReactInstanceManager = ReactInstanceManagerHolder.getReactInstanceManagerBuilder().setApplication(getActivity().getApplication()).
                setCurrentActivity(getActivity()).build();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the view is already attached when the React component
        // starts.
        mReactRootView.startReactApplication(mReactInstanceManager, getPageName(), getBundle());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Ignores the superclass's result and always returns the root view created in onAttach.
        return mReactRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mReactInstanceManager.destroy();
    }

    /**
     * Defaults to no initial props; subclasses override this to pass launch data.
     */
    protected Bundle getBundle() {
        return null;
    }

    /**
     * Must match a component name registered by the JavaScript bundle, or the root view has
     * nothing to start.
     */
    protected abstract String getPageName();

}
