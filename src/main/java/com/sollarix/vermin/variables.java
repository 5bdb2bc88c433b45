package com.sollarix.vermin;

public class variables {
	/**
	 * Starting value is 100. It is static, so changes last for the process lifetime.
	 */
	public static int lives = 100;		// numar de vieti
}
