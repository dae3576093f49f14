/*
 * Checks the farm home tab and its scanner, using the farm FarmCase seeds. j12 reads the farm
 * totals and both list modes, then adds a plot on the server and sends the refresh event to see
 * the counts change. j36 goes from the scan button through a failed album decode to a scanned code
 * coming back to the home as an activity result.
 */
package com.brivotix.hnyl.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brivotix.hnyl.R;
import com.brivotix.hnyl.model.CommonEvent;
import com.brivotix.hnyl.ui.ScanActivity;
import com.brivotix.hnyl.ui.plot.FarmCase;

import java.io.File;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class SourceFragmentTest extends FarmCase {

    /** J12: the farm home shows the farm, its areas, plots and breeding, and reloads on the refresh event. */
    @Test
    public void j12_farmHome() {
        // The seeded farm has one 12 mu plot and no plot under review, so the notice bar is GONE.
        seed("13912001001", "2");
        SourceFragment f = home();
        assertEquals(farm.get("name"), f.baseTitleTv.getText().toString());
        assertEquals("12亩", f.tvAllArea.getText().toString());
        assertEquals("12亩", f.tvPresentArea.getText().toString());
        assertEquals("地块(1)", f.tvPlot.getText().toString());
        assertSame(f.plotAdapter, f.rvPlotList.getAdapter());
        assertEquals(View.GONE, f.llNotice.getVisibility());
        // Both lists share one RecyclerView; switching modes swaps its adapter.
        tap(f.rootView, R.id.rl_current_breeding);
        assertSame(f.breedingAdapter, f.rvPlotList.getAdapter());
        assertEquals("水稻", f.breedingAdapter.getData().get(0).getName());

        backend.insert("plot", "farmId", farm.get("id"), "name", "二号地", "area", "3", "checkStatus", "1");
        // The refresh is driven by the event bus; settle() lets the reload finish before the
        // asserts.
        EventBus.getDefault().post(new CommonEvent("SourceFragment_refresh"));
        settle();
        assertEquals("地块(2)", f.tvPlot.getText().toString());
        // 12 mu plus the new 3 mu plot makes 15; the new plot's check status "1" counts as under
        // review.
        assertEquals("15亩", f.tvAllArea.getText().toString());
        assertEquals("有1个地块正在审核中", f.tvNotice.getText().toString());
    }

    /** J36: the home's scan button opens the scanner; an unreadable album picture is refused, a code comes back. */
    @Test
    public void j36_scan() throws Exception {
        seed("13912001002", "2");
        SourceFragment f = home();
        tap(f.rootView, R.id.img_scan);
        ScanActivity scan = next();
        tap(scan, R.id.tv_chose_photo_album);
        assertEquals(Intent.ACTION_PICK, shadowOf((Application) app()).getNextStartedActivity().getAction());
        // Two bytes that no image decoder reads, so no code can be found.
        File file = Files.write(new File(scan.getCacheDir(), "no-code.jpg").toPath(), new byte[]{1, 2}).toFile();
        scan.onActivityResult(ScanActivity.REQUEST_ALBUM, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Decoding runs in the background, so the toast is awaited, not read at once.
        waitFor(() -> "未识别到二维码".equals(toast()));

        // A successful scan finishes the scanner with the code in the "scanResult" extra.
        scan.onScanQRCodeSuccess("SN-2024-0001");
        assertTrue(scan.isFinishing());
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals("SN-2024-0001", result.getStringExtra("scanResult"));
        // Hands the scanner's result back to the host activity, which shows the code as a toast.
        shadowOf(f.getActivity()).receiveResult(new Intent(f.getActivity(), ScanActivity.class), Activity.RESULT_OK, result);
        assertEquals("SN-2024-0001", toast());
    }
}
