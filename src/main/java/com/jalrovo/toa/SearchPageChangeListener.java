package com.jalrovo.toa;

final class SearchPageChangeListener implements android.support.v4.view.ac {
    final showSearchPnotes search;

    SearchPageChangeListener(showSearchPnotes search2) {
        this.search = search2;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void a(int arg0) {
        if (SplashScreen.debugEnabled) {
            System.out.println("ARGUMENT" + arg0);
        }
    }
}
