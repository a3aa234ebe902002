/*
 * Turns one PingItemBean.DataBean into a selectable entry that also tracks a delay string and a
 * progress State. The constructor copies the entry's fields and sets the starting values; after
 * that, only setters change the item. toString prints every field.
 */
package com.dalvetix.speedtest_bean_malf;

import java.util.List;

public class TestItemBean {

    public String imageSrc;
    public String name;
    //选择
    public boolean isCheck;

    public enum State {

        /**
         * Each constant carries an int code from 0 to 3 in declaration order. setCode changes the
         * code on the single shared constant, so every item using that state sees the new value.
         */
        INIT(0), LOADING(1), FINISHED(2), SHOW_REFRESH(3);

        public int code;

        State(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    //类型
    public String type;
    public List<String> serverUrl;
    //状态
    public State mState;

    //延迟
    public String delay;


    /**
     * serverUrl refers to the same list object as the DataBean's speed_url, so a change made
     * through either is visible in both. sdk_version is not kept, delay starts as "" and the state
     * starts as INIT.
     */
    public TestItemBean(PingItemBean.DataBean mDataBean) {
        this.imageSrc = mDataBean.getProfile_url();
        this.name = mDataBean.getName();
        this.isCheck = false;
        this.type = mDataBean.getType();
        this.serverUrl = mDataBean.getSpeed_url();
        this.delay = "";
        this.mState = State.INIT;
    }

    public String getDelay() {
        return delay;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public String getName() {
        return name;
    }

    public List<String> getServerUrl() {
        return serverUrl;
    }

    public State getState() {
        return mState;
    }

    public String getType() {
        return type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServerUrl(List<String> serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setState(State state) {
        mState = state;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "TestItemBean{" +
                "imageSrc='" + imageSrc + '\'' +
                ", name='" + name + '\'' +
                ", isCheck=" + isCheck +
                ", type='" + type + '\'' +
                ", serverUrl=" + serverUrl +
                ", delay='" + delay + '\'' +
                ", mState=" + mState +
                '}';
    }
}
