package com.brivotix.hnyl.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.CommonEvent;
import com.brivotix.hnyl.ui.ScanActivity;
import com.brivotix.hnyl.ui.plot.FarmCase;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

public class SourceFragmentTest extends FarmCase {

    /** J12: the farm home shows the farm, its areas, plots and breeding, and reloads on the refresh event. */
    @Test
    public void j12_farmHome() {
        seed("13912001001", "2");
        SourceFragment f = home();
        assertEquals(farm.get("name"), f.baseTitleTv.getText().toString());
        assertEquals("12亩", f.tvAllArea.getText().toString());
        assertEquals("12亩", f.tvPresentArea.getText().toString());
        assertEquals("地块(1)", f.tvPlot.getText().toString());
        assertSame(f.plotAdapter, f.rvPlotList.getAdapter());
        assertEquals(View.GONE, f.llNotice.getVisibility());
        tap(f.rootView, R.id.rl_current_breeding);
        assertSame(f.breedingAdapter, f.rvPlotList.getAdapter());
        assertEquals("水稻", f.breedingAdapter.getData().get(0).getName());

        backend.insert("plot", "farmId", farm.get("id"), "name", "二号地", "area", "3", "checkStatus", "1");
        EventBus.getDefault().post(new CommonEvent("SourceFragment_refresh"));
        settle();
        assertEquals("地块(2)", f.tvPlot.getText().toString());
        assertEquals("15亩", f.tvAllArea.getText().toString());
        assertEquals("有1个地块正在审核中", f.tvNotice.getText().toString());
    }

    /** J36: the home's scan button opens the scanner; a QR code picked from the album comes back as scanResult. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j36_scanFromAlbum() throws Exception {
        seed("13912001002", "2");
        tap(home().rootView, R.id.img_scan);
        ScanActivity scan = next();
        BitMatrix m = new QRCodeWriter().encode("SN-2024-0001", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bmp = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                bmp.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        File file = new File(scan.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(scan.getWindow().getDecorView(), R.id.tv_chose_photo_album);
        assertEquals(Intent.ACTION_PICK, shadowOf((android.app.Application) app()).getNextStartedActivity().getAction());
        scan.onActivityResult(ScanActivity.REQUEST_ALBUM, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("SN-2024-0001", shadowOf(scan).getResultIntent().getStringExtra("scanResult"));
        assertTrue(file.delete());
    }
}
