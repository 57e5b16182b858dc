package com.jalrovo.toa;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Registered through setOnClosedListener in MainActivity. It resets menuVisible and menuLocked and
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
    owner.menuVisible = false;
    owner.menuLocked = false;
    owner.menuList.setAdapter(owner.menuAdapter);
  }

  final MainActivity owner;
}
