/*
 * Five punch states, each holding a fixed integer code from 0 to 4 in declaration order; getStatus
 * returns it.
 */
package com.melrilin.punch.app.controler.db.entity;

/**
 * Where a punch of the day stands; getStatus is the code a punch record stores.
 */
public enum PunchStatus {
    completed(0),
    makeUpCard(1),
    canPunch(2),
    canMakeUpCard(3),
    Pending(4);

    public final int mStatus;

    PunchStatus(int status) {
        mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }
}
