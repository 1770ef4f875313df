/*
 * Pages through views the ViewPager already holds as children, so its layout must contain at least
 * three of them.
 */
package com.prirerio.b2c.search_func;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages over the children already inside the ViewPager (the search header's three pages): it
 * shows them, it does not create them.
 */
public class WizardPagerAdapter extends PagerAdapter {
    Context context;

    public WizardPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        return collection.getChildAt(position);
    }

    /**
     * Nothing is removed, because the pages belong to the layout. instantiateItem only looks
     * children up and never recreates them, so a removed page would be gone for good.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
