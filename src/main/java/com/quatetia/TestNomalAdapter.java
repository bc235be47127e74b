/*
 * Supplies a pager with one full-size, centre-cropped ImageView for each picture URL of a single
 * trend. Views are built on demand in instantiateItem and added to the container, then removed
 * again in destroyItem. The view itself is the page key, which isViewFromObject compares by
 * identity.
 */
package com.quatetia;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sytaren.youmo.R;
import com.sytaren.youmo.personal.model.TrendsModel;
import com.sytaren.youmo.utils.rom.GlideLoadUtil;

import java.util.List;

/**
 * Pages of a trend's pictures for the RollPagerView of one row of the trends list: one image a
 * page, taken from the trend at the given position.
 */
public class TestNomalAdapter extends PagerAdapter {
    private final List<String> pictures;

    public TestNomalAdapter(List<TrendsModel> data, int position) {
        // Holds the trend's own list by reference. A null list is allowed and counts as zero
        // pages.
        this.pictures = data.get(position).pictures;
    }

    @Override
    public int getCount() {
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Loads the URL at this index into the new view; getCount keeps position below
        // pictures.size().
        GlideLoadUtil.getInstance().glideLoad(container.getContext(), pictures.get(position), view, R.color.main_line);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
