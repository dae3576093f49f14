/*
 * Embeds a camera preview with a scan-frame overlay and a flashlight toggle, and turns decoded
 * barcode results into a beep, a vibration and a listener callback. The constructor inflates the
 * layout, copies this view's XML attributes onto the inner ScanView, registers itself as the
 * preview surface's callback and prepares the beep. The camera is opened only once the surface
 * exists and is closed when the surface is destroyed. A CaptureHandler, created after the driver
 * opens, delivers each Result through playFeedback to the OnScanListener. The Context must be an
 * Activity when the beep is enabled, since initBeep casts it.
 */
package com.solsarex.xtool.zxing.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsarex.xtool.R;

import com.google.zxing.Result;
import app.scan.camera.CameraManager;
import app.scan.decode.CaptureHandler;
import app.scan.ResultCallback;

import java.io.IOException;

public class QrScanView extends RelativeLayout implements SurfaceHolder.Callback {
    public RelativeLayout lightLayout;
    public TextView lightText;
    public ImageView lightIcon;
    public SurfaceView cameraView;
    public ScanView scanView;
    /**
     * Guards surfaceCreated so the camera driver is opened once per surface lifetime; it is
     * cleared on destroy or when opening fails.
     */
    public boolean surfaceReady = false;
    /**
     * Created lazily after the driver opens and discarded in stopCamera, so each new surface gets
     * a new handler.
     */
    public CaptureHandler decoderHandler;
    public MediaPlayer beepPlayer;
    public boolean playBeep;
    public boolean vibrateEnabled;

    public OnScanListener scanListener = null;

    public QrScanView(Context context) {
        this(context, null);
    }

    public QrScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QrScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
        initListeners();
        initBeep();
    }

    /**
     * The inner ScanView has already read its own attributes in its constructor. These setters
     * overwrite its frame size, top, line, shadow and corners with this view's attribute values or
     * defaults, so attributes set on QrScanView win. Scan duration is not passed on. The light
     * padding pushes the torch control down by the given number of pixels.
     */
    public final void initView(AttributeSet attrs) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.com_layout_qr_scan, this, true);
        lightLayout = v.findViewById(R.id.rv_turn_light);
        lightText = v.findViewById(R.id.tv_turn_light);
        lightIcon = v.findViewById(R.id.iv_turn_light);
        cameraView = v.findViewById(R.id.camera_view);
        scanView = v.findViewById(R.id.scan_view);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.QrScanView);
        scanView.setScanFrameSize(a.getDimensionPixelSize(R.styleable.QrScanView_scanFrame_size, 500));
        scanView.setScanFrameTop(a.getDimensionPixelSize(R.styleable.QrScanView_scanFrame_margin_top, 100));
        scanView.setScanLineResource(a.getResourceId(R.styleable.QrScanView_scanFrame_line, R.mipmap.com_scan_light));
        scanView.setBackgroundShadow(a.getColor(R.styleable.QrScanView_scanFrame_background, Color.parseColor("#60000000")));
        scanView.setCornerColor(a.getColor(R.styleable.QrScanView_scanFrame_corner_color, Color.parseColor("#FF541B")));
        scanView.setCornerLength(a.getDimensionPixelSize(R.styleable.QrScanView_scanFrame_corner_length, 50));
        scanView.setCornerWidth(a.getDimensionPixelSize(R.styleable.QrScanView_scanFrame_corner_width, 2));
        int topPadding = a.getDimensionPixelSize(R.styleable.QrScanView_light_margin_top, 350);
        lightLayout.setPadding(0, topPadding, 0, 0);
        a.recycle();
    }

    /**
     * CameraManager.init must run before any CameraManager.get() call in startCamera, stopCamera
     * or the torch toggle.
     */
    public final void initListeners() {
        // 相机初始化的操作
        CameraManager.init(getContext());
        SurfaceHolder surfaceHolder = cameraView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // 设置闪光灯开关监听
        lightLayout.setOnClickListener(new OnClickListener() {
            // The torch state is inferred from the label text. Only when the label reads the "tap
            // to light" text does a click try to switch the torch on; any other text switches it
            // off. Label and icon change only if setTorch reports success, so a failed call leaves
            // the UI as it was.
            @Override
            public void onClick(View v) {
                // 开启闪光灯
                if ("轻触照亮".equals(lightText.getText().toString())) {
                    if (CameraManager.get().setTorch(true)) {
                        lightText.setText("轻触关闭");
                        lightIcon.setImageResource(R.mipmap.com_turn_light_on);
                    }
                } else {
                    if (CameraManager.get().setTorch(false)) {
                        lightText.setText("轻触照亮");
                        lightIcon.setImageResource(R.mipmap.com_turn_light_off);
                    }
                }
            }
        });
    }

    /**
     * The beep is enabled only when the ringer is in normal mode; vibration is always enabled. The
     * player is built once and prepared synchronously from the raw beep resource at low volume.
     * The completion listener rewinds it so each start replays from the beginning. If loading
     * throws, beepPlayer is set to null and playFeedback skips the sound.
     */
    public final void initBeep() {
        playBeep = true;
        AudioManager audioService = (AudioManager) getContext().getSystemService(Activity.AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        vibrateEnabled = true;
        // The Activity cast means a non-Activity Context throws ClassCastException here whenever
        // the beep is enabled.
        if (playBeep && beepPlayer == null) {
            ((Activity) getContext()).setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.seekTo(0);
                }
            });

            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                beepPlayer.setVolume(0.1f, 0.1f);
                beepPlayer.prepare();
            } catch (IOException e) {
                beepPlayer = null;
            }
        }
    }

    /**
     * Called by the holder once the preview surface exists; the camera driver is attached to the
     * holder only from this point.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!surfaceReady) {
            surfaceReady = true;
            startCamera(holder);
        }
    }

    /**
     * If the driver fails to open, the error is logged, surfaceReady is cleared so a later
     * surfaceCreated can retry, and no handler is created. The callback's getHandler reads the
     * field, so it returns whichever handler is current.
     */
    public final void startCamera(SurfaceHolder holder) {
        try {
            CameraManager.get().openDriver(holder);
        } catch (IOException | RuntimeException e) {
            Log.e("QrScanView", "Failed to open camera", e);
            surfaceReady = false;
            return;
        }
        if (decoderHandler == null) {
            decoderHandler = new CaptureHandler(new ResultCallback() {
                @Override
                public void onResult(Result result) {
                    playFeedback();
                    if (scanListener != null) {
                        scanListener.onScanned(result);
                    }
                }

                @Override
                public Handler getHandler() {
                    return decoderHandler;
                }
            });
        }
    }

    /**
     * Quits the decode handler before closing the driver, then nulls it so the next startCamera
     * builds a new one.
     */
    public void stopCamera() {
        if (decoderHandler != null) {
            decoderHandler.quit();
            decoderHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    /**
     * Runs on every decoded result before the listener sees it; the vibration lasts 200 ms.
     */
    public final void playFeedback() {
        if (playBeep && beepPlayer != null) {
            beepPlayer.start();
        }

        if (vibrateEnabled) {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(getContext().VIBRATOR_SERVICE);
            vibrator.vibrate(200);
        }
    }

    /**
     * Clearing the flag lets the next surfaceCreated reopen the camera.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        stopCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Passing null stops result delivery, but decoding and the beep and vibration continue.
     */
    public void setOnScanListener(OnScanListener l) {
        this.scanListener = l;
    }

    public interface OnScanListener {
        void onScanned(Result result);
    }
}
