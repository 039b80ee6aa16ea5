package com.zaltaza.busfinder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows one fragment full screen: the class named in FragmentClass, with all the intent's extras as
 * its arguments, added under FragmentTag. Title and Subtitle go in the action bar. A re-created
 * activity gets its fragment back from the fragment manager.
 */
public class GenericDetailActivity extends AppCompatActivity {

    public static final String FRAGMENT_CLASS = "GenericDetailActivity.FragmentClass";
    public static final String FRAGMENT_TAG = "GenericDetailActivity.FragmentTag";
    public static final String TITLE = "GenericDetailActivity.Title";
    public static final String SUBTITLE = "GenericDetailActivity.Subtitle";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        ActionBar bar = getSupportActionBar();
        bar.setTitle(extras.getString(TITLE));
        bar.setSubtitle(extras.getString(SUBTITLE));
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, extras.getString(FRAGMENT_CLASS), extras);
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment, extras.getString(FRAGMENT_TAG)).commit();
        }
    }
}
