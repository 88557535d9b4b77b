// Stand-in for com.lolay.android.util.LolayPreferences (Lolay's Android utilities, not on a public
// registry): stores a Serializable object in SharedPreferences as Base64 of its Java serialization.
package com.lolay.android.util;

import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class LolayPreferences {
    private LolayPreferences() {
    }

    /** The object stored under key, or null when there is none or it cannot be read back. */
    public static Object getObject(SharedPreferences preferences, String key) {
        String encoded = preferences.getString(key, null);
        if (encoded == null) return null;
        try (ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Stores value under key; null removes the key. */
    public static void setObject(SharedPreferences preferences, Serializable value, String key) {
        if (value == null) {
            preferences.edit().remove(key).apply();
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot serialize value for " + key, e);
        }
        preferences.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
    }
}
