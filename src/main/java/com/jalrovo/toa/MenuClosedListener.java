package com.jalrovo.toa;

/**
 * Registered through setOnClosedListener in MainActivity. It resets menuVisible and menuLocked and
 * restores menuAdapter on the menu list.
 */
final class MenuClosedListener
  implements com.jeremyfeinstein.slidingmenu.lib.o
{
  MenuClosedListener(MainActivity mainactivity)
  {
    owner = mainactivity;
  }

  @Override
  public final void a()
  {
    owner.menuVisible = false;
    owner.menuLocked = false;
    owner.menuList.setAdapter(owner.menuAdapter);
  }

  final MainActivity owner;
}
