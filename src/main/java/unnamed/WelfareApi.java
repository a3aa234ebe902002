/*
 * Client for the welfare backend. Each request method builds a form map from user_id and its own
 * fields, passes it through addCommonParams, which adds device, app and time fields and then a
 * sign computed over all of them, and posts it through the shared HttpClient. Responses reach an
 * anonymous callback that routes success to ApiCallback.onSuccess and everything else to
 * onFailure, with code -1 for transport exceptions. The lazily created singleton installs an HTTP
 * status listener on construction that reports each status outcome to analytics. userId is shared
 * state: loginVisitor sets it from the login response, and the other calls send whatever it holds
 * when they run.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.wifi.welfare.v.R;

import com.google.gson.internal.LinkedTreeMap;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class WelfareApi {


    public static WelfareApi instance ;

    /**
     * Sent as user_id by every request except loginVisitor. It stays null until setUserId runs or
     * a login response carries data.
     */
    public String userId;

    /**
     * The first call constructs the instance, which is also when the status listener below is
     * installed on HttpClient.
     */
    public static WelfareApi getInstance() {
        if(instance == null){
            instance = new WelfareApi();
        }
        return instance;
    }

    public WelfareApi(){
        // Each of the three hooks builds a map starting with the request URL and sends it to
        // analytics. Each wraps its work in try/catch so a reporting exception is only printed and
        // does not escape into the HTTP callback.
        HttpClient.getInstance().setStatusListener(new HttpClient.StatusListener()
        {
            @Override
            public void onStatusException(String origUrl, Exception exception)
            {
                try
                {
                    HashMap<String, String> datas = new HashMap<>();
                    datas.put("url", origUrl);
                    // getLocalizedMessage may return null; HashMap accepts a null value, so the
                    // event is still sent.
                    datas.put("exception", exception.getLocalizedMessage());
                    AnalyticsManager.getInstance().trackEventWithMap("http_status_exception", datas);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }

            @Override
            public void onStatusSuccess(String origUrl, int status, String result)
            {
                try
                {
                    HashMap<String, String> datas = new HashMap<>();
                    datas.put("url", origUrl);
                    datas.put("statusCode", status + "");
                    // The raw body is parsed as BaseResponse only to pull out the business code
                    // and msg. When parsing gives null, only the URL and HTTP status are reported.
                    BaseResponse commonResponse = JsonParser.fromJson(result, BaseResponse.class);
                    if (null != commonResponse)
                    {
                        datas.put("business_code", commonResponse.code + "");
                        datas.put("business_msg", commonResponse.msg);
                    }
                    AnalyticsManager.getInstance().trackEventWithMap("http_status_success", datas);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }

            @Override
            public void onStatusFailed(String origUrl, int status, String result)
            {
                try
                {
                    HashMap<String, String> datas = new HashMap<>();
                    datas.put("url", origUrl);
                    datas.put("statusCode", status + "");
                    // On HTTP failure only the URL and status code are reported; the body is not
                    // parsed.
                    AnalyticsManager.getInstance().trackEventWithMap("http_status_failed", datas);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    /**
     * Posts user_id plus the common params and, on success, passes the whole UserInfoResponse. A
     * transport exception becomes onFailure(-1, message). An HTTP-level failure or a non-success
     * body becomes onFailure with the code and message taken through the BaseResponse helpers.
     * Most methods below follow this same pattern.
     */
    public void getUserInfo(Context context, ApiCallback<UserInfoResponse> callback) {
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("user_id", userId);
        // addCommonParams returns a new signed map, so it must be reassigned. The original map
        // gets the common fields added but never the sign.
        data= addCommonParams(context, data);
        HttpClient.getInstance().post(ApiUrls.getUserInfoUrl(),
                data,
                new HttpClient.ResponseCallback<UserInfoResponse>() {

                    @Override
                    public void onError(Exception e) {
                        if (callback != null) {
                            callback.onFailure(-1, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(boolean isok, UserInfoResponse response) {
                        if (callback != null) {
                            // Success needs both the transport flag and the body's business code
                            // check. Either one failing goes to onFailure.
                            if(isok && BaseResponse.isSuccess(response)){
                                callback.onSuccess(response);
                            }else{
                                callback.onFailure(BaseResponse.getCode(response), BaseResponse.getMessage(response));
                            }



                        }
                    }
                });
    }



    /**
     * Unlike getUserInfo, success hands the callback only response.data, the UserAccount inside
     * the AccountInfoResponse.
     */
    public void getAccountInfo(Context context  , ApiCallback<UserAccount> callback ){
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("user_id", userId);
        data= addCommonParams(context, data);
        HttpClient.getInstance().post(ApiUrls.getAccountInfoUrl(),
                data,
                new HttpClient.ResponseCallback<AccountInfoResponse>() {

                    @Override
                    public void onError(Exception e) {
                        if (callback != null) {
                            callback.onFailure(-1,e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(boolean isok, AccountInfoResponse response) {
                        if (callback != null) {
                            if(isok && BaseResponse.isSuccess(response))
                                callback.onSuccess(response.data);
                            else
                                callback.onFailure(BaseResponse.getCode(response), BaseResponse.getMessage(response));
                        }
                    }
                });
    }

    /**
     * Visitor login sends the install time, starting coin count and a 1/0 risk flag instead of
     * user_id. Example: is_risky true and installTime 42 give is_risky "1" and installed_ts "42".
     */
    public void loginVisitor(final Context context, int initial_coin, long installTime , boolean is_risky , final ApiCallback<UserAccount> callback){
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("installed_ts", installTime+"");
        data.put("initial_coin", initial_coin+"");
        data.put("is_risky", is_risky?"1":"0");
        // Final so both callbacks can read the device_id that addCommonParams put in, for the
        // login stat reports.
        final HashMap<String, String> params = addCommonParams(context,data);
        HttpClient.getInstance().post(ApiUrls.getLoginVisitorUrl(),
                params,
                new HttpClient.ResponseCallback<LoginResponse>() {

                    @Override
                    public void onError(Exception e) {
                        try
                        {
                            HashMap<String, String> datas = new HashMap<>();
                            datas.put("code", "-1");
                            datas.put("error", e.getMessage());
                            AnalyticsManager.getInstance().trackEventWithMap("api_login_report", datas);
                        }
                        catch (Exception exception)
                        {
                            exception.printStackTrace();
                        }

                        if (callback != null) {
                            // The login stat is reported only when a callback was given. Status 0
                            // is used on every failure path and 1 on the success path.
                            StatReporter.reportLogin(context,e.getLocalizedMessage(), 0, params.get("device_id"));
                            callback.onFailure(-1,e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(boolean isok, LoginResponse response) {
                        try
                        {
                            HashMap<String, String> datas = new HashMap<>();
                            // If response or response.data is null, this line throws. The catch
                            // below only prints it, and the method goes on to the null-checked
                            // update and the callback.
                            datas.put("source", response.data.userId);
                            datas.put("user", response.data.userId);
                            datas.put("device", response.data.deviceId);
                            datas.put("code", response.code + "");
                            datas.put("msg", response.msg + "");
                            AnalyticsManager.getInstance().trackEventWithMap("api_login_report", datas);
                        }
                        catch (Exception exception)
                        {
                            exception.printStackTrace();
                        }

                        // userId is taken from any response that has data, even when isok or the
                        // business code marks failure. Later calls then send this id.
                        if(null != response && null != response.data){
                            setUserId(response.data.userId);
                        }

                        if (callback != null) {
                            // The stat report runs before onSuccess or onFailure, so it happens
                            // even if the callback itself throws.
                            if(isok && BaseResponse.isSuccess(response)){
                                StatReporter.reportLogin(context,"", 1, params.get("device_id"));
                                callback.onSuccess(response.data);
                            }else{
                                StatReporter.reportLogin(context,BaseResponse.getMessage(response), 0, params.get("device_id"));
                                callback.onFailure(BaseResponse.getCode(response), BaseResponse.getMessage(response));
                            }
                        }
                    }
                });
        // Runs right after the request is handed to HttpClient; the logged params already include
        // device_id, timestamp and sign.
        LogUtil.debug("startLoginForVisitor with param: "+params);
    }


    /**
     * Success passes the whole BaseResponse, leaving the caller to read the mission data from it.
     */
    public void getMissionList(Context context , ApiCallback<BaseResponse> callback){
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("user_id", userId);
        data = addCommonParams(context, data);
        HttpClient.getInstance().post(ApiUrls.getMissionListUrl(),
                data,
                new HttpClient.ResponseCallback<BaseResponse>() {

                    @Override
                    public void onError(Exception e) {
                        if (callback != null) {
                            callback.onFailure(-1,e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(boolean isok, BaseResponse response) {
                        if (callback != null) {
                            if(isok && BaseResponse.isSuccess(response))
                                callback.onSuccess(response);
                            else
                                callback.onFailure(BaseResponse.getCode(response), BaseResponse.getMessage(response));
                        }
                    }
                });
    }


    /**
     * Stores one key/value pair for the current user. Success calls onSuccess(null), so callers
     * learn only the outcome.
     */
    public void saveUserData(Context context, String key, String value, ApiCallback<Object> callback){
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("user_id", userId);
        data.put("key", key);
        data.put("value", value);
        data = addCommonParams(context, data);
        HttpClient.getInstance().post(ApiUrls.getSaveUserDataUrl(),
                data,
                new HttpClient.ResponseCallback<BaseResponse>() {

                    @Override
                    public void onError(Exception e) {
                        if (callback != null) {
                            callback.onFailure(-1,e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(boolean isok, BaseResponse response) {
                        if (callback != null) {
                            if(isok && BaseResponse.isSuccess(response))
                                callback.onSuccess(null);
                            else
                                callback.onFailure(BaseResponse.getCode(response), BaseResponse.getMessage(response));
                        }
                    }
                });
    }

    public void reportMissionComplete(Context context , String missionId , String comment , ApiCallback<WithdrawResponse> callback){

        // pay_remark is the app name with every hyphen removed; for example "My-App" becomes
        // "MyApp". withdraw sends the name unchanged.
        String payRemark = context.getString(R.string.app_name).replace("-" , "");
        HashMap<String, String> datas = new HashMap<String, String>();
        datas.put("user_id", userId);
        datas.put("mission_id", missionId);
        datas.put("pay_remark", payRemark);

        // comment is added only when non-null and non-empty, so an empty comment is neither posted
        // nor included in the sign.
        if (!TextUtils.isEmpty(comment))
            datas.put("comment", comment);

        datas= addCommonParams(context, datas);
        HttpClient.getInstance().post(ApiUrls.getReportMissionUrl(),
                datas,
                new HttpClient.ResponseCallback<WithdrawResponse>() {

                    @Override
                    public void onError(Exception e) {
                        if (callback != null) {
                            callback.onFailure(-1,e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(boolean isok, WithdrawResponse response) {
                        if (callback != null) {
                            if(isok && BaseResponse.isSuccess(response))
                                callback.onSuccess(response);
                            else
                                callback.onFailure(BaseResponse.getCode(response), BaseResponse.getMessage(response));
                        }
                    }
                });
    }


    /**
     * Binds a WeChat account by sending the authorization code and app id with bind_type "wechat".
     * Success passes response.data as the updated UserAccount.
     */
    public void bindWechat(Context context ,String appId ,  String wechatCode  , ApiCallback<UserAccount> callback){
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("user_id", userId);
        data.put("bind_type", "wechat");
        data.put("bind_code", wechatCode);
        data.put("app_id", appId);
        data= addCommonParams(context, data);
        HttpClient.getInstance().post(ApiUrls.getBindUrl(),
                data,
                new HttpClient.ResponseCallback<BindResponse>() {

                    @Override
                    public void onError(Exception e) {
                        if (callback != null) {
                            callback.onFailure(-1,e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(boolean isok, BindResponse response) {
                        if (callback != null) {
                            if(isok && BaseResponse.isSuccess(response))
                                callback.onSuccess(response.data);
                            else
                                callback.onFailure(BaseResponse.getCode(response), BaseResponse.getMessage(response));
                        }
                    }
                });
    }





    public static String getSecretKey(){
        return "YOUR_SIGN_SECRET";
    }


    // Joins the non-empty params sorted by key as key=value&..., prefixes the secret and hashes the result.
    public final String signParams(Context context ,HashMap<String, String> params){
        // Example: {b:"2", a:"1", c:""} sorts to a, b, c. c is skipped as empty, which builds
        // "a=1&b=2&", trimmed to "a=1&b=2", and the hashed input is the secret followed by
        // "a=1&b=2".
        String sign = "";
        ArrayList<String> keys = new  ArrayList<String>(params.keySet());
        // compareTo orders by UTF-16 code unit, so uppercase keys sort before lowercase ones; the
        // sign depends on this exact order.
        Collections.sort(keys, (s1, s2) -> s1.compareTo(s2));
        for(String key: keys){
            String value = params.get(key);
            // Null and empty values are left out of the signed string but stay in the posted map.
            if(TextUtils.isEmpty(value))
                continue;
            sign += key;
            sign += "=";
            sign += value;
            sign += "&";
        }
        // Removes the trailing '&'. If every value was empty, sign stays empty and only the secret
        // is hashed.
        if(!TextUtils.isEmpty(sign)){
            sign = sign.substring(0 , sign.length()-1);
        }
        sign = getSecretKey()+sign;

        return HashUtil.hash( sign);
    }

    /**
     * bonus and cost are sent only when zero or positive, so any negative value, including
     * Integer.MIN_VALUE, leaves the key out. Example: bonus 50 and cost -1 send bonus "50" and no
     * cost.
     */
    public void submitTask(Context context ,String missionId ,int bonus , int cost , ApiCallback<SubmitTaskResponse> callback){
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("user_id", userId );
        data.put("mission_id", missionId) ;
        if(bonus != Integer.MIN_VALUE && bonus >=0)
            data.put("bonus", bonus+"") ;
        if(cost != Integer.MIN_VALUE && cost>=0 )
            data.put("cost", cost+"");
        data= addCommonParams(context, data);
        HttpClient.getInstance().post(ApiUrls.getSubmitTaskUrl(),
                data,
                new HttpClient.ResponseCallback<SubmitTaskResponse>() {

                    @Override
                    public void onError(Exception e) {
                        // Transport errors are reported under the same event as responses, with
                        // code "-1" and the mission id, before the callback runs.
                        try
                        {
                            HashMap<String, String> datas = new HashMap<>();
                            datas.put("code", "-1");
                            datas.put("exception", e.getMessage());
                            datas.put("mission_id", missionId);
                            AnalyticsManager.getInstance().trackEventWithMap("api_submit_task_response", datas);
                        }
                        catch (Exception exception)
                        {
                            exception.printStackTrace();
                        }

                        if (callback != null) {
                            callback.onFailure(-1,e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(boolean isok, SubmitTaskResponse response) {
                        try
                        {
                            HashMap<String, String> datas = new HashMap<>();
                            // A null response makes this line throw; the catch only prints it and
                            // the callback below still runs.
                            datas.put("code", response.code + "");
                            datas.put("msg", response.msg);
                            datas.put("mission_id", missionId);
                            AnalyticsManager.getInstance().trackEventWithMap("api_submit_task_response", datas);
                        }
                        catch (Exception exception)
                        {
                            exception.printStackTrace();
                        }

                        if (callback != null) {
                            if(isok && BaseResponse.isSuccess(response))
                                callback.onSuccess(response);
                            else
                                callback.onFailure(BaseResponse.getCode(response), BaseResponse.getMessage(response));
                        }
                    }
                });
    }


    /**
     * Adds device id, platform, package name, version code and string, current-millisecond
     * timestamp and channel to the given map, changing that map in place when it is non-null, then
     * returns a signed copy. The timestamp makes the sign change from one millisecond to the next
     * even when the other fields are the same.
     */
    public final HashMap<String, String>  addCommonParams(Context context , HashMap<String, String> map){
        // A null map is replaced with an empty one, so only the common fields and the sign are
        // sent.
        if(null == map){
            map = new HashMap<>();
        }


        // These puts overwrite any caller field with the same key.
        map.put("device_id" ,  DeviceUtils.getDeviceId(context)) ;
        map.put("platform", "a");
        map.put("package_name", "com.wifi.welfare.v");
        map.put("version_code", "10025");
        map.put("timestamp", System.currentTimeMillis() + "");
        map.put("channel", PrivacyPolicyChecker.channel);
        map.put("version_str", "1.0.25");
        // Signing must come last: a field put into the map after this call would be posted but not
        // covered by the sign.
        map = signRequest(context , map);
        return map;
    }

    /**
     * The sign is computed over rawParams before "sign" is added, so it never covers itself. The
     * copy receives the sign and rawParams is left without it.
     */
    public final HashMap<String, String>    signRequest(Context context , HashMap<String, String> rawParams){
        String sign = signParams(context , rawParams);
        HashMap<String, String>  ret = new HashMap<>(rawParams);
        ret.put("sign", sign);
        return ret;
    }


    public void doubleTaskReward(Context context ,String missionId ,String recordId , int multiple, ApiCallback<DoubleRewardResponse> callback) {
        // The local coin count is read when the request is made. On success the reward is reported
        // as the server's new total minus this base; for example, base 300 and response coin 500
        // report "200".
        final int base = CoinManager.getCoinCount();
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("user_id", userId);
        data.put("mission_id", missionId);
        data.put("record_id", recordId);
        data.put("multiple",  multiple+ "");
        data= addCommonParams(context, data);
        HttpClient.getInstance().post(ApiUrls.getDoubleRewardUrl(),
                data,
                new HttpClient.ResponseCallback<DoubleRewardResponse>() {
                    @Override
                    public void onError(Exception e) {
                        // Transport errors are reported under api_double_task_response with code
                        // "-1" and the mission id, matching the response path's event.
                        try
                        {
                            HashMap<String, String> datas = new HashMap<>();
                            datas.put("code", "-1");
                            datas.put("exception", e.getMessage());
                            datas.put("mission_id", missionId);
                            AnalyticsManager.getInstance().trackEventWithMap("api_double_task_response", datas);
                        }
                        catch (Exception exception)
                        {
                            exception.printStackTrace();
                        }

                        if (callback != null) {
                            callback.onFailure(-1,e.getLocalizedMessage());
                        }
                    }
                    @Override
                    public void onResponse(boolean isok, DoubleRewardResponse response) {

                        try
                        {
                            // As in submitTask, a null response throws here; the exception is
                            // caught and printed before the callback handling.
                            HashMap<String, String> datas = new HashMap<>();
                            datas.put("code", response.code + "");
                            datas.put("msg", response.msg);
                            datas.put("mission_id", missionId);
                            AnalyticsManager.getInstance().trackEventWithMap("api_double_task_response", datas);
                        }
                        catch (Exception exception)
                        {
                            exception.printStackTrace();
                        }
                        if (callback != null) {
                            if(isok && BaseResponse.isSuccess(response)){
                                // Reads response.data.coin only on the success path, so the reward
                                // stat is never reported for a failed doubling.
                                int finalCoin = response.data.coin;
                                int rewardCoin = finalCoin - base;
                                StatReporter.reportDoubleReward(context,missionId, rewardCoin + "");
                                callback.onSuccess(response);
                            }
                            else
                                callback.onFailure(BaseResponse.getCode(response), BaseResponse.getMessage(response));
                        }
                    }
                });
    }


    public void withdraw(Context context ,String missionId ,  String realName, String idCard, String phoneNo,  String withdrawchannel, ApiCallback<WithdrawResponse> callback) {
        // Unlike reportMissionComplete, pay_remark here is the app name unchanged.
        String payRemark = context.getString(R.string.app_name);
        HashMap<String, String> data = new HashMap<String, String>();
        // Identity and phone fields are put as given; a null value is skipped when signing but
        // still placed in the posted map.
        data.put("user_id", userId);
        data.put("mission_id", missionId);
        data.put("real_name", realName);
        data.put("id_card", idCard);
        data.put("phone_no", phoneNo);
        data.put("pay_remark", payRemark);
        data.put("withdraw_channel", withdrawchannel);
        data= addCommonParams(context, data);
        HttpClient.getInstance().post(ApiUrls.getWithdrawUrl(),
                data,
                new HttpClient.ResponseCallback<WithdrawResponse>() {

                    @Override
                    public void onError(Exception e) {
                        if (callback != null) {
                            callback.onFailure(-1,e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(boolean isok, WithdrawResponse response) {
                        if (callback != null) {
                            if(isok && BaseResponse.isSuccess(response))
                                callback.onSuccess(response);
                            else
                                callback.onFailure(BaseResponse.getCode(response), BaseResponse.getMessage(response));
                        }
                    }
                });

    }


    /**
     * Reads one stored value by key. Success expects data to be the LinkedTreeMap that Gson builds
     * for an untyped JSON object and passes its "value" entry cast to String, or null when data is
     * null.
     */
    public void getUserData(Context context, String key, ApiCallback<String> callback){
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("user_id", userId);
        data.put("key", key);
        data = addCommonParams(context, data);
        HttpClient.getInstance().post(ApiUrls.getUserDataUrl(),
                data,
                new HttpClient.ResponseCallback<UserDataResponse>() {

                    @Override
                    public void onError(Exception e) {
                        if (callback != null) {
                            callback.onFailure(-1,e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(boolean isok, UserDataResponse response) {
                        if (callback != null) {
                            if(isok && BaseResponse.isSuccess(response)){
                                // response.data is an untyped Object, which is why the value is
                                // pulled out of the map by key here instead of through a typed
                                // field.
                                Object retObj = response.data;
                                String value = null;
                                if(null != retObj){
                                    value = (String) ((LinkedTreeMap) retObj).get("value");
                                }
                                callback.onSuccess(value);
                            }
                            else
                                callback.onFailure(BaseResponse.getCode(response), BaseResponse.getMessage(response));
                        }
                    }
                });
    }

    public void getCheckInHistory(Context context, boolean isWithDetail, Date day, ApiCallback<CheckInHistoryResponse> callback) {
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("user_id", userId);
        // with_detail is sent as "1" or "0".
        data.put("with_detail", isWithDetail?"1":"0");
        if (day != null)
        {
            // Formats as yyyy-MM-dd in ASCII digits and the default time zone. The key is sent
            // only when day is non-null.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String dayStr = format.format(day);
            if (!TextUtils.isEmpty(dayStr))
                data.put("day", dayStr);

        }

        // The optional day key is added before this call, so it is covered by the sign only when
        // present.
        data = addCommonParams(context, data);
        HttpClient.getInstance().post(ApiUrls.getCheckInHistoryUrl(),
                data,
                new HttpClient.ResponseCallback<CheckInHistoryResponse>() {

                    @Override
                    public void onError(Exception e) {
                        if (callback != null)
                        {
                            callback.onFailure(-1, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(boolean isok, CheckInHistoryResponse response) {
                        // Only the business code check decides the outcome here; the isok flag is
                        // not consulted, unlike most calls in this class.
                        if (BaseResponse.isSuccess(response))
                        {
                            if (callback != null)
                            {
                                callback.onSuccess(response);
                            }
                        }
                        else
                        {
                            if (callback != null)
                            {
                                callback.onFailure(BaseResponse.getCode(response), BaseResponse.getMessage(response));
                            }
                        }
                    }
                });
    }

    /**
     * Posts user_id plus the common params. As in getCheckInHistory, success depends only on the
     * body's business code and the whole BalanceResponse is passed on.
     */
    public void getUserBalance(Context context, ApiCallback<BalanceResponse> callback)  {
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("user_id", userId);
        data = addCommonParams(context,data);
        HttpClient.getInstance().post(ApiUrls.getUserBalanceUrl(),
                data,
                new HttpClient.ResponseCallback<BalanceResponse>() {

                    @Override
                    public void onError(Exception e) {
                        // A transport exception becomes onFailure(-1, message), as in the other
                        // calls.
                        if (callback != null)
                            callback.onFailure(-1 ,e.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(boolean isok, BalanceResponse balance) {

                        if (BaseResponse.isSuccess(balance))
                        {
                            if (callback != null)
                                callback.onSuccess(balance);
                        }
                        else
                        {
                            if (callback != null)
                                callback.onFailure(BaseResponse.getCode(balance), BaseResponse.getMessage(balance));
                        }
                    }
                });
    }



}
