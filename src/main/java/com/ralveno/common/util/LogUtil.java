/*
 * Static logging helpers that prefix each message with where it was logged from. Every public
 * method first checks its level flag. It then asks getTag for the caller's simple class name,
 * unless the caller passed a tag, and asks buildMessage for a prefix with the thread id, class,
 * method and line. Both helpers take a fresh stack trace and read the frame two levels below
 * themselves.
 */
package com.ralveno.common.util;

import android.util.Log;

import java.util.Locale;

public class LogUtil {
	/**
	 * With these defaults only e() output reaches Log; the verbose, debug, info and warning levels
	 * are switched off.
	 */
	private static boolean LOGV = false;

	private static boolean LOGD = false;

	private static boolean LOGI = false;

	private static boolean LOGW = false;

	private static boolean LOGE = true;

	public static void v(String msg) {
		if (LOGV) {
			Log.v(getTag(), buildMessage(msg));
		}
	}

	public static void d(String msg) {
		if (LOGD) {
			Log.d(getTag(), buildMessage(msg));
		}
	}

	public static void i(String msg) {
		if (LOGI) {
			Log.i(getTag(), buildMessage(msg));
		}
	}

	public static void w(String msg) {
		if (LOGW) {
			Log.w(getTag(), buildMessage(msg));
		}
	}

	public static void e(String msg) {
		if (LOGE) {
			Log.e(getTag(), buildMessage(msg));
		}
	}

	public static void v(String tag, String msg) {
		if (LOGV) {
			Log.v(tag, buildMessage(msg));
		}
	}

	public static void d(String tag, String msg) {
		if (LOGD) {
			Log.d(tag, buildMessage(msg));
		}
	}

	public static void i(String tag, String msg) {
		if (LOGI) {
			Log.i(tag, buildMessage(msg));
		}
	}

	public static void w(String tag, String msg) {
		if (LOGW) {
			Log.w(tag, buildMessage(msg));
		}
	}

	public static void e(String tag, String msg) {
		if (LOGE) {
			Log.e(tag, buildMessage(msg));
		}
	}

	private static String getTag() {
		// Index 0 is getTag, 1 is the public log method and 2 is its caller, so a caller in
		// com.ralveno.ringshow.Foo gets the tag "Foo"; a stack with fewer frames yields "".
		StackTraceElement[] traces = new Throwable().fillInStackTrace().getStackTrace();
		for (int i = 2; i < traces.length; i++) {
			if (traces[i].getClass().equals(LogUtil.class)) {
				continue;
			}
			String className = traces[i].getClassName();
			return className.substring(className.lastIndexOf('.') + 1);
		}
		return "";
	}

	private static String buildMessage(String msg) {
		StackTraceElement[] traces = new Throwable().fillInStackTrace().getStackTrace();
		String caller = "";
		String className = "";
		int lineNumber = 0;
		for (int i = 2; i < traces.length; i++) {
			if (traces[i].getClass().equals(LogUtil.class)) {
				continue;
			}
			caller = traces[i].getMethodName();
			lineNumber = traces[i].getLineNumber();
			className = traces[i].getClassName();
			break;
		}
		return String.format(Locale.US, "[ThreadId:%d %s.%s line:%d] %s",
				Thread.currentThread().getId(),
				className, caller, lineNumber, msg);
	}
}
