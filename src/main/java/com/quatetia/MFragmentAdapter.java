/*
 * Serves pages from a list of fragments: position n returns fragments.get(n), and getCount returns
 * the list size, so positions run from 0 to size-1. The list is kept by reference and must be
 * non-null.
 */
package com.quatetia;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MFragmentAdapter extends FragmentPagerAdapter{
	Context context;
	List<Fragment> fragments;
	public MFragmentAdapter(FragmentManager fm,Context context,List<Fragment> fragments) {
		super(fm);
		this.context=context;
		this.fragments=fragments;
	}
	
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
	
	@Override
	public int getCount() {
		return fragments.size();
	}

}
