package iec.touchxtreme.en.hd;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A record store of ints under a name, kept in the app's SharedPreferences so that it lasts
 * across runs. As in a MIDP record store, record ids start at 1 and addInt takes the next one.
 */
public class GameRMS {

	private static final String COUNT = "count";
	private final SharedPreferences store;

	public GameRMS(String name) {
		store = xtremeApp.gm.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public boolean isHaveRMS() {
		return store.getInt(COUNT, 0) > 0;
	}

	public int ReadInt(int id) {
		return store.getInt(String.valueOf(id), 0);
	}

	public void addInt(int value) {
		int id = store.getInt(COUNT, 0) + 1;
		store.edit().putInt(String.valueOf(id), value).putInt(COUNT, id).commit();
	}

	public void setInt(int value, int id) {
		store.edit().putInt(String.valueOf(id), value).commit();
	}
}
