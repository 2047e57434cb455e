// Stands in for the B4A runtime class TabStripViewPager, written from this project's calls: a row of tabs over pages.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class TabStripViewPager extends ViewWrapper<LinearLayout> {
    public TabStrip tabStrip;
    private FrameLayout pages;
    private BA ba;
    private String eventName;

    public static class TabStrip extends HorizontalScrollView {
        public final LinearLayout tabsContainer;

        TabStrip(Context context) {
            super(context);
            addView(tabsContainer = new LinearLayout(context));
        }
    }

    @Override
    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        LinearLayout root = new LinearLayout(ba.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(tabStrip = new TabStrip(ba.context), -1, Common.DipToCurrent(48));
        root.addView(pages = new FrameLayout(ba.context), new LinearLayout.LayoutParams(-1, 0, 1));
        setObject(root);
    }

    /** Adds a page with the layout and its tab. */
    public void LoadLayout(String layout, CharSequence title) throws Exception {
        BALayout page = new BALayout(ba.context);
        // Each added page stays visible until ScrollTo runs, unlike B4A, where only the current
        // page shows.
        pages.addView(page);
        ActivityWrapper.load(ba, page, layout, getObject().getLayoutParams().width,
                getObject().getLayoutParams().height - Common.DipToCurrent(48));
        TextView tab = new TextView(ba.context);
        tab.setText(title);
        int index = tabStrip.tabsContainer.getChildCount();
        tab.setOnClickListener(v -> ScrollTo(index, true));
        tabStrip.tabsContainer.addView(tab);
    }

    /**
     * This stub ignores smooth, and pages change only through tabs or this call, unlike B4A, where
     * pages are also swiped.
     */
    public void ScrollTo(int index, boolean smooth) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
        ba.raiseEvent(getObject(), eventName + "_pageselected", index);
    }
}
