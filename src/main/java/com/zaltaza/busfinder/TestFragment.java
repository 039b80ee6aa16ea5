/*
 * Builds its view in code rather than from a layout: a FrameLayout that matches its parent holds a
 * single VectorDrawableView, created with null attributes, which fills it.
 */
package com.zaltaza.busfinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zaltaza.busfinder.views.VectorDrawableView;

public class TestFragment extends android.support.v4.app.Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout dummy = new FrameLayout(getActivity());
        dummy.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        VectorDrawableView view = new VectorDrawableView(getActivity(), null);
        dummy.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dummy;
    }
}
