package com.melrilin.punch.news.fragment;

/**
 * The news side's shared state: when the user last lifted a finger on a news page.
 */
public class NewsFragment {
    public static long lastTouchTime;
}
