/*
 * Pager adapter over a caller-supplied list of fragments with optional tab titles; the page count
 * follows the list, and updateTitle swaps the titles.
 */
package com.rennelor.home.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {
  private List<Fragment> mFragmentLists;
  private String[] mTitles;

  public TabFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragmentLists, String[] titles) {
    super(fragmentManager);
    mFragmentLists = fragmentLists;
    mTitles = titles;
  }

  public void updateTitle(String[] titles) {
    mTitles = titles;
  }

  @Override
  public Fragment getItem(int i) {
    return mFragmentLists.get(i);
  }

  @Override
  public int getCount() {
    return mFragmentLists.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // When titles are set, the array needs an entry for every fragment index; when they are null,
    // the superclass title is used.
    return mTitles != null ? mTitles[position] : super.getPageTitle(position);
  }
}
