/*
 * Declares the integer codes that tell day reading mode from night mode.
 */
package com.lordalio.config;

public interface IConfig {
	public static final int MODE_DAY = 0x11001;
    public static final int MODE_NIGHT = 0x11002;
}
