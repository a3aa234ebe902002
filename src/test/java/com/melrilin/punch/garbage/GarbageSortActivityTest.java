/*
 * Tests the garbage-sorting screen end to end: a photo is picked from the gallery, sent to a local
 * GarbageApiServer, and its category is shown in a GarbageResultDialog. setUp starts the server,
 * points GarbageSortActivity.apiUrl at it, and registers Gallery under the MediaStore authority so
 * a picked item resolves to a file the test chooses. Native graphics mode makes Bitmap draw and
 * compress real pixels. The photo, pick and shownCategory helpers chain these steps. Other tests
 * cover a missing permission, unrecognised or broken images, a failed request and an unparsable
 * reply.
 */
package com.melrilin.punch.garbage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.wifi.welfare.v.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;

import unnamed.GarbageApiServer;
import unnamed.GarbageResultDialog;
import unnamed.LocalNetwork;
import unnamed.LocalWelfare;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GarbageSortActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    GarbageApiServer server;
    GarbageSortActivity activity;

    /** The device's media store: every picked item's DATA column is the file set here. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance. pick sets it before delivering
         * the gallery result.
         */
        static File picked;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picked.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = GarbageApiServer.start(0);
        // Each test gets a new server, and the activity is pointed at it before the activity is
        // built.
        GarbageSortActivity.apiUrl = server.url();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        activity = Robolectric.buildActivity(GarbageSortActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    File photo(int color) throws Exception {
        // An 800x600 image filled with a single colour and written as PNG; PNG is lossless, so the
        // quality argument of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Grants storage, taps the button and picks the file in the gallery. */
    void pick(File file) {
        // Storage is granted before the tap; without it the button only requests the permission,
        // as withoutStorageTheButtonOnlyAsksForItAndBackCloses shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.recognizeButton.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        // The picker must be started for result with request code 10000, because the activity
        // handles the result under that code.
        assertEquals(10000, picker.requestCode);
        // Set before the result is delivered, because the activity queries the provider while
        // handling it.
        Gallery.picked = file;
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
    }

    String shownCategory() throws Exception {
        // The recognition request runs asynchronously, so the test waits until the result dialog
        // exists before reading its category.
        LocalNetwork.runUntil(() -> LocalWelfare.latestDialog(GarbageResultDialog.class) != null);
        return LocalWelfare.latestDialog(GarbageResultDialog.class).categoryTv.getText().toString();
    }

    @Test
    public void theExplainerShowsAndAPickedPhotoIsRecognisedThroughTheServer() throws Exception {
        Spanned knowledge = (Spanned) activity.<TextView>findViewById(R.id.tv_knowledge).getText();
        // The explainer text carries exactly one StyleSpan over the first four characters of the
        // recyclable-waste paragraph.
        int recyclable = knowledge.toString().indexOf("可回收物一般指");
        assertTrue(recyclable > 0);
        assertEquals(1, knowledge.getSpans(recyclable, recyclable + 4, StyleSpan.class).length);

        pick(photo(Color.RED));
        // The compression toast appears synchronously on pick. The success toast follows once the
        // dialog is shown, and the server has counted exactly one request.
        assertEquals("正在压缩图片", ShadowToast.getTextOfLatestToast());
        assertEquals("有害垃圾", shownCategory());
        assertEquals("获取信息成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.requests);
    }

    @Test
    public void withoutStorageTheButtonOnlyAsksForItAndBackCloses() {
        activity.recognizeButton.performClick();
        // Without the permission, the tap only requests it with code 20000. The permission request
        // is the only activity started, so no picker follows.
        assertEquals(20000, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void whatTheServerCannotSortIsShownAsNotRecognised() throws Exception {
        // Nothing found in the picture: a tip, then the dialog.
        pick(photo(Color.WHITE));
        assertEquals("未能识别", shownCategory());
        // showedToast searches all toasts, because the parse-error tip comes before the dialog's
        // own steps.
        assertTrue(ShadowToast.showedToast("解析信息异常"));

        // A file the gallery lists that is no picture: sent without an image, status 1.
        ShadowDialog.reset();
        File broken = folder.newFile();
        try (FileWriter writer = new FileWriter(broken)) {
            writer.write("not a picture");
        }
        pick(broken);
        assertEquals("未能识别", shownCategory());
        // The request count of 2 shows that the unreadable file was still sent to the server.
        assertEquals(2, server.requests);
    }

    @Test
    public void aFailedRequestOrABadReplyOnlyTellsTheUser() throws Exception {
        // Points the request at a local port where it fails, so only the failure toast is
        // expected.
        GarbageSortActivity.apiUrl = "http://127.0.0.1:1/jdai/garbageImageSearch";
        pick(photo(Color.BLUE));
        LocalNetwork.runUntil(() -> "获取信息失败".equals(ShadowToast.getTextOfLatestToast()));

        // Called directly with a non-JSON reply: it shows the parse-error toast and opens no
        // dialog.
        activity.parseResult("<html>502</html>");
        assertEquals("解析信息异常", ShadowToast.getTextOfLatestToast());
        assertNull(LocalWelfare.latestDialog(GarbageResultDialog.class));
    }
}
