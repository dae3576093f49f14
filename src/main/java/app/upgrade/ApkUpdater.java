/*
 * Downloads an APK from downloadUrl on a background thread into the fixed apkPath, shows progress
 * in a dialog, then opens the system installer. showProgressDialog builds the dialog, assigns
 * progressDialog and progressBar, and only then calls startDownload. The runnable writes the
 * shared progress field and posts messages to handler: 1 updates the bar, 2 dismisses the dialog
 * and calls installApk, and 3 shows a failure toast. The dialog's cancel button sets cancelled,
 * which the read loop checks after each chunk.
 */
package app.upgrade;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.brivotix.hnyl.ProjectApplication;
import com.brivotix.hnyl.R;

import app.util.FileUtils;
import app.utils.StringUtils;
import app.upgrade.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import java.net.HttpURLConnection;

public class ApkUpdater {
    public static String apkFileName = "hnyl.apk";
    @SuppressLint("SdCardPath")
    public static final String downloadDir = FileUtils.getDownloadDir();
    /**
     * Computed once when the class loads, so reassigning apkFileName later does not change this
     * path.
     */
    public static String apkPath = FileUtils.getDownloadPathPrefix() + apkFileName;
    public Context context;
    public AlertDialog progressDialog;
    public ProgressBar progressBar;
    /**
     * Percentage from 0 to 100, written by the download thread and read by handler when a message
     * 1 arrives.
     */
    public int progress;
    public Thread downloadThread;
    public String downloadUrl = "";
    /**
     * Once set, the read loop stops without posting message 2, so a cancelled download is never
     * installed.
     */
    public boolean cancelled = false;

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 更新下载进度
                case 1:
                    progressBar.setProgress(progress);
                    break;
                // 下载完成，安装
                case 2:
                    progressDialog.dismiss();
                    installApk();
                    break;
                // 下载失败：提示后由取消按钮关闭（强制更新时退出应用）
                case 3:
                    ToastUtils.show("下载失败，请稍后重试！");
                    break;
            }
        }
    };

    /**
     * Only stores its arguments; nothing is downloaded until show or showProgressDialog is called.
     */
    public ApkUpdater(Context context, String url) {
        this.context = context;
        this.downloadUrl = url;
    }

    public Runnable downloadRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // With an empty URL no message reaches handler, so the dialog stays open until its
                // cancel button is pressed.
                if (StringUtils.isEmpty(downloadUrl)) {
                    ToastUtils.show("下载Url不能为空！");
                } else {
                    URL url = new URL(downloadUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // Total size, used as the divisor when scaling the running byte count to a
                    // percentage.
                    int length = conn.getContentLength();
                    InputStream ins = conn.getInputStream();
                    Environment.getExternalStorageDirectory();
                    // The directory must exist before the FileOutputStream opens, otherwise
                    // opening throws an IOException and message 3 is posted.
                    File file = new File(downloadDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    String apkFile = apkPath;
                    File ApkFile = new File(apkFile);
                    // Opens apkPath for writing, replacing any APK left by an earlier run.
                    FileOutputStream fos = new FileOutputStream(ApkFile);
                    int count = 0;

                    byte[] buffer = new byte[1024];
                    // Reads up to 1024 bytes per pass and posts progress before checking for end
                    // of stream; with length 4096, the first full read gives count 1024 and
                    // progress (1024 / 4096) * 100 = 25.
                    do {
                        int ch = ins.read(buffer);
                        count += ch;
                        progress = (int) (((float) count / length) * 100);
                        handler.sendEmptyMessage(1);
                        // read returns -1 at end of stream, which posts message 2 so handler can
                        // dismiss the dialog and install.
                        if (ch <= 0) {
                            handler.sendEmptyMessage(2);
                            break;
                        }
                        fos.write(buffer, 0, ch);
                    } while (!cancelled);
                    fos.close();
                    ins.close();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(3);
            } catch (IOException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(3);
            }
        }
    };


    /**
     * The Activity parameter is used only to build and size the dialog. installApk still uses the
     * context field given to the constructor.
     */
    public final void showProgressDialog(Activity context, final boolean isForce) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view;
        view = context.getLayoutInflater().inflate(R.layout.upgrades_progress, null);
        builder.setView(view);
        // builder.show() below builds a second dialog from the same builder and replaces this
        // field. The setCancelable(false) call made in between therefore applies to the dialog
        // that is shown, so the back key does not close it.
        progressDialog = builder.create();
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        Button button = (Button) view.findViewById(R.id.cu_quxiao);
        //isForce：是否强制更新
        //设置不响应返回键
        builder.setCancelable(false);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.dismiss();
                // Stops the read loop after its current chunk. When isForce is true, the app is
                // also closed through ProjectApplication's exitApp.
                cancelled = true;
                if (isForce) {
                    //强制更新
                    ProjectApplication.getInstance().exitApp();
                }
            }
        });
        progressDialog = builder.show();
        WindowManager.LayoutParams params = progressDialog.getWindow().getAttributes();
        // The dialog takes 80% of the screen width; on a 1080 px wide display that is (int) (1080
        // * 0.8) = 864 px.
        params.width = (int) (width * 0.8);
        progressDialog.getWindow().setAttributes(params);
        // Called last, so the views handler uses are already assigned when the first message
        // arrives.
        startDownload();
    }

    public void show(Activity context, boolean isForce) {
        showProgressDialog(context, isForce);
    }

    /**
     * Each call starts a new thread that runs the same runnable and shares the progress and
     * cancelled fields.
     */
    public final void startDownload() {
        downloadThread = new Thread(downloadRunnable);
        downloadThread.start();
    }

    /**
     * Returns silently if the APK file is missing. From Android N on, the file is shared through a
     * FileProvider content URI with read permission granted, and the authority must match the
     * provider declared in the manifest. Older versions use a plain file URI.
     */
    public final void installApk() {
        File apkFile = new File(apkPath);
        if (!apkFile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        // setFlags replaces every flag, so it must come before addFlags or the read grant would be
        // lost. NEW_TASK lets a non-Activity context start the installer.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            i.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            i.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        context.startActivity(i);
    }
}
