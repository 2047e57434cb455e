package com.obtafen.setup5g;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import anywheresoftware.b4a.BA;

/** The app's texts in the device language. Its file has a tab-separated line a key: the key, English, then a column
 *  a language, as its first line names them. */
public class localizer {
	public String[] _languages = null;
	public HashMap<String, String[]> _texts = null;

	public String  _initialize(BA _ba,String _file) throws Exception{
		_texts = new HashMap<>();
		try (BufferedReader _in = new BufferedReader(new InputStreamReader(_ba.context.getAssets().open(_file), StandardCharsets.UTF_8))) {
			// The first line names the columns, so the file must have at least that line.
			_languages = _in.readLine().split("\t");
			for (String _line = _in.readLine(); _line != null; _line = _in.readLine()) {
				// Limit -1 keeps trailing empty cells, so a blank translation stays an empty
				// column. A repeated key keeps its last line.
				String[] _cols = _line.split("\t", -1);
				_texts.put(_cols[0], _cols);
			}
		}
		return "";
	}

	public String  _getlanguage() throws Exception{
		return Locale.getDefault().getLanguage();
	}

	/** The text in the device language, else in English, else the key. */
	public String  _localize(String _key) throws Exception{
		String[] _cols = _texts.get(_key);
		if (_cols == null) {
			return _key;
		}
		// indexOf gives -1 for a language the header lacks. With header key, en, de and device
		// language de, _i is 2.
		int _i = Arrays.asList(_languages).indexOf(_getlanguage());
		// _i > 0 keeps the key column out. A short row or an empty cell falls back to column 1,
		// English, which every line needs.
		return _i > 0 && _i < _cols.length && _cols[_i].length() > 0 ? _cols[_i] : _cols[1];
	}
}
