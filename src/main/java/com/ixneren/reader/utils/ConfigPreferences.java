package com.ixneren.reader.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * Singleton wrapper over the "config" SharedPreferences; getInstance returns null until initialize
 * has run, and each put commits synchronously before returning.
 */
public class ConfigPreferences {

    private static ConfigPreferences instance;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public Context context;

    public static synchronized ConfigPreferences getInstance() {
        return instance;
    }

    // Always creates a new instance backed by the "config" preferences; name and mode are not used.
    public static void initialize(Context context,String name,int mode) {
        instance = new ConfigPreferences();
        instance.context = context;
        // The Context is held for the life of the singleton; passing an Activity keeps that
        // Activity reachable.
        instance.prefs = instance.context.getSharedPreferences("config", context.MODE_PRIVATE);
        // One editor is shared by every put and remove, so calls from different threads share its
        // pending changes.
        instance.editor = instance.prefs.edit();
    }

    private ConfigPreferences() {
    }


    /**
     * Returns the preference value (boolean) if found in the map,or bvalue if not found.
     * @param key The key to find.
     * @param bvalue The default value to return if key not found.
     * @return the preference value if it exists,or bvalue otherwise.
     */
    public boolean getBoolean(String key, boolean bvalue) {
        return prefs.getBoolean(key, bvalue);
    }

    /**
     * Returns the preference value (boolean) if found in the map,or False if not found.
     * @param key The key to find.
     * @return the preference value if it exists,or false otherwise.
     */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * Returns the preference value (String) if found in the map,or defValue if not found.
     * @param key    The key to find.
     * @param defVal The default value to return if key not found.
     * @return the preference value if it exists,or defValue otherwise.
     */
    public String getString(String key, String defVal) {
        return prefs.getString(key, defVal);
    }

    /**
     * Returns the preference value (String) if found in the map,or null if not found.
     * @param key The key to find.
     * @return the preference value if it exists,or null if not found..
     */
    public String getString(String key) {
        return getString(key, null);
    }

    /**
     * Returns the preference value (int) if found in the map,or defValue if not found.
     * @param key    The key to find.
     * @param defVal The default value to return if key not found.
     * @return the preference value if it exists,or defValue otherwise.
     */
    public int getInt(String key, int defVal) {
        return prefs.getInt(key, defVal);
    }

    /**
     * Returns the preference value (int) if found in the map,or 0 if not found.
     * @param key The key to find.
     * @return the preference value if it exists,or 0 otherwise.
     */
    public int getInt(String key) {
        return getInt(key, 0);
    }

    /**
     * Returns the preference value (long) if found in the map,or defValue if not found.
     * @param key    The key to find.
     * @param defVal The default value to return if key not found.
     * @return the preference value if it exists,or defValue otherwise.
     */
    public long getLong(String key, long defVal) {
        return prefs.getLong(key, defVal);
    }

    /**
     * Returns the preference value (long) if found in the map,or 0 if not found.
     * @param key The key to find.
     * @return the preference value if it exists,or 0 otherwise.
     */
    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public ConfigPreferences putString(String key, String val) {
        editor.putString(key, val);
        editor.commit();
        return this;
    }

    public ConfigPreferences putInt(String key, int val) {
        editor.putInt(key, val);
        editor.commit();
        return this;
    }
    public ConfigPreferences putLong(String key, long val) {
        editor.putLong(key, val);
        editor.commit();
        return this;
    }

    public ConfigPreferences putBoolean(String key, boolean val) {
        editor.putBoolean(key, val);
        editor.commit();
        return this;
    }

    /**
     * o must be Serializable; otherwise writeObject throws NotSerializableException, an
     * IOException, so the error is only printed and nothing is stored under key.
     */
    public void putObject(String key, Object o) {
        ByteArrayOutputStream byteArrayOutputStream = null;//字节数组输出流
        ObjectOutputStream objectOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            //序列化
            objectOutputStream.writeObject(o);
            //最后，用Base64.encode将字节文件转换成Base64编码保存在String中
            String objectVal = new String(Base64.encode(
                    byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
            editor.putString(key, objectVal);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }  finally {
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the key is absent or when decoding or deserialization fails; the unchecked
     * cast is only checked where the caller uses the result, so a stored type other than c fails
     * there with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <T> T getObject(String key,Class<T> c) {
        Object t = null;
        if (prefs.contains(key)) {
            String objectVal = prefs.getString(key, null);
            // The stored value must be Base64 text written by putObject; a value stored under the
            // same key by putString that is not valid Base64 makes decode throw
            // IllegalArgumentException, which the catches below do not handle.
            byte[] buffer = Base64.decode(objectVal, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            ObjectInputStream objectInputStream = null;
            try {
                objectInputStream = new ObjectInputStream(bais);
                t = objectInputStream.readObject();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bais != null) {
                        bais.close();
                    }
                    if (objectInputStream != null) {
                        objectInputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return (T) t;
    }

    public ConfigPreferences remove(String key) {
        editor.remove(key);
        editor.commit();
        return this;
    }

    /**
     * Entries are joined with a trailing "#", and split drops trailing empty strings, so {"a","b"}
     * stored as "a#b#" reads back as {"a","b"}. A missing key yields a one-element array holding
     * "". An entry that itself contains "#" splits into several entries.
     */
    public String[] getStringArray(String key) {
        return prefs.getString(key, "").split("#");
    }

    /**
     * A null or empty array writes nothing and leaves any old value in place, so reading afterward
     * still returns the previous array.
     */
    public void putStringArray(String key, String[] val) {
        String value = "";
        if ((val != null) && (val.length > 0)) {
            for (String v : val) {
                value += v + "#";
            }
            editor.putString(key, value);
            editor.commit();
        }
    }

    /**
     * A missing key reads as "-1", giving {-1}. Parsing stops at the first entry that is not an
     * int and leaves the remaining slots at 0; for example "3#x#5#" gives {3, 0, 0}.
     */
    public int[] getIntArray(String key) {
        String value = prefs.getString(key, "-1");
        String[] str_value = value.split("#");
        int[] result = new int[str_value.length];
        for (int i = 0; i < result.length && result.length > 0; i++) {
            try {
                result[i] = Integer.parseInt(str_value[i]);
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        return result;
    }

    /**
     * Same format and empty-input rule as putStringArray; {1, 2} is stored as "1#2#".
     */
    public void putIntArray(String key, int[] val) {
        String value = "";
        if ((val != null) && (val.length > 0)) {
            for (int v : val) {
                value += v + "#";
            }
            editor.putString(key, value);
            editor.commit();
        }
    }

}
