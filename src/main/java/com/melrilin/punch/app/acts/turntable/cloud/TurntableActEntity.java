/*
 * Carries the turntable activity's settings as Gson reads them from JSON, adding to whatever
 * ActBaseEntity declares. Each public field is filled from the key named in its SerializedName
 * annotation, so renaming a Java field is harmless but changing an annotation string breaks the
 * mapping. The class has no logic, and readers take the fields directly. A key missing from the
 * JSON leaves its field at the Java default: null for the strings and the list, false for the
 * flags and 0 for the ints.
 */
package com.melrilin.punch.app.acts.turntable.cloud;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TurntableActEntity extends ActBaseEntity {

    @SerializedName("defaultAwardId")
    public String defaultAwardId;
    @SerializedName("isEnableRedPacketGetCoin")
    public boolean isEnableRedPacketGetCoin;
    /**
     * The start and end values are independent ints, and nothing here ties them together; when
     * both keys are absent, both read as 0.
     */
    @SerializedName("redPacketGetCoinStart")
    public int redPacketGetCoinStart;
    @SerializedName("redPacketGetCoinEnd")
    public int redPacketGetCoinEnd;
    /**
     * This flag and isAddLotteryTimesDifficult_v2 below come from different JSON keys, and as far
     * as this class goes they are unrelated, so setting one never changes the other.
     */
    @SerializedName("isAddLotteryTimesDifficult")
    public boolean isAddLotteryTimesDifficult;

    @SerializedName("lotteryCoolingTime")
    public int lotteryCoolingTime;
    @SerializedName("lotteryRule")
    public String lotteryRule;

    @SerializedName("ipConfigPrefix")
    public String ipConfigPrefix;
    @SerializedName("turntableAwardBg")
    public String turntableAwardBg;

    @SerializedName("dialogTopIcon")
    public String dialogTopIcon;
    @SerializedName("dialogIconId")
    public String dialogIconId;
    @SerializedName("dialogIconId2")
    public String dialogIconId2;

    /**
     * Colours are kept as the raw JSON strings; nothing here parses or validates them.
     */
    @SerializedName("dialogBtnSureStartColor")
    public String dialogBtnSureStartColor;
    @SerializedName("dialogBtnSureEndColor")
    public String dialogBtnSureEndColor;
    @SerializedName("dialogBtnNotStartColor")
    public String dialogBtnNotStartColor;
    @SerializedName("dialogBtnNotEndColor")
    public String dialogBtnNotEndColor;

    @SerializedName("cardIconId")
    public String cardIconId;
    @SerializedName("cardIconId2")
    public String cardIconId2;

    @SerializedName("mainPageBg")
    public String mainPageBg;
    @SerializedName("mainpageTitleHint")
    public String mainpageTitleHint;
    @SerializedName("mainpageCollectTitleIcon")
    public String mainpageCollectTitleIcon;
    @SerializedName("chipCollectBgStartColor")
    public String chipCollectBgStartColor;
    @SerializedName("chipCollectBgEndColor")
    public String chipCollectBgEndColor;

    @SerializedName("mainPageTurntableBg")
    public String mainPageTurntableBg;
    @SerializedName("luckyUserScrollBg")
    public String luckyUserScrollBg;
    @SerializedName("patchBg")
    public String patchBg;

    /**
     * Null, not an empty list, when the key is absent, so readers must check for null before
     * iterating.
     */
    @SerializedName("validLotteryDays")
    public List<String> validLotteryDays;

    @SerializedName("isAddLotteryTimesDifficult_v2")
    public boolean isAddLotteryTimesDifficult_v2;

    @SerializedName("exTitleUrl")
    public String exTitleUrl;
    @SerializedName("exHintUrl")
    public String exHintUrl;
    @SerializedName("exBgUrl")
    public String exBgUrl;

    @SerializedName("dialogNotStartBgUrl")
    public String dialogNotStartBgUrl;
    @SerializedName("dialogNotStartBtnUrl")
    public String dialogNotStartBtnUrl;

    /**
     * These are six separate fields rather than an array, so each is read from its own key and may
     * be null independently of the others.
     */
    @SerializedName("dialogRedpackUrl1")
    public String dialogRedpackUrl1;
    @SerializedName("dialogRedpackUrl2")
    public String dialogRedpackUrl2;
    @SerializedName("dialogRedpackUrl3")
    public String dialogRedpackUrl3;
    @SerializedName("dialogRedpackUrl4")
    public String dialogRedpackUrl4;
    @SerializedName("dialogRedpackUrl5")
    public String dialogRedpackUrl5;
    @SerializedName("dialogRedpackUrl6")
    public String dialogRedpackUrl6;

    /**
     * Each setting here comes as a New and Old pair under its own key, and the class does not
     * choose between them.
     */
    @SerializedName("lateSummerFLUnitNew")
    public String lateSummerFLUnitNew;
    @SerializedName("lateSummerFLUnitOld")
    public String lateSummerFLUnitOld;
    @SerializedName("lateSummerAwardVideoUnitNew")
    public String lateSummerAwardVideoUnitNew;
    @SerializedName("lateSummerAwardVideoUnitOld")
    public String lateSummerAwardVideoUnitOld;
    @SerializedName("lateSummerInsertUnitNew")
    public String lateSummerInsertUnitNew;
    @SerializedName("lateSummerInsertUnitOld")
    public String lateSummerInsertUnitOld;
    @SerializedName("lateSummerRedPackExistInsertUnitNew")
    public String lateSummerRedPackExistInsertUnitNew;
    @SerializedName("lateSummerRedPackExistInsertUnitOld")
    public String lateSummerRedPackExistInsertUnitOld;
    @SerializedName("lateSummerRepackFLUnitNew")
    public String lateSummerRepackFLUnitNew;
    @SerializedName("lateSummerRepackFLUnitOld")
    public String lateSummerRepackFLUnitOld;

}
