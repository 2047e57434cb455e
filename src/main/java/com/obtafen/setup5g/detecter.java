package com.obtafen.setup5g;

/** The detecter module: main only runs its process globals, and it has none. */
public class detecter {
	public static String  _process_globals() throws Exception{
		return "";
	}
}
