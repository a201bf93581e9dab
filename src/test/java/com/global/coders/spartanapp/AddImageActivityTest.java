package com.global.coders.spartanapp;

import static com.global.coders.spartanapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.BackendServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AddImageActivityTest {
    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestSupport.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * The device's media scanner: Android 15 has it scan a camera intent's file:// EXTRA_OUTPUT for
     * an app targeting SDK 28; here the scan gives back the file's own URI.
     */
    public static final class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @After
    public void tearDown() {
        backend.stop();
        TestSupport.resetAppState();
    }

    /** Taps + and gives the chooser (gallery and cameras) the screen opened. */
    private static Intent tapAdd(AddImageActivity screen) {
        screen.findViewById(R.id.fabAdd).performClick();
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    /** Installs a camera app that answers the capture intent. */
    private static void addCamera(Activity screen) {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    @Test
    public void galleryAndCameraImagesAreUploadedAndTheirNamesReturned() throws Exception {
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        AddImageActivity screen = Robolectric.setupActivity(AddImageActivity.class);
        addCamera(screen);

        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(PNG));
        shadowOf(screen).receiveResult(tapAdd(screen), Activity.RESULT_OK, new Intent().setData(picked));

        Intent chooser = tapAdd(screen);
        Intent capture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        File shot = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.write(shot.toPath(), PNG);
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent(MediaStore.ACTION_IMAGE_CAPTURE));

        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals(View.GONE, screen.findViewById(R.id.tvCenterText).getVisibility());

        screen.findViewById(R.id.tvSave).performClick();
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String names = shadowOf(screen).getResultIntent().getStringExtra("added_images");
        assertTrue(names, names.matches("\\[\"upload_\\d+_\\d\\.(jpg|png)\", \"upload_\\d+_\\d\\.(jpg|png)\"]")
                && names.contains(".jpg\"") && names.contains(".png\""));
    }

    @Test
    public void sixthImageIsRefused() throws Exception {
        AddImageActivity screen = Robolectric.setupActivity(AddImageActivity.class);
        for (int i = 0; i < 5; i++) {
            File image = new File(screen.getFilesDir(), "photo" + i + ".png");
            Files.write(image.toPath(), PNG);
            shadowOf(screen).receiveResult(tapAdd(screen), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        }

        screen.findViewById(R.id.fabAdd).performClick();
        waitFor(() -> TestSupport.shownText(screen).contains("You could only add maximum 5 images"));
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        assertEquals(5, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void retryAfterAFailedUploadReturnsOneNameForEachImage() throws Exception {
        AddImageActivity screen = Robolectric.setupActivity(AddImageActivity.class);
        File[] images = {new File(screen.getFilesDir(), "a.png"), new File(screen.getFilesDir(), "b.png")};
        for (File image : images) {
            Files.write(image.toPath(), PNG);
            shadowOf(screen).receiveResult(tapAdd(screen), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        }
        Files.delete(images[0].toPath()); // its upload fails, the other's gets the server's first name
        screen.findViewById(R.id.tvSave).performClick();
        waitFor(() -> screen.isFailed() && screen.getCount() == 1);

        Files.write(images[0].toPath(), PNG);
        screen.findViewById(R.id.tvSave).performClick();
        waitFor(screen::isFinishing);
        String names = shadowOf(screen).getResultIntent().getStringExtra("added_images");
        assertTrue(names, names.matches("\\[\"upload_\\d+_[23]\\.png\", \"upload_\\d+_[23]\\.png\"]")
                && names.contains("_2.png") && names.contains("_3.png"));
    }

    @Test
    public void cameraImageIsAddedWhenTheScreenWasRecreatedMeanwhile() throws Exception {
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        ActivityController<AddImageActivity> controller = Robolectric.buildActivity(AddImageActivity.class).setup();
        addCamera(controller.get());
        File picked = new File(controller.get().getFilesDir(), "picked.png");
        Files.write(picked.toPath(), PNG);
        shadowOf(controller.get()).receiveResult(tapAdd(controller.get()), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        Intent chooser = tapAdd(controller.get());
        Intent capture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Files.write(new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), PNG);

        controller.recreate();
        shadowOf(controller.get()).receiveResult(chooser, Activity.RESULT_OK, new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        assertEquals(2, ((RecyclerView) controller.get().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
