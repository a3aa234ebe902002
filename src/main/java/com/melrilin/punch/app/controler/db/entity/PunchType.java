/*
 * Defines eight check-in kinds, each with a description, an int code from 0 to 7 and a two-hour
 * window written as dot-separated strings; the windows run back to back from 06.00 to 22.00.
 * Static helpers map an int code back to a kind or to its label.
 */
package com.melrilin.punch.app.controler.db.entity;

import unnamed.UserInfoProvider;

public enum PunchType {
    BREAKFEAST("早餐", 0, "06.00", "08.00"),
    DRINK("喝水", 1, "08.00", "10.00"),
    LUNCH("午餐", 2, "10.00", "12.00"),
    NOON_BREAK("午休", 3, "12.00", "14.00"),
    /**
     * Shares its description with DRINK, so descriptions are not unique and the two can only be
     * told apart by mType.
     */
    NOON_DRINK("喝水", 4, "14.00", "16.00"),
    RELAX("放松", 5, "16.00", "18.00"),
    DINNER("晚餐", 6, "18.00", "20.00"),
    SLEEPING("睡觉", 7, "20.00", "22.00");

    public final int mType;
    public final String mDesc;
    public final String mStartTime;
    public final String mEndTime;

    PunchType(String desc, int type, String startTime, String endTime) {
        mDesc = desc;
        mType = type;
        mStartTime = startTime;
        mEndTime = endTime;
    }

    /**
     * Scans linearly on mType rather than on the ordinal; an unknown code such as 8 returns null.
     */
    public static PunchType get(int type) {
        for (PunchType punchType : values()) {
            if (punchType.mType == type) {
                return punchType;
            }
        }
        return null;
    }

    public static int getPunchTypeLength() {
        return values().length;
    }

    /**
     * Builds the label by appending a fixed suffix to the description, so codes 1 and 4 yield the
     * same text; any unknown code gets a fixed fallback label.
     */
    public static String getDesc(int type) {
        for (PunchType punchType : values()) {
            if (punchType.mType == type) {
                return punchType.getDesc() + "打卡";
            }
        }

        return "未知打卡";
    }

    /**
     * The type argument is ignored: every kind, and getMakeUpAward too, returns the same
     * UserInfoProvider.getPunchAward() value.
     */
    public static int getAward(int type) {
        return UserInfoProvider.getPunchAward();
    }

    public static int getMakeUpAward(int type) {
        return UserInfoProvider.getPunchAward();
    }

    public static String getTaskId(int type) {
        return "punch_task";
    }

    public String getStartTime() {
        return mStartTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public String getDesc() {
        return mDesc;
    }

    public int getType() {
        return mType;
    }

}
