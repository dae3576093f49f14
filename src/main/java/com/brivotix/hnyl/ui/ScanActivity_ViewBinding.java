/*
 * Wires ScanActivity's views to its fields and routes three clicks to its onViewClicked, then
 * undoes that wiring in unbind. The constructor looks up the scanner view, the flashlight button
 * and the light label in the source layout and writes them into the target. It keeps the three
 * clickable views in its own fields so that unbind can detach their listeners later. unbind may
 * run once only, because it clears target and a second call throws.
 */
package com.brivotix.hnyl.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.brivotix.hnyl.R;

public class ScanActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and a null value here is how a repeated unbind is detected.
     */
    public ScanActivity target;

    /**
     * Kept only so unbind can remove the click listener; the target holds its own reference in
     * btnFlashlight.
     */
    public View viewBtnFlashlight;

    public View viewImgClose;

    public View viewTvChosePhotoAlbum;

    public ScanActivity_ViewBinding(final ScanActivity target, View source) {
        this.target = target;

        View view;
        // With ButterKnife's Utils, a missing id or a view of another type fails here, and the
        // quoted text names the field in that error.
        target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'mQRCodeView'", ZBarView.class);
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is an ImageView.
        view = Utils.findRequiredView(source, R.id.btn_flashlight, "field 'btnFlashlight' and method 'onViewClicked'");
        target.btnFlashlight = Utils.castView(view, R.id.btn_flashlight, "field 'btnFlashlight'", ImageView.class);
        viewBtnFlashlight = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click has been
        // handled, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvLight = Utils.findRequiredViewAsType(source, R.id.tv_light, "field 'mTvLight'", TextView.class);
        // img_close and tv_chose_photo_album get no target field; only their click listeners are
        // kept, in this class.
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        viewImgClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chose_photo_album, "method 'onViewClicked'");
        viewTvChosePhotoAlbum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ScanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Target fields are nulled before the listeners are removed; the view fields here stay
        // valid until their own lines run.
        target.mQRCodeView = null;
        target.btnFlashlight = null;
        target.mTvLight = null;

        viewBtnFlashlight.setOnClickListener(null);
        viewBtnFlashlight = null;
        viewImgClose.setOnClickListener(null);
        viewImgClose = null;
        viewTvChosePhotoAlbum.setOnClickListener(null);
        viewTvChosePhotoAlbum = null;
    }
}
