/*
 * Bottom action sheet with up to four text buttons: photograph, album, save and dismiss. The
 * constructor takes the photograph and album labels, and onCreate shows each button and its
 * divider only when its label is non-empty. Every click goes through one onClick, keyed by view
 * id, to the optional listeners. Save and dismiss also close the dialog, while photograph and
 * album leave it open.
 */
package app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solsarex.xtool.R;

public class UploadPicDialog extends Dialog implements View.OnClickListener {

    public TextView photoButton, albumButton, dismissButton, saveButton;
    public View divider3,divider2,divider1;          //分割线
    /**
     * saveText and dismissText have no setter and are read in onCreate, so they must be assigned
     * before the dialog is first shown.
     */
    public String titleText, saveText, albumText, dismissText;
    /**
     * Each listener may stay null, since onClick checks before calling it; saveListener is set by
     * assigning the field directly.
     */
    public View.OnClickListener photographListener, albumListener, dismissListener, saveListener;//拍照 相册 取消 保存
    public UploadPicDialog(Context context, String titleText, String albumText) {
        super(context, R.style.MyDialogStyleBottom);
        this.titleText = titleText;
        this.albumText = albumText;
    }

    //取消按钮回调
    public void setDismissListener(View.OnClickListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    //拍照按钮回调
    public void setPhotographListener(View.OnClickListener photographListener) {
        this.photographListener = photographListener;
    }

    //相册按钮回调
    public void setAlbumListener(View.OnClickListener albumListener) {
        this.albumListener = albumListener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.Photograph) {
            if (photographListener != null) {
                photographListener.onClick(view);
            }
        } else if (id == R.id.PhotoSave) {
            if (saveListener != null) {
                saveListener.onClick(view);
            }
            // Save and dismiss close the sheet after their callback runs; photograph and album
            // leave closing to the listener.
            dismiss();
        } else if (id == R.id.selectImage_from_local) {
            if (albumListener != null) {
                albumListener.onClick(view);
            }
        } else if (id == R.id.dimiss_dialoag) {
            if (dismissListener != null) {
                dismissListener.onClick(view);
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_user_pic);
        Window win = this.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // 设置 灰色背景
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(params);
        // Applied after setAttributes so the sheet is full width and as tall as its content.
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        photoButton = (TextView) findViewById(R.id.Photograph);
        albumButton = (TextView) findViewById(R.id.selectImage_from_local);
        dismissButton = (TextView) findViewById(R.id.dimiss_dialoag);
        saveButton = (TextView) findViewById(R.id.PhotoSave);
        divider1 = findViewById(R.id.view_one);
        divider2 = findViewById(R.id.view_two);
        divider3 = findViewById(R.id.view_three);
        // The photograph button is labelled by titleText; without a label, the button and the
        // first divider are removed.
        if (!TextUtils.isEmpty(titleText)) {
            photoButton.setVisibility(View.VISIBLE);
            photoButton.setText(titleText);
            divider1.setVisibility(View.VISIBLE);
        } else {
            photoButton.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
        }

        // A save label shows save and album together, even if albumText is empty. Otherwise an
        // album label shows only album. With neither label, album is hidden and save keeps its
        // layout visibility.
        if (!TextUtils.isEmpty(saveText)) {
            saveButton.setVisibility(View.VISIBLE);
            saveButton.setText(saveText);
            divider3.setVisibility(View.VISIBLE);
            albumButton.setVisibility(View.VISIBLE);
            albumButton.setText(albumText);
            divider2.setVisibility(View.VISIBLE);
        } else if(!TextUtils.isEmpty(albumText)){
            albumButton.setVisibility(View.VISIBLE);
            albumButton.setText(albumText);
            divider2.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.GONE);
            divider3.setVisibility(View.GONE);
        } else {
            albumButton.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
        }

        // Without dismissText, the dismiss button keeps its layout text.
        if (!TextUtils.isEmpty(dismissText)) {
            dismissButton.setText(dismissText);
        }
        saveButton.setOnClickListener(this);
        dismissButton.setOnClickListener(this);
        photoButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that no button consumes dismisses the dialog, whatever the cancelable setting.
        this.dismiss();
        return true;
    }
}
