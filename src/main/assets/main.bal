anywheresoftware.b4a.objects.TabStripViewPager tabstrip1 0 0 100 90
com.obtafen.setup5g.b4xpageindicator b4xpageindicator1 0 90 100 10 1
