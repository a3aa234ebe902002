/*
 * Lets the user pick a gallery photo, shrinks it, sends it to a garbage-recognition HTTP service
 * and shows a dialog for the category it returns. onCreate builds the styled guide text and wires
 * the recognize button to pickImage, which either requests storage permission or opens the image
 * picker. onActivityResult resolves the picked file path, decodes and scales the bitmap on a
 * worker thread, then hands it back to the UI thread for uploadBitmap. uploadBitmap signs the
 * request with a timestamp, posts the Base64 JPEG and sends the reply through parseResult,
 * getCategoryCode and showResultDialog on the UI thread. The static apiUrl is shared by all
 * instances and is filled from resources on the first upload unless it is already set.
 */
package com.melrilin.punch.garbage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.richox.sdk.core.activity.BaseActivity;
import com.wifi.welfare.v.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HashUtil;
import unnamed.HttpClient;
import unnamed.StyledTextUtil;
import unnamed.ThreadUtil;
import unnamed.TipUtils;
import unnamed.GarbageResultDialog;

public class GarbageSortActivity extends BaseActivity {

    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String APP_SECRET = "YOUR_APP_SECRET";

    /**
     * Request code that onActivityResult matches, so results from other launches are ignored here.
     */
    private static final int REQUEST_PICK_IMAGE = 10000;

    /** The recognition API: the setting garbage_api_url (this machine's local stand-in); tests set it. */
    public static String apiUrl;

    /**
     * Kept as a field so the click listener set in onCreate stays attached to the same view.
     */
    public ImageView recognizeButton;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GarbageSortActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.garbagesort_activity_layout);
        // Each category heading gets its own colour while the body text uses grey #787878, and
        // every body segment except the last ends with a newline and a bullet that opens the next
        // item.
        TextView tv_knowledge = findViewById(R.id.tv_knowledge);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(StyledTextUtil.styledText("·垃圾分类分为厨余垃圾、有害垃圾、其他垃圾和可回收物。\n·",
                "#787878",null,null));
        builder.append(StyledTextUtil.styledText("可回收物", "#24A68C",null,1));
        builder.append(StyledTextUtil.styledText("一般指的是有循环利用价值的，比如报纸、纸箱、饮料瓶、易拉罐等可以再生的资源，这些都是可以卖钱的。\n·",
                "#787878",null,null));
        builder.append(StyledTextUtil.styledText("厨余垃圾", "#3459B8",null,1));
        builder.append(StyledTextUtil.styledText("一般指的是厨房生产的，这类垃圾比较好分辨，比如剩菜剩饭、果皮树叶等，该类垃圾在短时间内可以自然分解。\n·",
                "#787878",null,null));
        builder.append(StyledTextUtil.styledText("有害垃圾", "#E33D3D",null,1));
        builder.append(StyledTextUtil.styledText("指的是对身体和环境有害的垃圾，这类垃圾经过自然分解会进入大自然，对环境造成威胁，比如水银温度计、过期药品、油漆等。\n·",
                "#787878",null,null));
        builder.append(StyledTextUtil.styledText("其他垃圾", "#000000",null,1));
        builder.append(StyledTextUtil.styledText("指的是塑料袋、纸巾、保鲜膜等不属于上述三类垃圾的垃圾，需要送往焚烧发电厂或者采取卫生填埋。",
                "#787878",null,null));
        tv_knowledge.setText(builder);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        recognizeButton = findViewById(R.id.iv_recognize_bt);
        recognizeButton.setOnClickListener(v -> pickImage());
    }

    public final void pickImage() {
        // Without the permission this call only asks for it under request code 20000 and returns,
        // so the picker opens on a later tap once the permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 20000);
            return;
        }
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes fall through with nothing beyond the superclass
        // handling.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            try {
                Uri pickedImage = data.getData();
                // Let's read picked image path using content resolver
                String[] filePath = { MediaStore.Images.Media.DATA };
                // Reads the DATA column of the first row to get a file path that
                // BitmapFactory.decodeFile can open.
                Cursor cursor = getContentResolver().query(pickedImage, filePath, null, null, null);
                final String path;
                try {
                    cursor.moveToFirst();
                    path = cursor.getString(cursor.getColumnIndex(filePath[0]));
                } finally {
                    cursor.close();
                }
                Toast.makeText(this, "正在压缩图片", Toast.LENGTH_SHORT).show();
                // Decoding and scaling run off the UI thread, and the upload is posted back with
                // runOnUiThread because uploadBitmap shows a Toast and starts the request.
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        float fixRatio = 1.0f;
                        int mw = 512;
                        int width = bitmap == null ? 0 : bitmap.getWidth();
                        int height = bitmap == null ? 0 : bitmap.getHeight();
                        // Only images wider than 512 pixels are scaled, keeping the aspect ratio.
                        // For example, 1024x768 gives fixRatio 0.5 and becomes 512x384, while a
                        // 400-wide image is sent unchanged.
                        if (width > mw) {
                            fixRatio = (float)mw/(float)width;
                            Matrix matrix = new Matrix();
                            matrix.postScale(fixRatio, fixRatio);
                            bitmap = Bitmap.createBitmap(bitmap, 0,0,width,height,matrix, true);
                        }
                        final Bitmap finalBitmap = bitmap;
                        GarbageSortActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                GarbageSortActivity.this.uploadBitmap(finalBitmap);
                            }
                        });
                    }
                });
            } catch (Exception e) {
                // Any exception while resolving the path, such as an empty cursor, ends in the
                // failure toast and nothing is uploaded.
                e.printStackTrace();
                Toast.makeText(this, "获取信息失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void parseResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject resultObject = jsonObject.getJSONObject("result");
            // A non-zero status skips the garbage list and shows the dialog with code 5, the same
            // code used for an unknown category.
            int status = resultObject.getInt("status");
            if (status != 0) {
                showResultDialog(5);
                return;
            }
            JSONArray garbage_info = resultObject.getJSONArray("garbage_info");
            if (garbage_info.length()==0) {
                Toast.makeText(this, "解析信息异常", Toast.LENGTH_SHORT).show();
                showResultDialog(5);
                return;
            }
            // The i<1 bound means only the first recognized item is used, even when the service
            // returns several.
            for(int i=0;i<garbage_info.length()&&i<1;i++) {
                JSONObject garbage = garbage_info.getJSONObject(i);
                String cate_name = garbage.getString("cate_name");
                String garbage_name = garbage.getString("garbage_name");
                String ps = garbage.getString("ps");
                String city_name = garbage.getString("city_name");
                // This text is only logged, and the dialog receives just the numeric category
                // code.
                String text = "城市: " + city_name + "\n垃圾类型: " + cate_name + "\n垃圾名称: " +
                        garbage_name + "\n备注: " + ps;
                TipUtils.log("garbage result = " + text);
                int type = getCategoryCode(cate_name);
                showResultDialog(type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "解析信息异常", Toast.LENGTH_SHORT).show();
        }
    }

    public final void uploadBitmap(Bitmap bitmap) {
        // The secret is joined with the millisecond timestamp and hashed. The same timestamp goes
        // in the query string next to the hash, so the server can rebuild the signature.
        long timestamp = System.currentTimeMillis();
        String signature = APP_SECRET + timestamp;
        String signatureMD5 = HashUtil.hash(signature);
        // Resolved lazily, so a value assigned before the first upload is kept and the string
        // resource is read only when nothing is set.
        if (apiUrl == null) {
            apiUrl = getString(R.string.garbage_api_url);
        }
        String path = apiUrl + "?appkey=" +
                APP_KEY + "&timestamp=" + timestamp + "&sign=" + signatureMD5;
        String bitmapStr = encodeBitmap(bitmap);
        JSONObject body = new JSONObject();
        try {
            body.put("cityId", "110000");
            body.put("imgBase64", bitmapStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json;charset=UTF-8");
        Toast.makeText(GarbageSortActivity.this, "正在识别...", Toast.LENGTH_SHORT).show();
        // The callbacks may run off the UI thread, so each one reposts to it and returns early if
        // the activity is finishing, which avoids toasts and dialogs on a closing screen.
        HttpClient.post(
                path,
                headers,
                body.toString(),
                30,
                new HttpClient.HttpCallback() {

                    @Override
                    public void onSuccess(final String result) {
                        GarbageSortActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing()) {
                                    return;
                                }
                                Log.d("GS", "获取垃圾信息: \n" + result);
                                Toast.makeText(GarbageSortActivity.this, "获取信息成功", Toast.LENGTH_SHORT).show();
                                parseResult(result);
                            }
                        });
                    }

                    @Override
                    public void onFail(int reason) {
                        GarbageSortActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing()) {
                                    return;
                                }
                                Toast.makeText(GarbageSortActivity.this, "获取信息失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
    }

    /**
     * Turns a bitmap into JPEG at quality 100 and then Base64 with DEFAULT flags, which wraps the
     * output in lines. A null bitmap returns null.
     */
    public static String encodeBitmap(Bitmap bitmap) {
        String bitmapStr = null;
        ByteArrayOutputStream baos = null;
        if (bitmap != null) {
            try {
                baos = new ByteArrayOutputStream();
                //压缩
                //参数一:压缩的格式  参数二: 压缩的百分比  参数三:压缩后放到那儿----baos
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bytes = baos.toByteArray();
                //Base64编码 压缩之后的图片
                bitmapStr = Base64.encodeToString(bytes, Base64.DEFAULT);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The stream is flushed and closed again here so it is released even if
                // compression threw.
                try {
                    if (baos != null) {
                        baos.flush();
                        baos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmapStr;
    }

    public final void showResultDialog(int type) {
        // Checked again because parseResult can run after the activity has started finishing.
        if (isFinishing()) {
            return;
        }
        GarbageResultDialog dialog = new GarbageResultDialog(this, type);
        dialog.show();
    }

    /**
     * Maps the service's category names for recyclables, hazardous, kitchen and other waste to
     * codes 4 down to 1, and any other name to 5.
     */
    public final int getCategoryCode(String cate_name) {
        switch (cate_name) {
            case "可回收物": return 4;
            case "有害垃圾": return 3;
            case "厨余垃圾": return 2;
            case "其他垃圾": return 1;
        }
        return 5;
    }
}
