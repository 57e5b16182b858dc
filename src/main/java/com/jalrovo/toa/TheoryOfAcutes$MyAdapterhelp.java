package com.jalrovo.toa;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * Pager adapter with one HelpFragment per entry in pages. The count follows the list passed to
 * setPages.
 */
public class TheoryOfAcutes$MyAdapterhelp extends android.support.v4.app.q {
 ArrayList pages = new ArrayList();

 public TheoryOfAcutes$MyAdapterhelp(FragmentManager fragmentManager) {
  super(fragmentManager);
 }

 @Override
 public final Fragment getItem(int index) {
  return HelpFragment.newInstance(index, (String) this.pages.get(index));
 }

 public final void setPages(ArrayList arraylist) {
  this.pages = arraylist;
 }

 @Override
 public final int getCount() {
  return this.pages.size();
 }
}
