/*
 * Draws one square dot for each page in a centered row inside a designer panel, and recolors the
 * dots so that only the dot at a chosen index has the selected color. _initialize must run first,
 * because the dots are built on the context it saves.
 */
package com.obtafen.setup5g;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

/** A custom view: one dot a page; the dot of the selected page is marked. */
public class b4xpageindicator {
	private BA ba;
	public PanelWrapper _base = null;
	public int _color = 0xFFBDBDBD;
	public int _selectedcolor = 0xFF1E88E5;

	public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
		ba = _ba;
		return "";
	}

	/** _pages: the number of dots. */
	public String  _designercreateview(Object _base,String _pages) throws Exception{
		this._base = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),_base);
		ViewGroup.LayoutParams _lp = ((View) _base).getLayoutParams();
		int _n = Integer.parseInt(_pages);
		// Each dot is half the panel's height, with one dot's width of space between dots. For
		// example, at width 200, height 20 and 3 pages, size is 10 and the row spans 50, so the
		// dots sit at left 75, 95 and 115, with top 5.
		int _size = _lp.height / 2;
		for (int _i = 0; _i < _n; _i++) {
			View _dot = new View(ba.context);
			_dot.setBackgroundColor(_color);
			this._base.AddView(_dot,(_lp.width - (2 * _n - 1) * _size) / 2 + 2 * _i * _size,_size / 2,_size,_size);
		}
		return "";
	}

	/**
	 * An index outside 0 to size-1 leaves every dot in the plain color.
	 */
	public String  _setindex(int _index) throws Exception{
		for (int _i = 0; _i < _base.getSize(); _i++) {
			((View) _base.Get(_i)).setBackgroundColor(_i == _index ? _selectedcolor : _color);
		}
		return "";
	}
}
