/*
 * Supplies BaseFragment with an inflated HistoryFragmentBinding and keeps a reference to it in a
 * field. Its loadData and intiView hooks have empty bodies, so the screen shows only its static
 * layout.
 */
package com.xm.image_restoration.ui.fragment;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.hx.lib_common.base.BaseFragment;
import com.xm.image_restoration.databinding.HistoryFragmentBinding;

public class HistoryFragment extends BaseFragment {

    private HistoryFragmentBinding historyFragmentBinding;


    /**
     * Takes no arguments, so each call returns a fresh instance with no state.
     */
    public static HistoryFragment createFragment(){
        return new HistoryFragment();
    }

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        historyFragmentBinding = HistoryFragmentBinding.inflate(inflater);
        return historyFragmentBinding;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void intiView() {

    }
}
