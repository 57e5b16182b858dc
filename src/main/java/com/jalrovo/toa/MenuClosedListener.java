package com.jalrovo.toa;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Registered through setOnClosedListener in MainActivity. It resets chartListShown and tableListShown and
 * restores menuAdapter on the menu list.
 */
final class MenuClosedListener
  implements SlidingMenu.OnClosedListener
{
  MenuClosedListener(MainActivity mainactivity)
  {
    owner = mainactivity;
  }

  @Override
  public final void onClosed()
  {
    owner.chartListShown = false;
    owner.tableListShown = false;
    owner.menuList.setAdapter(owner.menuAdapter);
  }

  final MainActivity owner;
}
