/*
 * Shows a front-camera preview on the layout's SurfaceView. When the submit button is pressed, it
 * saves the JPEG bytes of one shot into the app cache and passes the file path to onFaceTaken,
 * which subclasses override to upload the picture instead of returning it. The camera is opened in
 * onResume and released in onPause, so the field is null while the activity is paused.
 */
package com.dradalor.yuexingbao.plugins.opencv;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.Toast;

import com.dradalor.yuexingbao.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes one picture with the front camera and returns its file under "face_file_path".
 */
public class TestOpencvActivity extends Activity {
    private Camera camera;
    private SurfaceView cameraView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opencv_verifi);
        cameraView = findViewById(R.id.javaCameraView);
        findViewById(R.id.back_up).setOnClickListener(v -> finish());
        // Only the JPEG callback is given, so data holds the compressed picture; the shutter and
        // raw callbacks are null.
        findViewById(R.id.submit_face).setOnClickListener(v -> camera.takePicture(null, null, (data, c) -> {
            // The file name starts with the current time in milliseconds, so shots taken in
            // different milliseconds get separate files.
            String path = getCacheDir() + File.separator + System.currentTimeMillis() + "_face.jpg";
            try (FileOutputStream fos = new FileOutputStream(path)) {
                fos.write(data);
            } catch (IOException e) {
                Toast.makeText(this, "save photo fail", Toast.LENGTH_LONG).show();
                // Returning here skips onFaceTaken, so a failed write sets no result and leaves
                // the activity open.
                return;
            }
            onFaceTaken(path);
        }));
    }

    /**
     * Hands the picture back to the caller.
     */
    protected void onFaceTaken(String path) {
        setResult(RESULT_OK, new Intent().putExtra("face_file_path", path));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Camera.CameraInfo info = new Camera.CameraInfo();
        int id = 0;
        // The loop keeps the last front-facing camera it finds. With cameras 0 (back) and 1
        // (front), id becomes 1; with no front camera, it stays 0.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                id = i;
            }
        }
        try {
            camera = Camera.open(id);
            // Turns the preview by 90 degrees for a portrait screen.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(cameraView.getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            camera.stopPreview();
            // Releasing the camera lets the next onResume open it again; clearing the field
            // records that nothing is held.
            camera.release();
            camera = null;
        }
    }
}
